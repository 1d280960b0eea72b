/*
 * Click listener that forwards any tap on its view to the held FotoActivity's onBackPressed, so
 * the view acts as a back button.
 */
package rating;

import android.view.View;

import com.simplestudioapps.mirror.FotoActivity;

public final class BackClickListener implements View.OnClickListener {
    public final FotoActivity activity;

    public BackClickListener(FotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
