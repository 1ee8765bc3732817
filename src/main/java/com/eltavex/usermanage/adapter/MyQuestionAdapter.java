/*
 * Binds question posts to list rows and forwards taps on their attached photos. Each row shows the
 * author, crop type, content, like and comment counts, and a like toggle. A nine-photo grid shows
 * the image list and uses this adapter as its delegate. Photo taps go through onClickNinePhotoItem
 * to an optional preview listener set by the host screen.
 */
package com.eltavex.usermanage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavex.usermanage.util.bga.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.QuestionBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> implements BGANinePhotoLayout.Delegate {

    /**
     * Set at construction; only the value "MyQuestion" reveals the delete button in each row.
     */
    private String pageType = "";

    public MyQuestionAdapter(int layoutResId, List<QuestionBean> data, String pageType) {
        super(layoutResId, data);
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        TextView txtDelete = helper.getView(R.id.txtDelete);
        TextView txtUseType = helper.getView(R.id.txtUseType);
        txtUseType.setVisibility(View.GONE);
        txtUseType.setText("用户/业务员");
        if ("MyQuestion".equals(pageType)) {
            txtDelete.setVisibility(View.VISIBLE);
        } else {
            txtDelete.setVisibility(View.GONE);
        }
        String time = TimeUtils.transForDate1(item.getCreatetime(), "yyyy-MM-dd");
        // Taps on txtDelete and txtZan go to the adapter's child click listener, and the counts
        // are shown as plain numbers.
        helper.setText(R.id.txtTime, time)
                .setText(R.id.txtName, item.getUser().getNickname())
                .setText(R.id.txtCropsName, item.getNongzuowu_type())
                .setText(R.id.txtCxt, item.getContent())
                .setText(R.id.txtZan, item.getDz_count() + "")
                .setText(R.id.txtPl, item.getPl_count() + "")
                .addOnClickListener(R.id.txtDelete)
                .addOnClickListener(R.id.txtZan);
        String head = item.getUser().getAvatar();
        GlidePictureTool.glideImageHead(mContext, head, (ImageView) helper.getView(R.id.imgHead));

        TextView txtZan = helper.getView(R.id.txtZan);
        // An is_dz of 1 marks the like view selected; any other value clears it, which a recycled
        // row needs.
        if (1 == item.getIs_dz()) {
            txtZan.setSelected(true);
        } else {
            txtZan.setSelected(false);
        }
        BGANinePhotoLayout rl = helper.getView(R.id.photoNine);
        // An empty image list hides the grid; otherwise the grid is shown and refilled with this
        // row's images.
        if (item.getImages().size() == 0) {
            rl.setVisibility(View.GONE);
        } else {
            rl.setVisibility(View.VISIBLE);
            ArrayList<String> list = item.getImages();
            if (list != null) {
                BGANinePhotoLayout photoNine = helper.getView(R.id.photoNine);
                photoNine.setDelegate(this);
                photoNine.setData(list);
            }
        }
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // With no listener registered, photo taps are dropped. Expand taps are ignored in every
        // case.
        if (mListener != null) {
            mListener.onPreview(ninePhotoLayout, view, position, model, models);
        }
    }

    /**
     * Callback for a tapped photo. It receives the grid, the tapped view, the photo's index, its
     * model string and the full list.
     */
    public interface IOnItemImagePreviewClickListener {
        void onPreview(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    private IOnItemImagePreviewClickListener mListener;

    public void setOnItemImagePreviewListener(IOnItemImagePreviewClickListener listener) {
        mListener = listener;
    }
}
