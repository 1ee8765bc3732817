/*
 * Wires AiImgActivity's views and clicks. The one-argument constructor binds against the window's
 * decor view, and the two-argument one looks up each required view by id, stores it in the
 * activity's field and, for the four clickable views, sets a debouncing listener that forwards to
 * onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.eltavex.usermanage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.R;

public class AiImgActivity_ViewBinding implements Unbinder {
    private AiImgActivity target;

    /**
     * Clickable views kept here so unbind can still remove their listeners after the activity's
     * fields are nulled.
     */
    private View imgLeftBackView;
    private View imgPictureView;
    private View txtTakePictureView;
    private View txtSureView;

    public AiImgActivity_ViewBinding(AiImgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AiImgActivity_ViewBinding(final AiImgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout; the description names the
        // field and method so the broken binding can be traced.
        view = Utils.findRequiredView(source, R.id.imgLeftBack, "field 'imgLeftBack' and method 'onViewClicked'");
        target.imgLeftBack = Utils.castView(view, R.id.imgLeftBack, "field 'imgLeftBack'", ImageView.class);
        imgLeftBackView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtRight = Utils.findRequiredViewAsType(source, R.id.txtRight, "field 'txtRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgPicture, "field 'imgPicture' and method 'onViewClicked'");
        target.imgPicture = Utils.castView(view, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
        imgPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtTakePicture, "field 'txtTakePicture' and method 'onViewClicked'");
        target.txtTakePicture = Utils.castView(view, R.id.txtTakePicture, "field 'txtTakePicture'", TextView.class);
        txtTakePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtSure, "field 'txtSure' and method 'onViewClicked'");
        target.txtSure = Utils.castView(view, R.id.txtSure, "field 'txtSure'", TextView.class);
        txtSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AiImgActivity target = this.target;
        // A second call throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeftBack = null;
        target.txtTitle = null;
        target.txtRight = null;
        target.imgPicture = null;
        target.txtTakePicture = null;
        target.txtSure = null;

        // Removing the listeners drops the views' references back to the activity.
        imgLeftBackView.setOnClickListener(null);
        imgLeftBackView = null;
        imgPictureView.setOnClickListener(null);
        imgPictureView = null;
        txtTakePictureView.setOnClickListener(null);
        txtTakePictureView = null;
        txtSureView.setOnClickListener(null);
        txtSureView = null;
    }
}
