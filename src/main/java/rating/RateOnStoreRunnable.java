package rating;

public final class RateOnStoreRunnable implements Runnable {
    public final RatingManager manager;
    public final androidx.appcompat.app.b_2 dialog;

    public RateOnStoreRunnable(RatingManager manager, androidx.appcompat.app.b_2 dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        RatingManager m = this.manager;
        dialogs.BaseDialog d = this.dialog;
        // The dialog closes first, then the listing opens for this app's own package name through
        // the market and https fallback.
        d.dismiss();
        m.openStoreListing(m.context.getPackageName());
    }
}
