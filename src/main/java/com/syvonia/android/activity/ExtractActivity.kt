/*
 * Hosts the link-extraction screen: a pasted or clipboard link is sent to
 * ExtractViewModel.extract, and the reply either opens a video or atlas result screen directly or
 * triggers a fallback path. In the fallback, the link is loaded in a WebView, a script is
 * downloaded from the API base URL, and the script is injected repeatedly until the page reports
 * back through the "extract" JavaScript interface. The fields loadUrl, lastFinishUrl,
 * retryRelegateExtractTimes and relegateExtractSuccess are shared between the WebViewClient, the
 * injection loop and that interface callback. relegateExtract(url) resets them before each load.
 * Login state, VIP state and the coin count come from MainViewModel and gate whether an extraction
 * may start.
 */
package com.syvonia.android.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.activity.dialog.FreeNumInsufficientDialog
import com.syvonia.android.activity.listeners.OnDialogFreeNumInsufficientListener
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.bean.RelegateExtract
import com.syvonia.android.databinding.ActivityExtractBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.dialog.CaptchaDialog
import com.syvonia.android.dialog.DialogOnListener
import com.syvonia.android.util.MatcherUtil
import com.syvonia.android.util.StringUtil
import com.syvonia.android.vm.ExtractViewModel
import com.syvonia.android.vm.MainViewModel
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
import net.torvetor.accounts.activity.LoginCallback
import net.torvetor.accounts.activity.QuickLoginActivity
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.BasicActivity
import net.torvetor.framework.base.CommonDialog
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.net.RetrofitClient
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.framework.utils.GsonUtil
import net.torvetor.framework.utils.Logger

/**
 * Needed because initWebSetting turns on JavaScript, which the fallback extraction relies on.
 */
@SuppressLint("SetJavaScriptEnabled")
class ExtractActivity : SimpleBaseActivity() {

    /**
     * Holds the dialog offering to extract a link found on the clipboard; a previously shown one
     * is dismissed before a new one replaces it.
     */
    private var clipboardDialog: CommonDialog? = null

    @GVM
    lateinit var viewModel: ExtractViewModel

    @GVM
    private lateinit var model: MainViewModel

    private var captchaDialog: CaptchaDialog? = null

    /**
     * Both callbacks are empty, so pressing either captcha button runs no code in this activity.
     */
    private val captchaListener: DialogOnListener = object : DialogOnListener {
        override fun onBtnOk() {
        }

        override fun onBtnCancel() {
        }
    }

    private lateinit var bannerLayout: FrameLayout

    private lateinit var webView: WebView

    /**
     * The URL most recently handed to the WebView by relegateExtract(url), compared against
     * lastFinishUrl to decide whether a page finish should start script injection.
     */
    private var loadUrl: String = ""

    private var lastFinishUrl = ""

    override fun initDataBindingConfig(): DataBindingConfig {
        // Logs the page-entry event each time the binding config is built, before the layout is
        // bound to the view model and to this activity as listener.
        BuryingPointUtil.onEvent(mActivity, "enter_page_extract", "进入提取页面", arrayOf("new_extract_page"), arrayOf("否"))
        return DataBindingConfig(R.layout.activity_extract, BR.vm, viewModel).addBindingParams(BR.listener, this)
    }

    override fun initView() {
        bannerLayout = (mBinding as ActivityExtractBinding).bannerLayout
        webView = (mBinding as ActivityExtractBinding).webView
        // Only a non-null user updates the flags; the hint uses the current freeNum value, which
        // may still be null until refreshFreeNum delivers it.
        model.userinfo.observe(this) {
            if (null != it) {
                viewModel.isLogin.set(true)
                viewModel.isVip.set(it.user_type == 1)
                viewModel.extractHint.set("我的金币：${model.freeNum.value}金币")
            }
        }
        // After a login completes elsewhere, user info is refreshed so the observer above updates
        // login, VIP and coin state.
        LoginCallback.register { model.refreshInit(mActivity) }

        model.freeNum.observe(this) {
            viewModel.extractHint.set("我的金币：${it}金币")
        }

        // Any non-empty value pushed into extractInput is copied into the input field and starts
        // an extraction immediately, with the same checks as a button press.
        viewModel.extractInput.observe(this) {
            if (StringUtil.isString(it)) {
                viewModel.input.set(it)
                onExtractClick()
            }
        }
    }

    private fun initWebSetting() {

        val webSetting: WebSettings = webView.settings
        webSetting.javaScriptEnabled = true
        //设置缩放
        webSetting.builtInZoomControls = false
        webSetting.setSupportZoom(false)
        webSetting.displayZoomControls = false
        webSetting.domStorageEnabled = true
        // File access is switched off, so the WebView can load only network pages.
        webSetting.allowUniversalAccessFromFileURLs = false
        webSetting.allowFileAccessFromFileURLs = false
        webSetting.allowFileAccess = false
        //其他细节操作
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true

        webSetting.defaultTextEncodingName = "UTF-8"
        webSetting.javaScriptCanOpenWindowsAutomatically = true


        webView.webViewClient = object : WebViewClient() {
            // Loads every navigation in this same WebView instead of an external browser, so
            // redirects stay here and end in onPageFinished below.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Logger.e("url = $url")
                // Starts injection once per loaded link. For example, loading a short link that
                // redirects twice fires onPageFinished three times, but only the first finish
                // differs from loadUrl. After that first finish lastFinishUrl equals loadUrl, and
                // the later finishes are ignored until relegateExtract(url) clears lastFinishUrl.
                if (lastFinishUrl != loadUrl) {
                    lastFinishUrl = loadUrl
                    relegateExtract()
                }
            }
        }

        webView.addJavascriptInterface(object {

            @JavascriptInterface
            fun result(json: String) = runOnUiThread {
                val relegateExtract = GsonUtil.toObject(json, RelegateExtract::class.java)
                // A result counts as final if it has video or atlas entries, or once five
                // injections have been made. An empty result on the fifth try is therefore still
                // handled below and, unless type() returns 1 or 2, ends in the failure toast.
                relegateExtractSuccess =
                    (!relegateExtract.video.isNullOrEmpty()) || (!relegateExtract.atlas.isNullOrEmpty()) || retryRelegateExtractTimes >= 5
                Logger.e("json = $json")
                if (relegateExtractSuccess) {
                    if (!relegateExtract.err.isNullOrEmpty()) {
                        ToastUtils.showShort(relegateExtract.err)
                    }

                    hideLoading()
                    viewModel.extractResultHook(mActivity, 1, relegateExtract)
                    if (relegateExtract.type() == 1) {
                        ExtractConfirmVideoActivity.start(
                            mActivity,
                            viewModel.sourceUrl,
                            relegateExtract.title,
                            relegateExtract.video,
                            ""
                        )
                    } else if (relegateExtract.type() == 2) {
                        ExtractAtlasSuccessActivity.start(mActivity, relegateExtract.title, relegateExtract.atlas)
                    } else {
                        ToastUtils.showShort("识别失败")
                    }
                }
            }
        }, "extract")
    }

    // 降级提取时注入脚本的次数
    private var retryRelegateExtractTimes = 0

    // 降级提取是否已拿到结果
    private var relegateExtractSuccess = false

    /**
     * Wraps the callback-based WebView call as a suspend function, resuming with the script's
     * return value or an empty string when it is null. The loop in relegateExtract ignores this
     * value, because real results come back through result().
     */
    private suspend fun evaluateJavascript(js: String) =
        suspendCoroutine<String> { continuation ->
            webView.evaluateJavascript(
                "javascript:${js}"
            ) { result ->
                continuation.resume(result ?: "")
            }
        }


    /**
     * Reads the stream in 1 KB chunks and decodes the bytes with the platform default charset. It
     * returns an empty string if reading throws, and an error while closing the buffer is only
     * logged.
     */
    private fun getStringFromInputStream(inputStream: InputStream): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val tmp = ByteArray(1024)
        try {
            while (true) {
                val len = inputStream.read(tmp)
                if (len == -1) {
                    break
                }
                byteArrayOutputStream.write(tmp, 0, len)
            }
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        val result = byteArrayOutputStream.toString()
        try {
            byteArrayOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * The request runs synchronously inside the suspend block, so it blocks whichever thread calls
     * it (the IO dispatcher in relegateExtract). Any non-200 status or exception resumes with an
     * empty string, which the caller treats as failure.
     */
    private suspend fun downRegularJs() = suspendCoroutine<String> { continuation ->
        var connection: HttpURLConnection? = null
        try {

            val url = URL("${RetrofitClient.getInstance().baseUrl}/app/regular.js")
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET" // 设置请求方式
            // Both timeouts are 5000 ms, so a dead server fails this step within roughly ten
            // seconds at most.
            connection.setReadTimeout(5000) // 设置读取超时
            connection.setConnectTimeout(5000) // 设置连接超时
            if (connection.getResponseCode() == 200) { // 读取返回数据
                continuation.resume(getStringFromInputStream(connection.getInputStream()))
            } else {
                continuation.resume("")
            }
        } catch (e: Exception) {
            continuation.resume("")
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Triggered from onPageFinished. It waits 2 s for the page to settle, fetches the script on
     * IO, then injects on the main thread. Each pass awaits the evaluation and then pauses 200 ms,
     * so result() can set relegateExtractSuccess between passes.
     */
    private fun relegateExtract() {
        relegateExtractSuccess = false
        lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
            val js = downRegularJs()

            withContext(Dispatchers.Main) {
                if (js.isEmpty()) {
                    hideLoading()
                    ToastUtils.showShort("提取失败")
                    return@withContext
                }
                // With retryRelegateExtractTimes starting at 0, the script is injected at most
                // five times. The counter is reset only by relegateExtract(url), so a second page
                // finish for the same load gets no further attempts.
                while (!relegateExtractSuccess) {
                    if (retryRelegateExtractTimes >= 5) {
                        break
                    }
                    retryRelegateExtractTimes++
                    evaluateJavascript(js)
                    delay(200)
                }
                // Loading is hidden here only if no result arrived; on success, result() has
                // already hidden it.
                if (!relegateExtractSuccess) {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Begins a fallback load by resetting all shared state first, so the next page finish passes
     * the guard in onPageFinished and the retry budget is full again.
     */
    private fun relegateExtract(url: String) {
        showLoading()
        this.loadUrl = url
        lastFinishUrl = ""
        Logger.e("加载url = $loadUrl")
        retryRelegateExtractTimes = 0
        relegateExtractSuccess = false
        viewModel.sourceUrl = url
        webView.loadUrl(loadUrl)
    }


    /**
     * Runs every time the screen becomes visible, so the WebView setup, the clipboard check and
     * the banner are all redone after returning from another screen.
     */
    override fun onStart() {
        super.onStart()
        initWebSetting()
        showClipboardDialog()
        initAdLayout()
    }


    override fun onResume() {
        super.onResume()
        // Refreshes state on each resume. The coin count is requested again only when logged in,
        // and the hint shows the cached value until the observer receives the new one.
        viewModel.isVip.set(model.vip())
        viewModel.isLogin.set(model.login())
        if (model.login()) {
            model.refreshFreeNum(mActivity, null)
        }
        viewModel.extractHint.set("我的金币：${model.freeNum.value}金币")
    }

    override fun onStop() {
        super.onStop()
        // Clears cached pages, form data and history whenever the screen is no longer visible.
        webView.clearCache(true)
        webView.clearFormData()
        webView.clearHistory()
        webView.clearMatches()
        webView.removeAllViews()
    }

    override fun finish() {
        // Empties the input and passes an empty string to the repository's reminder call before
        // the activity closes.
        viewModel.input.set("")
        DataRepository.getInstance().noReminderExtract("")
        super.finish()
    }


    override fun getStatusBarColor(): Int = R.color.status_bar_color

    override fun isStatusBarDark(): Boolean {
        return false
    }

    // 初始化广告布局
    private fun initAdLayout() {
        // Banner ads are loaded only for non-VIP users; existing children are removed first so
        // repeated onStart calls do not stack banners.
        if (!DataRepository.getInstance().vip()) {
            bannerLayout.removeAllViews()
            AdMobileSdk.loadBannerAd(mActivity, "YOUR_BANNER_AD_ID", bannerLayout)
        }
    }

    /**
     * Creates the captcha dialog lazily on first use and reuses it afterwards, so the listener is
     * attached only once.
     */
    private fun getCaptchaDialog(): CaptchaDialog {
        if (null == captchaDialog) {
            captchaDialog = CaptchaDialog(mActivity)
            captchaDialog?.setDialogOnListener(captchaListener)
        }
        return captchaDialog!!
    }

    fun onHelpClick() {
        OnlineHelpActivity.start(mActivity)
    }


    fun onFreeCollectionClick() {
        if (model.login()) {
            TaskCenterActivity.start(mActivity)
        } else {
            QuickLoginActivity.startForResult((mActivity as BasicActivity))
        }
    }

    fun onOpenMemberClick() {
        BuyVipActivity.start(mActivity, "提取页面")
    }

    fun onCopyClick() {
        // Does nothing when the clipboard text is empty; otherwise the whole clipboard text
        // becomes the input without URL matching.
        if (StringUtil.isEmpty(ClipboardUtils.getText().toString())) {
            return
        }
        viewModel.input.set(ClipboardUtils.getText().toString())
    }

    fun onClearInputClick() {
        viewModel.input.set("")
    }

    /**
     * The checks run in a fixed order: login, then non-blank input, then coins. Login failure
     * opens the login screen, and blank input shows a toast. Input must be non-null, since it is
     * dereferenced with !!.
     */
    fun onExtractClick() {
        if (!model.login()) {
            QuickLoginActivity.startForResult((mActivity as BasicActivity))
            return
        }
        if (StringUtil.isEmpty(viewModel.input.get()!!.trim())) {
            ToastUtils.showShort("请在上方输入链接")
            return
        }
        // Blocks only when the coin count is exactly 0 for a non-VIP user; a null count is not
        // equal to 0 and lets the request through.
        if (!model.vip() && model.freeNum.value == 0) {
            FreeNumInsufficientDialog(this, object : OnDialogFreeNumInsufficientListener {
                override fun onToTaskCenter() {
                    TaskCenterActivity.start(mActivity)
                }

                override fun onToBuyVip() {
                    BuyVipActivity.start(mActivity, "提取页面")
                }

            }).show()
            return
        }

        BuryingPointUtil.onEvent(
            mActivity,
            "click_btn_extract",
            "在“提取”页面中点击“提取”按钮",
            arrayOf("click_btn_extract"),
            arrayOf("click_btn_extract")
        )
        val url = viewModel.input.get()!!
        if (url.isEmpty()) {
            return
        }
        showLoading()
        // The three callbacks handle, in order, a successful reply, an error (its message is
        // toasted) and a captcha request, which opens the captcha dialog.
        viewModel.extract(mActivity, {
            hideLoading()
            // The link is pulled out of the raw input before the field is cleared, because the
            // input may contain text around the URL.
            val realUrl = MatcherUtil.matcherHttp(viewModel.input.get())
            viewModel.input.set("")
            // A reply with is_relegate equal to 1 switches to the WebView fallback. Otherwise type
            // 1 opens the video confirmation and type 2 the atlas screen, and any other type does
            // nothing.
            if (it!!.is_relegate == 1) {
                relegateExtract(realUrl)
            } else {
                if (it.type == 1) {
                    ExtractConfirmVideoActivity.start(
                        mActivity,
                        realUrl,
                        it.title,
                        it.video.result_url,
                        it.audio_url
                    )
                } else if (it.type == 2) {
                    ExtractAtlasSuccessActivity.start(mActivity, it.title, ArrayList(it.atlas))
                }
            }

        }, {
            ToastUtils.showShort(it.message)
            hideLoading()
        }, {
            hideLoading()
            getCaptchaDialog().play()
        })
    }


    private fun showClipboardDialog() {

        // The clipboard is read 100 ms after onStart rather than immediately.
        Handler().postDelayed({
            val clipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (!clipboardManager.hasPrimaryClip()) return@postDelayed
            // The trim lambda strips every leading and trailing character at or below the space
            // character, including control characters.
            val clipboardText = ClipboardUtils.getText().toString().trim { it <= ' ' }
            if (StringUtil.isString(clipboardText)) {
                val realUrl = MatcherUtil.matcherHttp(clipboardText)

                if (StringUtil.isEmpty(realUrl)) {
                    return@postDelayed
                }
                // Links for which the repository reports no reminder are skipped, so no dialog is
                // shown for them.
                if (DataRepository.getInstance().noReminderExtract(realUrl)) {
                    return@postDelayed
                }

                clipboardDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }

                clipboardDialog = CommonDialog(mActivity, "要提取该链接吗？", realUrl, "提取", "取消",
                    object : CommonDialog.OnCommonListener {
                        // Confirming copies the matched link into the input and runs the normal
                        // extraction checks; returning true from either callback is how the dialog
                        // is told the press was handled.
                        override fun onOkCall(): Boolean {
                            viewModel.input.set(realUrl)
                            onExtractClick()
                            return true
                        }

                        override fun onCancelCall(): Boolean {
                            return true
                        }

                    })
                clipboardDialog?.show()

            }
        }, 100)
    }


    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val starter = Intent(activity, ExtractActivity::class.java)
            activity.startActivity(starter)
        }
    }


}
