/*
 * Hides hideableView in the activity binding reached through the given MainActivity.UiCallback;
 * since it touches a view, it must run on the UI thread.
 */
package rating;

import android.view.View;

import com.simplestudioapps.mirror.MainActivity;

public final class HideViewRunnable implements Runnable {
    public final MainActivity.UiCallback parent;

    public HideViewRunnable(MainActivity.UiCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        this.parent.activity.binding.hideableView.setVisibility(View.INVISIBLE);
    }
}
