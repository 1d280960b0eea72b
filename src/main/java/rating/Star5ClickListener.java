/*
 * Handles a five-star tap, the top rating: records it, fills all five stars with the star drawable
 * and a yellow tint, and half a second later closes the dialog and opens the store listing, just
 * as four stars do.
 */
package rating;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.simplestudioapps.mirror.R;

public final class Star5ClickListener implements View.OnClickListener {
    public final RatingManager manager;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final androidx.appcompat.app.AlertDialog dialog;

    public Star5ClickListener(
            RatingManager manager,
            ImageView star1,
            ImageView star2,
            ImageView star3,
            ImageView star4,
            ImageView star5,
            androidx.appcompat.app.AlertDialog dialog
    ) {
        this.manager = manager;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RatingManager m = manager;
        ImageView a = this.star1;
        ImageView b = this.star2;
        ImageView c = this.star3;
        ImageView d = this.star4;
        ImageView e = this.star5;

        // Marked first, so showRatingDialog returns at once on every later call.
        m.prefs.markRated();

        // Each star gets the same two calls: the filled drawable, then a color filter resolved
        // from yellow_700 through the manager's context.
        a.setImageResource(R.drawable.ic_star);
        a.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));
        b.setImageResource(R.drawable.ic_star);
        b.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        c.setImageResource(R.drawable.ic_star);
        c.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        d.setImageResource(R.drawable.ic_star);
        d.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        e.setImageResource(R.drawable.ic_star);
        e.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        // A Handler on the main looper runs RateOnStoreRunnable after 500 ms, so the five filled
        // stars stay visible that long before the dialog goes away.
        new Handler(Looper.getMainLooper())
                .postDelayed(new RateOnStoreRunnable(m, dialog), 500);
    }
}
