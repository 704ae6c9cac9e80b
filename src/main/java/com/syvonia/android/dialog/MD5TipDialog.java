/*
 * Dialog showing an old and a new MD5 value side by side, closed by its button, by the back key's
 * release or by an outside touch. The values come from the three-argument constructor and are
 * written into the views when onCreateView runs.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

public class MD5TipDialog extends BaseDialog {
    View inflate;
    String newMD5;
    String oldMD5;

    /**
     * The values are only stored here and reach the text views in onCreateView.
     */
    public MD5TipDialog(Context context,String newMd5,String oldMD5) {
        super(context);
        newMD5 = newMd5;
        this.oldMD5 = oldMD5;
    }

    /**
     * Leaves both MD5 strings null, so the value views get no text.
     */
    public MD5TipDialog(Context context, boolean cancel) {
        super(context, cancel);
    }

    @Override
    public View onCreateView() {
        inflate = View.inflate(getContext(), R.layout.md5_tip_dialog, null);
        inflate.findViewById(R.id.md5_tip_dialog_btn).setOnClickListener(v -> {
            dismiss();
        });
        TextView old_md5_value = inflate.findViewById(R.id.old_md5_value);
        TextView new_md5_value = inflate.findViewById(R.id.new_md5_value);
       // Old and new values go into their own views, so swapping the constructor arguments would
       // swap the display.
       old_md5_value.setText(oldMD5);
       new_md5_value.setText(newMD5);
        setCanceledOnTouchOutside(true);
        // Closes the dialog on the back key's ACTION_UP because setCancelable(false) below turns
        // off normal back-key cancelling. Returning false leaves the event unconsumed.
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
        // The dialog takes 95% of the screen width.
        widthScale(0.95f);
        setCancelable(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

}
