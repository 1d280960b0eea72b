/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package rating;

import android.content.DialogInterface;

/**
 * Cancelar dialogo
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
