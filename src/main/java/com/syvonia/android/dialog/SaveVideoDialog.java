/*
 * Downloads a video from a URL into the app cache while a data-bound, non-cancelable dialog at 80%
 * of the screen width shows its progress. onCreate binds two observable fields to the layout and
 * then starts the download, whose listener updates those fields as bytes arrive. On success the
 * saved file goes to the Callback and the dialog closes. Removal or failure closes it too, and a
 * failure also shows a toast.
 */
package com.syvonia.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.callback.DownloadListener;
import com.ixuea.android.downloader.config.Config;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.exception.DownloadException;
import com.syvonia.android.AppConfig;
import com.syvonia.android.BR;
import com.syvonia.android.R;

import java.io.File;

public class SaveVideoDialog extends Dialog {
  private final Activity context;
  private final String downloadUrl;
  private final Callback callback;

  public interface Callback {
    void onDownloadCompleted(File file);
  }

  /**
   * Whole-number percent for the bar, 0 to 100, bound as BR.progress.
   */
  private final ObservableInt currentProgress = new ObservableInt(0);
  /**
   * Percent text with two decimals, such as 42.57%, bound as BR.downloadProgress.
   */
  private final ObservableField<String> downloadProgress = new ObservableField<>();


  public SaveVideoDialog(Activity context, String downloadUrl, Callback callback) {
    super(context, R.style.CustomDialog);
    this.context = context;
    this.downloadUrl = downloadUrl;
    this.callback = callback;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final ViewDataBinding binding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.dialog_save_video, null, false);
    // 绑定变量 ID：当前进度、进度文本
    binding.setVariable(BR.progress, currentProgress);
    binding.setVariable(BR.downloadProgress, downloadProgress);
    setContentView(binding.getRoot());
    // Started after setContentView, so the bound fields already drive the shown layout when the
    // first progress event arrives.
    download();
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    DisplayMetrics dm = new DisplayMetrics();
    Window dialogWindow = getWindow();
    final WindowManager m = dialogWindow.getWindowManager();
    m.getDefaultDisplay().getMetrics(dm);
    WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
    dialogParams.gravity = Gravity.CENTER;
    // For example, a 1080-pixel-wide screen gives an 864-pixel-wide dialog.
    dialogParams.width = (int) (dm.widthPixels * 0.8); // 宽度为屏幕80%
    dialogWindow.setAttributes(dialogParams);
    dialogWindow.setBackgroundDrawableResource(R.drawable.transpant);

  }

  private void download() {
    final String dir = AppConfig.cachePath;
    // The current time in milliseconds names the file, so saves made in different milliseconds get
    // different names.
    final String name = System.currentTimeMillis() + ".mp4";
    final DownloadInfo downloadInfo =
        new DownloadInfo.Builder()
            .setUrl(downloadUrl)
            .setPath(dir + "/" + name)
            .build();
    downloadInfo.setDownloadListener(new DownloadListener() {
      @Override
      public void onStart() {
      }

      @Override
      public void onWaited() {
      }

      @Override
      public void onPaused() {
      }

      @Override
      public void onDownloading(long progress, long size) {
        // Float math keeps decimals: 4,500,000 of 10,000,000 bytes gives 45.00 for the text.
        final float downloadProgress = (progress * 1.0f * 100) / size;
        SaveVideoDialog.this.downloadProgress
            .set(String.format("%.2f", downloadProgress) + "%");
        // Integer math truncates: 999 of 1,000 bytes gives 99 for the bar while the text shows
        // 99.90%.
        currentProgress.set((int) ((progress * 100) / size));
      }

      @Override
      public void onRemoved() {
        dismiss();
      }

      @Override
      public void onDownloadSuccess() {
        // The File is rebuilt from the same dir and name given to setPath, so it points at the
        // downloaded file.
        callback.onDownloadCompleted(new File(dir, name));
        dismiss();
      }

      @Override
      public void onDownloadFailed(DownloadException e) {
        ToastUtils.showShort("下载失败");
        dismiss();
      }
    });
    final Config config = new Config();
    // Thread count follows the core count: 4 cores give 4*2+1 = 9 threads.
    config.setDownloadThread(Runtime.getRuntime().availableProcessors() * 2 + 1);
    DownloadService.getDownloadManager(getContext(), config).download(downloadInfo);
  }
}
