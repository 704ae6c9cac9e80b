/*
 * Delivers a tapped Goods item, or a parameterless refresh request, to the implementer.
 */
package com.syvonia.android.activity.listeners;

import com.syvonia.android.beans.Goods;

public interface AdapterVipGoodsListener {
    void OnVipGoodsItemClick(Goods goods);

    void onRefresh();
}
