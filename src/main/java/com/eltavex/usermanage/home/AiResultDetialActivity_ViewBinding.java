/*
 * Connects the recognition detail screen's twenty view fields to its activity. The constructor
 * looks up each one by id under the source view and fails at once if a view is missing or of the
 * wrong class, so the activity can use them without null checks. Only the back arrow and the
 * pictures-total text get debounced click listeners, and both route into the activity's single
 * onViewClicked, which tells them apart by id. unbind may run once after binding; it clears every
 * field the constructor set and detaches both listeners, leaving the activity holding no views.
 */
package com.eltavex.usermanage.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavex.usermanage.util.bga.BGANinePhotoLayout;

import com.eltavex.usermanage.R;

public class AiResultDetialActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, nulled by unbind so that a repeated call can be detected.
   */
  private AiResultDetialActivity target;

  /**
   * Both listener views are kept here only so unbind can detach their listeners.
   */
  private View imgLeftBackView;

  private View txtPicturesTotalView;

  public AiResultDetialActivity_ViewBinding(AiResultDetialActivity target) {
    // Binds against the whole window, so ids anywhere in the activity layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  public AiResultDetialActivity_ViewBinding(final AiResultDetialActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing id reports both in the
    // thrown message.
    view = Utils.findRequiredView(source, R.id.imgLeftBack, "field 'imgLeftBack' and method 'onViewClicked'");
    target.imgLeftBack = Utils.castView(view, R.id.imgLeftBack, "field 'imgLeftBack'", ImageView.class);
    imgLeftBackView = view;
    // The debouncing listener swallows a rapid repeat click, so a double tap on back does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txtRight, "field 'txtRight'", TextView.class);
    target.imgPicture1 = Utils.findRequiredViewAsType(source, R.id.imgPicture1, "field 'imgPicture1'", ImageView.class);
    target.imgPicture2 = Utils.findRequiredViewAsType(source, R.id.imgPicture2, "field 'imgPicture2'", ImageView.class);
    target.llPestsMes = Utils.findRequiredViewAsType(source, R.id.llPestsMes, "field 'llPestsMes'", LinearLayout.class);
    target.txtPestsName = Utils.findRequiredViewAsType(source, R.id.txtPestsName, "field 'txtPestsName'", TextView.class);
    target.txtPestsDetial = Utils.findRequiredViewAsType(source, R.id.txtPestsDetial, "field 'txtPestsDetial'", TextView.class);
    // The WebView is bound like any other view; the activity configures and loads it only once the
    // detail request succeeds.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.rlPicture = Utils.findRequiredViewAsType(source, R.id.rlPicture, "field 'rlPicture'", RelativeLayout.class);
    // Tapping this opens the picture list, so it is bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.txtPicturesTotal, "field 'txtPicturesTotal' and method 'onViewClicked'");
    target.txtPicturesTotal = Utils.castView(view, R.id.txtPicturesTotal, "field 'txtPicturesTotal'", TextView.class);
    txtPicturesTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the view at this id is not the project's
    // BGANinePhotoLayout, since the activity relies on its delegate and data methods.
    target.photoNine = Utils.findRequiredViewAsType(source, R.id.photoNine, "field 'photoNine'", BGANinePhotoLayout.class);
    target.txtFeatures = Utils.findRequiredViewAsType(source, R.id.txtFeatures, "field 'txtFeatures'", TextView.class);
    target.txtFeaturesDetial = Utils.findRequiredViewAsType(source, R.id.txtFeaturesDetial, "field 'txtFeaturesDetial'", TextView.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txtReason, "field 'txtReason'", TextView.class);
    target.txtReasonDetial = Utils.findRequiredViewAsType(source, R.id.txtReasonDetial, "field 'txtReasonDetial'", TextView.class);
    target.txtEnvironment = Utils.findRequiredViewAsType(source, R.id.txtEnvironment, "field 'txtEnvironment'", TextView.class);
    target.txtEnvironmentDetial = Utils.findRequiredViewAsType(source, R.id.txtEnvironmentDetial, "field 'txtEnvironmentDetial'", TextView.class);
    target.txtCureMethod = Utils.findRequiredViewAsType(source, R.id.txtCureMethod, "field 'txtCureMethod'", TextView.class);
    // Twenty fields are assigned in all; each must be nulled in unbind to keep the two lists in
    // step when a view is added or removed.
    target.txtCureMethodDetial = Utils.findRequiredViewAsType(source, R.id.txtCureMethodDetial, "field 'txtCureMethodDetial'", TextView.class);
  }

  @Override
  public void unbind() {
    AiResultDetialActivity target = this.target;
    // Rejects a second unbind instead of failing on already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same set the constructor assigned, so nothing bound stays
    // reachable from the activity.
    target.imgLeftBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.imgPicture1 = null;
    target.imgPicture2 = null;
    target.llPestsMes = null;
    target.txtPestsName = null;
    target.txtPestsDetial = null;
    target.mWebView = null;
    target.rlPicture = null;
    target.txtPicturesTotal = null;
    target.photoNine = null;
    target.txtFeatures = null;
    target.txtFeaturesDetial = null;
    target.txtReason = null;
    target.txtReasonDetial = null;
    target.txtEnvironment = null;
    target.txtEnvironmentDetial = null;
    target.txtCureMethod = null;
    target.txtCureMethodDetial = null;

    // Listeners are removed before the references are dropped; the order matters because the views
    // would be unreachable otherwise.
    imgLeftBackView.setOnClickListener(null);
    imgLeftBackView = null;
    txtPicturesTotalView.setOnClickListener(null);
    txtPicturesTotalView = null;
  }
}
