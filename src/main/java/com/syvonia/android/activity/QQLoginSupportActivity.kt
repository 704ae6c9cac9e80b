/*
 * Screen with no layout of its own that starts QQ login as soon as it is created. It hands the
 * login result to the Tencent SDK using the listener kept in MainActivity, then closes.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.syvonia.android.qqapi.QQUtil
import com.tencent.tauth.Tencent

class QQLoginSupportActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QQUtil.getInstance(this).login(this, MainActivity.qqLoginListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result is passed to the SDK.
        if (resultCode == Activity.RESULT_OK) {
            Tencent.onActivityResultData(requestCode, resultCode, data, MainActivity.qqLoginListener)
            if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
                Tencent.handleResultData(data, MainActivity.qqLoginListener)
            }
        }
        // The activity finishes after any result.
        finish()
    }
}
