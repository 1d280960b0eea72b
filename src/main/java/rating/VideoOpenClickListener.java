package rating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.simplestudioapps.mirror.VideoPreviewActivity;

import java.io.File;

public final class VideoOpenClickListener implements View.OnClickListener {
    public final VideoPreviewActivity activity;
    public final File file;

    public VideoOpenClickListener(VideoPreviewActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        Context a = this.activity;
        File f = this.file;

        Intent intent = new Intent("android.intent.action.VIEW");
        Uri uri = FileUris.fromFile(a, f);
        intent.setDataAndType(uri, "video/*");
        // Lets the receiving player read the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        a.startActivity(intent);
    }
}
