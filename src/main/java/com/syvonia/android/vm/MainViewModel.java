/*
 * Keeps the start-up data as LiveData so that screens can observe it. refreshInit asks
 * DataRepository for init data, and a good answer goes through setInit, which first updates the
 * repository's login, vip and audio-duration values and then sets every LiveData. The coin count
 * is also changed on its own by refreshFreeNum, reductionFreeNum and setFreeNum. login() and vip()
 * read the cached user rather than the stored flags. LiveData.setValue works only on the main
 * thread, so setInit and the coin methods must run there.
 */
package com.syvonia.android.vm;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.syvonia.android.beans.FreeNum;
import com.syvonia.android.beans.InitData;
import com.syvonia.android.beans.InitLoop;
import com.syvonia.android.beans.InitService;
import com.syvonia.android.beans.InitShare;
import com.syvonia.android.beans.InitUpdate;
import com.syvonia.android.beans.UserInfo;
import com.syvonia.android.datasource.DataRepository;

import net.torvetor.framework.net.listener.ResponseCallback;

import java.util.List;

/**
 * App-wide (@GVM) start data from the init call: the signed-in user, coins, banners, services,
 * share texts, update and the review (audit) flag. refreshInit also keeps the stored "login" and
 * "vip" flags of DataRepository in step with the user the server returns.
 */
public class MainViewModel extends ViewModel {

    private final MutableLiveData<UserInfo> userinfo = new MutableLiveData<>();
    /**
     * Starts at 0, not null, so observers and reductionFreeNum see a number before any answer
     * arrives.
     */
    private final MutableLiveData<Integer> freeNum = new MutableLiveData<>(0);
    /** False until init says otherwise, so screens reading it before init see "not in review". */
    private final MutableLiveData<Boolean> audit = new MutableLiveData<>(false);
    private final MutableLiveData<List<InitLoop>> banners = new MutableLiveData<>();
    private final MutableLiveData<String> banner = new MutableLiveData<>();
    private final MutableLiveData<String> buyVipTips = new MutableLiveData<>();
    private final MutableLiveData<InitService> services = new MutableLiveData<>();
    private final MutableLiveData<InitShare> shareinfo = new MutableLiveData<>();
    private final MutableLiveData<InitUpdate> update = new MutableLiveData<>();
    private final MutableLiveData<Boolean> quickLogin = new MutableLiveData<>();
    /** Null until the first init answer arrives. */
    private final MutableLiveData<Long> initRefreshTime = new MutableLiveData<>();
    private final MutableLiveData<Boolean> err = new MutableLiveData<>();

    /**
     * Same as the two-argument form, with no pull-to-refresh layout to close.
     */
    public void refreshInit(Activity activity) {
        refreshInit(activity, null);
    }

    /**
     * A success carrying null data leaves every value as it was. The layout, when given, is closed
     * after success and after failure alike.
     */
    public void refreshInit(Activity activity, RefreshLayout refreshLayout) {
        DataRepository.getInstance().init(new ResponseCallback<InitData>(activity) {
            @Override
            public void onSuccess(int errCode, String message, InitData data) {
                if (data != null) setInit(data);
                if (refreshLayout != null) refreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(int errCode, String message, InitData data) {
                // Passing false marks the pull as failed. The values from the last good init stay
                // in place.
                if (refreshLayout != null) refreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * LiveData.setValue calls observers at once, so the order matters. An observer of userinfo
     * already sees the new freeNum, and an observer of initRefreshTime, which is set last, sees
     * every other value updated.
     */
    public void setInit(InitData data) {
        UserInfo user = data.getUserinfo();
        DataRepository.getInstance().setLogin(user != null);
        // Only user_type 1 counts as VIP. For example, type 2 or no user stores false.
        DataRepository.getInstance().setVip(user != null && user.getUser_type() == 1);
        DataRepository.getInstance().setAudioFileDuration(data.getAudio_file_duration());
        // Only exactly 1 turns review mode on; 0 or any other number reads as off. quickLogin
        // below follows the same rule.
        audit.setValue(data.getOn_review_model() == 1);
        banners.setValue(data.getLoop());
        banner.setValue(data.getBanner());
        buyVipTips.setValue(data.getUserinfo_buyvip_tips());
        services.setValue(data.getService());
        shareinfo.setValue(data.getShare());
        update.setValue(data.getUpdate());
        quickLogin.setValue(data.getOn_quick_login() == 1);
        // With no user the count is reset to 0, so a signed-out screen does not keep the previous
        // user's coins.
        freeNum.setValue(user == null ? 0 : user.getFree_num());
        userinfo.setValue(user);
        initRefreshTime.setValue(System.currentTimeMillis());
    }

    /** Reloads the coin count; the given loading dialog, if any, is closed when the answer comes. */
    public void refreshFreeNum(Activity activity, Dialog dialog) {
        DataRepository.getInstance().getFreeNum(new ResponseCallback<FreeNum>(activity) {
            @Override
            public void onSuccess(int errCode, String message, FreeNum data) {
                // Null data leaves the count unchanged.
                if (data != null) freeNum.setValue(data.getFree_num());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs in onFinish, so the dialog also closes when the request fails. The
                // isShowing check skips a dialog that is already closed.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        });
    }

    /** One coin spent; called after the server accepted the paid operation. */
    public void reductionFreeNum() {
        // Never goes below 0: from 1 the count becomes 0, and from 0 or null it stays as it is.
        Integer n = freeNum.getValue();
        if (n != null && n > 0) freeNum.setValue(n - 1);
    }

    /**
     * Overwrites the count directly, without a request.
     */
    public void setFreeNum(int num) {
        freeNum.setValue(num);
    }

    /**
     * Reads the cached user, not the repository's stored flag; the two agree after setInit.
     */
    public boolean login() {
        return userinfo.getValue() != null;
    }

    /**
     * Uses the same user_type == 1 rule that setInit uses for the stored vip flag.
     */
    public boolean vip() {
        return userinfo.getValue() != null && userinfo.getValue().getUser_type() == 1;
    }

    /**
     * Only ever sets err to true; nothing in this class resets it.
     */
    public void Err() {
        err.setValue(true);
    }

    /**
     * Each getter returns the MutableLiveData itself, so callers can write to it as well as
     * observe it.
     */
    public MutableLiveData<Boolean> getErr() {
        return err;
    }

    public MutableLiveData<UserInfo> getUserinfo() {
        return userinfo;
    }

    public MutableLiveData<Integer> getFreeNum() {
        return freeNum;
    }

    public MutableLiveData<Boolean> getAudit() {
        return audit;
    }

    public MutableLiveData<List<InitLoop>> getBanners() {
        return banners;
    }

    public MutableLiveData<String> getBanner() {
        return banner;
    }

    public MutableLiveData<String> getBuyVipTips() {
        return buyVipTips;
    }

    public MutableLiveData<InitService> getServices() {
        return services;
    }

    public MutableLiveData<InitShare> getShareinfo() {
        return shareinfo;
    }

    public MutableLiveData<InitUpdate> getUpdate() {
        return update;
    }

    public MutableLiveData<Boolean> getQuickLogin() {
        return quickLogin;
    }

    public MutableLiveData<Long> getInitRefreshTime() {
        return initRefreshTime;
    }
}
