/*
 * Dialog button handler that dismisses the dialog and ignores which button fired it.
 */
package rating;

import android.content.DialogInterface;

/**
 * Cancelar diálogo
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
