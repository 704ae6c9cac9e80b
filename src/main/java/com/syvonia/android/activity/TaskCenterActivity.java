/*
 * Shows the user's task list and credits each task once its action is done. The list comes from
 * TaskCenterViewModel and is pushed into the adapter. Each action ends in a server call that marks
 * the task done, then reloads the list and the free count from MainViewModel. The actions are
 * check-in, double check-in, a rewarded video, a store review and WeChat or QQ shares. Pending
 * work is kept in three places: shareTaskId for WeChat shares, qqShareListener.taskId for QQ
 * shares and commentTime for the review task, which onResume checks.
 */
package com.syvonia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.TaskCenterAdapter;
import com.syvonia.android.activity.listeners.ActivityTaskCenterListener;
import com.syvonia.android.adsdk.AdMobileSdk;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.beans.TaskInfo;
import com.syvonia.android.config.task.Task;
import com.syvonia.android.databinding.DbTaskCenterBinding;
import com.syvonia.android.datasource.DataRepository;
import com.syvonia.android.dialog.DialogOnListener;
import com.syvonia.android.qqapi.QQShareListener;
import com.syvonia.android.qqapi.QQUtil;
import com.syvonia.android.util.DialogUtil;
import com.syvonia.android.util.Utils;
import com.syvonia.android.vm.MainViewModel;
import com.syvonia.android.vm.TaskCenterViewModel;
import com.tencent.tauth.Tencent;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.wxapi.WechatOAuth2;

public class TaskCenterActivity extends SimpleBaseActivity implements ActivityTaskCenterListener {
    @AVM
    private TaskCenterViewModel viewModel;
    @GVM
    private MainViewModel mainViewModel;

    private TaskCenterAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * Time in milliseconds when the user was sent to the store page for the review task; zero
     * means no review is pending, and onResume resets it to zero after every check.
     */
    long commentTime;

    /**
     * Logged-out callers are sent to quick login instead. The cast requires the caller to be a
     * BasicActivity, otherwise it throws ClassCastException.
     */
    public static void start(Activity activity) {
        if (DataRepository.getInstance().isLogin()) {
            activity.startActivity(new Intent(activity, TaskCenterActivity.class));
        } else {
            QuickLoginActivity.startForResult((BasicActivity) activity);
        }
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        // The adapter is built here rather than in initView because the binding config needs it;
        // this activity serves both as the adapter's context and as its click listener.
        adapter = new TaskCenterAdapter(this, this);

        return new DataBindingConfig(R.layout.db_task_center, BR.vm, viewModel)
                .addBindingParams(BR.adapter, adapter)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView() {
        refreshLayout = ((DbTaskCenterBinding) mBinding).refreshLayout;
        // Only pull-to-refresh is used; each refresh passes the current audit flag so the view
        // model can choose which tasks to load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> viewModel.refresh(mActivity, layout, mainViewModel.getAudit().getValue()));

        viewModel.data.observe(this, taskLists -> adapter.setTaskList(taskLists));

        // The WeChat share callback credits whatever id onDoTheTaskClick stored in shareTaskId,
        // then sets it back to -1.
        WechatOAuth2.initShare(new WechatOAuth2.OnWechatShareListener() {
            @Override
            public void onShareSuccess() {
                super.onShareSuccess();
                createTaskLog(shareTaskId);
                shareTaskId = -1;
            }
        });

        // 首次初始化
        viewModel.refresh(mActivity, refreshLayout, mainViewModel.getAudit().getValue());
        // Mirrors the shared free count into this screen's own observable field.
        mainViewModel.getFreeNum().observe(this, s -> viewModel.freeNum.set(s));
        // 加载插页页面
        if (!mainViewModel.vip() && !mainViewModel.getAudit().getValue()) {
            AdMobileSdk.loadInterstitialAd(mActivity, "YOUR_INTERSTITIAL_AD_ID");
        }
    }


    /**
     * Task id of the WeChat share in progress, or -1 when none is in progress.
     */
    private int shareTaskId = -1;
    /**
     * One listener is kept for the whole activity so onActivityResult can hand QQ results back to
     * it; its taskId is set just before each QQ share.
     */
    private final QQShareListener qqShareListener = new QQShareListener() {
        @Override
        public void success() {
            createTaskLog(this.taskId);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the Tencent SDK together with the QQ listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        // For request code 10100 with one of three result codes, the data is also handed to
        // handleResultData.
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, qqShareListener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With commentTime = 1,000,000, resuming at 1,015,000 gives 15,000 > 10,000 and credits
        // the review, while resuming at 1,005,000 only refreshes. Both branches refresh the list,
        // because createTaskLog refreshes it too.
        if (commentTime != 0 && System.currentTimeMillis() - commentTime > 10*1000) {
            // 评论任务
            createTaskLog(Task.wuxinghaoping.getId());
        } else {
            viewModel.refresh(mActivity, refreshLayout, mainViewModel.getAudit().getValue());
        }
        commentTime = 0;
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCheckInClick(View view) {
        // In audit mode check-in happens at once; otherwise the user confirms and check-in runs
        // from the rewarded-ad callback.
        if (mainViewModel.getAudit().getValue()) {
            checkIn();
        } else {
            // 快速签到, 看视频
            DialogUtil.showConfirm(mActivity, "观看视频后，可完成签到", new DialogOnListener() {
                @Override
                public void onBtnOk() {
                    // Without loaded user info there is no id to pass to the ad SDK, so the tap
                    // does nothing.
                    if (mainViewModel.getUserinfo().getValue() == null) {
                        return;
                    }
                    AdMobileSdk.loadRewardAd(mActivity, "YOUR_REWARD_AD_ID", mainViewModel.getUserinfo().getValue().getId(), () -> checkIn());
                }

                @Override
                public void onBtnCancel() {

                }
            });
        }
    }

    @Override
    public void onDoubleCheckInClick(View view) {
        // 双倍签到，观看视频
        DialogUtil.showConfirm(mActivity, "观看视频后，可完成翻倍签到", new DialogOnListener() {
            @Override
            public void onBtnOk() {
                if (mainViewModel.getUserinfo().getValue() == null) {
                    return;
                }
                AdMobileSdk.loadRewardAd(mActivity, "YOUR_REWARD_AD_ID", mainViewModel.getUserinfo().getValue().getId(), () -> doubleCheckIn());
            }

            @Override
            public void onBtnCancel() {

            }
        });
    }

    @Override
    public void onDoTheTaskClick(TaskInfo info) {
        // The server task id picks the action; a task whose constant has no case here does
        // nothing.
        switch (Task.findById(info.getTask_id())) {
            case lookVideo:
                if (mainViewModel.getUserinfo().getValue() == null) {
                    break;
                }
                // The video task is credited only when the ad SDK invokes the lambda.
                AdMobileSdk.loadRewardAd(mActivity, "YOUR_VIDEO_TASK_REWARD_AD_ID", mainViewModel.getUserinfo().getValue().getId(), () -> createTaskLog(info.getTask_id()));
                break;
            case wuxinghaoping:
                // Only the time is stored here; onResume credits the review once the user comes
                // back more than ten seconds later.
                commentTime = System.currentTimeMillis();
                Utils.launchAppDetail(mActivity, "com.syvonia.android", "");
                break;
            case share_wechat_chat:
            case share_wechat_group_chat:
                if (mainViewModel.getShareinfo().getValue() == null) {
                    break;
                }
                // The id is stored before sharing so the share callback registered in initView
                // knows which task to credit.
                shareTaskId = info.getTask_id();
                WechatOAuth2.shareUrl(mainViewModel.getShareinfo().getValue().getWechat_friend().getUrl()
                        , mainViewModel.getShareinfo().getValue().getWechat_friend().getTitle(),
                        mainViewModel.getShareinfo().getValue().getWechat_friend().getDesc());
                break;
            case share_wechat_timelen:
                if (mainViewModel.getShareinfo().getValue() == null) {
                    break;
                }
                shareTaskId = info.getTask_id();
                WechatOAuth2.shareMomentsUrl(mainViewModel.getShareinfo().getValue().getWechat_timeline().getUrl()
                        , mainViewModel.getShareinfo().getValue().getWechat_timeline().getTitle(),
                        mainViewModel.getShareinfo().getValue().getWechat_timeline().getDesc());
                break;
            case share_qq_chat:
            case share_qq_group_chat:
                // QQ shares keep their task id on the listener instead of in shareTaskId, and
                // success() reads it back.
                qqShareListener.taskId = info.getTask_id();
                QQUtil.getInstance(mActivity).shareToQQ(mainViewModel.getShareinfo().getValue(), mActivity, qqShareListener);
                break;
            case share_qq_zone:
                qqShareListener.taskId = info.getTask_id();
                QQUtil.getInstance(mActivity).shareToQzone(mainViewModel.getShareinfo().getValue(), mActivity, qqShareListener);
                break;
        }
    }

    /**
     * Shows loading and asks the server to mark the task done; when the view model invokes the
     * callback, the task list and the free count are reloaded.
     */
    private void createTaskLog(int task_id) {
        showLoading();
        viewModel.reqCreateTaskLog(mActivity, task_id, () -> {
            hideLoading();
            viewModel.refresh(mActivity, refreshLayout, mainViewModel.getAudit().getValue());
            mainViewModel.refreshFreeNum(mActivity, null);
        });
    }

    /**
     * A check-in only reloads the free count and leaves the task list as it is.
     */
    private void checkIn() {
        showLoading();
        viewModel.reqCheckIn(mActivity, () -> {
            hideLoading();
            mainViewModel.refreshFreeNum(mActivity, null);
        });
    }

    private void doubleCheckIn() {
        showLoading();
        viewModel.reqDoubleCheckIn(mActivity, () -> {
            hideLoading();
            mainViewModel.refreshFreeNum(mActivity, null);
        });
    }

    /**
     * Claims a finished task's reward, then reloads both the free count and the task list so the
     * item's state updates.
     */
    @Override
    public void onLoadTheTaskClick(TaskInfo info) {
        showLoading();
        viewModel.reqTaskReceiveResult(mActivity, info.getTask_id(), () -> {
            hideLoading();
            mainViewModel.refreshFreeNum(mActivity, null);
            viewModel.refresh(mActivity, refreshLayout, mainViewModel.getAudit().getValue());
        });
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }
}
