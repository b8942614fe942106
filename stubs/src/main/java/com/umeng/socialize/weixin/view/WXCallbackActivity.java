/*
 * Stand-in for Umeng share's WeChat callback screen (com.umeng.socialize): WeChat is not here, so
 * it is a plain Activity that receives nothing.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
