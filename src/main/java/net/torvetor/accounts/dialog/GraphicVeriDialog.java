/*
 * Shows a centered, non-cancelable dialog with a server-generated captcha image and a text box for
 * a given mobile number. refresh asks AccountsRepository.captcha for an image keyed by that
 * number, loads the response bytes into the image view with Glide, clears the typed code and
 * raises the keyboard. The layout calls back into this object for cancel, confirm and change-image
 * clicks. Confirm hands the typed code to GraphicVeriListener, and verifyError shows a message
 * through the bound tips field; the dialog does not dismiss itself on confirm.
 */
package net.torvetor.accounts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;

import net.torvetor.accounts.BR;
import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.DialogGraphicVeriListener;
import net.torvetor.accounts.databinding.AccountsDialogGraphicVeriBinding;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.framework.net.listener.RetrofitCallback;

import okhttp3.ResponseBody;

public class GraphicVeriDialog extends Dialog implements DialogGraphicVeriListener {
    private final Context context;
    private AccountsDialogGraphicVeriBinding mBinding;
    private final GraphicVeriListener listener;
    /**
     * Holds the typed code; it is bound to the layout as veriCode, read on confirm, and reset to
     * empty each time a new image arrives.
     */
    private final ObservableField<String> verifyCode = new ObservableField<>("");
    /**
     * Error text bound to the layout as veriMessage; it is set only through verifyError and never
     * cleared here.
     */
    private final ObservableField<String> tips = new ObservableField<>("");
    private final String mobile;

    public GraphicVeriDialog(Context context, String mobile, int themeResId, GraphicVeriListener listener) {
        super(context, themeResId);
        this.context = context;
        this.mobile = mobile;
        this.listener = listener;
    }

    /**
     * Theme 0 makes Dialog fall back to the context's default dialog theme.
     */
    public GraphicVeriDialog(Context context, String mobile, GraphicVeriListener listener) {
        this(context, mobile, 0, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent because the root is handed to setContentView below.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.accounts_dialog_graphic_veri, null, false);
        mBinding.setVeriCode(verifyCode);
        mBinding.setVariable(BR.listener, this);
        mBinding.setVariable(BR.veriMessage, tips);
        setContentView(mBinding.getRoot());
        // Back key and outside touches do nothing, so the dialog closes only through dismiss, for
        // example from the cancel button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        DisplayMetrics dm = new DisplayMetrics();
        Window dialogWindow = getWindow();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is 80% of the display width, truncated: a 1080-pixel-wide display gives 864
        // pixels.
        lp.width = (int) (dm.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.drawable.transpant);
        // On the first show(), super.show() runs onCreate, so this call requests the captcha image
        // and show() only requests one on later calls.
        refresh();
    }

    public EditText getEdittext() {
        return mBinding.inputVeriCode;
    }

    @Override
    public void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onConfirmClick(View view) {
        // An empty code shows a short toast and returns without calling the listener.
        if (TextUtils.isEmpty(verifyCode.get())) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // The dialog stays open, so the listener decides whether to dismiss it or call verifyError
        // and refresh.
        listener.onInputVeriCode(verifyCode.get());
    }

    @Override
    public void onChangeGraphicVeriClick(View view) {
        refresh();
    }

    public void verifyError(String message) {
        this.tips.set(message);
    }

    public void refresh() {
        // Only onSuccess is overridden, so what happens on a failed request is left to
        // RetrofitCallback.
        AccountsRepository.getInstance().captcha(this.mobile, new RetrofitCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                // Clears the previous answer so the text box starts empty for the new image.
                verifyCode.set("");
                try {
                    // bytes() reads the whole body into memory; if it throws, the stack trace is
                    // printed and the image and focus stay as they were.
                    byte[] buffer = response.bytes();
                    Glide.with(context).load(buffer).into(mBinding.graphicVeri);
                    // Focusing the box and calling showSoftInput leaves the cursor in the input
                    // with the keyboard up, ready for the new code.
                    mBinding.inputVeriCode.setFocusable(true);
                    mBinding.inputVeriCode.setFocusableInTouchMode(true);
                    mBinding.inputVeriCode.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(mBinding.inputVeriCode, 0);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void show() {
        // mBinding is set only in onCreate, so reading it before super.show tells a first show
        // from a later one. Read afterwards, it would always be non-null, and the first show would
        // request two images.
        boolean created = mBinding != null;
        super.show();
        if (created) {
            refresh();
        }
    }

    public interface GraphicVeriListener {
        void onInputVeriCode(String veriCode);
    }
}
