/*
 * Handles a four-star tap: records the rating, tints stars one to four yellow, then after 500 ms
 * closes the dialog and sends the user to this app's store listing. Four is the lowest count
 * routed to the store; one to three stars open the feedback dialog instead.
 */
package rating;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.simplestudioapps.mirror.R;

public final class Star4ClickListener implements View.OnClickListener {
    public final RatingManager manager;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final androidx.appcompat.app.AlertDialog dialog;

    public Star4ClickListener(
            RatingManager manager,
            ImageView star1,
            ImageView star2,
            ImageView star3,
            ImageView star4,
            androidx.appcompat.app.AlertDialog dialog
    ) {
        this.manager = manager;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RatingManager m = manager;
        ImageView a = this.star1;
        ImageView b = this.star2;
        ImageView c = this.star3;
        ImageView d = this.star4;

        // Marking before the UI work means later calls to showRatingDialog return early even if
        // the user never reaches the store.
        m.prefs.markRated();

        // Only the four stars passed in change; star five keeps its drawable from the layout.
        a.setImageResource(R.drawable.ic_star);
        a.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        b.setImageResource(R.drawable.ic_star);
        b.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        c.setImageResource(R.drawable.ic_star);
        c.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        d.setImageResource(R.drawable.ic_star);
        d.setColorFilter(androidx.core.content.ContextCompat.getColor(m.context, R.color.yellow_700));

        // RateOnStoreRunnable dismisses the dialog before calling openStoreListing with the
        // context's package name.
        new Handler(Looper.getMainLooper())
                .postDelayed(new RateOnStoreRunnable(m, dialog), 500);
    }
}
