/*
 * Dialog button handler that closes the dialog and then asks the system for camera permission on
 * behalf of the given activity.
 */
package rating;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.simplestudioapps.mirror.MainActivity;

/**
 * Permitir câmera para app
 */
public final class CameraPermissionDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public CameraPermissionDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Request code 1 is what the activity's permission result callback receives for this
        // request.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 1);
    }
}
