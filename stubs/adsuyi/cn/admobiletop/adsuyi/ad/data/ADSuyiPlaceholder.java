// Stand-in for the ADSuyi ad SDK (ads are not served here): the plain view shown where an ad would be, and a full-screen ad shown as that view in a dialog
// that closes again at once.
package cn.admobiletop.adsuyi.ad.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class ADSuyiPlaceholder {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private ADSuyiPlaceholder() {
    }

    public static View view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /** Shows the placeholder over activity, runs shown, then closes it and runs closed. */
    static void showFullScreen(Activity activity, Runnable shown, Runnable closed) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity));
        dialog.show();
        shown.run();
        main.post(() -> {
            dialog.dismiss();
            closed.run();
        });
    }

    public static void post(Runnable runnable) {
        main.post(runnable);
    }
}
