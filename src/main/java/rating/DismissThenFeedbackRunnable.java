package rating;

public final class DismissThenFeedbackRunnable implements Runnable {
    public final RatingManager manager;
    public final androidx.appcompat.app.b_2 dialog;

    public DismissThenFeedbackRunnable(RatingManager manager, androidx.appcompat.app.b_2 dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        RatingManager m = this.manager;
        dialogs.BaseDialog d = this.dialog;
        // The rating dialog is dismissed before the feedback dialog is built and shown.
        d.dismiss();

        m.showFeedbackDialog();
    }
}
