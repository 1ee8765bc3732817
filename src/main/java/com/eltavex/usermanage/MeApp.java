/*
 * Sets up per-process services before any component runs: preference storage, analytics and
 * social-share keys, push, a crash handler, and the messaging SDK. The messaging SDK receives the
 * account and token saved from an earlier login, or null if none are saved. Messaging setup that
 * concerns the UI runs only in the main process: the push message handler, pinyin tables, the UI
 * kit, the notification toggle and message reminders. Every process runs the steps before that
 * check and, from API 28, the WebView directory step after it. The static instance is assigned at
 * the start of onCreate.
 */
package com.eltavex.usermanage;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.oylib.OyApp;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.wangyi.DemoCache;
import com.eltavex.usermanage.wangyi.NIMInitManager;
import com.eltavex.usermanage.wangyi.NimSDKOptionConfig;
import com.eltavex.usermanage.wangyi.common.util.crash.AppCrashHandler;
import com.eltavex.usermanage.wangyi.config.preference.UserPreferences;
import com.eltavex.usermanage.wangyi.mixpush.DemoMixPushMessageHandler;
import com.eltavex.usermanage.wangyi.mixpush.DemoPushContentProvider;
import com.eltavex.usermanage.wangyi.session.NimDemoLocationProvider;
import com.eltavex.usermanage.wangyi.session.SessionHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MeApp extends OyApp {
    /**
     * Assigned in onCreate, so anything that reads it earlier, such as code run from
     * attachBaseContext, gets null.
     */
    private static MeApp mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        //.是否加入分包
        MultiDex.install(MeApp.this);
        //.保存配置
        SPHelper.init(this, "tkd");
        //*友盟
        UMConfigure.setLogEnabled(true);  //友盟日志
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", 1, "");
        //*微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        //*极光
        JPushInterface.setDebugMode(true);
        // Placed before the main-process check, so push starts in every process of the app.
        JPushInterface.init(this);

        //*云信缓存上下文
        DemoCache.setContext(this);
        // 初始化云信SDK
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));

        // 注册crashHandler
        AppCrashHandler.getInstance(this);
        /**
         * 以下操作只在主进程中进行
         * 1、UI相关初始化操作
         * 2、相关Service调用
         */
        if (NIMUtil.isMainProcess(this)) {
            //*云信注册 自定义推送消息处理
            NIMPushClient.registerMixPushMessageHandler(new DemoMixPushMessageHandler());
            // 初始化汉子转拼音配置
            PinYin.init(this);
            PinYin.validate();
            // 初始化UIKit模块
            initUIKit();
            // 注册通知消息过滤器
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
            // 初始化消息提醒
            NIMInitManager.getInstance().init(true);
        }

        // From Android 9 (API 28) one WebView data directory cannot be shared across processes.
        // Secondary processes use their process name as the suffix, so each keeps a stable
        // directory across launches, and the main process keeps the default directory.
        if (Build.VERSION.SDK_INT >= 28) {
            // 每个进程使用不同的WebView数据目录
            String processName = getProcessName();
            // getProcessName exists only from API 28, which the guard above ensures. For example,
            // a process named "<package>:push" gets that full name as its suffix, while the main
            // process matches the package name and is left unchanged.
            if (processName != null && !getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

    }

    // 没有保存的账号或token时返回null
    private LoginInfo getLoginInfo() {
        // Depends on onCreate having already called SPHelper.init. An unsaved key reads as the
        // empty default.
        String account = SPHelper.getString("account", "");
        String token = SPHelper.getString("token", "");
        MyLogUtils.debug("TAG", "----------account: " + account);
        // The token is never logged in clear text. A saved token shows as *** and a missing one as
        // empty.
        MyLogUtils.debug("TAG", "----------token: " + (TextUtils.isEmpty(token) ? "" : "***"));
        // Both values must be non-empty. An account saved without a token returns null, and the
        // SDK then starts with no automatic login.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // 设置全局帐号
            DemoCache.setAccount(account.toLowerCase());
            // Only the cached copy is lowercased. For example, a stored "Alice" is cached as
            // "alice" but logs in as "Alice".
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    /**
     * 初始化UIKit模块
     */
    private void initUIKit() {
        // The options are built before init so that the cache directory below is in place when the
        // UI kit starts.
        NimUIKit.init(this, buildUIKitOptions());

        // 设置地理位置提供者
        NimUIKit.setLocationProvider(new NimDemoLocationProvider());

        // 会话窗口的定制初始化。
        SessionHelper.init();

        // 添加自定义推送文案
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());

    }

    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // Puts the UI kit cache in an "app" subfolder of the SDK cache directory, for example
        // "<cacheDir>/app".
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this) + "/app";
        return options;
    }


    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so secondary dex files are installed before any class in them is
        // loaded. onCreate installs them again.
        super.attachBaseContext(base);
        //.是否加入分包
        MultiDex.install(this);
    }

    public static MeApp getInstance() {
        return mInstance;
    }
}
