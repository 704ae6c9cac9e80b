package io.github.solrera.avoidonresult;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

/**
 * Starts an activity for a result and hands the result to a callback, so the caller needs no
 * onActivityResult of its own. A headless fragment added to the activity receives the result.
 */
public class AvoidOnResult {
    private static final String TAG = "AvoidOnResult";
    private final AvoidOnResultFragment fragment;

    public AvoidOnResult(Activity activity) {
        fragment = getFragment(activity);
    }

    private AvoidOnResultFragment getFragment(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        AvoidOnResultFragment found = (AvoidOnResultFragment) fragmentManager.findFragmentByTag(TAG);
        if (found == null) {
            found = new AvoidOnResultFragment();
            fragmentManager.beginTransaction().add(found, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return found;
    }

    public void startForResult(Intent intent, Callback callback) {
        fragment.startForResult(intent, callback);
    }

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }
}
