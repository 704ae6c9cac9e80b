/*
 * Holds state for an account cancellation screen. It passes a logoff request to the accounts
 * repository and runs one of two caller-supplied actions, depending on whether the response
 * callback reports success or failure. It also counts a bound number down once per second.
 * initDelayed adds its countdown subscription to a shared container, and destroy disposes that
 * container, so destroy should run when the screen goes away. After destroy, a later initDelayed
 * subscription is disposed as soon as it is added.
 */
package net.torvetor.accounts.vm;

import android.app.Activity;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.framework.net.listener.ResponseCallback;

/**
 * 注销账号
 *
 **/
public class CancelAccountViewModel extends ViewModel {

    /**
     * Starts at 15 to match the 15 ticks emitted by initDelayed, so one full countdown brings it
     * to 0. Nothing here resets it.
     */
    public final ObservableInt delaySecond = new ObservableInt(15);
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 注销账号
     * logoff
     *
     * @param successfulAction 注销成功回调
     * @param failedAction     注销失败回调
     */
    public void logoff(Activity activity, Action successfulAction, Action failedAction) {
        // Each action runs inside try/catch because Action.run declares Exception. An action that
        // throws is only logged and does not reach the callback.
        AccountsRepository.getInstance().logoff(new ResponseCallback(activity) {
            @Override
            public void onSuccess(int code, String message, Object data) {
                try {
                    successfulAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String message, Object data) {
                try {
                    failedAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initDelayed() {
        // intervalRange(0, 15, 1, 1, SECONDS) emits 15 values on the io scheduler, the first after
        // one second and then one each second. observeOn moves each tick to the main thread before
        // the bound field changes. The emitted value is ignored and each tick subtracts one: 15
        // becomes 14 after one second and 0 after fifteen.
        compositeDisposable.add(Observable.intervalRange(0, 15, 1, 1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> delaySecond.set(delaySecond.get() - 1)));
    }

    /**
     * The isDisposed check makes a repeated call do nothing.
     */
    public void destroy() {
        if (!compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }
}
