// Stand-in for the Qiyu customer-service SDK (the service is not available here): the service screen: its title and a line saying the service is not available here.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ServiceMessageActivity extends Activity {
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Customer service is not available here.");
        setContentView(text);
    }
}
