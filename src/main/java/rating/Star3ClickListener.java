/*
 * Handles a three-star tap: records the rating, fills stars one to three in yellow, then after 500
 * ms dismisses the dialog and opens the feedback dialog through DismissThenEmailRunnable. Three is
 * the highest star count sent to feedback; four or more go to the store.
 */
package rating;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.simplestudioapps.mirror.R;

public final class Star3ClickListener implements View.OnClickListener {
    public final RatingManager manager;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final androidx.appcompat.app.AlertDialog dialog;

    public Star3ClickListener(
            RatingManager manager,
            ImageView star1,
            ImageView star2,
            ImageView star3,
            androidx.appcompat.app.AlertDialog dialog
    ) {
        this.manager = manager;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RatingManager m = manager;
        ImageView a = this.star1;
        ImageView b = this.star2;
        ImageView c = this.star3;

        // Recording comes first, so the rating prompt is suppressed from this tap on.
        m.prefs.markRated();

        a.setImageResource(R.drawable.ic_star);
        a.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        b.setImageResource(R.drawable.ic_star);
        b.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        c.setImageResource(R.drawable.ic_star);
        c.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        // Same 500 ms main-looper delay as the other stars, which gives the filled stars time to
        // show.
        new Handler(Looper.getMainLooper())
                .postDelayed(new DismissThenEmailRunnable(m, dialog), 500);
    }
}
