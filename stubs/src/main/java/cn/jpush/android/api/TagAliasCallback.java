/*
 * Stand-in for JPush (cn.jpush.android.api): the answer to setting an alias or tags (0 = done).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
