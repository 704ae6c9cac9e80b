// Stand-in for the Qiyu customer-service SDK (the service is not available here): how chat notifications look; notificationEntrance is the screen a notification opens.
package com.qiyukf.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
}
