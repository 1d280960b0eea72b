/*
 * Click handler that shows or hides the controls panel. Showing it posts a HidePanelRunnable on
 * the activity's controlsHideHandler to hide the panel after 2000 ms.
 */
package rating;

import android.view.View;

import com.simplestudioapps.mirror.MainActivity;

/**
 * Exibir ou ocultar controles
 */
public final class ToggleControlsListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToggleControlsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.binding.controlsPanel.getVisibility() == View.VISIBLE) {
            activity.binding.controlsPanel.setVisibility(View.INVISIBLE);
            // Hiding by hand clears all pending callbacks and messages on that handler, so a stale
            // delayed hide cannot run.
            activity.controlsHideHandler.removeCallbacksAndMessages(null);
        } else {
            activity.binding.controlsPanel.setVisibility(View.VISIBLE);
            activity.controlsHideHandler.postDelayed(new HidePanelRunnable(activity.binding.controlsPanel), 2000L);
        }
    }
}
