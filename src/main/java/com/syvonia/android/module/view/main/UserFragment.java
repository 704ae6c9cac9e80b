/*
 * Shows the account screen: the user's avatar, name, ID, VIP state and coin count, plus entries
 * for the task center, sharing, settings and QQ or WeChat support contacts. onActivityCreated
 * subscribes to MainViewModel's LiveData, and each change to user info or service info rewrites
 * the matching views and stops the pull-to-refresh spinner; an error also stops the spinner.
 * initView looks up every view and then calls initAction, which starts a refresh and wires
 * throttled click streams to handlers that read the view model's current values. The fragment is
 * also the share dialog's callback target, turning the cached share info into WeChat, QQ or
 * clipboard shares.
 */
package com.syvonia.android.module.view.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvonia.android.R;
import com.syvonia.android.activity.BuyVipActivity;
import com.syvonia.android.activity.SettingsActivity;
import com.syvonia.android.activity.TaskCenterActivity;
import com.syvonia.android.beans.InitService;
import com.syvonia.android.beans.UserInfo;
import com.syvonia.android.dialog.BaseDialogOnListener;
import com.syvonia.android.dialog.SaveTimesTipsDialog;
import com.syvonia.android.dialog.ShareDialog;
import com.syvonia.android.qqapi.QQShareListener;
import com.syvonia.android.qqapi.QQUtil;
import com.syvonia.android.util.DialogUtil;
import com.syvonia.android.util.IsInstallUtil;
import com.syvonia.android.util.SystemUtil;
import com.syvonia.android.vm.MainViewModel;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.BasicFragment;
import net.torvetor.framework.wxapi.WechatOAuth2;

@Deprecated
public class UserFragment extends BasicFragment implements ShareDialog.ShareViewOnClick {

    /**
     * One shared instance, created on the first getInstance call and returned on every later call
     * until that fragment is destroyed.
     */
    private static UserFragment userFragment;

    /**
     * Creates the instance on first use and hands back the same one afterwards, so callers share
     * one fragment until onDestroy clears it.
     */
    public static UserFragment getInstance() {
        if (userFragment == null)
            userFragment = new UserFragment();
        return userFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only while it still points at this fragment, so destroying an older
        // instance cannot drop a newer one already handed out.
        if (userFragment == this)
            userFragment = null;
    }


    /**
     * Neither view-model field is assigned in this class, yet the observers and handlers
     * dereference both without null checks, so they must be set before onActivityCreated runs.
     */
    @GVM
    private UserViewModel mUserViewModel;

    @GVM
    private MainViewModel mViewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observing with the view lifecycle owner detaches these observers when the view is
        // destroyed and re-attaches them for a recreated view.
        mViewModel.getUserinfo().observe(getViewLifecycleOwner(), this::onChangedUserinfo);
        mViewModel.getServices().observe(getViewLifecycleOwner(), this::onChangedServices);
        // onChangedUserinfo also writes vipTip, so whichever of the two updates arrives last
        // decides the text.
        mViewModel.getBuyVipTips().observe(getViewLifecycleOwner(), s -> vipTip.setText(s));
        // With a count of 12 the label reads 我的金币：12金币.
        mViewModel.getFreeNum().observe(getViewLifecycleOwner(), integer -> saveTimes.setText("我的金币：" + integer + "金币"));
        // An error carries nothing to show; it only ends the refresh so a failed load does not
        // leave the spinner running.
        mViewModel.getErr().observe(getViewLifecycleOwner(), o -> {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.finishRefresh();
        });
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    SmartRefreshLayout swipeRefreshLayout;
    FrameLayout userLayout;

    TextView loginLayout;

    RoundedImageView userIcon;//头像
    TextView userName;
    TextView user_id;
    ImageView user_vip_type;
    LinearLayout saveTimesLayout;
    ImageButton saveTimesTips;
    TextView saveTimes;//我的金币
    LinearLayout vip_wrapper;
    TextView vipTip;
    Button openVip;
    Button renewVip;

    LinearLayout optionsTaskCenter;
   TextView optionsShareFriends;
    TextView optionsSettings;

    TextView qq_group_number;
    LinearLayout qq_group_btn;

    TextView qq_number;
    LinearLayout qq_number_btn;

    TextView wechat_number;
    LinearLayout wechat_number_btn;

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        userLayout = view.findViewById(R.id.userLayout);
        loginLayout = view.findViewById(R.id.login_layout);
        userIcon = view.findViewById(R.id.user_icon);
        userName = view.findViewById(R.id.user_name);
        user_id = view.findViewById(R.id.user_id);
        user_vip_type = view.findViewById(R.id.user_vip_type);
        saveTimesLayout = view.findViewById(R.id.save_times_layout);
        saveTimesTips = view.findViewById(R.id.save_times_tips);
        saveTimes = view.findViewById(R.id.save_times);
        vip_wrapper = view.findViewById(R.id.vip_wrapper);
        vipTip = view.findViewById(R.id.vip_tip);
        openVip = view.findViewById(R.id.open_vip);
        renewVip = view.findViewById(R.id.renew_vip);
        optionsTaskCenter = view.findViewById(R.id.options_tasks_center);
        optionsShareFriends = view.findViewById(R.id.options_share_friends);
        optionsSettings = view.findViewById(R.id.options_settings);

        qq_group_number = view.findViewById(R.id.qq_group_number);
        qq_group_btn = view.findViewById(R.id.qq_group_btn);

        qq_number = view.findViewById(R.id.qq_number);
        qq_number_btn = view.findViewById(R.id.qq_number_btn);

        wechat_number = view.findViewById(R.id.wechat_number);
        wechat_number_btn = view.findViewById(R.id.wechat_number_btn);
        // Pads the top container by the status bar height so the header is not drawn under it.
        SystemUtil.initStatusBarPaddingView(getActivity(), userLayout);
        initAction();
    }

    private void initAction() {
        // Starts a load as soon as the view exists; the listener passes the layout to refreshInit,
        // and the observers above end the refresh when data or an error arrives.
        swipeRefreshLayout.autoRefresh();
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.refreshInit(mActivity, refreshLayout));
        swipeRefreshLayout.setEnableRefresh(true);

        // throttleFirst lets the first tap through and drops taps for the next 300 ms, so taps at
        // 0 ms and 150 ms open only one login screen, while a tap at 350 ms opens another.
        RxView.clicks(loginLayout).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(unit ->
                QuickLoginActivity.startForResult((BasicActivity) mActivity));

        //查看保存次数说明
        RxView.clicks(saveTimesTips).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::showSaveTimesTips);
        //购买vip
        RxView.clicks(vip_wrapper).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(unit -> BuyVipActivity.start(mActivity, "我的页面"));
        //开通会员
        RxView.clicks(openVip).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(unit -> BuyVipActivity.start(mActivity, "我的页面"));
        //续费会员
        RxView.clicks(renewVip).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(unit -> BuyVipActivity.start(mActivity, "我的页面"));
        //任务中心
        RxView.clicks(optionsTaskCenter).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onTaskCenter);
        //分享转发好友
        RxView.clicks(optionsShareFriends).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::showShareFriends);
        //系统设置
        RxView.clicks(optionsSettings).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(unit -> SettingsActivity.start(getActivity()));

        //加入QQ群
        RxView.clicks(qq_group_btn).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::qqGroupClick);
        //添加QQ好友
        RxView.clicks(qq_number_btn).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::qqClick);
        //添加客服微信
        RxView.clicks(wechat_number_btn).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::wechatClick);
    }

    private void onTaskCenter(Unit unit) {
        // The cached user info is the login test: with none loaded, the tap opens login instead of
        // the task center.
        if (mViewModel.getUserinfo().getValue() != null)
            TaskCenterActivity.start(mActivity);
        else
            QuickLoginActivity.startForResult((BasicActivity) mActivity);
    }

    private void showSaveTimesTips(Unit unit) {
        new SaveTimesTipsDialog(getContext()).show();
    }

    ShareDialog shareDialog;

    private void showShareFriends(Unit unit) {
        // Built once and reused on later taps; passing this makes the share callbacks below handle
        // the dialog's buttons.
        if (shareDialog == null)
            shareDialog = new ShareDialog(getActivity(), null, this, ShareDialog.ShareDialogStyle.all);
        shareDialog.show();
    }

    private void qqGroupClick(Unit unit) {
        //跳转到QQ交流群
        if (IsInstallUtil.isQQClientAvailable(getActivity())) {
            // QQ installation is checked first, so a missing client always gets a toast, while a
            // missing service config or QQ group entry makes the tap do nothing.
            if (mViewModel.getServices().getValue() == null || mViewModel.getServices().getValue().getQq_group() == null)
                return;
            // key_android is used as a URI for ACTION_VIEW, so QQ opens whatever that link points
            // to.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mViewModel.getServices().getValue().getQq_group().getKey_android()));
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "尚未安装QQ", Toast.LENGTH_SHORT).show();
        }
    }


    private void qqClick(Unit unit) {
        //跳转到QQ好友
        if (IsInstallUtil.isQQClientAvailable(getActivity())) {
            // Same order as the group handler: the install check first, then a silent return if
            // the QQ entry has not loaded.
            if (mViewModel.getServices().getValue() == null || mViewModel.getServices().getValue().getQq() == null)
                return;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mViewModel.getServices().getValue().getQq().getKey_android()));
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "尚未安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    private void wechatClick(Unit unit) {
        //微信客服处理方法。
        try {
            // Nothing is copied when the service config or its WeChat ID is missing.
            if (mViewModel.getServices().getValue() == null || mViewModel.getServices().getValue().getWechat() == null)
                return;
            //获取剪贴板管理器：
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(null, mViewModel.getServices().getValue().getWechat());
            // 将ClipData内容放到系统剪贴板里。
            cmb.setPrimaryClip(mClipData);
            // The ID is already on the clipboard before this check, so a user without WeChat can
            // still paste it elsewhere.
            if (IsInstallUtil.isWeixinAvilible(getActivity())) {
                DialogUtil.showConfirm(getActivity(),
                        String.format(getString(R.string.request_msg), mViewModel.getServices().getValue().getWechat()), new BaseDialogOnListener() {
                            @Override
                            public void onOkBtn() {
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                // Targets WeChat's launcher activity explicitly;
                                // FLAG_ACTIVITY_NEW_TASK opens it in its own task rather than on
                                // top of this app.
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                UserFragment.this.startActivity(intent);
                            }
                        });
            } else {
                ToastUtils.showShort(R.string.un_install_wechat_msg);
            }
        } catch (Exception e) {
            // Exceptions thrown while copying or building the dialog end here as a short toast
            // instead of a crash; the launch in onOkBtn runs later, when the button is pressed,
            // outside this try.
            ToastUtils.showShort(R.string.copy_wechat_number_msg);
        }
    }

    private void onChangedServices(InitService initService) {
        // The null check covers data arriving before initView has looked up the layout.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.finishRefresh();
        if (initService != null) {
            // The WeChat text is set even when it is null, but the QQ numbers change only when
            // their entries exist, so a response without them leaves the earlier numbers on
            // screen.
            wechat_number.setText(initService.getWechat());
            if (initService.getQq() != null)
                qq_number.setText(initService.getQq().getNumber());
            if (initService.getQq_group() != null)
                qq_group_number.setText(initService.getQq_group().getNumber());
        }
    }

    private void onChangedUserinfo(UserInfo info) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.finishRefresh();
        if (info != null) {
            // A user_type of 0 shows the buy tips, the inactive badge and the open button; any
            // other value, such as 1 or 2, shows the expiry text, the active badge and the renew
            // button.
            if (info.getUser_type() == 0) {
                vipTip.setText(mViewModel.getBuyVipTips().getValue());
                user_vip_type.setImageResource(R.drawable.icon_vip_inactive);
                openVip.setVisibility(View.VISIBLE);
                renewVip.setVisibility(View.GONE);
            } else {
                vipTip.setText(info.getExpire_time_str());
                user_vip_type.setImageResource(R.drawable.icon_vip_active);
                openVip.setVisibility(View.GONE);
                renewVip.setVisibility(View.VISIBLE);
            }
            // Glide.with(this) ties the avatar load to this fragment's lifecycle, so it is dropped
            // if the fragment goes away first.
            Glide.with(this).load(info.getAvatar()).centerCrop().into(userIcon);
            userName.setText(info.getNickname());
            user_id.setText("ID:" + info.getId());
            user_vip_type.setVisibility(View.VISIBLE);
            user_id.setVisibility(View.VISIBLE);
            saveTimesLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
        } else {
            // Null user info is the logged-out state: a default avatar, a greeting, the login
            // entry, no ID or badge, and the coin row hidden.
            Glide.with(this).load(R.drawable.my_head_portrait_default).centerCrop().into(userIcon);
            vipTip.setText(mViewModel.getBuyVipTips().getValue());
            userName.setText("您好，欢迎使用\n水印宝");
            user_vip_type.setVisibility(View.GONE);
            user_id.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            openVip.setVisibility(View.VISIBLE);
            renewVip.setVisibility(View.GONE);
            saveTimesLayout.setVisibility(View.GONE);
        }
    }

    private QQShareListener qqShareListener = new QQShareListener() {
        @Override
        public void success() {

        }
    };

    @Override
    public void shareWechatBtn() {
        // Returns silently until share info has loaded, so tapping WeChat before then does
        // nothing.
        if (mViewModel.getShareinfo().getValue() == null) return;
        WechatOAuth2.shareUrl(mViewModel.getShareinfo().getValue().getWechat_friend().getUrl(), mViewModel.getShareinfo().getValue().getWechat_friend().getTitle(), mViewModel.getShareinfo().getValue().getWechat_friend().getDesc());
    }

    @Override
    public void shareWechatTimelineBtn() {
        if (mViewModel.getShareinfo().getValue() == null) return;
        WechatOAuth2.shareMomentsUrl(mViewModel.getShareinfo().getValue().getWechat_friend().getUrl(), mViewModel.getShareinfo().getValue().getWechat_friend().getTitle(), mViewModel.getShareinfo().getValue().getWechat_friend().getDesc());
    }

    @Override
    public void shareQQBtn() {
        QQUtil.getInstance(getActivity()).shareToQQ(mViewModel.getShareinfo().getValue(), getActivity(), qqShareListener);
    }

    @Override
    public void shareQzoneBtn() {
        QQUtil.getInstance(getActivity()).shareToQzone(mViewModel.getShareinfo().getValue(), getActivity(), qqShareListener);
    }

    @Override
    public void shareUrlBtn() {
        if (mViewModel.getShareinfo().getValue() == null) return;
        // The toast is shown before the copy, and the text copied is the share info's getText
        // value, not its URL.
        Toast.makeText(getActivity(), "链接已复制，快去分享给好友吧！！！", Toast.LENGTH_SHORT).show();
        //获取剪贴板管理器：
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, mViewModel.getShareinfo().getValue().getText());
        // 将ClipData内容放到系统剪贴板里。
        cmb.setPrimaryClip(mClipData);
    }
}
