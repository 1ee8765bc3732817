/*
 * Empty JCommonService subclass that MyReceiver starts on every broadcast it receives.
 */
package com.eltavex.usermanage.jiguang;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
