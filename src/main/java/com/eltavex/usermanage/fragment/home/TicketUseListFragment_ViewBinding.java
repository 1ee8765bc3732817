/*
 * Writes the recycler view, empty-state text and refresh layout of TicketUseListFragment into its
 * fields by id when constructed, and sets those fields back to null in unbind().
 */
package com.eltavex.usermanage.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;

public class TicketUseListFragment_ViewBinding implements Unbinder {
    private TicketUseListFragment target;

    /**
     * The three lookups are required; a missing id or wrong view class throws, and the exception
     * message names the field.
     */
    public TicketUseListFragment_ViewBinding(TicketUseListFragment target, View source) {
        this.target = target;

        target.normalRv = Utils.findRequiredViewAsType(source, R.id.normal_rv, "field 'normalRv'", RecyclerView.class);
        target.nodataTv = Utils.findRequiredViewAsType(source, R.id.nodata_tv, "field 'nodataTv'", TextView.class);
        target.norSrl = Utils.findRequiredViewAsType(source, R.id.nor_srl, "field 'norSrl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TicketUseListFragment target = this.target;
        // A second unbind() call finds target already null and throws, so the fields are cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.normalRv = null;
        target.nodataTv = null;
        target.norSrl = null;
    }
}
