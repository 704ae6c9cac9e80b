/*
 * Shows a titled message with two caller-labelled buttons; the dialog binds itself as listener and
 * passes each click, after dismissing, to an optional OnTextDialogListener.
 */
package net.torvetor.framework.base;

import android.content.Context;
import android.view.View;

import net.torvetor.framework.BR;
import net.torvetor.framework.R;

/**
 * A message with a confirm and a cancel button (layout dialog_text); either button closes it.
 */
public class TextDialog extends BaseDialog implements DialogListener {

    public interface OnTextDialogListener {
        void onDialogConfirmClick();

        void onDialogCancelClick();
    }

    private final String title;
    private final String confirm;
    private final String cancel;
    private final OnTextDialogListener listener;

    /**
     * Takes the cancel label before the confirm label, the reverse of the fields' order; swapping
     * the arguments swaps the button texts.
     */
    public TextDialog(Context context, String title, String cancel, String confirm, OnTextDialogListener listener) {
        super(context);
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;
        this.listener = listener;
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.dialog_text)
                .addBindingParams(BR.dialogTitle, title)
                .addBindingParams(BR.dialogConfirm, confirm)
                .addBindingParams(BR.dialogCancel, cancel)
                .addBindingParams(BR.listener, this);
    }

    @Override
    public void onConfirmClick(View view) {
        dismiss();
        // The listener may be null; then the button only closes the dialog.
        if (listener != null) listener.onDialogConfirmClick();
    }

    @Override
    public void onCancelClick(View view) {
        dismiss();
        if (listener != null) listener.onDialogCancelClick();
    }
}
