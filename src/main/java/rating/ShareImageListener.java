package rating;

import android.content.Context;
import android.content.Intent;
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

    /**
     * Shares the image through a chooser, with the app's store link as text.
     */
    @Override
    public final void onClick(View view) {
        Context activity = this.activity;
        File file = this.file;
        Intent intent = new Intent("android.intent.action.SEND");
        Intent chooser = Intent.createChooser(intent, "");
        // 65536 is MATCH_DEFAULT_ONLY and flag 3 grants both read and write URI access. The grants
        // go to each app that resolves the chooser intent.
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(chooser, 65536)) {
            activity.grantUriPermission(info.activityInfo.packageName, FileUris.forFile(activity, file), 3);
        }
        intent.setType("image/jpeg");
        intent.putExtra("android.intent.extra.STREAM", FileUris.forFile(activity, file));
        intent.putExtra("android.intent.extra.TEXT",
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(chooser);
    }
}
