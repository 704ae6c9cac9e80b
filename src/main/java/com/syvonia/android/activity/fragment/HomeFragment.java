/*
 * Home screen that binds HomeViewModel to the db_home layout and copies data from the shared
 * MainViewModel into it. User info sets the VIP flag, banner lists go to the loop banner, a single
 * banner goes to viewModel.banner, and the audit value goes to the tool grid. Taps in the tool
 * grid come back through HomeToolLayout.OnItemListener, which routes each HomeTool value to its
 * screen and passes along any picked image or video path. Refresh and the sign-in and VIP buttons
 * reach this class through the FragmentHomeListener methods that the layout calls.
 */
package com.syvonia.android.activity.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.AdjustCanvasActivity;
import com.syvonia.android.activity.AudioExtractionActivity;
import com.syvonia.android.activity.BuyVipActivity;
import com.syvonia.android.activity.ExtractActivity;
import com.syvonia.android.activity.HotListActivity;
import com.syvonia.android.activity.ImageEditActivity;
import com.syvonia.android.activity.ProhibitedWordsActivity;
import com.syvonia.android.activity.StainRepairActivity;
import com.syvonia.android.activity.TaskCenterActivity;
import com.syvonia.android.activity.TextEliminateActivity;
import com.syvonia.android.activity.TextExtractionActivity;
import com.syvonia.android.activity.TriplicateCoverActivity;
import com.syvonia.android.activity.TriplicateVideoActivity;
import com.syvonia.android.activity.VideoMirroringActivity;
import com.syvonia.android.activity.WeightReductionActivity;
import com.syvonia.android.activity.listeners.FragmentHomeListener;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.databinding.DbHomeBinding;
import com.syvonia.android.module.view.tool.CuttingSizeActivity;
import com.syvonia.android.module.view.tool.CuttingTimeActivity;
import com.syvonia.android.module.view.tool.DelogoActivity;
import com.syvonia.android.module.view.tool.ReplayActivity;
import com.syvonia.android.module.view.tool.SettingCoverActivity;
import com.syvonia.android.module.view.tool.UpdateVideoMD5Activity;
import com.syvonia.android.module.view.tool.VideoCompressionActivity;
import com.syvonia.android.module.view.tool.VideoEditActivity;
import com.syvonia.android.module.view.tool.VideoSpeedActivity;
import com.syvonia.android.util.JumpUtil;
import com.syvonia.android.view.main.HomeToolLayout;
import com.syvonia.android.vm.HomeViewModel;
import com.syvonia.android.vm.MainViewModel;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.FVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BaseFragment;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.base.WebActivity;

public class HomeFragment extends BaseFragment implements FragmentHomeListener {

    @GVM
    private MainViewModel mainViewModel;

    /**
     * Holds the single object that getInstance returns; onDestroy resets it, so the next
     * getInstance call after a destroy builds a new fragment.
     */
    private static HomeFragment instance;

    /**
     * Lazily creates one shared instance. Every later call returns that same object until it is
     * destroyed.
     */
    public static HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check matters when an older instance is destroyed after getInstance has
        // already made a newer one: the newer one stays in the field.
        if (instance == this)
            instance = null;
    }

    @FVM
    private HomeViewModel viewModel;

    @GVM
    private UserViewModel userViewModel;

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        // viewModel is bound under BR.vm and this fragment under BR.listener, which lets the layout call the
        // FragmentHomeListener methods below.
        return new DataBindingConfig(R.layout.db_home, BR.vm, viewModel)
                .addBindingParams(BR.listener, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Because the fragment is retained across configuration changes, the object held in the
        // static field keeps being reused rather than rebuilt on each rotation.
        setRetainInstance(true);    //配置变更时保留fragment实例
        super.onCreate(savedInstanceState);
    }

    /**
     * 状态栏 ToolBar
     */
    private void initStatusBar() {
        // Height in pixels: the platform's status_bar_height dimen when getIdentifier returns a
        // positive id (0 means not found), otherwise 24dp converted with the system display
        // metrics, e.g. 24 × 3.0 = 72px at density 3.0; the root view then gets that as top
        // padding.
        int statusHeight = 0;
        int resourceid = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceid > 0) {
            statusHeight = getResources().getDimensionPixelSize(resourceid);
        } else {
            //取不到时默认24dp
            statusHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }

        ((DbHomeBinding) mBinding).root.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    protected void initView(View root) {
        // Runs before the observers are attached, so the padding is in place before any bound data
        // arrives.
        initStatusBar();

        mainViewModel.getUserinfo().observe(getViewLifecycleOwner(), info -> {
            // Only a non-null user whose user_type is exactly 1 sets VIP; a null user or any other
            // type, e.g. 0 or 2, clears it.
            viewModel.vip.set(info != null && info.getUser_type() == 1);
        });

        // Each new banner list is handed to the loop banner as a whole, and the single banner
        // value goes to viewModel.banner.
        mainViewModel.getBanners().observe(getViewLifecycleOwner(), infos -> ((DbHomeBinding) mBinding).loopBanner.setData(infos));
        mainViewModel.getBanner().observe(getViewLifecycleOwner(), info -> viewModel.banner.set(info));

        // Observed with the view lifecycle, so this observer is removed when the view is destroyed
        // and added again by the next initView. The other observers here use the view lifecycle too.
        mainViewModel.getAudit().observe(getViewLifecycleOwner(), audit -> ((DbHomeBinding) mBinding).homeToolLayout.setAudit(audit));

        ((DbHomeBinding) mBinding).loopBanner.setOnItemClickListener(loop -> {
            // A banner tap opens that banner's URL in WebActivity, passing an empty string as the
            // second argument.
            WebActivity.start(mActivity, loop.getUrl(), "");
        });

        ((DbHomeBinding) mBinding).homeToolLayout.setOnItemListener(new HomeToolLayout.OnItemListener() {
            @Override
            public void onStart(HomeTool tool) {
                // Tools that need no picked media; a HomeTool value not listed in this switch does
                // nothing here.
                switch (tool) {
                    case home_more_video_extract_btn:
                        ExtractActivity.start(mActivity);
                        break;
                    case prohibited_words:
                        ProhibitedWordsActivity.start(mActivity);
                        break;
                    case home_more_xzzm:
                        // Sends a fixed address to JumpUtil instead of opening an in-app screen;
                        // it uses getActivity() where the other cases use mActivity.
                        JumpUtil.JumpToExternalViewer(getActivity(), "http://subtitle-app.example");
                        break;
                    case text_extraction:
                        TextExtractionActivity.start(mActivity);
                        break;
                    case thermal_polymerization:
                        HotListActivity.start(mActivity);
                        break;
                    case audio_extract:
                        AudioExtractionActivity.start(mActivity);
                        break;
                }
            }

            @Override
            public boolean isLogin() {
                // Login state is read from the shared MainViewModel on every call, not cached in
                // this listener.
                return mainViewModel.login();
            }

            @Override
            public Activity onActivity() {
                return mActivity;
            }

            @Override
            public void onSelAll(HomeTool tool, String image, String video) {
                // Only triplicate_cover is handled. Without login it opens QuickLoginActivity for
                // a result and stops. With login, each non-null path starts its own screen, so
                // when both image and video are given both screens open, and when both are null
                // nothing opens.
                switch (tool){
                    case triplicate_cover:
                        if (!mainViewModel.login()) {
                            // The cast requires the host activity to be a BasicActivity; any other
                            // host type throws ClassCastException here.
                            QuickLoginActivity.startForResult((BasicActivity) mActivity);
                            break;
                        }
                        if (image != null)
                            TriplicateCoverActivity.start(mActivity, image);
                        if (video != null)
                            TriplicateVideoActivity.start(mActivity, video);
                        break;
                }
            }

            @Override
            public void onSelImage(HomeTool tool, String image) {
                // stain_repair and stain_repair_audit fall into one handler; the picked image path
                // goes unchanged to each started screen.
                switch (tool) {
                    case stain_repair:
                    case stain_repair_audit:
                        StainRepairActivity.start(mActivity, image);
                        break;
                    case image_add_watermark:
                        ImageEditActivity.start(mActivity, image);
                        break;
                    case text_eliminate:
                        TextEliminateActivity.start(mActivity, image);
                        break;
                }
            }

            @Override
            public void onSelVideo(HomeTool tool, String video) {
                // Each video tool opens its screen with the picked path and the same fixed source
                // label, except delWm, which passes only the path; videoTransmission and
                // videoTransmissionAudit both open VideoSpeedActivity.
                switch (tool) {
                    case videoWm:
                        VideoEditActivity.start(mActivity, video, "首页");
                        break;
                    case delWm:
                        DelogoActivity.start(mActivity, video);
                        break;
                    case trimmingSize:
                        CuttingSizeActivity.start(mActivity, video, "首页");
                        break;
                    case trimmingTime:
                        CuttingTimeActivity.start(mActivity, video, "首页");
                        break;
                    case settingCover:
                        SettingCoverActivity.start(mActivity, video, "首页");
                        break;
                    case videoReplay:
                        ReplayActivity.start(mActivity, video, "首页");
                        break;
                    case videoCompression:
                        VideoCompressionActivity.start(mActivity, video, "首页");
                        break;
                    case videoTransmission:
                    case videoTransmissionAudit:
                        VideoSpeedActivity.start(mActivity, video, "首页");
                        break;
                    case updateMD5:
                        UpdateVideoMD5Activity.start(mActivity, video, "首页");
                        break;
                    case adjust_canvas:
                        AdjustCanvasActivity.start(mActivity, video, "首页");
                        break;
                    case video_mirroring:
                        VideoMirroringActivity.start(mActivity, video, "首页");
                        break;
                    case weight_reduction:
                        WeightReductionActivity.start(mActivity, video, "首页");
                        break;
                }
            }

        });
    }

    @Override
    public void onSigninClick(View v) {
        // The sign-in button opens the task center rather than signing in directly.
        TaskCenterActivity.start(mActivity);
    }

    @Override
    public void onBuyVipClick(View v) {
        // Uses the same fixed source label that the video tools above pass to their screens.
        BuyVipActivity.start(mActivity, "首页");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh layout is passed along with the call, and reloaded data reaches this screen
        // only through the observers set up in initView.
        mainViewModel.refreshInit(mActivity, refreshLayout);
    }
}
