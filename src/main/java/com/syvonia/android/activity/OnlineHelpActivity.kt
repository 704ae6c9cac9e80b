/*
 * Shows the help screen: it asks OnlineHelpViewModel to load help data, feeds each observed
 * question list into HelpQuestionAdapter, and binds the view model, the adapter and the activity
 * itself into the layout. The contact action picks its path from the view model's helpMode. Mode 2
 * opens helpUrl in a web page. Mode 3 configures the Qiyu Unicorn SDK from the view model's
 * qiyuSdk data and opens its service window. The other actions copy a WeChat id and offer to open
 * WeChat, or open FeedbackActivity.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ClipboardUtils
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.event.SDKEvents
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.activity.adapter.HelpQuestionAdapter
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.module.view.FeedbackActivity
import com.syvonia.android.util.UnicornPermissionEvent
import com.syvonia.android.vm.OnlineHelpViewModel
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.base.TextDialog
import net.torvetor.framework.base.WebActivity
import net.torvetor.framework.utils.DialogUtil
import net.torvetor.framework.wxapi.WechatOAuth2

class OnlineHelpActivity : SimpleBaseActivity() {
    @AVM
    private lateinit var viewModel: OnlineHelpViewModel
    private val adapter = HelpQuestionAdapter(this)
    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_online_help, BR.vm, viewModel)
            .addBindingParams(BR.adapter, adapter)
            .addBindingParams(BR.listener, this)
    }

    override fun initView() {
        // Starts the help load. Each later qlist value then replaces the adapter's data, and the
        // observer is tied to this activity's lifecycle.
        viewModel.onlineHelp(mActivity)
        viewModel.qlist.observe(this) {
            adapter.setData(it)
        }
    }


    @Suppress("UNUSED_PARAMETER")
    fun onContactClick() {
        //不同的模式打开不同的联系模式
        when (viewModel.helpMode.get()) {
            2 -> {
                //获取的是地址链接
                val helpUrl = viewModel.helpUrl.get()
                WebActivity.start(mActivity, helpUrl, "在线帮助")
            }
            3 -> {
                val qiyuSdk = viewModel.qiyuSdk
                // Without qiyuSdk data from the view model, a mode 3 click does nothing.
                if (qiyuSdk != null) {
                    //七鱼客服系统
                    val info = YSFUserInfo()
                    info.userId = qiyuSdk.user_id
                    info.data = qiyuSdk.crm_json_str

                    // User info and options are set before openServiceActivity, so the window it
                    // opens uses this user, these avatars and this event handling.
                    Unicorn.setUserInfo(info) //设置用户资料

                    val options = YSFOptions()
                    options.sdkEvents = SDKEvents()
                    // Only event type 5 gets a handler, UnicornPermissionEvent; every other type
                    // gets null from this factory.
                    options.sdkEvents.eventProcessFactory =
                        EventProcessFactory { eventType ->
                            if (eventType == 5) {
                                return@EventProcessFactory UnicornPermissionEvent()
                            }
                            null
                        }
                    options.statusBarNotificationConfig = StatusBarNotificationConfig()
                    // Taps on the SDK's status bar notifications are routed to this activity.
                    options.statusBarNotificationConfig.notificationEntrance =
                        OnlineHelpActivity::class.java
                    options.uiCustomization = UICustomization()
                    options.uiCustomization.leftAvatar = qiyuSdk.service_avatar
                    options.uiCustomization.rightAvatar = qiyuSdk.user_avatar
                    Unicorn.updateOptions(options)
                    val source = ConsultSource(
                        "sourceUrl",
                        "sourceTitle",
                        "custom information string"
                    )
                    val window_title: String = qiyuSdk.window_title
                    // The staff avatar shown in the window is the same service_avatar used for the
                    // left avatar above.
                    source.VIPStaffAvatarUrl = qiyuSdk.service_avatar
                    source.vipStaffName = qiyuSdk.service_nickname
                    Unicorn.openServiceActivity(
                        mActivity,
                        window_title,
                        source
                    )
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onWechetServiceClick() {
        // The id is copied before the dialog is shown, so it stays on the clipboard even when the
        // user cancels, and cancel does nothing else.
        ClipboardUtils.copyText(viewModel.serviceWechat.get())
        DialogUtil.showConfirm(
            mActivity,
            "已复制微信号，现在打开微信吗？",
            object : TextDialog.OnTextDialogListener {
                override fun onDialogConfirmClick() {
                    WechatOAuth2.openWechat(mActivity)
                }

                override fun onDialogCancelClick() {
                }
            })
    }

    @Suppress("UNUSED_PARAMETER")
    fun onFeedbackClick() {
        startActivity(Intent(mActivity, FeedbackActivity::class.java))
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    companion object {
        /**
         * JvmStatic lets Java callers use OnlineHelpActivity.start(activity) without going through
         * Companion.
         */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    OnlineHelpActivity::class.java
                )
            )
        }
    }
}
