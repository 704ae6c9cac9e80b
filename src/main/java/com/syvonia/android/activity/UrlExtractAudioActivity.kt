/*
 * Screen where a user pastes or accepts a link and gets audio extracted from it, gated by login,
 * VIP status and a coin balance. onExtractClick asks ExtractAudioViewModel first; when the reply
 * has type 1, the link is loaded into a hidden WebView instead. After that page finishes, a script
 * fetched from the API base URL is injected into it, and the page reports back through the
 * "extract" JavaScript bridge. The shared fields loadUrl, lastFinishUrl, retryRelegateExtractTimes
 * and relegateExtractSuccess tie the page load, the injection loop and the bridge callback
 * together, and relegateExtract(url) resets them before each run.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Handler
import android.webkit.JavascriptInterface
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
import com.syvonia.android.databinding.ActivityUrlExtractAudioBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.dialog.CaptchaDialog
import com.syvonia.android.dialog.DialogOnListener
import com.syvonia.android.util.MatcherUtil
import com.syvonia.android.util.StringUtil
import com.syvonia.android.vm.ExtractAudioViewModel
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
import net.torvetor.accounts.vm.UserViewModel
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.BasicActivity
import net.torvetor.framework.base.CommonDialog
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.net.RetrofitClient
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.framework.utils.GsonUtil
import net.torvetor.framework.utils.Logger

class UrlExtractAudioActivity : SimpleBaseActivity() {

    companion object {
        /**
         * Starts this screen from another activity with an explicit intent and no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, UrlExtractAudioActivity::class.java))
        }
    }

    @GVM
    private lateinit var model: MainViewModel

    @GVM
    internal lateinit var viewModel: ExtractAudioViewModel


    @AVM
    private lateinit var extractViewModel: ExtractViewModel

    @GVM
    private lateinit var userViewModel: UserViewModel

    /**
     * Kept so that a clipboard prompt already on screen can be dismissed before a new one is built
     * in showClipboardDialog.
     */
    private var clipboardDialog: CommonDialog? = null
    private var captchaDialog: CaptchaDialog? = null
    /**
     * Both views are taken from the binding in initView, so they must not be touched before that
     * runs.
     */
    private lateinit var bannerLayout: FrameLayout
    private lateinit var webView: WebView

    private val captchaListener = object : DialogOnListener {
        override fun onBtnCancel() {
        }

        override fun onBtnOk() {
        }
    }

    override fun getStatusBarColor(): Int {
        return R.color.status_bar_color
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    /**
     * Logs the page-entry event and binds the view model as "vm" and this activity as "listener",
     * which lets the layout call the on...Click methods.
     */
    override fun initDataBindingConfig(): DataBindingConfig {
        BuryingPointUtil.onEvent(
            mActivity,
            "enter_link_audio_page",
            "进入链接提取音频页面",
            arrayOf("enter_link_audio_page"),
            arrayOf<Any>("enter_link_audio_page")
        )
        return DataBindingConfig(R.layout.activity_url_extract_audio, BR.vm, viewModel)
            .addBindingParams(BR.listener, this)
    }

    override fun initView() {
        bannerLayout = (mBinding as ActivityUrlExtractAudioBinding).bannerLayout
        webView = (mBinding as ActivityUrlExtractAudioBinding).webView
        // A non-null user means logged in, and user_type 1 is treated as VIP; the hint reads
        // freeNum's current value, so it may lag until the freeNum observer below fires.
        model.userinfo.observe(this) { userinfo ->
            if (userinfo != null) {
                viewModel.isLogin.set(true)
                viewModel.isVip.set(userinfo.user_type == 1)
                viewModel.extractHint.set("我的金币：${model.freeNum.value}金币")
            }
        }
        // After any login, the main model reloads its startup data so the flags and balance here
        // catch up.
        LoginCallback.register({ model.refreshInit(mActivity) })
        model.freeNum.observe(this) {
            viewModel.extractHint.set("我的金币：${it}金币")
        }
        // A non-blank value pushed into extractInput fills the field and starts an extraction
        // right away, as if the button were pressed.
        viewModel.extractInput.observe(this) { input ->
            if (StringUtil.isString(input)) {
                viewModel.input.set(input)
                onExtractClick()
            }
        }
        initWebSetting()
    }

    private fun initWebSetting() {
        val webSettings = webView.settings
        // JavaScript and DOM storage are needed by the injected script and the "extract" bridge,
        // while file access from pages is turned off.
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
        webView.setWebViewClient(object : WebViewClient() {

            // Keeps every navigation inside this WebView, so redirects of the loaded link still
            // end in onPageFinished here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Logger.e("url = $url")
                // Compares against loadUrl rather than the finished url, so only the first finish
                // after each relegateExtract(url) starts injection; later redirects or subframe
                // finishes are ignored.
                if (lastFinishUrl != loadUrl) {
                    lastFinishUrl = loadUrl
                    relegateExtract()
                }
            }
        })
        webView.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun result(json: String) = runOnUiThread {
                val relegateExtract = GsonUtil.toObject(json, RelegateExtract::class.java)
                // Counts as done when a video or an atlas list comes back, or once five injections
                // have run, so the fifth attempt ends the loop whatever the result.
                relegateExtractSuccess =
                    ((relegateExtract.video != null && relegateExtract.video!!.isNotEmpty()) || (relegateExtract.atlas != null && relegateExtract.atlas!!.isNotEmpty())) || retryRelegateExtractTimes >= 5
                Logger.e("json = $json")
                if (relegateExtractSuccess) {
                    if (relegateExtract.err != null && relegateExtract.err!!.isNotEmpty()) {
                        ToastUtils.showShort(relegateExtract.err)
                    }
                    hideLoading()
                    // Atlas results are refused here, before the extraction hook is reported.
                    if (relegateExtract.atlas != null && relegateExtract.atlas!!.isNotEmpty()) {
                        ToastUtils.showShort("本功能不支持图集")
                        return@runOnUiThread
                    }
                    extractViewModel.extractResultHook(mActivity, 3, relegateExtract)
                    if (relegateExtract.type() == 1) {
                        ExtractConfirmAudioActivity.start(
                            mActivity,
                            relegateExtract.title ?: "",
                            relegateExtract.video ?: ""
                        )
                    } else {
                        ToastUtils.showShort("本功能不支持图集")
                    }
                }
            }
        }, "extract")
    }

    /**
     * Turns the callback-based evaluateJavascript into a suspend call that resumes with the
     * script's result, or "" for null; it must run on the main thread because WebView requires
     * that.
     */
    internal suspend fun evaluateJavascript(js: String): String {
        return suspendCoroutine {
            webView.evaluateJavascript("javascript:$js") { value -> it.resume(value ?: "") }
        }
    }


    /**
     * Copies the stream in 1024-byte chunks, so a 2500-byte body is read as 1024, 1024 and 452
     * bytes, and decodes it with the default charset; any read error yields "".
     */
    private fun getStringFromInputStream(inputStream: InputStream): String {
        val outStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var len: Int
        val result: String
        try {
            while (inputStream.read(buffer).also { len = it } != -1) {
                outStream.write(buffer, 0, len)
            }
            inputStream.close()
            result = outStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        try {
            outStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Blocking download of the injection script with 5-second connect and read timeouts. Only a
     * 200 reply returns the body, and any other status or exception returns "", which
     * relegateExtract treats as failure.
     */
    private suspend fun downRegularJs(): String {
        var conn: HttpURLConnection? = null
        return try {
            val url = URL("${RetrofitClient.getInstance().baseUrl}/app/regular.js")
            conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.readTimeout = 5000
            conn.connectTimeout = 5000
            if (conn.responseCode == 200) {
                conn.inputStream.use { getStringFromInputStream(it) }
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        } finally {
            conn?.disconnect()
        }
    }

    /**
     * Number of injections made for the current link; only relegateExtract(url) sets it back to 0.
     */
    private var retryRelegateExtractTimes = 0

    /**
     * Set by the bridge callback and read by the retry loop to stop early.
     */
    private var relegateExtractSuccess = false

    /**
     * Waits 2 seconds so the page can settle, downloads the script on the IO dispatcher, then
     * injects it on the main thread. It tries at most 5 times, 200 ms apart, until the bridge
     * reports success, and clears the loading indicator itself only if none came.
     */
    private fun relegateExtract() {
        relegateExtractSuccess = false
        lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
            val downRegular = downRegularJs()
            withContext(Dispatchers.Main) {
                if (downRegular.isEmpty()) {
                    hideLoading()
                    ToastUtils.showShort("提取失败")
                    return@withContext
                }
                // Each pass suspends on the injection and then on the delay, and the bridge result
                // is posted to the main thread, so it can flip relegateExtractSuccess between
                // passes.
                while (!relegateExtractSuccess && retryRelegateExtractTimes < 5) {
                    retryRelegateExtractTimes++
                    evaluateJavascript(downRegular)
                    delay(200)
                }
                if (!relegateExtractSuccess) {
                    hideLoading()
                }
            }
        }
    }

    /**
     * The link given to the WebView, paired with lastFinishUrl to detect the first finished load
     * for it.
     */
    private var loadUrl = ""
    private var lastFinishUrl = ""

    /**
     * Clearing lastFinishUrl and the retry state before loading makes the next onPageFinished
     * start a fresh injection run, even when the same link is loaded twice.
     */
    private fun relegateExtract(url: String) {
        showLoading()
        loadUrl = url
        lastFinishUrl = ""
        Logger.e("加载url = $loadUrl")
        retryRelegateExtractTimes = 0
        relegateExtractSuccess = false
        extractViewModel.sourceUrl = loadUrl
        webView.loadUrl(loadUrl)
    }

    /**
     * Runs on every return to the screen, so the banner is rebuilt and the clipboard is checked
     * again each time.
     */
    override fun onStart() {
        super.onStart()
        initAdLayout()
        showClipboardDialog()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads login and VIP state, and refreshes the coin count when logged in, since they
        // may have changed on other screens such as purchase or the task center.
        viewModel.isVip.set(model.vip())
        viewModel.isLogin.set(model.login())
        if (model.login()) {
            model.refreshFreeNum(mActivity, null)
        }
        viewModel.extractHint.set("我的金币：${model.freeNum.value}金币")

    }

    /**
     * Clears the field and calls noReminderExtract with an empty string, the same call
     * showClipboardDialog uses to decide whether to skip its prompt.
     */
    override fun finish() {
        //清空输入框
        viewModel.input.set("")
        DataRepository.getInstance().noReminderExtract("")
        super.finish()
    }

    private fun initAdLayout() {
        // VIP users get no banner; otherwise old views are removed first, so repeated onStart
        // calls do not stack ads.
        if (DataRepository.getInstance().vip()) {
            return
        }
        bannerLayout.removeAllViews()
        AdMobileSdk.loadBannerAd(mActivity, "YOUR_BANNER_AD_ID", bannerLayout)
    }

    fun onHelpClick() {
        OnlineHelpActivity.start(mActivity)
    }

    /**
     * Logged-in users go to the task center, and others are sent to quick login.
     */
    fun onFreeCollectionClick() {
        if (model.login()) {
            TaskCenterActivity.start(mActivity)
        } else {
            QuickLoginActivity.startForResult(mActivity as BasicActivity)
        }
    }

    fun onOpenMemberClick() {
        BuyVipActivity.start(mActivity, "链接提取音频")
    }

    fun onCopyClick() {
        // Leaves the field unchanged when the clipboard holds nothing.
        if (StringUtil.isEmpty(ClipboardUtils.getText().toString())) {
            return
        }
        viewModel.input.set(ClipboardUtils.getText().toString())
    }

    fun onClearInputClick() {
        viewModel.input.set("")
    }


    /**
     * Checks run in order: login, a non-blank field (trimmed of spaces and control characters),
     * then the coin gate, and only then the analytics event and the request.
     */
    fun onExtractClick() {
        if (!model.login()) {
            QuickLoginActivity.startForResult(mActivity as BasicActivity)
            return
        }
        val input = viewModel.input.get()!!.trim { it <= ' ' }
        if (StringUtil.isEmpty(input)) {
            ToastUtils.showShort("请在上方输入链接")
            return
        }
        // Blocks non-VIP users only when the balance is exactly 0; a null balance does not block.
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
            arrayOf<Any>("click_btn_extract")
        )
        val rawInput = viewModel.input.get()!!
        if (rawInput.isEmpty()) return
        showLoading()
        // The URL found inside the raw text, for example a share message, is what the fallback
        // WebView path loads, while the view model receives the whole input.
        val matcherHttp = MatcherUtil.matcherHttp(rawInput)
        viewModel.extractAudio(
            mActivity,
            { audio ->
                val (title, url, _, type) = audio
                hideLoading()
                // Type 1 means the server could not resolve the link directly, so the WebView
                // fallback runs and keeps the loading indicator up again via relegateExtract(url).
                if (type == 1) {
                    relegateExtract(matcherHttp)
                } else {
                    viewModel.input.set("")
                    ExtractConfirmAudioActivity.start(
                        mActivity,
                        title,
                        url
                    )
                }
            }, {

                ToastUtils.showShort(it.message)
                hideLoading()
            })
    }

    private fun showClipboardDialog() {
        // Deferred by 100 ms after onStart, and it returns without prompting when there is no
        // clip, no URL in it, or noReminderExtract returns true for that URL.
        Handler().postDelayed({
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

            if (!cmb.hasPrimaryClip()) {
                return@postDelayed
            }
            val text = ClipboardUtils.getText().toString().trim { it <= ' ' }
            if (StringUtil.isString(text)) {
                val matcherHttp = MatcherUtil.matcherHttp(text)
                if (StringUtil.isEmpty(matcherHttp)) {
                    return@postDelayed
                }
                if (DataRepository.getInstance().noReminderExtract(matcherHttp)) {
                    return@postDelayed
                }
                // Dismisses any earlier prompt so only one is ever on screen.
                clipboardDialog?.run {
                    if (this.isShowing)
                        this.dismiss()
                }
                clipboardDialog =
                    CommonDialog(mActivity, "要提取该链接吗？", matcherHttp, "提取", "取消",
                        object : CommonDialog.OnCommonListener {
                            // Accepting puts the found URL in the field and runs the same checks
                            // as the extract button.
                            override fun onOkCall(): Boolean {
                                viewModel.input.set(matcherHttp)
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

}
