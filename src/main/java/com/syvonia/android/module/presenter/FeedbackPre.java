/*
 * Sends a feedback description and email through the inherited ApiModel and reports the outcome to
 * the supplied FormatBean callback.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.http.bean.FormatBean;
import com.syvonia.android.module.viewinterface.InitHttpBeanView;

@Deprecated
public class FeedbackPre extends BasePro {
    public FeedbackPre(Activity context) {
        super(context);
    }

    public void getSubData(String description,String email, InitHttpBeanView<FormatBean> feedback) {
        apiModel.getFeedback(context, description, email, feedback);
    }
}
