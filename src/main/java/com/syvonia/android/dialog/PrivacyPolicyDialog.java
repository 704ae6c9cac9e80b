package com.syvonia.android.dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

/**
 * The privacy-policy prompt of the older screens: links to the user agreement and the privacy
 * policy, agree and refuse. What each button does is the listener's; the dialog can be left only
 * through it.
 */
public class PrivacyPolicyDialog extends BaseDialog {

    private PrivacyPolicyListener listener;

    public PrivacyPolicyDialog(Context context) {
        super(context);
    }

    public void setOnClickListener(PrivacyPolicyListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.privacy_policy_dialog, null);
        view.findViewById(R.id.open_agreement).setOnClickListener(v -> {
            if (listener != null) listener.openAgreement();
        });
        view.findViewById(R.id.open_privacy_policy).setOnClickListener(v -> {
            if (listener != null) listener.openPrivacyPolicy();
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            if (listener != null) listener.onOK();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        widthScale(0.85f);
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    public interface PrivacyPolicyListener {
        void onOK();

        void onCancel();

        void openPrivacyPolicy();

        void openAgreement();
    }
}
