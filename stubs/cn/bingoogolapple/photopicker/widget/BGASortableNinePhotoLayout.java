// Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout (cn.bingoogolapple:bga-photopicker, not on
// Maven Central): a three-column grid of the given image paths (loaded by Glide), each with a delete
// mark when editable, plus an "add" cell while fewer than the maximum are shown. Taps go to the
// Delegate. Drag sorting is not done (setSortable does nothing), so onNinePhotoItemExchanged never fires.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends ViewGroup {
    private static final int GAP = 6;
    private ArrayList<String> mData = new ArrayList<>();
    private int mMaxItemCount = 9;
    private boolean mEditable = true, mPlusEnable = true;
    private Delegate mDelegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        flush();
    }

    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        flush();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        flush();
    }

    public void setPlusEnable(boolean plusEnable) {
        mPlusEnable = plusEnable;
        flush();
    }

    public void setSortable(boolean sortable) {
        // drag sorting is not part of this stand-in
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        mData = photos == null ? new ArrayList<String>() : photos;
        flush();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) mData.addAll(photos);
        flush();
    }

    public void removeItem(int position) {
        mData.remove(position);
        flush();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData.size();
    }

    private void flush() {
        removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            FrameLayout cell = new FrameLayout(getContext());
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(Color.LTGRAY);
            cell.addView(iv);
            Glide.with(getContext()).load(mData.get(i)).into(iv);
            cell.setOnClickListener(v -> {
                if (mDelegate != null) mDelegate.onClickNinePhotoItem(this, v, position, mData.get(position), mData);
            });
            if (mEditable) {
                TextView del = label("×", 0xCCE53935, 16);
                cell.addView(del, new FrameLayout.LayoutParams(60, 60, Gravity.TOP | Gravity.END));
                del.setOnClickListener(v -> {
                    if (mDelegate != null) mDelegate.onClickDeleteNinePhotoItem(this, v, position, mData.get(position), mData);
                });
            }
            addView(cell);
        }
        if (mEditable && mPlusEnable && mData.size() < mMaxItemCount) {
            TextView plus = label("+", 0xFFE0E0E0, 36);
            plus.setTextColor(Color.GRAY);
            plus.setOnClickListener(v -> {
                if (mDelegate != null) mDelegate.onClickAddNinePhotoItem(this, v, mData.size(), mData);
            });
            addView(plus);
        }
    }

    private TextView label(String text, int background, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(background);
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (width - getPaddingLeft() - getPaddingRight() - 2 * GAP) / 3;
        int rows = (getChildCount() + 2) / 3;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * GAP + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % 3) * (size + GAP);
            int top = getPaddingTop() + (i / 3) * (size + GAP);
            child.layout(left, top, left + size, top + size);
        }
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
