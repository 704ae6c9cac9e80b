/*
 * Generic two-argument callback that hands one T and one R to onCall.
 */
package com.syvonia.android.activity.listeners;

public interface BiCallback<T, R> {
    void onCall(T t, R r);
}
