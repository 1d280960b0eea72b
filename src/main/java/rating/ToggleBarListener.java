/*
 * Click handler that shows or hides the bar panel. Showing it schedules a HidePanelRunnable on the
 * activity's barHideHandler to hide it again after 2000 ms.
 */
package rating;

import android.view.View;

import com.simplestudioapps.mirror.MainActivity;

/**
 * Exibir ou ocultar barra
 */
public final class ToggleBarListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToggleBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.binding.barPanel.getVisibility() == View.VISIBLE) {
            activity.binding.barPanel.setVisibility(View.INVISIBLE);
            // Hiding by hand removes every pending callback and message on that handler, so an
            // earlier scheduled hide does not fire later.
            activity.barHideHandler.removeCallbacksAndMessages(null);
        } else {
            activity.binding.barPanel.setVisibility(View.VISIBLE);
            activity.barHideHandler.postDelayed(new HidePanelRunnable(activity.binding.barPanel), 2000L);
        }
    }
}
