/*
 * Deferred action posted by the four- and five-star listeners: it closes the rating dialog and
 * opens the store listing for the package name of the manager's context.
 */
package rating;

public final class RateOnStoreRunnable implements Runnable {
    public final RatingManager manager;
    public final androidx.appcompat.app.AlertDialog dialog;

    public RateOnStoreRunnable(RatingManager manager, androidx.appcompat.app.AlertDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        RatingManager m = this.manager;
        androidx.appcompat.app.AlertDialog d = this.dialog;
        d.dismiss();
        m.openStoreListing(m.context.getPackageName());
    }
}
