/*
 * Sends the text from a feedback dialog by e-mail. A click closes the dialog, then starts an
 * ACTION_SENDTO intent whose subject carries the app's package name and whose body is the typed
 * text.
 */
package rating;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Enviar feedback por e-mail
 */
public final class SendFeedbackClickListener implements View.OnClickListener {
    public final RatingManager manager;
    public final AlertDialog dialog;
    public final EditText text;

    public SendFeedbackClickListener(RatingManager manager, AlertDialog dialog, EditText text) {
        this.manager = manager;
        this.dialog = dialog;
        this.text = text;
    }

    /**
     * Closes the dialog and opens an e-mail app with the typed text as the message body.
     */
    @Override
    public final void onClick(View v) {
        RatingManager m = this.manager;
        this.dialog.dismiss();
        // A bare mailto: URI limits the choice to e-mail apps and fills in no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback " + m.context.getPackageName());
        intent.putExtra(Intent.EXTRA_TEXT, this.text.getText().toString());
        m.context.startActivity(intent);
    }
}
