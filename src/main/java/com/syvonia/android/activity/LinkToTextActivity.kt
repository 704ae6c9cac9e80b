/*
 * Turns a link the user types, pastes or accepts from a clipboard prompt into a copy text result,
 * opening CopywriterResultActivity once a result is ready. onExtractClick sends the input through
 * CopywriterViewModel.linkToVideo, and when the reply has is_relegate == 1 it falls back to
 * relegateExtract(url), which loads the page in a WebView. The first onPageFinished for that load
 * starts relegateExtract(), which waits, downloads a script and injects it repeatedly. The page
 * answers through the JavaScript interface result(json). loadUrl/lastFinishUrl gate a single run
 * per load, and retryRelegateExtractTimes and relegateExtractSuccess are shared between the retry
 * loop and result(), both on the main thread.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.StackingBehavior
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.bean.RelegateExtract
import com.syvonia.android.databinding.ActivityLinkToTextBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.util.MatcherUtil
import com.syvonia.android.util.StringUtil
import com.syvonia.android.vm.CopywriterViewModel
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
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.net.RetrofitClient
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.framework.utils.GsonUtil
import net.torvetor.framework.utils.Logger

class LinkToTextActivity : SimpleBaseActivity() {

    /**
     * input holds the link text; onExtractClick reads it, and it is cleared after each request and
     * again in finish().
     */
    @GVM
    private lateinit var viewModel: CopywriterViewModel
    @AVM
    private lateinit var extractViewModel: ExtractViewModel
    /**
     * loadUrl is the page under extraction; lastFinishUrl records which loadUrl already started a
     * run, and relegateExtract(url) blanks it so the next page finish starts one.
     */
    private var loadUrl = ""
    private var lastFinishUrl = ""
    private lateinit var webView: WebView

    override fun initDataBindingConfig(): DataBindingConfig {
        // Binds the layout with viewModel as vm and this activity as the listener variable.
        return DataBindingConfig(R.layout.activity_link_to_text, BR.vm, viewModel)
                .addBindingParams(BR.listener, this)
    }

    override fun initView() {
        webView = (mBinding as ActivityLinkToTextBinding).webView

        BuryingPointUtil.onEvent(mActivity, "enter_link_text_page", "进入链接转文案页面", arrayOf("enter_link_text_page"), arrayOf("enter_link_text_page"))

        initWebSetting()
    }

    private fun initWebSetting() {
        val webSettings = webView.settings
        // JavaScript must stay on because extraction works by injecting a script and receiving its
        // answer through the "extract" interface.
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
        webSettings.defaultTextEncodingName = "UTF-8";

        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true cancels default handling, so http and https links are reloaded inside
            // this WebView and links with any other scheme are dropped.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val scheme = android.net.Uri.parse(url).scheme?.lowercase()
                if (scheme == "http" || scheme == "https") {
                    view.loadUrl(url)
                }
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                Logger.e("url = $url")
                // Extraction runs once, on the first page finish after relegateExtract(url). Later
                // finishes (redirects, further navigations) do not run it again.
                if (lastFinishUrl != loadUrl) {
                    lastFinishUrl = loadUrl
                    relegateExtract()
                }
            }
        }
        // Page scripts see this object as "extract". result is invoked off the main thread, so
        // runOnUiThread keeps relegateExtractSuccess writes on the same thread as the retry loop.
        webView.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun result(json: String) = runOnUiThread {
                val relegateExtract = GsonUtil.toObject(json, RelegateExtract::class.java)
                // An answer is final when it has a video or an atlas, or once five injections have
                // run. For example, with the counter at 3 and both empty, the flag stays false and
                // the loop injects again.
                relegateExtractSuccess = if (!relegateExtract.video.isNullOrEmpty()) {
                    true
                } else {
                    if (!relegateExtract.atlas.isNullOrEmpty()) {
                        true
                    } else {
                        if (retryRelegateExtractTimes >= 5) true else false
                    }
                }
                Logger.e("json = $json")
                // Only a final answer is acted on: any err text is shown, loading is hidden and
                // the hook gets source 2. A type() of 1 opens the result screen with the video and
                // title, and any other type shows a failure toast.
                if (relegateExtractSuccess) {
                    if (!relegateExtract.err.isNullOrEmpty()) {
                        ToastUtils.showShort(relegateExtract.err)
                    }
                    hideLoading()
                    extractViewModel.extractResultHook(mActivity, 2, relegateExtract)
                    if (relegateExtract.type() == 1) {
                        CopywriterResultActivity.start(mActivity, CopywriterResultActivity.type_url, extractViewModel.sourceUrl, relegateExtract.video
                                ?: "", relegateExtract.title ?: "")
                    } else {
                        ToastUtils.showShort("识别失败")
                    }
                }
            }
        }, "extract")
    }

    /**
     * Suspends until the WebView reports the script's completion value, resuming with "" when that
     * value is null. WebView calls must come from the main thread, which is why relegateExtract
     * calls this inside Dispatchers.Main.
     */
    suspend fun evaluateJavascript(js: String) = suspendCoroutine<String> { cont ->
        webView.evaluateJavascript("javascript:${js}", object : ValueCallback<String> {
            override fun onReceiveValue(value: String?) {
                cont.resume(value ?: "")
            }
        })
    }

    /**
     * Collects the whole stream in 1 KB reads and decodes it with the platform default charset via
     * toString(). A read error returns "".
     */
    private fun getStringFromInputStream(inputStream: InputStream): String {
        var outputStream = ByteArrayOutputStream()
        var len = 0
        val buffer = ByteArray(1024)
        try {
            while (inputStream.read(buffer).also { len = it } != -1) {
                outputStream.write(buffer, 0, len)
            }
            inputStream.close()
            return outputStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return ""
    }

    /**
     * Blocks the calling thread for up to 5 s to connect and 5 s per read, so it is run from
     * Dispatchers.IO. A non-200 status or any exception resumes with "", which relegateExtract
     * treats as a failed extraction.
     */
    private suspend fun downRegularJs() = suspendCoroutine<String> { cont ->
        var connection: HttpURLConnection? = null
        try {
            var url = URL("${RetrofitClient.getInstance().baseUrl}/app/regular.js")

            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.readTimeout = 5000
            connection.connectTimeout = 5000
            if (connection.responseCode == 200) {
                cont.resume(connection.inputStream.use { getStringFromInputStream(it) })
            } else {
                cont.resume("")
            }
        } catch (e: Exception) {
            cont.resume("")
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Counts injections since the last relegateExtract(url). Only that method resets it, so a
     * later page finish for the same load cannot start another run.
     */
    private var retryRelegateExtractTimes = 0
    private var relegateExtractSuccess = false
    /**
     * Injects the downloaded script up to five times, 200 ms apart, stopping early once result()
     * reports a final answer. The counter is not reset here; relegateExtract(url) resets it.
     */
    private fun relegateExtract() {
        relegateExtractSuccess = false
        lifecycleScope.launch(Dispatchers.IO) {
            // 延时2秒让html内容加载一下
            delay(2000)
            val regularJs = downRegularJs()
            withContext(Dispatchers.Main) {
                if (regularJs.isEmpty()) {
                    hideLoading()
                    ToastUtils.showShort("提取失败")
                } else {
                    // Each pass checks the flag before injecting. delay(200) suspends the
                    // main-thread coroutine, which lets queued result() callbacks run and set the
                    // flag. With no answer arriving, the counter goes from 0 to 5 and the loop
                    // exits after about one second.
                    while (true) {
                        if (relegateExtractSuccess) {
                            break
                        }
                        if (retryRelegateExtractTimes >= 5) {
                            break
                        }
                        retryRelegateExtractTimes++
                        evaluateJavascript(regularJs)

                        delay(200)
                    }

                    // A result() arriving after the loop ends sees the counter at 5 and is treated
                    // as final, so the result screen or a toast can still appear after loading was
                    // hidden here.
                    if (relegateExtractSuccess == false) {
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Starts the WebView fallback: it shows loading, resets the run gate, counter and flag, and
     * stores sourceUrl for result() to pass on. Extraction itself begins in onPageFinished.
     */
    private fun relegateExtract(url: String) {
        showLoading()
        loadUrl = url
        lastFinishUrl = ""
        Logger.e("加载url = $loadUrl")
        retryRelegateExtractTimes = 0
        relegateExtractSuccess = false
        extractViewModel.sourceUrl = url
        webView.loadUrl(loadUrl)
    }

    override fun onStart() {
        super.onStart()

        // The clipboard is checked again on every start, including returns from other screens.
        showClipboardDialog()
    }

    private fun showClipboardDialog() {
        // Runs 100 ms later on the main looper. It prompts only when the clipboard text contains
        // an http link that DataRepository does not mark as no-reminder. Accepting puts the link
        // in input and follows the same path as the extract button.
        Handler(Looper.getMainLooper()).postDelayed({
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (!clipboard.hasPrimaryClip()) {
                return@postDelayed
            }
            val text = ClipboardUtils.getText().toString().trim { it <= ' ' }
            if (!StringUtil.isString(text)) return@postDelayed

            val matcherHttp = MatcherUtil.matcherHttp(text)
            if (StringUtil.isEmpty(matcherHttp)) return@postDelayed

            if (DataRepository.getInstance().noReminderExtract(matcherHttp)) {
                return@postDelayed
            }

            MaterialDialog.Builder(mActivity)
                    .limitIconToDefaultSize()
                    .title("要提取该链接吗？")
                    .content(matcherHttp)
                    .positiveText("提取")
                    .negativeText("取消")
                    .stackingBehavior(StackingBehavior.ADAPTIVE)
                    .onPositive { _, _ ->
                        viewModel.input.set(matcherHttp)
                        onExtractClick()
                    }
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }, 100)
    }

    fun onHelpClick() {
        OnlineHelpActivity.start(mActivity)
    }

    fun onCopyClick() {
        // Empty clipboard text leaves the current input unchanged.
        if (StringUtil.isEmpty(ClipboardUtils.getText().toString())) {
            return
        }
        viewModel.input.set(ClipboardUtils.getText().toString())
    }

    fun onClearInputClick() {
        viewModel.input.set("")
    }

    fun onExtractClick() {
        // Whitespace-only input is rejected with a prompt, but the request below uses the
        // untrimmed text.
        if (StringUtil.isEmpty(viewModel.input.get()!!.trim().toString())) {
            ToastUtils.showShort("请在上方输入链接")
            return
        }

        val text = viewModel.input.get()
        if (text != null && text.isEmpty()) {
            return
        }

        showLoading()
        // The callback hides loading, pulls the link out of the original text and clears the
        // input. Null data ends the flow. With is_relegate == 1 the WebView fallback runs;
        // otherwise the result screen opens directly with the server's result_url and title.
        viewModel.linkToVideo(mActivity) { data ->
            hideLoading()
            val matcherHttp = MatcherUtil.matcherHttp(text)
            viewModel.input.set("")
            if (data != null) {
                if (data.is_relegate == 1) {
                    relegateExtract(matcherHttp)
                } else {
                    CopywriterResultActivity.start(mActivity, CopywriterResultActivity.type_url, matcherHttp, data.result_url, data.title)
                }
            }
        }
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun finish() {
        viewModel.input.set("")
        DataRepository.getInstance().noReminderExtract("")
        super.finish()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // Starts the screen with no extras; all input comes from the text field or the
            // clipboard.
            val intent = Intent(activity, LinkToTextActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
