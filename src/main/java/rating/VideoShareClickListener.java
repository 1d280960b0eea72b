/*
 * On click, shares the held video through a system chooser. It grants read and write URI access to
 * every activity that resolves the chooser intent. It then fills the SEND intent with the mp4
 * type, the file URI as a stream and a store link as text, and starts the chooser.
 */
package rating;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.simplestudioapps.mirror.VideoPreviewActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class VideoShareClickListener implements View.OnClickListener {
    public final VideoPreviewActivity activity;
    public final File file;

    public VideoShareClickListener(VideoPreviewActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        Intent targetIntent = new Intent("android.intent.action.SEND");
        Intent chooser = Intent.createChooser(targetIntent, "");

        PackageManager pm = activity.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the results to activities that accept the default category.
        List<ResolveInfo> resInfo =
                pm.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

        // Each app resolved for the chooser gets read and write access to the file's URI.
        Iterator<ResolveInfo> it = resInfo.iterator();
        while (it.hasNext()) {
            ResolveInfo resolveInfo = it.next();
            String packageName = resolveInfo.activityInfo.packageName;
            Uri uri = FileUris.fromFile(activity, file);
            activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        targetIntent.setType("video/mp4");
        Uri fileUri = FileUris.fromFile(activity, file);
        targetIntent.putExtra("android.intent.extra.STREAM", fileUri);
        // The text extra links to this app's store page, built from the activity's package name.
        targetIntent.putExtra(
                "android.intent.extra.TEXT",
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()
        );
        // Only the chooser is started; the user picks the target app from it.
        activity.startActivity(chooser);
    }
}
