/*
 * Prompt offered to non-VIP users with a close button and an open-VIP button. The close button
 * dismisses the dialog. The open button only reports to the caller's DialogInterface listener and
 * leaves the dialog open.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

public class AuditNoVipDialog extends BaseDialog {

    private DialogInterface.OnClickListener listener;

    /**
     * Passes true for the base dialog's cancel flag and keeps the listener that handles the
     * open-VIP tap.
     */
    public AuditNoVipDialog(Context context, DialogInterface.OnClickListener listener) {
        super(context,true);
        this.listener= listener;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(getContext(), R.layout.dialog_audit_no_vip, null);
        // Closing only dismisses the dialog and does not notify the listener.
        inflate.findViewById(R.id.dialog_close).setOnClickListener(v -> {
            dismiss();
        });
        // Reports which=1 with this dialog as the DialogInterface. The listener must not be null,
        // and closing the dialog is left to it.
        inflate.findViewById(R.id.open_vip).setOnClickListener(v -> {
            listener.onClick(this, 1);
        });
        // The back key can cancel the dialog but a touch outside cannot.
        setCanceledOnTouchOutside(false);
        widthScale(0.8f);
        setCancelable(true);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }
}
