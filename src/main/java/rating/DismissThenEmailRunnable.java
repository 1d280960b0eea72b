/*
 * Deferred action posted by Star3ClickListener: it dismisses the rating dialog, then opens the
 * feedback dialog through RatingManager.showFeedbackDialog.
 */
package rating;

public final class DismissThenEmailRunnable implements Runnable {
    public final RatingManager manager;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissThenEmailRunnable(RatingManager manager, androidx.appcompat.app.AlertDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        RatingManager m = this.manager;
        androidx.appcompat.app.AlertDialog d = this.dialog;
        // Dismissing first keeps the two dialogs from being shown together.
        d.dismiss();

        m.showFeedbackDialog();
    }
}
