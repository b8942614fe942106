/*
 * Unset keys read as defaults: "" for strings, 0 for ints and false for booleans.
 */
package com.ralridor.teachinginteraction_student.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSharedPreferencesTest {

    /**
     * Every test reads the key "unset", which none of them writes.
     */
    private final AppSharedPreferences sp = AppSharedPreferences.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void unsetStringIsEmpty() {
        assertEquals("", sp.get("unset"));
    }

    @Test
    public void unsetIntIsZero() {
        assertEquals(0, sp.getInt("unset"));
    }

    @Test
    public void unsetBooleanIsFalse() {
        assertFalse(sp.getBoolean("unset"));
    }
}
