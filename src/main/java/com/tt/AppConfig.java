/*
 * Compile-time constants for the demo: a version code, the provision file name, app and secret
 * keys, and the WebSocket server address.
 */
package com.tt;

public class AppConfig {
    public final static int DEMO_VERSION_CODE = 1;

    public static final String provision = "skegn.provision";

    public static final String appkey = "YOUR_APP_KEY";

    public static final String secretkey = "YOUR_SECRET_KEY";

    public static final String cloudServer_release = "ws://api.17kouyu.com:8080";
}
