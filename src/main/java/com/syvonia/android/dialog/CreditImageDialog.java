/*
 * Full-content image dialog that closes when its view is tapped or when the back key is released.
 * The base cancel is switched off, and a key listener dismisses on the back key's ACTION_UP
 * instead.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

public class CreditImageDialog extends BaseDialog {

    public CreditImageDialog(Context context) {
        super(context);
    }

    public CreditImageDialog(Context context, boolean cancel) {
        super(context, cancel);
    }

    @Override
    public View onCreateView() {
        setCanceledOnTouchOutside(true);
        // The back key is handled by hand because setCancelable(false) below would otherwise stop
        // it from closing the dialog. Returning false leaves the event unconsumed, and other keys
        // are ignored.
        setOnKeyListener((dialog, keyCode, event) -> {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        dismiss();
                        return false;
                    }
                    break;
            }
            return false;
        });
        setCancelable(false);
        View inflate = View.inflate(getContext(), R.layout.credit_image_dialog, null);
        // A tap anywhere on the inflated content dismisses the dialog.
        inflate.setOnClickListener(v -> dismiss());
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }
}
