/*
 * Shows the no-network notice through BaseDialog, which binds its layout with this dialog as the
 * listener variable, so the layout's buttons call onSettingClick and onCloseClick.
 */
package net.torvetor.framework.network;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import net.torvetor.framework.BR;
import net.torvetor.framework.R;
import net.torvetor.framework.base.BaseDialog;
import net.torvetor.framework.base.DataBindingConfig;

/**
 * "No network" notice (layout dialog_network_disconnect): open the network settings, or close.
 */
public class NetworkDisconnectDialog extends BaseDialog {

    public NetworkDisconnectDialog(Context context) {
        super(context);
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.dialog_network_disconnect)
                .addBindingParams(BR.listener, this);
    }

    public void onSettingClick(View view) {
        // Dismissing first means BasicActivity's onResume, which shows the dialog only when it is
        // not showing, can show it again on return while the network is still down.
        dismiss();
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // startActivity throws.
        if (!(getContext() instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public void onCloseClick(View view) {
        dismiss();
    }
}
