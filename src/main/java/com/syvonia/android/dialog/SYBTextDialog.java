/*
 * Builds a two-button confirm dialog whose content text, button labels and button colors are set
 * through chained setters. onCreateView reads those fields once, so a setter called after the view
 * exists does not change what is shown. Either button closes the dialog first and then reports to
 * the DialogOnListener, which is called without a null check and so must be set. The nested
 * Builder only creates the dialog and hands it back from build.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

public class SYBTextDialog extends BaseDialog {

    String contentText;
    String onCancelBtnText = "取消";
    String onOkBtnText = "确定";
    boolean onCancelBtnTextHighlight = false;    // 取消按钮是否高亮显示
    boolean onOkBtnTextHighlight = true;    // 确定按钮是否高亮显示
    View inflate;
    /**
     * Highlighted buttons use this color and the others use defColor; onCreateView chooses one per
     * button from its highlight flag.
     */
    int highlightColor = Color.parseColor("#4359AA");
    int defColor = Color.parseColor("#848484");
    DialogOnListener textOnListener;

    public SYBTextDialog(Context context){
        super(context);
    }

    public SYBTextDialog(Context context, boolean cancelFlag) {
        super(context, cancelFlag);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        // 初始化数据

        inflate = View.inflate(mContext, R.layout.view_dialog_text, null);

        ((TextView) inflate.findViewById(R.id.content_text)).setText(contentText);

        TextView okBtn = inflate.findViewById(R.id.btn_ok_text);
        okBtn.setText(onOkBtnText);
        // With the defaults, OK is drawn in the highlight color and Cancel in grey, unless
        // setOKBtnText or setCancelBtnText passed other flags.
        okBtn.setTextColor(onOkBtnTextHighlight?highlightColor:defColor);
        TextView cancelBtn = inflate.findViewById(R.id.btn_cancel_text);
        cancelBtn.setText(onCancelBtnText);
        cancelBtn.setTextColor(onCancelBtnTextHighlight?highlightColor:defColor);

        // The click listener sits on btn_ok, a different view from the btn_ok_text label styled
        // above.
        inflate.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // cancel() runs before the callback, so anything the callback opens appears after this
            // dialog has started closing.
            cancel();
            textOnListener.onBtnOk();
        });

        inflate.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            cancel();
            textOnListener.onBtnCancel();
        });

        // Outside touches do not close the dialog; setCancelable is not called here, so the back
        // key follows the constructor's cancelFlag or the base default.
        setCanceledOnTouchOutside(false);
        widthScale(0.8f);

        return inflate;
    }

    public SYBTextDialog setContentText(String contentText){
        this.contentText = contentText;
        return this;
    }

    public SYBTextDialog setCancelBtnText(String onCancelBtnText, boolean highlight){
        this.onCancelBtnText = onCancelBtnText;
        this.onCancelBtnTextHighlight = highlight;
        return this;
    }

    public SYBTextDialog setOKBtnText(String onOkBtnText, boolean highlight){
        this.onOkBtnText = onOkBtnText;
        this.onOkBtnTextHighlight = highlight;
        return this;
    }

    public SYBTextDialog setTextOnListener(DialogOnListener textOnListener){
        this.textOnListener = textOnListener;
        return this;
    }

    /**
     * Static factory with the Builder's name, so callers write
     * SYBTextDialog.Builder(context).build().
     */
    public static Builder Builder(Context context){
        return new Builder(context);
    }

    public static class Builder{

        SYBTextDialog sybTextDialog;
        private Context context;

        public Builder(Context context){
            this.sybTextDialog = new SYBTextDialog(context);
            this.context = context;
        }

        public SYBTextDialog build(){
            return sybTextDialog;
        }
    }
}
