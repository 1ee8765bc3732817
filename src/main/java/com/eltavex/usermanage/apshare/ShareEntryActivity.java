/*
 * An empty subclass: all of its behaviour comes unchanged from ShareCallbackActivity.
 */
package com.eltavex.usermanage.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
}
