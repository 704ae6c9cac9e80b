/*
 * Holds observable values for the settings layout and sends the logout request through
 * DataRepository, passing the answer on to a Callback. Nothing here changes the login flag; the
 * screen does that.
 */
package com.syvonia.android.vm;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.syvonia.android.datasource.DataRepository;

import net.torvetor.framework.net.listener.ResponseCallback;

/**
 * Settings screen (@AVM): cache size, login state and version, and the logout call.
 */
public class SettingsViewModel extends ViewModel {

    public final ObservableField<String> cacheSize = new ObservableField<>();
    public final ObservableBoolean login = new ObservableBoolean();
    public final ObservableField<String> versionName = new ObservableField<>();

    /**
     * On success only the callback is told; no stored state is cleared here.
     */
    public void logout(Activity activity, Callback callback) {
        DataRepository.getInstance().logout(new ResponseCallback<Object>(activity) {
            @Override
            public void onSuccess(int errCode, String message, Object data) {
                callback.onLogoutSuccess();
            }

            @Override
            public void onFailed(int errCode, String message, Object data) {
                // The base failure handling runs first, then onLogoutError receives the server
                // message.
                super.onFailed(errCode, message, data);
                callback.onLogoutError(message);
            }
        });
    }

    /**
     * The screen implements this to react to the logout answer.
     */
    public interface Callback {
        void onLogoutSuccess();

        void onLogoutError(String message);
    }
}
