/*
 * Shows the image URLs from an extraction, lets the user pick which ones to save, and writes each
 * picked image as a PNG into AppConfig.PUBLIC_SD_FILE. Intent extras fill the atlas list, which
 * the adapter and the full-screen viewer both index by position. Adapter selection callbacks reset
 * the view model's download state to 0, and downloadAtlas moves it to 1 and then to 2 or back to
 * 0. When remind is set, each resume checks the clipboard for a link; confirming that link passes
 * it to the extract view model and closes this screen.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.StackingBehavior
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.activity.adapter.ExtractAtlasAdapter
import com.syvonia.android.activity.dialog.SaveDialog
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityExtractAtlasSuccessBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.dialog.DialogOnListener
import com.syvonia.android.util.CommUtil
import com.syvonia.android.util.DialogUtil
import com.syvonia.android.util.MatcherUtil
import com.syvonia.android.util.StringUtil
import com.syvonia.android.view.AtlasItemDecoration
import com.syvonia.android.vm.ExtractAtlasViewModel
import com.syvonia.android.vm.ExtractViewModel
import com.syvonia.android.vm.MainViewModel
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.framework.utils.Logger
import net.torvetor.photoviewer.OnLongClickListener
import net.torvetor.photoviewer.PhotoViewer

/**
 * Receives the adapter's selection and preview callbacks and is also bound as the layout's
 * listener, so the public on...Click methods serve as the layout's click handlers.
 */
class ExtractAtlasSuccessActivity : SimpleBaseActivity(), ExtractAtlasAdapter.OnExtractAtlasListener {
    private lateinit var adapter: ExtractAtlasAdapter
    private lateinit var title: String
    private var remind = false
    /**
     * The adapter and the viewer hold this same list, so a position from either one indexes it
     * directly.
     */
    private val atlas: ArrayList<String> = ArrayList()

    @AVM
    lateinit var viewModel: ExtractAtlasViewModel

    @GVM
    private lateinit var mainViewModel: MainViewModel

    @GVM
    private lateinit var extractViewModel: ExtractViewModel

    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds at most one running save; a new save or onDestroy cancels the job held here.
     */
    private var downloadJob: Job? = null

    /**
     * The cast works only because the binding is inflated from activity_extract_atlas_success, the
     * layout given in initDataBindingConfig.
     */
    private val recyclerView: RecyclerView by lazy {
        mBinding.let { it as ActivityExtractAtlasSuccessBinding }.recyclerView
    }

    private val bannerLayout: FrameLayout by lazy {
        mBinding.let { it as ActivityExtractAtlasSuccessBinding }.bannerLayout
    }

    /**
     * The keys must match the ones written in start. A null atlas extra leaves the list empty, and
     * a missing title becomes an empty string.
     */
    override fun getExtraDatas(intent: Intent) {
        title = intent.getStringExtra("title") ?: ""
        remind = intent.getBooleanExtra("remind", false)
        intent.getStringArrayListExtra("atlas")?.let { this.atlas.addAll(it) }
    }

    override fun initDataBindingConfig(): DataBindingConfig {
        BuryingPointUtil.onEvent(mActivity, "enter_page_extract_result", "进入提取结果页面", arrayOf("resource_type"), arrayOf("图集"))
        // The adapter wraps the atlas list itself, so this needs getExtraDatas to have filled the
        // list already.
        adapter = ExtractAtlasAdapter(mActivity, this.atlas, this)
        return DataBindingConfig(R.layout.activity_extract_atlas_success, BR.vm, viewModel)
                .addBindingParams(BR.adapter, adapter)
                .addBindingParams(BR.itemDecoration, AtlasItemDecoration(SizeUtils.dp2px(10f)))
                .addBindingParams(BR.listener, this)
    }

    override fun initView() {
        viewModel.title.set(title)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the banner is reloaded each time the screen becomes
        // visible again.
        initAdLayout()
    }

    private fun initAdLayout() {
        if (!DataRepository.getInstance().vip()) {
            // Old banner views are cleared first so that repeated onStart calls do not stack
            // banners.
            bannerLayout.removeAllViews()
            AdMobileSdk.loadBannerAd(mActivity, "YOUR_BANNER_AD_ID", bannerLayout)
        } else {
            bannerLayout.visibility = View.GONE
        }
    }

    fun onHelpClick() {
        OnlineHelpActivity.start(mActivity)
    }

    fun onCopyTitleClick() {
        ClipboardUtils.copyText(title)
        ToastUtils.showShort("标题已复制到剪贴板")
    }

    /**
     * Any change to the selection sets the state back to 0, so an earlier finished save is no
     * longer shown once the picked images differ.
     */
    override fun onUnSelectedClick(position: Int) {
        viewModel.downloadState.set(0)
        adapter.unSelected(position)
    }

    override fun onSelectedClick(position: Int) {
        viewModel.downloadState.set(0)
        adapter.selected(position)
    }

    override fun onImagePreviewClick(view: View, position: Int) {
        // The viewer reads the same atlas list, so the page index matches the adapter position.
        val photoViewer = PhotoViewer.setData(atlas)
        photoViewer.setCurrentPage(position)
        photoViewer.setImgContainer(recyclerView)
        photoViewer.setShowImageViewInterface(object : PhotoViewer.ShowImageViewInterface {
            override fun show(iv: ImageView, url: String) {
                Glide.with(iv.context).load(url).into(iv)
            }
        })
        photoViewer.setOnLongClickListener(object : OnLongClickListener {
            override fun onLongClick(view: View) {
                // This reads currentPage when the long press happens, so the dialog saves the page
                // being shown, not the page that was opened first.
                SaveDialog(mActivity, atlas[photoViewer.currentPage]).showAtLocationMask(mBinding.root, Gravity.BOTTOM, 0, 0)
            }
        })
        photoViewer.start(mActivity)
    }

    override fun onChangeSelectorText(text: String) {
        viewModel.selectorText.set(text)
    }


    /**
     * Only the cancel callback does anything here: it runs a new download of the current
     * selection. The OK callback leaves the dialog's result unused.
     */
    fun onSavedClick() {
        DialogUtil.showConfirm(mActivity, "请到系统相册查看", "重新保存", "知道了", object : DialogOnListener {
            override fun onBtnOk() {
            }

            override fun onBtnCancel() {
                onDownloadClick()
            }
        })
    }

    fun onDownloadClick() {
        // The download runs only from the permission callback, so it does not start unless
        // CommUtil grants the request.
        CommUtil.loadPickerPermission(mActivity) {
            downloadAtlas()
        }
    }

    fun onContinueExtractClick() {
        finish()
    }

    companion object {
        /**
         * remind defaults to true, so callers that leave it out get the clipboard prompt on each
         * resume.
         */
        @JvmStatic
        fun start(activity: Activity, title: String?, atlas: ArrayList<String>?, remind: Boolean = true) {
            val intent = Intent(activity, ExtractAtlasSuccessActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("atlas", atlas as Serializable?)
            intent.putExtra("remind", remind)
            activity.startActivity(intent)
        }
    }

    /**
     * The selection is copied at the start, so changes made during the save do not affect this
     * run.
     */
    private fun downloadAtlas() {
        val img = adapter.getSelected()
        viewModel.downloadState.set(1)
        downloadJob?.cancel()
        downloadJob = GlobalScope.launch {
            var failed = false
            // Cancellation is checked only before each image. A cancelled job stops without
            // resetting downloadState or downloadProgress.
            for (i in img.indices) {
                if (!isActive) return@launch
                try {
                    // The coroutine runs on Dispatchers.Default, so this blocking Glide get()
                    // stays off the main thread. An exception here marks the run failed and moves
                    // on to the next image.
                    val bitmap = Glide.with(mActivity as FragmentActivity).asBitmap().load(img[i]).submit().get()
                    // A random UUID gives each file a name that cannot clash with an earlier save.
                    val file = File(AppConfig.PUBLIC_SD_FILE, "${UUID.randomUUID()}.png")
                    if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) {
                        // Progress changes only after a successful save. For example, with 3
                        // images and the second one saved it reads (2/3); a failed image leaves
                        // the previous text in place.
                        viewModel.downloadProgress.set("(${i + 1}/${img.size})")
                        // The media scan is requested on the main thread so that the new file
                        // shows up in the gallery.
                        withContext(Dispatchers.Main) {
                            FileUtils.notifySystemToScan(file)
                        }
                    } else {
                        failed = true
                        Logger.e("保存失败")
                    }
                } catch (e: Exception) {
                    failed = true
                    e.printStackTrace()
                }
            }
            // The state becomes 2 when the loop ends only if every image was saved.
            if (failed) {
                viewModel.downloadState.set(0)
                ToastUtils.showShort("保存失败")
            } else {
                viewModel.downloadState.set(2)
            }
            viewModel.downloadProgress.set("")
        }
    }


    override fun onResume() {
        super.onResume()
        mainViewModel.refreshFreeNum(mActivity, null)
        // onResume runs on every return to this screen, so with remind set the clipboard is
        // checked again each time.
        if (remind) {
            showClipboardDialog()
        }
    }

    override fun onDestroy() {
        downloadJob?.cancel()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onDestroy()
    }

    private fun showClipboardDialog() {
        // The 100 ms delay puts the clipboard read after the resume has finished. Each check below
        // ends the callback quietly when it fails.
        Handler().postDelayed({
            val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (!manager.hasPrimaryClip()) {
                return@postDelayed
            }
            val description = manager.primaryClipDescription!!
            if (!description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                return@postDelayed
            }
            val primaryClip = manager.primaryClip!!
            val item = primaryClip.getItemAt(0)
            if (item.text == null || item.text.toString() == "") {
                return@postDelayed
            }
            val copyValue = item.text.toString()
            // This check runs after the empty-string check above. It applies whatever else
            // StringUtil.isEmpty rejects.
            if (StringUtil.isEmpty(copyValue)) {
                return@postDelayed
            }
            // The text is trimmed of leading and trailing control characters and spaces, and only
            // the URL that matcherHttp finds in it is used.
            val url = MatcherUtil.matcherHttp(copyValue.trim { it <= ' ' })
            if (StringUtil.isEmpty(url)) {
                return@postDelayed
            }
            // When this returns true for the URL, no dialog is shown.
            if (DataRepository.getInstance().noReminderExtract(url)) {
                return@postDelayed
            }

            MaterialDialog.Builder(mActivity)
                    .limitIconToDefaultSize()
                    .title("要提取该链接吗？")
                    .content(url)
                    .positiveText("提取")
                    .negativeText("取消")
                    .stackingBehavior(StackingBehavior.ADAPTIVE)
                    .onPositive { dialog: MaterialDialog?, action: DialogAction? ->
                        DataRepository.getInstance().noReminderExtract(url)
                        // postValue is used so that a screen observing extractInput gets the link,
                        // and this screen then closes so the user returns to it.
                        extractViewModel.extractInput.postValue(url)
                        finish()
                    }
                    .onNegative { dialog: MaterialDialog, action: DialogAction ->
                        dialog.dismiss()
                    }
                    .show()
        }, 100)
    }
}
