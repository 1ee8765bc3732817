// Stand-in for Banner 1.4 (com.youth.banner.Banner): a FrameLayout holding an androidx ViewPager that loops over
// the given images (each page made and filled by the ImageLoader), auto-plays every delay time, shows circle
// dots (style 1) at the bottom placed by the indicator gravity (5 left, 6 centre, 7 right), and reports taps.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout dots;
    private List<?> images = new ArrayList<>();
    private ImageLoaderInterface loader;
    private OnBannerListener listener;
    private int style = 1, delay = 2000, count;
    private boolean autoPlay = true;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                postDelayed(this, delay);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    /**
     * The banner XML attributes in attrs are ignored in this stub, unlike the real Banner, which
     * reads its delay, auto-play and indicator settings from them.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int pad = dp(8);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.getChildCount(); i++)
                    dots.getChildAt(i).setSelected(i == real(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != ViewPager.SCROLL_STATE_IDLE || count < 2) return;
                int cur = pager.getCurrentItem();
                if (cur == 0) pager.setCurrentItem(count, false);
                else if (cur == count + 1) pager.setCurrentItem(1, false);
            }
        });
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    private int real(int position) {
        return count < 2 ? position : (position - 1 + count) % count;
    }

    public Banner setBannerStyle(int bannerStyle) {
        style = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        int h = type == 5 ? Gravity.LEFT : type == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | h;
        dots.requestLayout();
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        loader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (Exception ignored) {
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        delay = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener onBannerListener) {
        listener = onBannerListener;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        removeCallbacks(next);
        count = images.size();
        dots.removeAllViews();
        // In this stub, any style other than 0 draws the circle dots. The real Banner instead
        // shows a number indicator or titles for its other styles.
        if (style != 0 && count > 1) {
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                GradientDrawable on = new GradientDrawable(), off = new GradientDrawable();
                on.setShape(GradientDrawable.OVAL);
                off.setShape(GradientDrawable.OVAL);
                on.setColor(0xffffffff);
                off.setColor(0x88888888);
                StateListDrawable d = new StateListDrawable();
                d.addState(new int[]{android.R.attr.state_selected}, on);
                d.addState(new int[0], off);
                dot.setBackground(d);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
                lp.leftMargin = lp.rightMargin = dp(3);
                dots.addView(dot, lp);
            }
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count < 2 ? count : count + 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int p = real(position);
                // This stub needs a loader that returns a view, so a null loader or a null view
                // throws here. The real Banner falls back to a plain ImageView instead.
                View v = loader.createImageView(getContext());
                if (v instanceof ImageView) ((ImageView) v).setScaleType(ImageView.ScaleType.CENTER_CROP);
                loader.displayImage(getContext(), images.get(p), v);
                v.setOnClickListener(view -> {
                    if (listener != null) listener.OnBannerClick(p);
                });
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(count < 2 ? 0 : 1, false);
        if (dots.getChildCount() > 0) dots.getChildAt(0).setSelected(true);
        if (autoPlay) postDelayed(next, delay);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int a = ev.getActionMasked();
        if (a == MotionEvent.ACTION_DOWN) removeCallbacks(next);
        else if (autoPlay && (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL)) {
            removeCallbacks(next);
            postDelayed(next, delay);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (autoPlay) postDelayed(next, delay);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
