/*
 * Callback that receives the SizeType chosen in the size-selection view.
 */
package com.syvonia.android.view.cuttingsize;

public interface SizeTypeListener {

    void onNextSizeType(SizeType sizeType);
}
