/*
 * Click handler that toggles a still overlay on the camera screen. Turning it on sets the
 * activity's overlayRequested and overlayShown flags, asks the camera view for a picture snapshot,
 * and shows the overlay image. Turning it off hides the overlay image and makes the live preview
 * visible again. Both panels are hidden on each click.
 */
package rating;

import android.view.View;

import com.simplestudioapps.mirror.MainActivity;
import com.simplestudioapps.mirror.R;

/**
 * Exibir ou ocultar sobreposição
 */
public final class ToggleOverlayListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToggleOverlayListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.barPanel.setVisibility(View.INVISIBLE);
        activity.binding.controlsPanel.setVisibility(View.INVISIBLE);
        if (activity.overlayShown) {
            activity.binding.overlayButton.setBackgroundResource(R.drawable.rectangle);
            activity.overlayShown = false;
            activity.binding.cameraView.setVisibility(View.VISIBLE);
            activity.binding.overlayImage.setVisibility(View.GONE);
        } else {
            activity.binding.overlayButton.setBackgroundResource(R.drawable.rectangle_pressed);
            activity.overlayRequested = true;
            activity.overlayShown = true;
            activity.binding.cameraView.takePictureSnapshot();
            // The camera view's visibility is not changed here; only the off branch sets it, back
            // to VISIBLE.
            activity.binding.overlayImage.setVisibility(View.VISIBLE);
        }
    }
}
