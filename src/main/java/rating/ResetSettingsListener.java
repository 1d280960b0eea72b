/*
 * Click handler that puts the camera screen back to its starting state. Zoom and exposure
 * correction go to zero, the preview fills its parent, the overlay is turned off with the live
 * camera visible, and both panels are hidden. It clears the activity's frameReduced and
 * overlayShown flags, so the fullscreen and overlay toggles take their "turn on" branch on the
 * next click. It then shows a short toast.
 */
package rating;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.simplestudioapps.mirror.MainActivity;
import com.simplestudioapps.mirror.R;

/**
 * resetar configurações
 */
public final class ResetSettingsListener implements View.OnClickListener {
    public final MainActivity activity;

    public ResetSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.cameraView.setZoom(0.0f);
        activity.binding.frameButton.setBackgroundResource(R.drawable.rectangle);
        activity.frameReduced = false;
        // This is the same full-size layout the fullscreen toggle applies when un-reducing, so
        // both paths leave the preview identical.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.binding.cameraView.setLayoutParams(layoutParams);
        activity.binding.overlayButton.setBackgroundResource(R.drawable.rectangle);
        activity.overlayShown = false;
        activity.binding.cameraView.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the overlay image takes no layout space.
        activity.binding.overlayImage.setVisibility(View.GONE);
        activity.binding.barPanel.setVisibility(View.INVISIBLE);
        activity.binding.controlsPanel.setVisibility(View.INVISIBLE);
        activity.binding.cameraView.setExposureCorrection(0.0f);
        Toast.makeText(activity, "settings reset", Toast.LENGTH_SHORT).show();
    }
}
