/*
 * Click callbacks for a two-action screen, each receiving the clicked View.
 */
package net.torvetor.accounts.activity.listener;

import android.view.View;

public interface ActivityCancelAccountListener {
    void onBackClick(View view);
    void onCancelAccountClick(View view);
}
