/*
 * Binds the question screen's views to its fields by resource id and routes clicks on the back
 * icon, the crop row and the send button to its shared onViewClicked handler. The clickable views
 * are also kept here so unbind can detach their listeners. unbind then clears every field and
 * listener, and a second call throws.
 */
package com.eltavex.usermanage.question;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.eltavex.usermanage.R;

public class SendQuestionActivity_ViewBinding implements Unbinder {
    private SendQuestionActivity target;

    private View ivBackView;
    private View llCropsNameView;
    private View btnSendView;

    /**
     * With no explicit root, views are looked up under the activity window's decor view.
     */
    public SendQuestionActivity_ViewBinding(SendQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendQuestionActivity_ViewBinding(final SendQuestionActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout; the description names the
        // field and method it serves.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edtCxt = Utils.findRequiredViewAsType(source, R.id.edtCxt, "field 'edtCxt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.llCropsName, "field 'llCropsName' and method 'onViewClicked'");
        target.llCropsName = Utils.castView(view, R.id.llCropsName, "field 'llCropsName'", LinearLayout.class);
        llCropsNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.txtCropsName = Utils.findRequiredViewAsType(source, R.id.txtCropsName, "field 'txtCropsName'", TextView.class);
        target.bgaNinePhoto = Utils.findRequiredViewAsType(source, R.id.bgaNinePhoto, "field 'bgaNinePhoto'", BGASortableNinePhotoLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SendQuestionActivity target = this.target;
        // A null target means unbind already ran, so calling it again is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.toolbarTitle = null;
        target.toolbarMenu = null;
        target.toolbar = null;
        target.edtCxt = null;
        target.llCropsName = null;
        target.txtCropsName = null;
        target.bgaNinePhoto = null;
        target.btnSend = null;

        // The stored views are detached here so their listeners no longer hold the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llCropsNameView.setOnClickListener(null);
        llCropsNameView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
    }
}
