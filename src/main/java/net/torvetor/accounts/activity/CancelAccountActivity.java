/*
 * Account deletion screen. After a second confirmation in a dialog, it asks CancelAccountViewModel
 * to log off. On success it clears the stored user token, runs the hook registered in
 * LoginCallback, and returns RESULT_OK to the caller that used startForResult. initView calls
 * viewModel.initDelayed and onDestroy calls viewModel.destroy, which ties the view model's setup
 * and teardown to this activity's lifecycle.
 */
package net.torvetor.accounts.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.torvetor.accounts.BR;
import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.ActivityCancelAccountListener;
import net.torvetor.accounts.vm.CancelAccountViewModel;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BaseActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.base.TextDialog;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.utils.DialogUtil;

public class CancelAccountActivity extends BaseActivity implements ActivityCancelAccountListener {
    public static final int REQUEST_CODE = 10001;
    @AVM
    private CancelAccountViewModel viewModel;
    @GVM
    private UserViewModel userViewModel;

    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CancelAccountActivity.class), REQUEST_CODE);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.accounts_activity_cancel_account, BR.vm, viewModel)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView() {
        viewModel.initDelayed();
    }

    @Override
    public void onBackClick(View view) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCancelAccountClick(View view) {
        // Nothing is sent until the user presses the confirm button, and the cancel button only
        // closes the dialog.
        DialogUtil.showConfirm(mActivity, "避免你误操作，再次向你确认是否注销账号？", "取消", "确认注销"
                , new TextDialog.OnTextDialogListener() {
                    @Override
                    public void onDialogConfirmClick() {
                        showLoading();
                        // The loading indicator shown just before is hidden by whichever of the
                        // two callbacks the view model invokes.
                        viewModel.logoff(mActivity, ()->logoffSuccessful(), ()-> logoffFailed());
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });
    }

    private void logoffSuccessful(){
        hideLoading();
        // Setting an empty token marks the user as signed out. LoginCallback.loginSuccess then
        // runs the registered action so that its listener can react to the token change.
        Repository.getInstance().setUserToken("");
        LoginCallback.loginSuccess();
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void logoffFailed(){
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // The view model is torn down before the base class finishes destroying the activity.
        viewModel.destroy();
        super.onDestroy();
    }
}
