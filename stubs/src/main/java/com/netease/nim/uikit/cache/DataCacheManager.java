/*
 * Stand-in for the NetEase IM UI kit (com.netease.nim.uikit): there are no IM contacts or teams to
 * cache, so building the cache does nothing.
 */
package com.netease.nim.uikit.cache;

public class DataCacheManager {

    public static void buildDataCacheAsync() {
    }
}
