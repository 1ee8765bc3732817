/*
 * Renders one row of the top-level category list, showing the item's title and one of two looks
 * chosen by its sfxz flag. The value "0" gives the unselected look and any other value, null
 * included, gives the selected look.
 */
package com.eltavex.usermanage.dyh.jinhuo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;

public class GoodsOneAdapter extends BaseQuickAdapter<GoodsOneBean.CateBean, BaseViewHolder> {
    public GoodsOneAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only the exact string "0" counts as unselected. For example, an item whose flag is "1" or
     * unset gets a visible indicator line, main-colour text and a white background, while "0"
     * hides the line (it keeps its space) with dark text on grey.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsOneBean.CateBean item) {
        LinearLayout llROOT = (LinearLayout) helper.getView(R.id.llParent);
        View viewLine = (View) helper.getView(R.id.viewLine);
        TextView txtTitle = (TextView) helper.getView(R.id.txtName);
        helper.setText(R.id.txtName, item.getTitle());
        if ("0".equals(item.getSfxz())) {
            viewLine.setVisibility(View.INVISIBLE);
            txtTitle.setTextColor(mContext.getResources().getColor(R.color.txt_black_33));
            llROOT.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_f2));
        } else {
            viewLine.setVisibility(View.VISIBLE);
            txtTitle.setTextColor(mContext.getResources().getColor(R.color.main));
            llROOT.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
