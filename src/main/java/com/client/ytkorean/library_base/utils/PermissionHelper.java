/*
 * Checks which requested permissions are missing and runs the grant action at once if none are.
 * Otherwise it stores the grant and deny actions under a fresh request code and asks the system.
 * The screen's onRequestPermissionsResult must forward here. That method looks up the stored pair
 * by code, removes it and runs one of the two actions. The pending map and the code counter are
 * static, shared by every screen.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an action once runtime permissions are granted: at once when they already are, else after
 * the system dialog answers (the screen passes its onRequestPermissionsResult here).
 */
public class PermissionHelper {

    public static final int BASE_REQUEST_CODE = 0x3A00;
    public static int nextRequestCode = BASE_REQUEST_CODE;
    /**
     * Request code to {onGranted, onDenied}; an entry lives from the request until its result is
     * forwarded.
     */
    public static final SparseArray<Runnable[]> pending = new SparseArray<>();

    public static void runOnPermissionGranted(Activity activity, Runnable onGranted, Runnable onDenied, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (onGranted != null) onGranted.run();
            return;
        }
        // Codes cycle through 256 values: base 0x3A00, and after 0x3AFF is handed out the counter
        // reaches 0x3B00, exceeds base + 0xFF and resets to 0x3A00.
        int requestCode = nextRequestCode++;
        if (nextRequestCode > BASE_REQUEST_CODE + 0xFF) {
            nextRequestCode = BASE_REQUEST_CODE;
        }
        pending.put(requestCode, new Runnable[]{onGranted, onDenied});
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Runnable[] callbacks = pending.get(requestCode);
        if (callbacks == null) {
            return;
        }
        // Removing before running means a second delivery of the same code finds nothing and
        // returns.
        pending.remove(requestCode);
        // A null or empty result array counts as denied; otherwise every single result must be
        // granted.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        Runnable action = granted ? callbacks[0] : callbacks[1];
        if (action != null) action.run();
    }
}
