/*
 * Runs the record-audio permission flow for SubjectAnalysisActivity.initEngine.
 * initEngineWithCheck calls initEngine straight away when the permission is held; otherwise it
 * either passes a request to the rationale hook or asks the system directly.
 * onRequestPermissionsResult completes the flow from the activity's callback. The direct request
 * and the one made through InitEnginePermissionRequest both use request code 0, the only code
 * handled.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SubjectAnalysisActivityPermissionsDispatcher {

  private static final int REQUEST_INITENGINE = 0;

  private static final String[] PERMISSION_INITENGINE = new String[] {"android.permission.RECORD_AUDIO"};

  private SubjectAnalysisActivityPermissionsDispatcher() { }

  /**
   * The rationale hook receives a request object; the activity proceeds at once, which leads to
   * the same system request as the else branch.
   */
  static void initEngineWithCheck(@NonNull SubjectAnalysisActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITENGINE)) {
      target.initEngine();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITENGINE)) {
        target.showRationaleForRecordAudio(new InitEnginePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_INITENGINE, REQUEST_INITENGINE);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull SubjectAnalysisActivity target,
                                         int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITENGINE:
        // Below target SDK 23 permissions are granted at install, so the grant array is not
        // consulted and a missing permission is reported as denied.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_INITENGINE)) {
          target.showDeniedForRecordAudio();
          return;
        }
        // When the permission is refused and no rationale is due, the user has chosen "don't ask
        // again", so the settings dialog is shown instead of the toast.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initEngine();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITENGINE)) {
            target.showNeverAskForRecordAudio();
          } else {
            target.showDeniedForRecordAudio();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly so a pending rationale request does not keep it alive; both methods
   * do nothing once the activity is gone.
   */
  private static final class InitEnginePermissionRequest implements PermissionRequest {
    private final WeakReference<SubjectAnalysisActivity> weakTarget;

    private InitEnginePermissionRequest(SubjectAnalysisActivity target) {
      this.weakTarget = new WeakReference<SubjectAnalysisActivity>(target);
    }

    @Override
    public void proceed() {
      SubjectAnalysisActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_INITENGINE, REQUEST_INITENGINE);
    }

    @Override
    public void cancel() {
      SubjectAnalysisActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForRecordAudio();
    }
  }
}
