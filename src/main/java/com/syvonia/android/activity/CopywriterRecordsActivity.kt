/*
 * Shows the signed-in user's copywriting extraction records in a refreshable, paged list and lets
 * the user re-run an extraction, delete one record or clear them all. A re-run goes through the
 * view model, and a video or atlas result opens the matching success screen. A result flagged
 * is_relegate == 1 instead loads the source URL in the layout's WebView. When that page finishes,
 * a script is downloaded from the server, evaluated up to five times, and the page posts JSON back
 * through the "extract" JavaScript bridge, which opens the result screen. The fields loadUrl,
 * lastFinishUrl, relegateExtractSuccess and retryRelegateExtractTimes link these steps, and
 * relegateExtract(url) resets them before each load.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.activity.adapter.CopywriterRecordsAdapter
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.bean.CopywriterRecord
import com.syvonia.android.bean.RelegateExtract
import com.syvonia.android.databinding.ActivityCopywriterRecordsBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.dialog.CaptchaDialog
import com.syvonia.android.dialog.DeletePopupWindow
import com.syvonia.android.dialog.DialogOnListener
import com.syvonia.android.dialog.RecordWarnDialog
import com.syvonia.android.view.SpaceItemDecoration
import com.syvonia.android.vm.CopywriterRecordViewModel
import com.syvonia.android.vm.ExtractViewModel
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvetor.accounts.activity.QuickLoginActivity
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.base.BasicActivity
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.net.RetrofitClient
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.framework.utils.GsonUtil
import net.torvetor.framework.utils.Logger

/**
 * 文案记录页面
 */
class CopywriterRecordsActivity : SimpleBaseActivity(), OnRefreshListener, OnLoadMoreListener {

    @AVM
    private lateinit var viewModel: CopywriterRecordViewModel

    // 空数据
    private val emptyView = ObservableBoolean(true)

    /**
     * 列表数据适配器
     */
    private val adapter by lazy {
        // The first callback re-runs extraction for a tapped record, and the second receives the
        // record the user chose to delete.
        CopywriterRecordsAdapter(mActivity, { copywriterRecord ->

            // 在此处去提取
            showLoading()
            // Every path out of this call (success, error, and the third callback that opens the
            // captcha dialog) calls hideLoading to close the showLoading above, except the
            // fallback branch, which shows loading again.
            viewModel.extract(mActivity, copywriterRecord.source_url, { extract ->
                hideLoading()
                // The branches are checked in order: type 1 is a video and type 2 is an atlas.
                // is_relegate is consulted only when the type is neither. If nothing matches,
                // nothing opens, and the loading indicator is already hidden.
                if (extract.type == 1) {
                    // 提取到视频，跳转到提取成功页面
                    ExtractConfirmVideoActivity.start(
                        mActivity,
                        copywriterRecord.source_url,
                        extract.title,
                        extract.video.result_url,
                        extract.audio_url,
                        false
                    )
                } else if (extract.type == 2) {
                    // 提取到图集，跳转到提取图集成功页面
                    ExtractAtlasSuccessActivity.start(
                        mActivity,
                        extract.title,
                        ArrayList(extract.atlas),
                        false
                    )
                } else if (extract.is_relegate == 1) {
                    //直接创建webview
                    extractViewModel.sourceUrl = copywriterRecord.source_url
                    // This resets the retry state and loads the page in the WebView, and
                    // extraction continues in onPageFinished. It sets extractViewModel.sourceUrl
                    // again, so the assignment just above is repeated.
                    relegateExtract(copywriterRecord.source_url)

                }
            }, { e ->
                ToastUtils.showShort(e.message)
                hideLoading()
            }, {
                //防刷操作
                hideLoading()
                // The dialog is created on first use and then reused, so repeated anti-abuse
                // responses do not stack new dialogs.
                getCaptchaDialog()?.play()

            })

        }, { copywriterRecord ->
            deleteRecordItem(copywriterRecord)
        })
    }

    private val refreshLayout by lazy {
        (mBinding as ActivityCopywriterRecordsBinding).refreshLayout
    }

    private val recyclerView by lazy {
        (mBinding as ActivityCopywriterRecordsBinding).recyclerView
    }

    private val webView by lazy {
        (mBinding as ActivityCopywriterRecordsBinding).webView
    }

    private var captchaDialog: CaptchaDialog? = null

    private val captchaListener = object : DialogOnListener {
        override fun onBtnOk() {

        }

        override fun onBtnCancel() {

        }
    }

    /**
     * Builds the dialog lazily once and attaches captchaListener only at creation. Later calls
     * return the same instance.
     */
    private fun getCaptchaDialog(): CaptchaDialog? {
        if (captchaDialog == null) {
            captchaDialog = CaptchaDialog(mActivity)
            captchaDialog?.setDialogOnListener(captchaListener)
        }
        return captchaDialog
    }

    private fun deleteRecordItem(copywriterRecord: CopywriterRecord) {

        // The first callback resets the adapter's long-click position to -1. The second performs
        // the deletion after the user confirms.
        DeletePopupWindow(mActivity, {
            adapter.longClickPosition.set(-1)
        }, {

            // Deletion is keyed by source_url. Only on success does the list scroll to the top and
            // reload the first page, because the page cursor must be rebuilt from fresh data.
            viewModel.deleteRecord(mActivity, copywriterRecord.source_url) {
                if (it) {
                    recyclerView.smoothScrollToPosition(0)
                    onRefresh()
                }
            }
        }).showAtLocationMask(mBinding.root, Gravity.BOTTOM, 0, 0)
    }


    /**
     * Binding this activity as listener lets the layout call onBackClick and onClearClick. The
     * item decoration adds 10 dp of vertical spacing.
     */
    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_copywriter_records)
            .addBindingParams(BR.listener, this)
            .addBindingParams(BR.emptyView, emptyView)
            .addBindingParams(BR.adapter, adapter)
            .addBindingParams(
                BR.itemDecoration,
                SpaceItemDecoration.newVerticalDecoration(SizeUtils.dp2px(10f))
            )
    }

    override fun initView() {
        BuryingPointUtil.onEvent(
            mActivity, "enter_extract_records_page",
            "进入文案提取记录页面",
            arrayOf("enter_extract_records_page"),
            arrayOf("enter_extract_records_page")
        )
        // The first page is loaded before the WebView is configured. The WebView is only needed
        // later, when a record falls back to page extraction.
        onRefresh()

        initWebSetting()
    }

    /**
     * Loads the first page with no time cursor. emptyView becomes true only for a non-null empty
     * list, so a null result leaves it false. For example, null?.isEmpty() == true evaluates to
     * false.
     */
    private fun onRefresh() {
        // This plays the header animation without firing the refresh listener, which would call
        // back into onRefresh.
        refreshLayout.autoRefreshAnimationOnly()
        viewModel.loadRecords(mActivity) {
            emptyView.set(it?.isEmpty() == true)
            adapter.setData(it)
            refreshLayout.finishRefresh()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefresh()
    }

    /**
     * Passes adapter.getMaxTime() as the paging cursor and appends the results. emptyView is not
     * updated here.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadRecords(mActivity, adapter.getMaxTime()) {
            adapter.addData(it)
            refreshLayout.finishLoadMore()
        }
    }

    fun onBackClick() {
        finish()
    }

    fun onClearClick() {
        // emptyView doubles as the guard, so clearing is offered only after a load produced rows.
        if (emptyView.get()) {
            ToastUtils.showShort("暂无记录可清空")
            return
        }
        RecordWarnDialog(mActivity, "当前操作不可逆，是否确认\n删除全部记录", null) {
            // The adapter is emptied only when the view model reports completion.
            viewModel.clearRecords(mActivity) {
                emptyView.set(true)
                adapter.setData(ArrayList())
            }
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any child returning RESULT_OK reloads the list, whatever the requestCode is.
        if (resultCode == Activity.RESULT_OK) onRefresh()
    }

    /**
     * loadUrl is the URL most recently requested. lastFinishUrl records which load has already
     * started the script, so repeated onPageFinished calls for one load start it only once.
     */
    private var loadUrl = ""
    private var lastFinishUrl = ""

    private fun initWebSetting() {
        val webSettings = webView.settings
        // JavaScript and DOM storage let the page and the injected script run, while file access
        // is switched off.
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = false
        webSettings.setSupportZoom(false)
        webSettings.displayZoomControls = false
        webSettings.domStorageEnabled = true
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowFileAccess = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        webView.webViewClient = object : WebViewClient() {
            // Every navigation stays inside this WebView instead of opening another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                view.loadUrl(url!!)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Logger.e("url = $url")
                // The comparison uses loadUrl, not the finished url. For example, a load of A that
                // redirects fires onPageFinished twice: the first call sets lastFinishUrl to A and
                // runs the script, and the second is skipped.
                if (lastFinishUrl != loadUrl) {
                    lastFinishUrl = loadUrl
                    relegateExtract()
                }
            }
        }
        // The page calls result(json) on a WebView background thread, so the work is posted to the
        // UI thread, where the retry loop also reads the flag.
        webView.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun result(json: String) = runOnUiThread {
                val relegateExtract = GsonUtil.toObject(json, RelegateExtract::class.java)
                // A non-empty video counts as success. Otherwise it counts as success when the
                // atlas is non-empty or five retries have been used. For example, an empty video
                // and atlas at retry 2 gives false, so the loop tries again, while the same data
                // at retry 5 gives true and proceeds.
                relegateExtractSuccess =
                    if (relegateExtract.video.isNullOrEmpty()) (relegateExtract.atlas.isNullOrEmpty() && retryRelegateExtractTimes < 5).not() else {
                        true
                    }
                Logger.e("json = $json")
                if (relegateExtractSuccess) {
                    if (relegateExtract.err.isNullOrEmpty().not()) {
                        ToastUtils.showShort(relegateExtract.err)
                    }
                    hideLoading()
                    // The view model hook receives 2 and the parsed result before any screen
                    // opens.
                    extractViewModel.extractResultHook(mActivity, 2, relegateExtract)
                    if (relegateExtract.type() == 1) {
                        ExtractConfirmVideoActivity.start(
                            mActivity,
                            extractViewModel.sourceUrl,
                            relegateExtract.title,
                            relegateExtract.video,
                            "",
                            false
                        )
                    } else if (relegateExtract.type() == 2) {
                        ExtractAtlasSuccessActivity.start(
                            mActivity, relegateExtract.title, relegateExtract.atlas, false
                        )
                    } else {
                        ToastUtils.showShort("识别失败")
                    }
                }
            }
        }, "extract")
    }

    /**
     * Turns WebView's callback API into a suspend call, and a null result resumes with an empty
     * string. It must run on the main thread, as WebView requires.
     */
    internal suspend fun evaluateJavascript(js: String): String {
        return suspendCoroutine {
            webView.evaluateJavascript("javascript:$js") { value -> it.resume(value ?: "") }
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. A read error returns an empty
     * string, and the bytes are decoded with the platform default charset.
     */
    private fun getStringFromInputStream(inputStream: InputStream): String? {
        // inputStream 转换为 ByteArrayOutputStream
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var len = 0
        try {
            while (inputStream.read(buffer).also { len = it } != -1) {
                outputStream.write(buffer, 0, len)
            }
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        try {
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return outputStream.toString()
    }

    /**
     * Performs a blocking GET inside suspendCoroutine, so it runs on the caller's dispatcher,
     * which is IO here. A non-200 code, a timeout after 5 s, or any exception resumes with an
     * empty string.
     */
    private suspend fun downRegularJs(): String {
        return suspendCoroutine {
            var conn: HttpURLConnection? = null
            try {
                val url = URL(RetrofitClient.getInstance().baseUrl + "/app/regular.js") //创建URL对象
                conn = url.openConnection() as HttpURLConnection //打开链接
                conn.requestMethod = "GET" //设置请求方式为get请求
                conn.readTimeout = 5 * 1000 //设置读取数据超时
                conn.connectTimeout = 5 * 1000 //设置连接网络超时
                val code = conn.responseCode //获取服务器响应码
                if (code == 200) {
                    val inputStream = conn.inputStream //接收数据
                    it.resume(getStringFromInputStream(inputStream) ?: "")
                } else {
                    it.resume("")
                }
            } catch (e: Exception) {
                it.resume("")
            } finally {
                conn?.disconnect()
            }
        }
    }

    /**
     * Written by the bridge and read by the retry loop, with both running on the main thread.
     */
    internal var relegateExtractSuccess = false
    internal var retryRelegateExtractTimes = 0
    /**
     * Waits 2 s so the page can settle, downloads the script on IO, and then switches to the main
     * thread, where the WebView must be used.
     */
    private fun relegateExtract() {
        relegateExtractSuccess = false
        lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
            val regularJs = downRegularJs()
            withContext(Dispatchers.Main) {
                if (regularJs.isEmpty()) {
                    hideLoading()
                    ToastUtils.showShort("提取失败")
                    return@withContext
                }
                // Evaluates the script and then waits 200 ms for the bridge to set success. If no
                // result arrives, this stops after five evaluations, about one second.
                while (true) {
                    if (relegateExtractSuccess || retryRelegateExtractTimes >= 5) {
                        break
                    }
                    ++retryRelegateExtractTimes
                    evaluateJavascript(regularJs)
                    delay(200)
                }
                // On success the bridge has already hidden the loading indicator, so it is hidden
                // here only after the attempts run out.
                if (relegateExtractSuccess.not()) hideLoading()
            }
        }
    }

    @AVM
    private lateinit var extractViewModel: ExtractViewModel
    /**
     * Sets up the WebView fallback by showing loading, resetting the counters and loading the
     * source page.
     */
    private fun relegateExtract(url: String) {
        showLoading()
        loadUrl = url
        // Clearing this lets a repeated tap on the same URL run the script again when that page
        // finishes.
        lastFinishUrl = ""
        Logger.e("加载url = $loadUrl")
        retryRelegateExtractTimes = 0
        relegateExtractSuccess = false
        extractViewModel.sourceUrl = url
        webView.loadUrl(loadUrl)
    }

    override fun isFullScreen(): Boolean = true

    override fun isStatusBarDark(): Boolean = false

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // A guest is sent to quick login for a result instead, so the caller must be a
            // BasicActivity.
            if (DataRepository.getInstance().isLogin) {
                activity.startActivity(Intent(activity, CopywriterRecordsActivity::class.java))
            } else {
                QuickLoginActivity.startForResult(activity as BasicActivity)
            }
        }
    }
}
