/*
 * Screen where the user types feedback and a contact, then sends both through DataRepository. The
 * button sends only when the content passes StringUtil.isString and otherwise shows a toast. A
 * loading indicator covers the request, and the screen closes once the request succeeds.
 */
package com.syvonia.android.module.view;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.R;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.datasource.DataRepository;
import com.syvonia.android.util.StringUtil;

import net.torvetor.framework.net.listener.ResponseCallback;

public class FeedbackActivity extends SimpleActivity {
    private EditText content;
    private EditText contact;
    private TextView btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        content = findViewById(R.id.content);
        contact = findViewById(R.id.contact);
        btn = findViewById(R.id.btn);
        btn.setOnClickListener(v -> {
            // Only the content is checked; the contact text is sent as typed.
            if (StringUtil.isString(content.getText().toString())) {
                submitFeedback();
            } else {
                ToastUtils.showShort("反馈内容不可为空");
            }
        });
    }

    private void submitFeedback() {
        showLoading();
        // Contact comes first in the feedback call and content second.
        DataRepository.getInstance().feedback(contact.getText().toString(), content.getText().toString(), new ResponseCallback(mActivity) {
            @Override
            public void onSuccess(int code, String msg, Object data) {
                finish();
            }

            @Override
            public void onFinish() {
                // The loader is hidden here rather than in onSuccess, which only closes the
                // screen.
                super.onFinish();
                hideLoading();
            }
        });
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
