/*
 * VIP offer dialog that shows a message and a buy button and cannot be cancelled by the back key
 * or by an outside touch. Taps on the buy button are throttled, then the dialog dismisses itself
 * and calls the optional listener. The message must go through show(String), because the text view
 * exists only after the base show has created the view.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.jakewharton.rxbinding4.view.RxView;
import com.syvonia.android.R;
import com.syvonia.android.module.viewinterface.CurrencyOnClick;

import java.util.concurrent.TimeUnit;

/**
 * vip优惠
 */
public class IsVipMessageDialog extends BaseDialog {
    /**
     * Optional, and may stay null. The buy tap still dismisses the dialog without it.
     */
    private IsVipOnClickListener isVipOnClickListener;
    private ImageView close_btn;
    private TextView buy_action;
    private TextView msg;

    public IsVipMessageDialog(Context context) {
        super(context);
    }

    public IsVipMessageDialog(Context context, boolean cancel) {
        super(context, cancel);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(getContext(), R.layout.isvip_dialog, null);
        close_btn = inflate.findViewById(R.id.close_btn);
        buy_action = inflate.findViewById(R.id.buy_action);
        msg = inflate.findViewById(R.id.msg);
        widthScale(0.85f);
        dimEnabled(false);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        close_btn.setOnClickListener(v -> dismiss());
        // throttleFirst keeps the first tap and drops the rest for 200 ms. For example, taps at 0,
        // 150 and 250 ms handle only those at 0 and 250 ms, which stops repeat purchases from a
        // double tap.
        RxView.clicks(buy_action)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new CurrencyOnClick() {
                    @Override
                    protected void onViewOnclick() {
                        // The dialog is dismissed before the listener runs, so the listener can
                        // open another screen without this dialog on top.
                        IsVipMessageDialog.this.dismiss();
                        if (isVipOnClickListener != null) {
                            isVipOnClickListener.onBuyAction();
                        }
                    }
                });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    /**
     * super.show() runs first so msg has been found in onCreateView before the text is set.
     */
    public void show(String msg) {
        super.show();
        this.msg.setText(msg);
    }


    public void setInsufficientBalanceOnClickListener(IsVipOnClickListener isVipOnClickListener) {
        this.isVipOnClickListener = isVipOnClickListener;
    }

    public interface IsVipOnClickListener {
        void onBuyAction();
    }
}
