/*
 * Click handler that sends a plain-text share through a system chooser. The text is the localized
 * share message, a newline, and a Play Store details link built from this app's package name.
 */
package rating;

import android.content.Intent;
import android.view.View;

import com.simplestudioapps.mirror.MainActivity;
import com.simplestudioapps.mirror.R;

import app.main.TextConcat;

/**
 * Compartilhar app
 */
public final class ShareAppListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String message = activity.getString(R.string.msg_share);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT",
                TextConcat.concat(message, "\nhttps://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_using)));
    }
}
