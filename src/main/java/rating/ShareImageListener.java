/*
 * Click handler that shares a JPEG file together with a Play Store link. Before launching the
 * chooser, it grants read and write access on the file's URI to each app that resolves the chooser
 * intent. Whichever target the user picks can then open the stream.
 */
package rating;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.simplestudioapps.mirror.FotoActivity;

import java.io.File;

/**
 * Compartilhar imagem
 */
public final class ShareImageListener implements View.OnClickListener {
    public final FotoActivity activity;
    public final File file;

    public ShareImageListener(FotoActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        // The chooser wraps this same intent object. The type and extras added further down still
        // reach the chosen app.
        Intent chooser = Intent.createChooser(intent, "");
        // Each app that resolves the chooser intent gets both read and write access to the URI.
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)) {
            activity.grantUriPermission(info.activityInfo.packageName, FileUris.forFile(activity, file), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setType("image/jpeg");
        intent.putExtra("android.intent.extra.STREAM", FileUris.forFile(activity, file));
        intent.putExtra("android.intent.extra.TEXT",
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser is started, not the inner intent, so the user picks the receiving app.
        activity.startActivity(chooser);
    }
}
