/*
 * Lets the user type or paste text, pick word lists in a grid, and send the text to the view model
 * for checking. The view model returns an ordered list of segments, each with a type and text. The
 * result observer walks these segments to colour the characters of each segment whose type was
 * among the last-saved selection, then writes the coloured text back into the editor.
 * spannableSource mirrors the editor text through onTextChanged and is both the text sent for
 * checking and the base for highlighting. Checking requires login, and the banner ad is shown only
 * to non-VIP users.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.activity.adapter.ProhibitedWordsAdapter
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityProhibitedWordsBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.dialog.DialogOnListener
import com.syvonia.android.util.DialogUtil
import com.syvonia.android.util.StringUtil
import com.syvonia.android.view.GridItemDecoration
import com.syvonia.android.vm.MainViewModel
import com.syvonia.android.vm.ProhibitedWordsViewModel

import kotlin.jvm.JvmStatic

import net.torvetor.accounts.activity.LoginCallback
import net.torvetor.accounts.activity.QuickLoginActivity
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.BasicActivity
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.BuryingPointUtil

class ProhibitedWordsActivity : SimpleBaseActivity(), TextWatcher {

    @AVM
    private lateinit var viewModel: ProhibitedWordsViewModel

    @GVM
    private lateinit var mainViewModel : MainViewModel
    //广告布局
    private lateinit var bannerLayout : FrameLayout
    private lateinit var wordContent : EditText
    /**
     * The lambda handed to the adapter clears viewModel.testing whenever the adapter calls it.
     */
    private val adapter : ProhibitedWordsAdapter = ProhibitedWordsAdapter(this) {
        viewModel.testing.set(false)
    }

    /**
     * Plain-text copy of the editor content, kept current by onTextChanged; highlighting rebuilds
     * spans over this string, never over the already-styled text.
     */
    private var spannableSource = ""

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ProhibitedWordsActivity::class.java))
        }
    }

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_prohibited_words, BR.vm, viewModel)
            .addBindingParams(BR.listener, this)
            .addBindingParams(BR.adapter, adapter)
            .addBindingParams(BR.itemDecoration, GridItemDecoration(6, false))
    }

    override fun initView() {

        BuryingPointUtil.onEvent(mActivity,"enter_forbidden_word_page","进入违禁词检测页面",
            arrayOf("enter_forbidden_word_page"), arrayOf("enter_forbidden_word_page"))

        bannerLayout = (mBinding as ActivityProhibitedWordsBinding).bannerLayout
        wordContent = (mBinding as ActivityProhibitedWordsBinding).wordContent
        wordContent.addTextChangedListener(this)
        // Initial VIP state; the userinfo observer below updates it after a login.
        viewModel.isVip.set(DataRepository.getInstance().vip())

        // Loading stays visible until the word-list request calls back.
        showLoading()
        viewModel.loadProhibitedWordsList(mActivity) {
            hideLoading()
        }

        // The word list feeds both the grid and the colour lookup in the result observer.
        viewModel.words.observe(this) {
            adapter.setData(it)
        }

        viewModel.result.observe(this) {
            val spannableString = SpannableString(spannableSource)

            // index is the running character offset: segments "ab" then "cd" start at 0 and 2, so
            // only the segments' order and lengths place the spans.
            var index = 0
            it?.forEach { response ->
                val dataList = viewModel.words.value ?: mutableListOf()
                // Filters by the ids saved at the last onProhibitedClick, not the current grid
                // selection.
                if (adapter.getLastSelectionIds().contains(response.type)) {
                    // A segment that would run past the end of the text finds no match and is left
                    // uncoloured, but index still advances past it.
                    val words = dataList.firstOrNull { word ->
                        word.id == response.type && (index + response.result.length) <= spannableSource.length
                    }
                    if (words != null) {
                        // Each character gets its own span, so "ab" at offset 0 yields spans [0,1)
                        // and [1,2).
                        response.result.forEachIndexed { innerIndex, _ ->
                            spannableString.setSpan(
                                BackgroundColorSpan(Color.parseColor(words.color)),
                                index + innerIndex,
                                index + innerIndex + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                index += response.result.length
            }

            // setText fires onTextChanged again, so spannableSource is refreshed from this same
            // text.
            wordContent.setText(spannableString)
        }

        //注册登录结果回调
        LoginCallback.register{
            //执行应用的登录结果刷新
            mainViewModel.refreshInit(mActivity)
        }
        //登陆成功会员信息变更
        mainViewModel.userinfo.observe(this) {
            viewModel.isVip.set(mainViewModel.vip())
        }

    }
    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so a VIP change made while away hides the banner on return.
        initAdLayout()//分别加载广告
    }

    private fun initAdLayout() {
        val vip: Boolean = DataRepository.getInstance().vip()
        if(!vip) {
            //加载banner广告
            bannerLayout.removeAllViews()
            AdMobileSdk.loadBannerAd(mActivity, "YOUR_BANNER_AD_ID", bannerLayout)
        }
        else {
            //会员隐藏广告
            bannerLayout.visibility = View.GONE
        }
    }

    fun onlineHelpClick() {
        OnlineHelpActivity.start(mActivity)
    }

    fun onPasteClick() {
        val clipboardInfo : String = ClipboardUtils.getText().toString()
        if(StringUtil.isEmpty(clipboardInfo)){
            ToastUtils.showShort("剪贴板中没有内容")
            return
        }
        wordContent.setText(ClipboardUtils.getText())
    }

    fun onClearInputClick() {
        //清空输入 & 方向键回位
        viewModel.result.value = mutableListOf()
        viewModel.editSelection.set(0)
        wordContent.setText("")
    }

    /**
     * Unlike onProhibitedClick, this needs no login, skips the empty-text check and keeps the
     * saved selection ids, so highlights still filter by the set saved at the last check.
     */
    fun onReProhibitedClick() {
        DialogUtil.showConfirm(
            mActivity,
            "重新检测吗？",
            "取消",
            "重新检测",
            object : DialogOnListener {
                override fun onBtnOk() {
                    showLoading()
                    val ids = adapter.getSelectedIds()
                    // Loading was already shown above, so it must be hidden on this early exit.
                    if (ids.isEmpty()) {
                        hideLoading()
                        ToastUtils.showShort("请选择要检测的词库")
                        return
                    }
                    viewModel.prohibited(mActivity, spannableSource, ids) {
                        hideLoading()
                    }
                }

                override fun onBtnCancel() {
                }
            }
        )
    }

    fun onProhibitedClick() {
        if(!DataRepository.getInstance().isLogin()) {
            QuickLoginActivity.startForResult(mActivity as BasicActivity)
            return
        }
        // The selection is saved and cached before validation, so it is stored even when the text
        // turns out to be empty.
        adapter.setLastSelectionIds()
        adapter.cacheProhibitedWordsList() // 点击检测时缓存当前选择词库
        val ids = adapter.getSelectedIds()
        if (ids.isEmpty()) {
            ToastUtils.showShort("请选择要检测的词库")
            return
        }

        if(spannableSource.isEmpty()) {
            ToastUtils.showShort("请输入要检测的文案")
            return
        }

        showLoading()
        viewModel.prohibited(mActivity, spannableSource, ids) {
            hideLoading()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        spannableSource = s?.toString() ?: ""
        viewModel.testing.set(false)
        // Shows the toast when an edit brings the length to exactly 5000, except when the edit
        // replaced exactly 5000 characters.
        if (before != 5000 && s?.length == 5000) {
            ToastUtils.showShort("已到达输入的最大长度！")
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun getStatusBarColor() : Int {
        return R.color.status_bar_color
    }

    override fun isStatusBarDark() : Boolean {
        return false
    }

}
