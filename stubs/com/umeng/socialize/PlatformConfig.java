// Stand-in for UMeng share's PlatformConfig (not on Maven Central): the keys are not needed here.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
