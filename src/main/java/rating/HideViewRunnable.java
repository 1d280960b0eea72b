package rating;

import com.simplestudioapps.mirror.MainActivity;

public final class HideViewRunnable implements Runnable {
    public final MainActivity.UiCallback parent;

    public HideViewRunnable(MainActivity.UiCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        MainActivity.UiCallback parentNonNull = this.parent;
        // 4 is View.INVISIBLE, so the view keeps its layout space, unlike GONE.
        parentNonNull.this$0.binding.hideableView.setVisibility(4);
    }
}
