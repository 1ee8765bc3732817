/*
 * Shows a confirm dialog saying camera and storage permission are needed to pick images;
 * confirming opens this app's details page in system settings. create stores the context, and
 * every beginPermissionDialog call goes through SureCancleDialog.create again.
 */
package com.eltavex.usermanage.dyh.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.eltavex.usermanage.dyh.myorder.dialog.SureCancleDialog;

/**
 * 权限被拒绝后的提示，确认后打开本应用的设置页。
 */
public class PermissionDialog {
    private Context mContext;

    public static PermissionDialog create(Context context) {
        return new PermissionDialog(context);
    }

    private PermissionDialog(Context context) {
        mContext = context;
    }

    public void beginPermissionDialog() {
        SureCancleDialog.create(mContext).beginShow("权限申请", "取消", "去设置",
                "需要相机和存储权限才能选择图片，请在设置中开启", () -> {
                    // Uri.fromParts builds a package: URI naming this app, so the settings screen
                    // opens on this app's own entry.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", mContext.getPackageName(), null));
                    mContext.startActivity(intent);
                });
    }
}
