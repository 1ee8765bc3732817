/*
 * Shows the growth-stage records of a land detail. Each row has a title, date and content, an
 * optional summary, and an optional photo grid built from a comma-separated image string. The
 * adapter acts as the delegate of each row's BGANinePhotoLayout. It forwards a photo tap to the
 * listener set through setOnItemImagePreviewListener, and ignores expand taps.
 */
package com.eltavex.usermanage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eltavex.usermanage.util.bga.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LandDetialBean;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class LandGrowthAdapter extends BaseQuickAdapter<LandDetialBean.ShengzhangBean, BaseViewHolder>
        implements BGANinePhotoLayout.Delegate {

    public LandGrowthAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, LandDetialBean.ShengzhangBean item) {
        String createTime = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd");
        helper.setText(R.id.txtTitle, item.getShengzhangqi())
                .setText(R.id.txtTime, createTime)
                .setText(R.id.txtCxt, item.getContent())
                .setText(R.id.txtSummary, item.getZongjie())
                .addOnClickListener(R.id.txtChange)
        ;
        TextView txt1 = helper.getView(R.id.txt1);
        TextView txtSummary = helper.getView(R.id.txtSummary);
        // The summary and its label txt1 are hidden together when there is no summary, and shown
        // again otherwise, because recycled rows may keep the hidden state.
        if (TextUtils.isEmpty(item.getZongjie())){
            txt1.setVisibility(View.GONE);
            txtSummary.setVisibility(View.GONE);
        } else {
            txt1.setVisibility(View.VISIBLE);
            txtSummary.setVisibility(View.VISIBLE);
        }
        BGANinePhotoLayout photoTrends = helper.getView(R.id.photoNine);
        // A null or empty image string hides the grid. Otherwise the string is split on commas, so
        // "a.jpg,b.jpg" gives two entries.
        if (TextUtils.isEmpty(item.getImages())) {
            photoTrends.setVisibility(View.GONE);
        } else {
            photoTrends.setVisibility(View.VISIBLE);
            String[] img = item.getImages().split(",");
            ArrayList<String> imgs = new ArrayList<>();
            for (int i = 0; i < img.length; i++) {
                String url = img[i].toString();
                // relative paths are resolved against the image host
                if (url.indexOf("http") == -1) {
                    url = "http://media.example/" + url;
                }
                imgs.add(url);
            }
            // This is the same view as photoTrends. The delegate has to be set so that taps on the
            // grid reach onClickNinePhotoItem.
            BGANinePhotoLayout photoNine = helper.getView(R.id.photoNine);
            photoNine.setDelegate(this);
            photoNine.setData(imgs);
        }

    }

    /**
     * Stays null until setOnItemImagePreviewListener is called. Photo taps before then are
     * dropped.
     */
    private IOnItemImagePreviewClickListener mListener;

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (mListener != null) {
            mListener.onPreview(ninePhotoLayout, view, position, model, models);
        }
    }
    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
    }

    public void setOnItemImagePreviewListener(IOnItemImagePreviewClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the tapped grid and view, the tapped index, the tapped URL, and the full URL list
     * of that row.
     */
    public interface IOnItemImagePreviewClickListener {
        void onPreview(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

}
