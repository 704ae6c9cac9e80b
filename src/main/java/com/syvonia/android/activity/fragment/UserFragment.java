/*
 * Profile screen that copies shared MainViewModel data (user info, free count, VIP tips, support
 * contacts) into MeViewModel fields bound to the db_user layout, and handles that layout's button
 * callbacks. Reloads go through MainViewModel.refreshInit from three places: the automatic first
 * refresh, pull-to-refresh and a registered LoginCallback. Share choices made in ShareDialog come
 * back through the OnPopupWindowShareListener methods, which read the current share info. Like
 * HomeFragment, it keeps one static instance that onDestroy clears only for itself, and it is
 * retained across configuration changes.
 */
package com.syvonia.android.activity.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.BuyVipActivity;
import com.syvonia.android.activity.CopywriterRecordsActivity;
import com.syvonia.android.activity.OnlineHelpActivity;
import com.syvonia.android.activity.SettingsActivity;
import com.syvonia.android.activity.TaskCenterActivity;
import com.syvonia.android.activity.dialog.ShareDialog;
import com.syvonia.android.activity.listeners.FragmentUserListener;
import com.syvonia.android.activity.listeners.OnPopupWindowShareListener;
import com.syvonia.android.beans.InitService;
import com.syvonia.android.databinding.DbUserBinding;
import com.syvonia.android.dialog.BaseDialogOnListener;
import com.syvonia.android.dialog.SaveTimesTipsDialog;
import com.syvonia.android.qqapi.QQShareListener;
import com.syvonia.android.qqapi.QQUtil;
import com.syvonia.android.util.DialogUtil;
import com.syvonia.android.util.IsInstallUtil;
import com.syvonia.android.util.StringUtil;
import com.syvonia.android.vm.MainViewModel;
import com.syvonia.android.vm.MeViewModel;

import net.torvetor.accounts.activity.LoginCallback;
import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.FVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BaseFragment;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.wxapi.WechatOAuth2;

public class UserFragment extends BaseFragment implements FragmentUserListener, OnPopupWindowShareListener {

    @GVM
    private MainViewModel mainViewModel;

    @GVM
    private UserViewModel userViewModel;

    /**
     * Set from the binding in initView; both the refresh listener and the login callback capture
     * this field rather than their own argument.
     */
    private SmartRefreshLayout refreshLayout;
    private static UserFragment instance;

    public static UserFragment getInstance() {
        if (instance == null)
            instance = new UserFragment();
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when it points to this object, so a newer instance made
        // by getInstance survives.
        if (instance == this)
            instance = null;
    }

    /**
     * Never assigned here; it must be set before initDataBindingConfig binds it as BR.vm and
     * before the observers write to it.
     */
    @FVM
    private MeViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRetainInstance(true);    //配置变更时保留fragment实例
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.db_user, BR.vm, viewModel)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView(View root) {
        refreshLayout = ((DbUserBinding) mBinding).refreshLayout;

        // A null refresh time means no load has run yet, so only then does the first view start an
        // automatic refresh; later views reuse the data MainViewModel already holds.
        if (mainViewModel.getInitRefreshTime().getValue() == null)
            refreshLayout.autoRefresh();
        // Load-more is turned off, leaving pull-down refresh as the only gesture.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> mainViewModel.refreshInit(mActivity, refreshLayout));

        // Each initView registers a new callback with LoginCallback, and each callback reloads
        // through refreshInit using the current refresh layout field.
        LoginCallback.register(()-> mainViewModel.refreshInit(mActivity, refreshLayout));

        mainViewModel.getBuyVipTips().observe(getViewLifecycleOwner(), value -> viewModel.buyTips.set(value));

        mainViewModel.getFreeNum().observe(getViewLifecycleOwner(), value -> viewModel.freeNum.set(value));

        // A null user resets every field to defaults: empty id and avatar, the greeting text as
        // nickname, login and VIP false, free count 0. Otherwise, e.g. id 42 shows "ID:42", and
        // VIP is true only for user_type 1. buyTips is re-read here, and freeNum is written by two
        // observers, so whichever LiveData changed last decides the value shown.
        mainViewModel.getUserinfo().observe(getViewLifecycleOwner(), value -> {
            viewModel.buyTips.set(mainViewModel.getBuyVipTips().getValue());
            viewModel.userid.set(value == null? "": "ID:"+ value.getId());
            viewModel.nickname.set(value == null? "您好，欢迎使用\n水印宝": value.getNickname());
            viewModel.avatar.set(value == null? "": value.getAvatar());
            viewModel.login.set(value != null);
            viewModel.vip.set(value != null && value.getUser_type() == 1);
            viewModel.freeNum.set(value == null? 0 : value.getFree_num());
        });

        mainViewModel.getServices().observe(getViewLifecycleOwner(), value -> {
            // A null services value leaves the contact fields unchanged; the qq and qq_group
            // entries are optional, while wechat is copied even when it is null.
            if (value == null) return;
            viewModel.wechatNumber.set(value.getWechat());
            if (value.getQq() != null) viewModel.qqNumber.set(value.getQq().getNumber());
            if (value.getQq_group() != null) viewModel.qqGroupNumber.set(value.getQq_group().getNumber());
        });
    }

    /**
     * 快速登录
     * */
    @Override
    public void onLoginClick(View view) {
        QuickLoginActivity.startForResult((BasicActivity) mActivity);
    }

    /**
     * 剩余次数提示
     * */
    @Override
    public void onSaveTimesTipsClick(View v) {
        new SaveTimesTipsDialog(getContext()).show();
    }

    /**
     * 前往购买VIP
     */
    @Override
    public void onBuyVipClick(View v) {
        BuyVipActivity.start(mActivity, "我的页面");
    }

    /**
     * 打开文案列表
     */
    @Override
    public void onCopywriterRecordsClick(View v) {
        CopywriterRecordsActivity.start(mActivity);
    }

    /**
     * 任务中心
     */
    @Override
    public void onTaskCenterClick(View v) {
        TaskCenterActivity.start(mActivity);
    }

    /**
     * 分享给朋友
     */
    @Override
    public void onShareClick(View v) {
        new ShareDialog(mActivity, this).show();
    }

    /**
     * 基本设置
     */
    @Override
    public void onSettingsClick(View v) {
        SettingsActivity.start(getActivity());
    }

    /**
     * 在线客服
     *
     * */
    @Override
    public void onHelpClick(View view) {
        OnlineHelpActivity.start(mActivity);
    }

    /**
     * 复制客服微信号
     *
     * */
    @Override
    public void onWechatServiceClick(View v) {
        try {
            InitService service = mainViewModel.getServices().getValue();
            // Nothing is copied when services have not loaded or StringUtil.isString rejects the
            // id.
            if (service == null || !StringUtil.isString(service.getWechat())) return;

            // The id is copied to the clipboard first, so it stays there even when the install
            // check below finds no client.
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(null, service.getWechat());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);

            // When the client is installed, a confirm dialog shows the id in the request_msg
            // format; only its OK button starts the external app's launcher activity, as a new
            // task.
            if (IsInstallUtil.isWeixinAvilible(getActivity())) {
                DialogUtil.showConfirm(getActivity(), String.format(getString(R.string.request_msg),
                        service.getWechat()), new BaseDialogOnListener() {
                    @Override
                    public void onOkBtn() {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    }
                });
            } else {
                ToastUtils.showShort(R.string.un_install_wechat_msg);
            }
        } catch (Exception e) {
            // Catches only failures raised while this method itself runs; the launch in onOkBtn
            // happens later, when the button is pressed, outside this try.
            ToastUtils.showShort(R.string.copy_wechat_number_msg);
        }
    }

    /**
     * 打开QQ会话
     *
     * */
    @Override
    public void onQQServiceClick(View v) {
        // Opens the qq entry's key_android string as an ACTION_VIEW URI; if services or the entry
        // is missing nothing happens, and when no client is installed a toast is shown instead.
        if (IsInstallUtil.isQQClientAvailable(mActivity)) {
            if (mainViewModel.getServices().getValue() != null && mainViewModel.getServices().getValue().getQq() != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mainViewModel.getServices().getValue().getQq().getKey_android()));
                startActivity(intent);
            }
        } else {
            Toast.makeText(getActivity(), "尚未安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 加入Q群
     *
     * */
    @Override
    public void onQQGroupClick(View v) {
        // Same flow as onQQServiceClick, but reads the qq_group entry's key_android string.
        if (IsInstallUtil.isQQClientAvailable(mActivity)) {
            if (mainViewModel.getServices().getValue() != null && mainViewModel.getServices().getValue().getQq_group() != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mainViewModel.getServices().getValue().getQq_group().getKey_android()));
                startActivity(intent);
            }
        } else {
            Toast.makeText(getActivity(), "尚未安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPWShareToWechat() {
        // Returns early until share info has loaded; after that, the wechat_friend entry is read
        // three times and must be non-null.
        if (mainViewModel.getShareinfo().getValue() == null) return;
        WechatOAuth2.shareUrl(mainViewModel.getShareinfo().getValue().getWechat_friend().getUrl()
                , mainViewModel.getShareinfo().getValue().getWechat_friend().getTitle()
                , mainViewModel.getShareinfo().getValue().getWechat_friend().getDesc());
    }

    @Override
    public void onPWShareToWechatTimeline() {
        if (mainViewModel.getShareinfo().getValue() == null) return;
        // Mirrors onPWShareToWechat, using the wechat_timeline entry and the moments share call.
        WechatOAuth2.shareMomentsUrl(mainViewModel.getShareinfo().getValue().getWechat_timeline().getUrl()
                , mainViewModel.getShareinfo().getValue().getWechat_timeline().getTitle()
                , mainViewModel.getShareinfo().getValue().getWechat_timeline().getDesc());
    }

    @Override
    public void onPWShareToQQ() {
        // Passes the current share info to QQUtil without a null check, unlike the WeChat paths;
        // the success callback is empty, so nothing follows a successful share.
        QQUtil.getInstance(mActivity)
                .shareToQQ(mainViewModel.getShareinfo().getValue()
                        , mActivity, new QQShareListener() {
                    @Override
                    public void success() {

                    }
                });
    }

    @Override
    public void onPWShareToQzone() {
        QQUtil.getInstance(mActivity)
                .shareToQzone(mainViewModel.getShareinfo().getValue(), mActivity, new QQShareListener() {
                    @Override
                    public void success() {

                    }
                });
    }

    @Override
    public void onPWShareToUrl() {
        // Without share info, no toast and no copy happen.
        if(mainViewModel.getShareinfo().getValue()==null){
            return;
        }

        // The toast is shown before the copy, and the copied text is the share info's text field,
        // not a URL field.
        Toast.makeText(getActivity(), "链接已复制，快去分享给好友吧！！！", Toast.LENGTH_SHORT).show();
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, mainViewModel.getShareinfo().getValue().getText());
        cm.setPrimaryClip(mClipData);
    }
}
