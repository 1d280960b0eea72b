/*
 * Touch handler that records video for as long as the record button is held. On press, it switches
 * the camera to video mode, creates a uniquely named mp4 in a "mirror" folder, starts a video
 * snapshot and stores the start time on the activity. On release, it stops recording, returns to
 * picture mode and stores how long the button was held, warning when that is under one second.
 * Below Android 13 (TIRAMISU), the write-storage permission is checked first; if it is missing, a
 * request with code 0 is sent instead of recording.
 */
package rating;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.otaliastudios.cameraview.controls.Mode;
import com.simplestudioapps.mirror.MainActivity;
import com.simplestudioapps.mirror.R;

import java.io.File;
import java.util.UUID;

import text.StringBuilders;

/**
 * Grava vídeo enquanto o botão estiver pressionado
 */
public final class VideoRecordTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public VideoRecordTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Mode video = Mode.VIDEO;
        Mode picture = Mode.PICTURE;
        // Android 13 and later take the else branch, which skips the storage permission check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // No recording starts on this touch, and the method returns false; the user must
                // press again after granting.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            } else {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        activity.binding.recordButton.setBackgroundResource(R.drawable.rectangle_pressed);
                        activity.binding.cameraView.setMode(video);
                        // The folder is the public Movies directory plus "/mirror".
                        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                            .toString() + "/mirror";

                        // On Android 10 (Q) only, the folder is placed under the app's external
                        // cache directory instead.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            dirPath = activity.getExternalCacheDir().toString() + "/mirror";
                        }
                        File dir = new File(dirPath);
                        if (!dir.exists()) {
                            // mkdirs also creates any missing parent folders.
                            dir.mkdirs();
                        }
                        // A random UUID name keeps each recording from overwriting an earlier one.
                        File f = new File(dir, UUID.randomUUID().toString() + ".mp4");
                        System.out.println("FILE: " + f.toString());
                        activity.binding.cameraView.takeVideoSnapshot(f);
                        // The start time is taken after the snapshot call, and ACTION_UP subtracts
                        // it.
                        activity.recordStartTime = System.currentTimeMillis();
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        activity.binding.cameraView.stopVideo();
                        activity.binding.recordButton.setBackgroundResource(R.drawable.rectangle_selectable);
                        activity.binding.cameraView.setMode(picture);
                        // Pressing at 10000 ms and releasing at 10600 ms gives 600, which is under
                        // 1000, so the toast is shown; the video is still stopped as usual.
                        activity.recordDuration = System.currentTimeMillis() - activity.recordStartTime;
                        System.out.println(StringBuilders.startWith("DURAÇÃO: ").append(activity.recordDuration).toString());
                        if (activity.recordDuration < 1000) {
                            Toast.makeText(activity, "Segure por pelo menos 1 segundo", Toast.LENGTH_LONG).show();
                        }
                        // Cleared so the next press starts a fresh measurement.
                        activity.recordStartTime = 0;
                        return true;
                    }
                    // Cancel stops the video and restores picture mode. Unlike ACTION_UP, it
                    // leaves recordDuration and recordStartTime untouched and shows no toast.
                    case MotionEvent.ACTION_CANCEL: {
                        activity.binding.recordButton.setBackgroundResource(R.drawable.rectangle_selectable);
                        activity.binding.cameraView.stopVideo();
                        activity.binding.cameraView.setMode(picture);
                        return true;
                    }
                }
            }
        } else {
            // Same steps as the branch above, except the folder is always under the public Movies
            // directory, with no Android 10 case.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    activity.binding.recordButton.setBackgroundResource(R.drawable.rectangle_pressed);
                    activity.binding.cameraView.setMode(video);
                    String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                        .toString() + "/mirror";
                    File dir = new File(absolutePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File f = new File(dir, UUID.randomUUID().toString() + ".mp4");
                    System.out.println("FILE: " + f.toString());
                    activity.binding.cameraView.takeVideoSnapshot(f);
                    activity.recordStartTime = System.currentTimeMillis();
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    activity.binding.cameraView.stopVideo();
                    activity.binding.recordButton.setBackgroundResource(R.drawable.rectangle_selectable);
                    activity.binding.cameraView.setMode(picture);
                    activity.recordDuration = System.currentTimeMillis() - activity.recordStartTime;
                    System.out.println(StringBuilders.startWith("DURAÇÃO: ").append(activity.recordDuration).toString());
                    if (activity.recordDuration < 1000) {
                        Toast.makeText(activity, "Segure por pelo menos 1 segundo", Toast.LENGTH_LONG).show();
                    }
                    activity.recordStartTime = 0;
                    return true;
                }
                case MotionEvent.ACTION_CANCEL: {
                    activity.binding.recordButton.setBackgroundResource(R.drawable.rectangle_selectable);
                    activity.binding.cameraView.stopVideo();
                    activity.binding.cameraView.setMode(picture);
                    return true;
                }
            }
        }
        // Other actions, such as ACTION_MOVE, return false and leave the event unconsumed, as does
        // the permission-request path.
        return false;
    }
}
