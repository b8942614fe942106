/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib): status-bar notification settings. No
 * notification is ever shown here, so it carries no settings.
 */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
