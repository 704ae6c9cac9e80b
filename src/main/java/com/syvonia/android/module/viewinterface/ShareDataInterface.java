/*
 * Receives an InitShare object through a single shareView callback.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.beans.InitShare;

public interface ShareDataInterface {

    void shareView(InitShare data);


}
