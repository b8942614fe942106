/*
 * Opens MainActivity's camera only once the CAMERA permission is held, using request code 0.
 * showCameraWithCheck calls showCamera at once if the permission is granted. Otherwise it hands
 * the activity a request object to explain the need first, or asks the system directly. The
 * activity must forward its permission results to onRequestPermissionsResult so that a grant leads
 * on to showCamera.
 */
package com.ralridor.teachinginteraction_student.main.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {

  private static final int REQUEST_SHOWCAMERA = 0;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private MainActivityPermissionsDispatcher() { }

  static void showCameraWithCheck(@NonNull MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      // A rationale is due when the user has refused before. The activity shows it and then calls
      // proceed or cancel on the request object.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new ShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull MainActivity target,
                                         int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
        // MainActivity has no denied or never-ask handler, so a refusal is simply dropped.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCamera();
        }
        break;
      default:
        break;
    }
  }

  private static final class ShowCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a rationale dialog left open does not keep a destroyed activity alive.
     * proceed does nothing once the activity has been collected.
     */
    private final WeakReference<MainActivity> weakTarget;

    private ShowCameraPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    /**
     * Declining the rationale just leaves the camera closed; nothing is requested.
     */
    @Override
    public void cancel() {
    }
  }
}
