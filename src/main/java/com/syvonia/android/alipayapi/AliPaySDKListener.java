/*
 * Receives one payment outcome: error text, the completion message, or cancellation.
 */
package com.syvonia.android.alipayapi;

import android.os.Message;

public interface AliPaySDKListener {
    void onError(String e);
    void onComplete(Message message);
    void onCancel();
}
