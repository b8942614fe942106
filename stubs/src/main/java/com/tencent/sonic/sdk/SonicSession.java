/*
 * Stand-in for Tencent VasSonic (com.tencent.sonic.sdk): one page load through the engine. Nothing
 * here creates sessions; the type exists for SonicSessionConnection.
 */
package com.tencent.sonic.sdk;

public abstract class SonicSession {
}
