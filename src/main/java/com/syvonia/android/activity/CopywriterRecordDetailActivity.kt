/*
 * Shows one saved copywriter record full screen and lets the user copy its link, title or text,
 * delete it, or extract its source URL again. Extraction first goes through
 * CopywriterRecordViewModel; when the server flags the result as relegated, the source URL is
 * loaded into the WebView. Once the page finishes, a script downloaded from the API base URL is
 * injected until it reports video or atlas data through the "extract" JavaScript bridge. The
 * bridge callback and the retry loop share relegateExtractSuccess and retryRelegateExtractTimes,
 * while loadUrl and lastFinishUrl limit injection to once per load. Any RESULT_OK returned from a
 * child screen closes this screen with RESULT_OK as well.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.bean.CopywriterRecord
import com.syvonia.android.bean.RelegateExtract
import com.syvonia.android.databinding.ActivityCopywriterRecordDetailBinding
import com.syvonia.android.dialog.CaptchaDialog
import com.syvonia.android.dialog.CopywriterDetailMore
import com.syvonia.android.dialog.DialogOnListener
import com.syvonia.android.dialog.RecordWarnDialog
import com.syvonia.android.vm.CopywriterRecordViewModel
import com.syvonia.android.vm.ExtractViewModel

import io.reactivex.functions.Action

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.net.RetrofitClient
import net.torvetor.framework.utils.GsonUtil
import net.torvetor.framework.utils.Logger

class CopywriterRecordDetailActivity : SimpleBaseActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity, record: CopywriterRecord) {
            // The record travels as a Serializable extra, and request code 100 is what the caller
            // receives its result under.
            val intent = Intent(activity, CopywriterRecordDetailActivity::class.java)
            intent.putExtra("record", record)
            activity.startActivityForResult(intent, 100)
        }
    }

    @AVM
    private lateinit var viewModel: CopywriterRecordViewModel
    /**
     * Read lazily on first use; the cast throws if the "record" extra is missing.
     */
    private val record by lazy { intent.getSerializableExtra("record") as CopywriterRecord }

    /**
     * Valid only once mBinding is set; initView reaches it through initWebSetting.
     */
    private val webView by lazy { (mBinding as ActivityCopywriterRecordDetailBinding).webView }
    @AVM
    private lateinit var extractViewModel: ExtractViewModel

    private var captchaDialog: CaptchaDialog? = null

    private val captchaListener: DialogOnListener = object : DialogOnListener{
        override fun onBtnOk() {

        }

        override fun onBtnCancel() {
        }

    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so this flag is volatile so
     * that the main-thread retry loop sees the bridge's writes.
     */
    @Volatile
    var relegateExtractSuccess = false//降级解析成功
    /**
     * Reset only by relegateExtract(url); it caps both the injection loop and how long empty
     * bridge results are ignored.
     */
    var retryRelegateExtractTimes = 0//降级解析重试次数

    override fun isFullScreen(): Boolean = true
    override fun isStatusBarDark(): Boolean = false
    /**
     * Binds this activity as the listener, so the layout's click bindings call the on*Click
     * methods below.
     */
    override fun initDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.activity_copywriter_record_detail, BR.vm, viewModel)
            .addBindingParams(BR.listener, this)

    override fun initView() {
        viewModel.title.set(record.getTimeStr())//title放的是时间
        viewModel.sourceUrl.set(record.source_url)
        viewModel.copywriterStatus.set(record.status)
        showLoading()
        // The loading indicator stays up until loadDetail calls back.
        viewModel.loadDetail(mActivity, record.source_url) {
            hideLoading()
        }
        initWebSetting()
    }

    fun onBackClick() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun onMoreClick(view: View) {
        val deleteAction = Action {
            // Deletion runs only after the user confirms in the warning dialog.
            RecordWarnDialog(mActivity, "您即将删除此记录，是否\n确认删除", null, Action {
                viewModel.deleteRecord(mActivity, record.source_url) {
                    // On failure the screen stays open and no result is set.
                    if (it) {
                        //删除成功后,回到上层
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }).show()
        }
        CopywriterDetailMore(mActivity, deleteAction).showAsDropDownMask(view, 5, 0, 0)
    }

    fun onCopyLinkClick() {
        ClipboardUtils.copyText(record.source_url)
        ToastUtils.showShort("链接已复制到剪切板")
    }

    fun onCopyTitleClick() {
        // Does nothing while the detail has not loaded.
        val detail = viewModel.detail.get()
        if (detail != null) {
            ClipboardUtils.copyText(detail.title)
            ToastUtils.showShort("标题已复制到剪切板")
        }
    }

    fun onRestoreCopywriterClick() {
        // Replaces any edited text with the loaded copywriter text, or with null if no detail is
        // loaded.
        viewModel.copywriterInput.set(viewModel.detail.get()?.copywriter_str)
    }

    fun onCopyCopywriterClick() {
        if (viewModel.copywriterInput.get().isNullOrEmpty()) {
            ToastUtils.showShort("暂无文案复制")
            return
        }
        ClipboardUtils.copyText(viewModel.copywriterInput.get())
        ToastUtils.showShort("文案已复制到剪切板")
    }

    fun onRegetClick() {
        showLoading()
        // The three callbacks handle success, error and the captcha case, in that order. On
        // success, type 1 opens the video screen, type 2 the atlas screen, and otherwise
        // is_relegate == 1 starts the WebView fallback; any other result only hides loading.
        viewModel.extract(mActivity, record.source_url, {
            hideLoading()
            if (it.type == 1) {
                ExtractConfirmVideoActivity.start(mActivity, record.source_url, it.title, it.video.result_url, it.audio_url, false)
            } else if (it.type == 2) {
                ExtractAtlasSuccessActivity.start(mActivity, it.title, ArrayList(it.atlas), false)
            } else if (it.is_relegate == 1) {
                //降级解析
                relegateExtract(record.source_url)
            }
        }, {
            ToastUtils.showShort(it.message)
            hideLoading()
        }) {
            hideLoading()
            getCaptchaDialog()?.play()
        }
    }

    /**
     * Creates one dialog lazily and reuses it for later captcha requests.
     */
    private fun getCaptchaDialog(): CaptchaDialog? {
        if (captchaDialog == null) {
            captchaDialog = CaptchaDialog(mActivity)
            captchaDialog?.setDialogOnListener(captchaListener)
        }
        return captchaDialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code counts, so a successful child screen also closes this one.
        if (resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    private fun initWebSetting() {
        val webSetting = webView.settings
        // JavaScript must be on for the injected script and the bridge; file and content access
        // stay off.
        webSetting.javaScriptEnabled = true
        webSetting.builtInZoomControls = false
        webSetting.setSupportZoom(false)//不支持缩放
        webSetting.displayZoomControls = false//隐藏控制条
        webSetting.domStorageEnabled = true//开启DomStorage缓存
        webSetting.allowUniversalAccessFromFileURLs = false
        webSetting.allowFileAccessFromFileURLs = false
        webSetting.allowFileAccess = false
        webSetting.allowContentAccess = false
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.defaultTextEncodingName = "UTF-8" // 设置解码
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true)//js 打开新窗口

        webView.webViewClient = object : WebViewClient() {
            // Keeps redirects inside this WebView, and each redirect fires onPageFinished again.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // 使用 web 加载 url
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Logger.e("url = $url")
                // The check compares loadUrl rather than the finished url, so injection starts
                // once per relegateExtract(url) call. For example, with loadUrl "a" and
                // lastFinishUrl "", the first finish injects and sets lastFinishUrl to "a", and
                // every later finish or redirect skips.
                if (lastFinishUrl != loadUrl) {
                    lastFinishUrl = loadUrl
                    relegateExtract()
                }
            }
        }
        // Exposed to page scripts as window.extract; the injected script is expected to call
        // result with JSON.
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun result(json: String) {//这里的json以 regular.js 提供解析的返回为准
                val relegateExtract = GsonUtil.toObject(json, RelegateExtract::class.java)
                // A result counts as final when video or atlas is non-empty, or once five
                // injections have run. An empty result with retryRelegateExtractTimes at 5 is
                // therefore still handled.
                relegateExtractSuccess = if ((relegateExtract.video == null || relegateExtract.video.isEmpty()) &&
                        (relegateExtract.atlas == null || relegateExtract.atlas.isEmpty()) && retryRelegateExtractTimes < 5) {
                    //为空时 继续尝试解析一次
                    false
                } else {
                    true
                }
                Logger.e("json = $json")
                if (relegateExtractSuccess) {
                    if (relegateExtract.err != null && relegateExtract.err.isNotEmpty()) {
                        ToastUtils.showShort(relegateExtract.err)
                    }
                    hideLoading()
                    // The hook runs before navigation, with 2 as its first argument.
                    extractViewModel.extractResultHook(mActivity, 2, relegateExtract)//完成提取的钩子
                    if (relegateExtract.type() == 1) {//视频
                        // The source URL comes from extractViewModel.sourceUrl, set in
                        // relegateExtract(url), and audio is passed as an empty string.
                        ExtractConfirmVideoActivity.start(mActivity, extractViewModel.sourceUrl, relegateExtract.title, relegateExtract.video!!, "", false)
                    } else if (relegateExtract.type() == 2) {//美图
                        ExtractAtlasSuccessActivity.start(mActivity, relegateExtract.title, relegateExtract.atlas, false)
                    } else {
                        ToastUtils.showShort("识别失败")
                    }
                }
            }
        }, "extract")
    }

    /**
     * Suspends until the WebView returns the script's value, mapping null to "", and it must be
     * called on the main thread.
     */
    private suspend fun evaluateJavascript(js: String): String = suspendCoroutine {
        webView.evaluateJavascript("javascript:$js") { relegateJson ->
            it.resume(relegateJson ?: "")
        }
    }

    /**
     * Copies the stream in 1024-byte chunks and decodes it with the platform default charset. If
     * reading fails, it closes both streams and returns "".
     */
    private fun getStringFromInputStream(inputStream: InputStream): String {
        val bos = ByteArrayOutputStream()
        val buff = ByteArray(1024)
        var read = 0
        try {
            while (inputStream.read(buff).also { read = it } != -1) {
                bos.write(buff, 0, read)
            }
            return bos.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream.close()
                bos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Blocks on network I/O, so the caller runs it on Dispatchers.IO. Any status other than 200,
     * and any exception, yields "", with 5-second connect and read timeouts.
     */
    private suspend fun downRegularJs(): String {
        var connection: HttpURLConnection? = null
        return try {
            val url = URL(RetrofitClient.getInstance().baseUrl + "/app/regular.js")
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.readTimeout = 5 * 1000
            connection.connectTimeout = 5 * 1000
            if (connection.responseCode == 200) {
                getStringFromInputStream(connection.inputStream)
            } else ""
        } catch (e: Exception) {
            ""
        } finally {
            connection?.disconnect()
        }
    }

    //加载降级解析js 并解析
    private fun relegateExtract() {
        // Cleared so that the loop below runs again for this page load.
        relegateExtractSuccess = false//重置
        lifecycleScope.launch(Dispatchers.IO) {
            // Waits two seconds after the page finishes before downloading the script.
            delay(2000)
            val js = downRegularJs()
            // Injection and UI calls need the main thread.
            withContext(Dispatchers.Main) {
                if (js.isEmpty()) {
                    hideLoading()
                    ToastUtils.showShort("提取失败")
                    return@withContext
                }
                // Injects at most five times per relegateExtract(url) call, 200 ms apart, and
                // stops as soon as the bridge sets the flag. For example, if the bridge succeeds
                // after the second injection, the loop ends with the counter at 2.
                while (!relegateExtractSuccess && retryRelegateExtractTimes < 5) {
                    retryRelegateExtractTimes += 1
                    evaluateJavascript(js)
                    delay(200)
                }
                // On success the bridge has already hidden loading, so only failure needs it here.
                if (!relegateExtractSuccess) {
                    hideLoading()
                }
            }
        }
    }

    private var loadUrl = ""
    private var lastFinishUrl = ""
    /**
     * Resets the shared state and starts the page load; the script itself runs later from
     * onPageFinished.
     */
    private fun relegateExtract(url: String) {
        showLoading()
        loadUrl = url
        // Clearing this lets a reload of the same URL inject the script again.
        lastFinishUrl = ""
        Logger.e("加载url = $loadUrl")
        retryRelegateExtractTimes = 0
        relegateExtractSuccess = false
        // The bridge reads this URL when it opens the video screen.
        extractViewModel.sourceUrl = url
        webView.loadUrl(loadUrl)
    }
}
