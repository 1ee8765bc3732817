/*
 * Builds the bottom share panel and wraps Umeng share calls. One shared instance holds a single
 * listener. The panel's click handler reads that field at tap time, so whichever listener was set
 * last before the tap is the one called. Both ShareWeb overloads turn their thumbnail into a
 * UMImage and go through shareWeb, while ShareImg shares a bitmap directly.
 */
package com.eltavex.usermanage.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.eltavex.usermanage.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享：底部分享面板（微信、朋友圈、QQ、QQ空间）及友盟分享网页/图片。
 */
public class DialogUtil {
    /**
     * Created on the first getInstance call, with no locking.
     */
    private static DialogUtil instance;
    /**
     * One listener shared by every panel, replaced on each setOnShareClickListener call.
     */
    private OnShareClickListener onShareClickListener;

    public interface OnShareClickListener {
        void weixinOnClick(View v);

        void circleOnClick(View v);

        void qqOnClick(View v);

        void qZoneOnClick(View v);
    }

    public static DialogUtil getInstance() {
        if (instance == null) {
            instance = new DialogUtil();
        }
        return instance;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        onShareClickListener = listener;
    }

    /** 建好底部分享面板（未显示），点选后回调当前的 OnShareClickListener 并关闭。 */
    public Dialog showShareDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialogStyle);
        dialog.setContentView(R.layout.dialog_share_bottom);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full screen width and only as tall as the panel's content, pinned to the bottom by the
        // gravity above.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View.OnClickListener click = v -> {
            // Dismisses first on every tap, including cancel, so the panel closes even when no
            // listener is set.
            dialog.dismiss();
            if (onShareClickListener == null) return;
            // The cancel view matches none of the ids below, so tapping it only closes the panel.
            int id = v.getId();
            if (id == R.id.txtShareWeixin) {
                onShareClickListener.weixinOnClick(v);
            } else if (id == R.id.txtShareCircle) {
                onShareClickListener.circleOnClick(v);
            } else if (id == R.id.txtShareQq) {
                onShareClickListener.qqOnClick(v);
            } else if (id == R.id.txtShareQzone) {
                onShareClickListener.qZoneOnClick(v);
            }
        };
        dialog.findViewById(R.id.txtShareWeixin).setOnClickListener(click);
        dialog.findViewById(R.id.txtShareCircle).setOnClickListener(click);
        dialog.findViewById(R.id.txtShareQq).setOnClickListener(click);
        dialog.findViewById(R.id.txtShareQzone).setOnClickListener(click);
        dialog.findViewById(R.id.txtShareCancel).setOnClickListener(click);
        return dialog;
    }

    public static void ShareWeb(int thumbResId, SHARE_MEDIA platform, Activity activity, String title, String desc, String url) {
        // The two overloads differ only in how the thumbnail UMImage is built: from a resource id
        // here, or from a URL in the next one.
        shareWeb(new UMImage(activity, thumbResId), platform, activity, title, desc, url);
    }

    public static void ShareWeb(String thumbUrl, SHARE_MEDIA platform, Activity activity, String title, String desc, String url) {
        shareWeb(new UMImage(activity, thumbUrl), platform, activity, title, desc, url);
    }

    private static void shareWeb(UMImage thumb, SHARE_MEDIA platform, Activity activity, String title, String desc, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(thumb);
        // Title, description and thumbnail go on the UMWeb. No callback is set, so the share
        // result is not reported back to the caller.
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }

    public static void ShareImg(Bitmap bitmap, SHARE_MEDIA platform, Activity activity) {
        new ShareAction(activity).setPlatform(platform).withMedia(new UMImage(activity, bitmap)).share();
    }
}
