/*
 * Tests the base activity's runtime-permission path through an empty subclass. One handler writes
 * each callback it receives into a single string, so a test can check both which callback ran and
 * that it ran once. A test either grants the permission before asking for it, or answers the
 * recorded request by passing its request code back through onRequestPermissionsResult.
 */
package com.ralridor.teachinginteraction_student.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseAcivityTest {

    /**
     * The empty subclass lets Robolectric build and create a real instance of the base activity.
     */
    public static class TestActivity extends BaseAcivity {
    }

    private TestActivity activity;
    /**
     * Callbacks append rather than overwrite, so a second call would produce "grantedgranted" and
     * fail the equality checks.
     */
    private final StringBuilder answers = new StringBuilder();
    private final BaseAcivity.PermissionHandler handler = new BaseAcivity.PermissionHandler() {
        @Override
        public void onGranted() {
            answers.append("granted");
        }

        @Override
        public void onDenied() {
            answers.append("denied");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TestActivity.class).create().get();
    }

    @Test
    public void heldPermissionIsGrantedAtOnce() {
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);

        activity.requestPermission(new String[]{Manifest.permission.CAMERA}, handler);

        assertEquals("granted", answers.toString());
        // A null last request shows that no system request was made for a permission already held.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void grantInResultCallsOnGranted() {
        answer(PackageManager.PERMISSION_GRANTED);

        assertEquals("granted", answers.toString());
    }

    @Test
    public void denialInResultCallsOnDenied() {
        answer(PackageManager.PERMISSION_DENIED);

        assertEquals("denied", answers.toString());
    }

    private void answer(int result) {
        String[] permissions = {Manifest.permission.CAMERA};
        activity.requestPermission(permissions, handler);
        // Before the result arrives, neither callback may have fired yet.
        assertEquals("", answers.toString());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request code is read from the shadow's recorded request, so the activity matches
        // this answer to the request it made.
        activity.onRequestPermissionsResult(request.requestCode, permissions, new int[]{result});
    }
}
