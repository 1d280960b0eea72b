/*
 * Handles a two-star tap: records the rating, fills stars one and two, then after 500 ms closes
 * the rating dialog and opens feedback, the same follow-up as one star.
 */
package rating;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.simplestudioapps.mirror.R;

public final class Star2ClickListener implements View.OnClickListener {
    public final RatingManager manager;
    public final ImageView star1;
    public final ImageView star2;
    public final androidx.appcompat.app.AlertDialog dialog;

    public Star2ClickListener(
            RatingManager manager,
            ImageView star1,
            ImageView star2,
            androidx.appcompat.app.AlertDialog dialog
    ) {
        this.manager = manager;
        this.star1 = star1;
        this.star2 = star2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RatingManager m = manager;
        ImageView a = this.star1;
        ImageView b = this.star2;

        // Stored before any visual change; from then on showRatingDialog returns at once.
        m.prefs.markRated();

        // Each passed star gets the filled drawable and a yellow tint; stars three to five are
        // left as they are.
        a.setImageResource(R.drawable.ic_star);
        a.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        b.setImageResource(R.drawable.ic_star);
        b.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        // Posted to the main looper, so the dismissal runs on the UI thread half a second later.
        new Handler(Looper.getMainLooper())
                .postDelayed(new DismissThenFeedbackRunnable(m, dialog), 500);
    }
}
