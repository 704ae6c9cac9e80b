package com.syvonia.android.module.viewinterface;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

/**
 * Click consumer for RxView.clicks(..): each click that reaches it calls onViewOnclick().
 */
public abstract class CurrencyOnClick implements Consumer<Unit> {

    @Override
    public void accept(Unit unit) {
        onViewOnclick();
    }

    protected abstract void onViewOnclick();
}
