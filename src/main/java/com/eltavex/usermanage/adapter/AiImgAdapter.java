/*
 * Binds TestBean rows in a BaseQuickAdapter list. Each row loads the item's user avatar with Glide
 * into imgPicture, and registers imgType as a child view whose clicks the adapter reports to its
 * child-click listener.
 */
package com.eltavex.usermanage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.TestBean;

public class AiImgAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public AiImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        helper.addOnClickListener(R.id.imgType);
        Glide.with(mContext)
                .load(item.getUser_avatar())
                .into((ImageView) helper.getView(R.id.imgPicture));
    }
}
