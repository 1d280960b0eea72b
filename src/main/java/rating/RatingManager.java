/*
 * Drives the in-app rating prompt. showRatingDialog inflates a five-star dialog and wires a
 * listener to each star. A tap records the rating through RatingPrefs, and after a short delay it
 * either opens the store listing (four or five stars) or the feedback dialog (one to three stars).
 * The stored "avaliou" flag stops the prompt from coming back once any star has been tapped.
 */
package rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.button.MaterialButton;
import com.simplestudioapps.mirror.R;

public final class RatingManager {

    /**
     * Used to inflate layouts, build dialogs and start activities; the star listeners also read it
     * for colors, and RateOnStoreRunnable reads its package name.
     */
    public Context context;
    public RatingPrefs prefs;

    public RatingManager(Context context) {
        this.context = context;
        this.prefs = new RatingPrefs(context);
    }

    public final void showRatingDialog() {
        // Returns without a dialog once markRated has stored true; the later button never sets the
        // flag, so the prompt can return.
        if (prefs.prefs.getBoolean("avaliou", false)) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.modal_avaliacao, null);
        builder.setView(view);

        androidx.appcompat.app.AlertDialog dialog = builder.create();

        ImageView s1 = view.findViewById(R.id.star1);
        ImageView s2 = view.findViewById(R.id.star2);
        ImageView s3 = view.findViewById(R.id.star3);
        ImageView s4 = view.findViewById(R.id.star4);
        ImageView s5 = view.findViewById(R.id.star5);
        MaterialButton later = view.findViewById(R.id.maisTarde);

        // Star N gets stars 1 through N, so its listener can fill every star up to the one tapped.
        s1.setOnClickListener(new Star1ClickListener(this, s1, dialog));
        s2.setOnClickListener(new Star2ClickListener(this, s1, s2, dialog));
        s3.setOnClickListener(new Star3ClickListener(this, s1, s2, s3, dialog));
        s4.setOnClickListener(new Star4ClickListener(this, s1, s2, s3, s4, dialog));
        s5.setOnClickListener(new Star5ClickListener(this, s1, s2, s3, s4, s5, dialog));
        later.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }

    /**
     * Tries the store app's market scheme first; if no activity handles it, falls back to the web
     * listing.
     */
    public final void openStoreListing(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName));
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            this.context.startActivity(intent);
        }
    }

    public final void showFeedbackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.modal_email, null);
        builder.setView(view);

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        EditText feedbackText = view.findViewById(R.id.texto);
        MaterialButton sendButton = view.findViewById(R.id.enviar);

        sendButton.setOnClickListener(new SendFeedbackClickListener(this, dialog, feedbackText));
        dialog.show();
    }

}
