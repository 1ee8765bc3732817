/*
 * Gives a RecyclerView a vertical LinearLayoutManager and its adapter. The four-argument form also
 * adds a vertical divider drawn with the given drawable.
 */
package com.oylib.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RvManage {

    /** A vertical list. */
    public static void setLm(Context context, RecyclerView rv, RecyclerView.Adapter adapter) {
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
    }

    /** A vertical list with the drawable dividerRes between rows. */
    public static void setLm(Context context, RecyclerView rv, RecyclerView.Adapter adapter, int dividerRes) {
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, dividerRes));
        // addItemDecoration adds a decoration rather than replacing one, so each call on the same
        // list stacks another divider.
        rv.addItemDecoration(divider);
        // Layout manager and adapter are set through the plain overload after the divider is in
        // place.
        setLm(context, rv, adapter);
    }
}
