package rating;

import android.view.View;

/**
 * Hides a panel that a toggle showed, when its 2 s have passed.
 */
public final class HidePanelRunnable implements Runnable {
    public final View panel;

    public HidePanelRunnable(View panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        this.panel.setVisibility(View.INVISIBLE);
    }
}
