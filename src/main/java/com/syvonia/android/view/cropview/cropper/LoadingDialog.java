/*
 * A dialog that shows the loading layout as its content and closes when back is pressed.
 */
package com.syvonia.android.view.cropview.cropper;

import android.app.Dialog;
import android.content.Context;

import com.syvonia.android.R;

public class LoadingDialog extends Dialog {
    /**
     * Shows the loading layout as the dialog content
     */
    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.view_loading);
    }

    @Override
    public void onBackPressed() {
        // The default back handling cancels only when the dialog is cancelable. Calling cancel and
        // dismiss here closes it either way.
        cancel();
        dismiss();
        super.onBackPressed();
    }
}
