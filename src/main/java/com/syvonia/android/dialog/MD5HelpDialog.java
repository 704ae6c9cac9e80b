/*
 * Help dialog with a single button that closes it. A key listener dismisses it when the back key
 * is released, even though base cancellation is off.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

public class MD5HelpDialog extends BaseDialog {

    View inflate;
    public MD5HelpDialog(Context context) {
        super(context);
    }

    public MD5HelpDialog(Context context, boolean cancel) {
        super(context, cancel);
    }

    @Override
    public View onCreateView() {
        inflate = View.inflate(getContext(), R.layout.md5_help_dialog, null);
        // The layout's only wired button dismisses the dialog.
        inflate.findViewById(R.id.md5_help_dialog_btn).setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(true);
        // Needed because setCancelable(false) below would otherwise stop the back key from closing
        // the dialog. Dismissal happens on ACTION_UP, and false is returned so the event is not
        // consumed.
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
        // The dialog takes 82% of the screen width.
        widthScale(0.82f);
        setCancelable(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

}
