/*
 * Parameterless callback with no result, invoked through call().
 */
package com.syvonia.android.activity.listeners;

public interface ICallback {
    void call();
}
