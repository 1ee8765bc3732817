/*
 * Binds each AddressBean into an item_address row: name, mobile and the full address, with the
 * default marker taken from is_default. It also registers the clickable child ids that
 * AddressActivity dispatches on.
 */
package com.eltavex.usermanage.dyh.address;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    private String pageType = "";
    private boolean isSelect = false;//是否选中
    private int screenWidth;

    public AddressAdapter(int layoutResId, String pageType, int screenWidth) {
        super(layoutResId);
        this.pageType = pageType;
        this.screenWidth = screenWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        String name = item.getName();
        String moblie = item.getMobile();
        final int positon = helper.getLayoutPosition();

        helper.setText(R.id.txtName, name)
                .setText(R.id.tv_address_item_mobile, moblie)
                .setText(R.id.txtAddress, item.getSheng() + item.getShi() + item.getXian() + item.getAddress());

        TextView txtDefaul = helper.getView(R.id.txtDefaul);
        TextView txtEditor = helper.getView(R.id.txtEditor);
        // Only "people" shows the edit button. Selection set here is always replaced by the
        // is_default check below.
        if (pageType.equals("people")) {
            txtEditor.setVisibility(View.VISIBLE);
            txtDefaul.setSelected(true);
        } else {
            txtEditor.setVisibility(View.GONE);
            txtDefaul.setSelected(false);

        }
        // is_default of 1 marks the row as default through the selected state; any other value
        // clears it.
        if (item.getIs_default() == 1) {
            txtDefaul.setSelected(true);
        } else {
            txtDefaul.setSelected(false);
        }
        //条目、删除、编辑、设置默认的点击事件
        helper.addOnClickListener(R.id.llContent)
                .addOnClickListener(R.id.txtDelete)
                .addOnClickListener(R.id.txtEditor)
                .addOnClickListener(R.id.txtDefaul);
    }

}
