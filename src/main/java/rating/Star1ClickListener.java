/*
 * Handles a one-star tap: records the rating, fills the first star in yellow, then half a second
 * later closes the dialog and shows the feedback form.
 */
package rating;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.simplestudioapps.mirror.R;

public final class Star1ClickListener implements View.OnClickListener {
    public final RatingManager manager;
    public final ImageView star1;
    public final androidx.appcompat.app.AlertDialog dialog;

    public Star1ClickListener(RatingManager manager, ImageView star1, androidx.appcompat.app.AlertDialog dialog) {
        this.manager = manager;
        this.star1 = star1;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RatingManager m = manager;

        // Marking first makes showRatingDialog return early from now on.
        m.prefs.markRated();

        star1.setImageResource(R.drawable.ic_star);
        star1.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        // The 500 ms delay on the main looper leaves the filled star visible before the dialog
        // closes.
        new Handler(Looper.getMainLooper())
                .postDelayed(new DismissThenFeedbackRunnable(m, dialog), 500);
    }
}
