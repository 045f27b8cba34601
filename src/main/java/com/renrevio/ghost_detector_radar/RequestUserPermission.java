/*
 * Checks the camera permission for an activity and, only when it is not granted, asks the system
 * for it with request code 1. The user's answer is delivered to that activity's permission-result
 * callback, not to this class.
 */
package com.renrevio.ghost_detector_radar;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class RequestUserPermission {
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA
    };
    private Activity activity;

    public RequestUserPermission(Activity activity) {
        this.activity = activity;
    }

    public void verifyCameraPermissions() {
        // Ask for the camera permission if it has not been granted yet
        int permissionCamera = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_CAMERA,1);
        }
    }
}
