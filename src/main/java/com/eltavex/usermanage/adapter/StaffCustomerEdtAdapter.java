/*
 * Editable counterpart of StaffCustomerAdapter: each row shows a StaffCustomerBean's name and
 * mobile number in two EditTexts. Edits flow straight back into that same bean through
 * TextWatchers, so after typing, the adapter's data list holds the current input. Each watcher is
 * stored in its EditText's tag so the next bind of a reused row can find and detach it before
 * attaching new ones.
 */
package com.eltavex.usermanage.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.StaffCustomerBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;

import java.util.List;

public class StaffCustomerEdtAdapter extends BaseQuickAdapter<StaffCustomerBean, BaseViewHolder> {
    public StaffCustomerEdtAdapter(int layoutResId, @Nullable List<StaffCustomerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffCustomerBean data) {

        TextView txtTitle = helper.getView(R.id.txtTitle);
        // Numbered from layout position plus one, as in the read-only adapter, e.g. position 1
        // reads "客户亲属2".
        txtTitle.setText("客户亲属" + (helper.getLayoutPosition() + 1));
        EditText edtName = helper.getView(R.id.edtName);
        EditText edPhone = helper.getView(R.id.edtPhone);
        // A reused row still carries the watchers of the bean it showed before: drop them before the
        // fields are filled from this bean, or filling would write into that other bean. Taps on
        // imgDelete go to the adapter's child click listener.
        edtName.removeTextChangedListener((TextWatcher) edtName.getTag(R.id.edtName));
        edPhone.removeTextChangedListener((TextWatcher) edPhone.getTag(R.id.edtPhone));
        // The fields are filled before the new watchers are attached, so this setText reaches
        // neither bean.
        helper.setText(R.id.edtName, data.getName())
                .setText(R.id.edtPhone, data.getMobile())
                .addOnClickListener(R.id.imgDelete);

        //名称监听
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MyLogUtils.debug(TAG, "---------onTextChanged: " + s.toString());
                // Runs after every edit with the full current text, so the bean always holds the
                // whole field value, not just the changed part.
                data.setName(s.toString());
            }
        };
        edtName.addTextChangedListener(nameWatcher);
        // The tag key is the view's own id, the same key the removal above reads back on the next
        // bind. On a view's first bind that tag is still unset.
        edtName.setTag(R.id.edtName, nameWatcher);

        //电话监听
        TextWatcher phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MyLogUtils.debug(TAG, "---------onTextChanged: " + s.toString());
                // The number is stored exactly as typed, with no formatting or checks applied
                // here.
                data.setMobile(s.toString());
            }
        };
        edPhone.addTextChangedListener(phoneWatcher);
        edPhone.setTag(R.id.edtPhone, phoneWatcher);
    }
}
