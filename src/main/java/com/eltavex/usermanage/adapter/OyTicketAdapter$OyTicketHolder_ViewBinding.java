/*
 * Connects the ticket holder's fields to views in its item layout and later releases them. The
 * constructor looks up seven views by id with findRequiredViewAsType, which throws if a view is
 * absent or of the wrong type. unbind can then run at most once.
 */
package com.eltavex.usermanage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class OyTicketAdapter$OyTicketHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields receive the views; unbind sets this to null.
     */
    private OyTicketAdapter.OyTicketHolder target;

    public OyTicketAdapter$OyTicketHolder_ViewBinding(OyTicketAdapter.OyTicketHolder target, View source) {
        this.target = target;

        target.txtQuanMoney = Utils.findRequiredViewAsType(source, R.id.txtQuanMoney, "field 'txtQuanMoney'", TextView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txtEndTime, "field 'txtEndTime'", TextView.class);
        target.llQuanFull = Utils.findRequiredViewAsType(source, R.id.llQuanFull, "field 'llQuanFull'", LinearLayout.class);
        target.txtGet = Utils.findRequiredViewAsType(source, R.id.txtGet, "field 'txtGet'", TextView.class);
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OyTicketAdapter.OyTicketHolder target = this.target;
        // A second unbind finds target already null and throws, so the binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to its views.
        target.txtQuanMoney = null;
        target.txtType = null;
        target.txtName = null;
        target.txtEndTime = null;
        target.llQuanFull = null;
        target.txtGet = null;
        target.rlParent = null;
    }
}
