/*
 * A feedback screen whose layout binds the content and contact fields and calls onBackClick and
 * onSubmitClick. Submitting checks the trimmed text length and sends both strings through
 * Repository. On a success callback it may switch the Retrofit base URL before closing.
 */
package net.torvetor.framework.base

import android.app.Activity
import android.content.Intent

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.ToastUtils

import kotlin.jvm.JvmStatic

import net.torvetor.framework.BR
import net.torvetor.framework.R
import net.torvetor.framework.net.RetrofitClient
import net.torvetor.framework.net.listener.ResponseCallback
import net.torvetor.framework.repository.Repository

class FeedbackActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        }
    }

    private val content = ObservableField("")
    private val contact = ObservableField("")

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_feedback)
                .addBindingParams(BR.listener, this)
                .addBindingParams(BR.content, content)
                .addBindingParams(BR.contact, contact)
    }

    fun onBackClick() {
        finish()
    }

    fun onSubmitClick() {
        val len = content.get()?.trim()?.length ?: 0
        // Content shorter than 10 characters after trimming shows a toast and sends nothing. For
        // example, "  hello  " counts as 5.
        if (len < 10) {
            ToastUtils.showShort("反馈内容必须大于10个字！")
            return
        }
        // The untrimmed content is sent. Both !! depend on the fields holding text, and they start
        // as empty strings.
        Repository.getInstance().feedback(content.get()!!, contact.get()!!, object : ResponseCallback<String>(this) {
            override fun onSuccess(code: Int, message: String?, data: String?) {
                // A non-empty data string replaces RetrofitClient's base URL for later requests.
                // Submission closes the screen only through this success path.
                if (data != null && data!!.isNotEmpty()) {
                    RetrofitClient.getInstance().resetBaseUrl(data)
                }
                finish()
            }
        })
    }

    override fun initView() {
    }
}
