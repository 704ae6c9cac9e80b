/*
 * Lists the video files found by WechatVideoViewModel in a grid and lets the user play, delete,
 * clear or download them. The adapter owns the current selection, and onSelectedStateChange copies
 * its size into viewModel.selected for the layout. The folder is scanned on open and again on
 * pull-to-refresh. Downloading needs a login and runs in two passes: complete files are saved
 * first, and incomplete ones only after a second confirmation.
 */
package com.syvonia.android.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.WechatVideoAdapter;
import com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.view.GridItemDecoration;
import com.syvonia.android.vm.MainViewModel;
import com.syvonia.android.vm.WechatVideoViewModel;

import java.io.File;
import java.util.ArrayList;

import net.torvetor.accounts.activity.LoginCallback;
import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.base.TextDialog;
import net.torvetor.framework.base.WebActivity;
import net.torvetor.framework.net.RetrofitClient;
import net.torvetor.framework.utils.DialogUtil;
import net.torvetor.framework.utils.ListUtil;

public class WechatVideoNumberActivity extends SimpleBaseActivity implements ActivityWechatVideoNumberListener {
    @GVM
    private MainViewModel mainViewModel;
    @GVM
    private UserViewModel userViewModel;
    @AVM
    private WechatVideoViewModel viewModel;

    private WechatVideoAdapter adapter;

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        // The adapter is created while the binding config is built because the layout needs it; it
        // reports item clicks and selection changes back to this activity.
        adapter = new WechatVideoAdapter(this, this);
        return new DataBindingConfig(R.layout.activity_wechat_video_number, BR.vm, viewModel)
                .addBindingParams(BR.listener, this)
                .addBindingParams(BR.itemDecoration, new GridItemDecoration(12, true))
                .addBindingParams(BR.adapter, adapter);
    }

    @Override
    protected void initView() {
        // Each new file list is redrawn together with the view model's light flag.
        viewModel.videos.observe(this, files -> adapter.setLight(viewModel.light, files));
        // The folder is scanned once when the screen opens; pulling the list down scans it again.
        viewModel.loadVideos(null);
        // After a login started from this screen, the shared main data is reloaded.
        LoginCallback.register(() -> mainViewModel.refreshInit(mActivity));
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onClearClick(View view) {
         DialogUtil.showConfirm(mActivity, "确认清空所有视频吗？", "取消", "确认", new TextDialog.OnTextDialogListener() {
            @Override
            public void onDialogConfirmClick() {
                viewModel.clear();
            }

            @Override
            public void onDialogCancelClick() {

            }
        });
    }

    @Override
    public void onDeleteClick(View view) {
        DialogUtil.showConfirm(mActivity, "确认删除选中视频吗？", "取消", "确认", new TextDialog.OnTextDialogListener() {
            @Override
            public void onDialogConfirmClick() {
                // The selection is read when the user confirms, not when Delete was tapped.
                viewModel.delete(adapter.getSelected());
            }

            @Override
            public void onDialogCancelClick() {

            }
        });
    }

    @Override
    public void onVideoItemClick(File file) {
        // 播放视频，并且完整
        viewModel.veriVideo(file, result -> {
            if (result) {
                WechatVideoPlayActivity.start(mActivity, file.getAbsolutePath());
            } else {
                ToastUtils.showShort("该视频已损坏，无法播放");
            }
        });
    }

    @Override
    public void onSelectedStateChange() {
        viewModel.selected.set(adapter.getSelected().size());
    }

    @Override
    public void onHelpClick(View view) {
        // The help page address is built from the network client's base URL, so it follows
        // whatever server the client is set to.
        WebActivity.start(this, RetrofitClient.getInstance().getBaseUrl() + "app/help/wxsph", "");
    }

    @Override
    public void onDownloadClick(View view) {
        if (mainViewModel.login()) {
            // The callback gives the number saved and the incomplete files. For example, with 5
            // selected, 3 saved and 2 incomplete, those 2 stay selected and the dialog reports 3
            // and 2.
            viewModel.download(this, adapter.getSelected(), (count, list) -> {
                adapter.setSelected(list);
                // An empty incomplete list means every file was saved, so no further prompt is
                // needed.
                if (ListUtil.isEmpty(list)) {
                    return;
                }
                DialogUtil.showConfirm(mActivity, "已成功保存" + count +"个，发现不完整视频" + list.size() + "个，是否要继续保存？", "取消", "继续保存", new TextDialog.OnTextDialogListener() {
                    @Override
                    public void onDialogConfirmClick() {
                        // 下载不完整视频
                        viewModel.downloadIncomplete(mActivity, list);
                        // The selection is cleared only on confirm; if the user cancels, the
                        // incomplete files stay selected.
                        adapter.setSelected(new ArrayList<>());
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });
            });
        } else {
            QuickLoginActivity.startForResult((BasicActivity) mActivity);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.loadVideos(refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Every file is loaded in one scan, so load-more is closed at once.
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        // The view model's resources are released before the base class tears the activity down.
        viewModel.destroy();
        super.onDestroy();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }
}
