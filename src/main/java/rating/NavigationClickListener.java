/*
 * Click handler whose action depends on kind: 0 starts MaisAppsActivity from the target, and any
 * other value runs the target's back handling. The target must be a MainActivity for kind 0 and a
 * VideoPreviewActivity otherwise, or the cast throws ClassCastException.
 */
package rating;

import android.content.Intent;
import android.view.View;

import com.simplestudioapps.mirror.MainActivity;
import com.simplestudioapps.mirror.MaisAppsActivity;
import com.simplestudioapps.mirror.VideoPreviewActivity;

/**
 * Abrir Mais Apps ou voltar da prévia de vídeo
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity target;
    public NavigationClickListener(androidx.appcompat.app.AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                activity.startActivity(new Intent(activity, MaisAppsActivity.class));
            }
            // The break keeps kind 0 from falling into the back-press branch.
            break;
            default:
                ((VideoPreviewActivity) target).onBackPressed();
        }
    }
}
