/*
 * Fills each result row with the item's title, intro and similarity value, and loads the item's
 * image with Glide into imgPicture.
 */
package com.eltavex.usermanage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.AiHaveResultListBean;

public class AiResultAdapter extends BaseQuickAdapter<AiHaveResultListBean.AiResultBean, BaseViewHolder> {
    public AiResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiHaveResultListBean.AiResultBean item) {
        helper.setText(R.id.txtName,item.getTitle());
        helper.setText(R.id.txtBriefIntroduction,item.getIntro());
        // Appends a percent sign to the value, so a getXiangsi of 87 shows as "87%".
        helper.setText(R.id.txtSimilarity,item.getXiangsi() + "%");
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.imgPicture));

    }
}
