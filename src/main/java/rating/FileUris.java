package rating;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content URIs for the app's photo and video files, served by the manifest's FileProvider.
 */
public final class FileUris {
    private FileUris() {
    }

    public static Uri forFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static Uri fromFile(Context context, File file) {
        return forFile(context, file);
    }
}
