/*
 * onCreateView builds the view and must run before setUiBeforShow, play's reload branch or the
 * edit field are used, because the image and edit views are only found there. Each load asks the
 * server for a new image, and clearing the field with it keeps an old answer from being sent
 * against a new picture.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

import net.torvetor.framework.net.RetrofitClient;

/**
 * Image-captcha prompt: play() shows it with a fresh captcha image from the server (a tap on the
 * image fetches another); OK hands over to the listener, which reads getEditCaptchaContent();
 * cancel closes it and tells the listener.
 */
public class CaptchaDialog extends BaseDialog {

    private DialogOnListener dialogOnListener;
    private ImageView captchaImg;
    private EditText captchaEdit;

    public CaptchaDialog(Context context) {
        super(context);
    }

    public void setDialogOnListener(DialogOnListener dialogOnListener) {
        this.dialogOnListener = dialogOnListener;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.captcha_dialog, null);
        captchaImg = view.findViewById(R.id.captcha_img);
        captchaEdit = view.findViewById(R.id.captcha_edit);
        captchaImg.setOnClickListener(v -> loadCaptcha());
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // OK leaves the dialog open, so the listener decides whether to dismiss it or call
            // play for a retry.
            if (dialogOnListener != null) dialogOnListener.onBtnOk();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            // The dialog is cancelled before the listener is told.
            cancel();
            if (dialogOnListener != null) dialogOnListener.onBtnCancel();
        });
        setCanceledOnTouchOutside(false);
        widthScale(0.8f);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        captchaEdit.setText("");
        loadCaptcha();
    }

    /** Shows the dialog with a new captcha. */
    public void play() {
        // When the dialog is already visible, show is not used; the field is cleared and the image
        // reloaded in place.
        if (isShowing()) {
            captchaEdit.setText("");
            loadCaptcha();
        } else {
            show();
        }
    }

    public String getEditCaptchaContent() {
        // Returns an empty string until onCreateView has built the field. Otherwise the typed text
        // is returned without surrounding spaces.
        return captchaEdit == null ? "" : captchaEdit.getText().toString().trim();
    }

    private void loadCaptcha() {
        // Appending the current milliseconds gives every request a distinct url. With Glide's disk
        // and memory caches both off, each call fetches a new image.
        Glide.with(mContext)
                .load(RetrofitClient.getInstance().getBaseUrl() + "common/captcha?t" + System.currentTimeMillis())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(captchaImg);
    }
}
