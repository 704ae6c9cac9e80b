package net.torvetor.framework.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import net.torvetor.framework.Config;
import net.torvetor.framework.R;
import net.torvetor.framework.network.NetworkDisconnectDialog;
import net.torvetor.framework.utils.StatusBarUtil;
import net.torvetor.framework.utils.SystemUtil;

/**
 * Base of every screen: status bar set-up, intent extras, @GVM/@AVM view models, a loading
 * dialog, the relogin/offline actions that an invalid token runs, and the no-network notice.
 */
public abstract class BasicActivity extends AppCompatActivity {

    protected Activity mActivity;

    private Dialog loadingDialog;
    private NetworkDisconnectDialog networkDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        initStatusBar();
        getExtraDatas(getIntent());
        ViewModels.injectActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen in front answers an invalid token with its own relogin/offline actions.
        Config.getInstance().setReloginAction(this::reLoginAction).setLogoutAction(this::offlineAction);
        if (Config.getInstance().activeNetStateCheck() && SystemUtil.getNetworkState(this) == 0) {
            if (networkDialog == null) networkDialog = new NetworkDisconnectDialog(this);
            if (!networkDialog.isShowing()) networkDialog.show();
        }
    }

    @Override
    protected void onPause() {
        // Drop this screen's actions; the next screen in front sets its own in onResume.
        Config.getInstance().setReloginAction(() -> {}).setLogoutAction(() -> {});
        super.onPause();
    }

    private void initStatusBar() {
        if (isFullScreen()) {
            // Content is laid out under a transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
        }
        StatusBarUtil.setAndroidNativeLightStatusBar(this, isStatusBarDark());
    }

    /** Content drawn under a transparent status bar. */
    protected boolean isFullScreen() {
        return false;
    }

    /** Dark status-bar icons (for a light background). */
    protected boolean isStatusBarDark() {
        return true;
    }

    /** Colour resource id of the status bar when not full screen. */
    protected int getStatusBarColor() {
        return R.color.white;
    }

    /** Reads the starting intent; runs before the view models are injected and the view is set. */
    protected void getExtraDatas(Intent intent) {
    }

    /** Run when the user leaves the invalid-token dialog with "cancel". */
    protected void offlineAction() {
    }

    /** Run when the user picks "login again" in the invalid-token dialog. */
    protected void reLoginAction() {
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.FrameworkLoadingDialog);
            loadingDialog.setContentView(DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_loading, null, false).getRoot());
            loadingDialog.setCancelable(false);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (networkDialog != null && networkDialog.isShowing()) networkDialog.dismiss();
        super.onDestroy();
    }
}
