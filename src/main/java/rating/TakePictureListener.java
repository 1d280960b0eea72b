package rating;

import android.view.View;

import com.simplestudioapps.mirror.MainActivity;

/**
 * Tirar foto
 */
public final class TakePictureListener implements View.OnClickListener {
    public final MainActivity activity;

    public TakePictureListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The result reaches MainActivity's camera callback, which saves it for FotoActivity.
     */
    @Override
    public final void onClick(View view) {
        this.activity.binding.cameraView.takePictureSnapshot();
    }
}
