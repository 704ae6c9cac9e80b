/*
 * Runs the account-deletion screen. initView starts a countdown on viewModel.delaySecond, and the
 * delete action asks for confirmation before calling viewModel.logoff with this activity as the
 * callback. On success the stored token is deleted, mainViewModel is refreshed and RESULT_OK is
 * returned to the caller. On error only the loading indicator is hidden and the screen stays open.
 * initView and onDestroy share the countdown subscription through disposable.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent

import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.dialog.DialogOnListener
import com.syvonia.android.module.model.SPModel
import com.syvonia.android.util.DialogUtil
import com.syvonia.android.vm.LogoutUserViewModel
import com.syvonia.android.vm.MainViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import net.torvetor.accounts.vm.UserViewModel
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.DataBindingConfig

class LogoutUserActivity : SimpleBaseActivity(), LogoutUserViewModel.Callback {
    @AVM
    private lateinit var viewModel: LogoutUserViewModel

    @GVM
    private lateinit var userViewModel: UserViewModel

    @GVM
    private lateinit var mainViewModel: MainViewModel

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_logout_user,
            BR.vm,
            viewModel
        ).addBindingParams(BR.listener, this)
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Example: with delaySecond at 3, the ticks at 1 s, 2 s and 3 s set it to 2, 1 and 0, and the
     * third tick disposes. If delaySecond is already 0, the first tick disposes without changing
     * it.
     */
    override fun initView() {
        // Each tick on io is applied on the main thread and subtracts one until delaySecond
        // reaches zero, then the countdown stops.
        disposable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                if (viewModel.delaySecond.get() > 0) viewModel.delaySecond.set(viewModel.delaySecond.get() - 1)
                if (viewModel.delaySecond.get() <= 0) disposable?.dispose()
            })
    }

    fun onLogoutAccountClick() {
        // logoff only runs after the user confirms. Cancel does nothing and leaves the screen as
        // it was.
        DialogUtil.showConfirm(mActivity,
            "避免你误操作，再次向你确认是否注销账号？",
            "取消", "确认注销", object : DialogOnListener{
                override fun onBtnOk() {
                    // showLoading comes before logoff so that onLogoffSuccess or onLogoffError can
                    // hide it afterwards.
                    showLoading()
                    viewModel.logoff(mActivity, this@LogoutUserActivity)
                }

                override fun onBtnCancel() {}
            })
    }

    /**
     * Property initialisers run at construction, before initView, so this holds null until the
     * interval subscription is assigned.
     */
    private var disposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Disposes only a subscription that is still active, then drops the reference. This covers
        // leaving the screen before the countdown reaches zero.
        if (disposable?.isDisposed != true) disposable?.dispose()
        disposable = null
    }

    /**
     * Called through LogoutUserViewModel.Callback after logoff succeeds. The token is deleted and
     * the main view model refreshed before the result is set and the screen closes.
     */
    override fun onLogoffSuccess() {
        hideLoading()
        SPModel.deleteToken()
        mainViewModel.refreshInit(mActivity)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * msg is ignored. The screen stays open, so the user can confirm again to retry.
     */
    override fun onLogoffError(msg: String?) {
        hideLoading()
    }

    companion object {
        /**
         * Callers compare against this in onActivityResult. RESULT_OK comes only from
         * onLogoffSuccess, meaning the account was deleted.
         */
        const val REQUEST_CODE = 10001

        @JvmStatic
        fun startForResult(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, LogoutUserActivity::class.java),
                REQUEST_CODE
            )
        }
    }
}
