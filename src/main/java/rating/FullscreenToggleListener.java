/*
 * Click handler that switches the camera preview between filling its parent and a centered frame
 * at 90% of the screen size. It reads and flips the activity's frameReduced flag, which the reset
 * handler also writes. It swaps the frame button's background to show the current state. Both the
 * bar and controls panels are hidden on every click.
 */
package rating;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.simplestudioapps.mirror.MainActivity;
import com.simplestudioapps.mirror.R;

/**
 * Alternar entre tela cheia e moldura reduzida a 90%
 */
public final class FullscreenToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public FullscreenToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.barPanel.setVisibility(View.INVISIBLE);
        activity.binding.controlsPanel.setVisibility(View.INVISIBLE);
        // A false flag means the preview currently fills its parent, so this branch shrinks it.
        if (!activity.frameReduced) {
            activity.binding.frameButton.setBackgroundResource(R.drawable.rectangle_pressed);
            activity.frameReduced = true;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int heightPixels = displayMetrics.heightPixels;
            int widthPixels = displayMetrics.widthPixels;
            // Sizes come from the display metrics and are truncated to int; a 1080x2340 screen
            // gives 972x2106 pixels.
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (widthPixels * 0.9), (int) (heightPixels * 0.9));
            // Centering leaves equal margins on each side, 54 px left and right in that example.
            layoutParams.gravity = Gravity.CENTER;
            activity.binding.cameraView.setLayoutParams(layoutParams);
        } else {
            activity.binding.frameButton.setBackgroundResource(R.drawable.rectangle);
            activity.frameReduced = false;
            // A fresh params object drops the centered gravity set in the other branch.
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            activity.binding.cameraView.setLayoutParams(layoutParams);
        }
    }
}
