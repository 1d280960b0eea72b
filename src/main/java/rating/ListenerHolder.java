/*
 * Holds the activity's camera callback together with a CameraListener so both travel as one
 * object; both fields are set once in the constructor.
 */
package rating;

import com.simplestudioapps.mirror.MainActivity;

public final class ListenerHolder {
    public final com.otaliastudios.cameraview.CameraListener cameraListener;
    public final MainActivity.CameraCallback activityState;
    public ListenerHolder(MainActivity.CameraCallback activityState, com.otaliastudios.cameraview.CameraListener cameraListener) {
        this.activityState = activityState;
        this.cameraListener = cameraListener;
    }
}
