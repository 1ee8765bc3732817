// Stand-in for Alipay's AuthTask (not on Maven Central): Alipay can't be reached here, so every
// authorisation ends as not authorised (resultStatus 6001, cancelled by the user); never success.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "未授权");
        result.put("result", "");
        return result;
    }
}
