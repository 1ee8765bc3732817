// Stand-in for com.lzj.gallery BannerViewPager: a FrameLayout with an androidx ViewPager that loops over image
// URLs loaded with Glide (rounded corners), in gallery mode lets neighbour pages peek in through side padding,
// turns pages on a timer, shows dots at the bottom and reports taps by index. Only the calls the app makes.
package com.lzj.gallery.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

public class BannerViewPager extends FrameLayout {

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    private ArrayList<String> urls = new ArrayList<>();
    private boolean gallery;
    private int pageMargin, sidePadding, corners = 1, seconds;
    private OnClickBannerListener listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            postDelayed(this, seconds * 1000L);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setClipToPadding(false);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.getChildCount(); i++) dots.getChildAt(i).setSelected(i == position % urls.size());
            }
        });
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public BannerViewPager initBanner(Activity activity, ArrayList<String> urlList, boolean isGallery) {
        urls = urlList == null ? new ArrayList<>() : urlList;
        gallery = isGallery;
        return this;
    }

    public BannerViewPager addPageMargin(int margin, int padding) {
        pageMargin = margin;
        sidePadding = padding;
        return this;
    }

    public BannerViewPager addPointBottom(int bottom) {
        ((LayoutParams) dots.getLayoutParams()).bottomMargin = dp(bottom);
        return this;
    }

    public BannerViewPager addStartTimer(int second) {
        seconds = second;
        return this;
    }

    public BannerViewPager addRoundCorners(int radius) {
        corners = Math.max(1, dp(radius));
        return this;
    }

    public BannerViewPager finishConfig() {
        removeCallbacks(next);
        final int n = urls.size();
        if (gallery) {
            pager.setPageMargin(dp(pageMargin));
            pager.setPadding(dp(sidePadding), 0, dp(sidePadding), 0);
            pager.setOffscreenPageLimit(2);
        }
        dots.removeAllViews();
        for (int i = 0; n > 1 && i < n; i++) {
            GradientDrawable on = new GradientDrawable(), off = new GradientDrawable();
            on.setShape(GradientDrawable.OVAL);
            off.setShape(GradientDrawable.OVAL);
            on.setColor(0xffffffff);
            off.setColor(0x88888888);
            StateListDrawable d = new StateListDrawable();
            d.addState(new int[]{android.R.attr.state_selected}, on);
            d.addState(new int[0], off);
            View dot = new View(getContext());
            dot.setBackground(d);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            dots.addView(dot, lp);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return n < 2 ? n : n * 1000;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int p = position % n;
                ImageView v = new ImageView(getContext());
                Glide.with(getContext()).load(urls.get(p)).transform(new CenterCrop(), new RoundedCorners(corners)).into(v);
                v.setOnClickListener(view -> {
                    if (listener != null) listener.onBannerClick(p);
                });
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (n > 1) {
            pager.setCurrentItem(n * 500, false);
            dots.getChildAt(0).setSelected(true);
            if (seconds > 0) postDelayed(next, seconds * 1000L);
        }
        return this;
    }

    public void addBannerListener(OnClickBannerListener onClickBannerListener) {
        listener = onClickBannerListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (urls.size() > 1 && seconds > 0) postDelayed(next, seconds * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
