/*
 * Shows purchasable goods, keeps one selected by id, and ticks every item once a second on the
 * main thread. setData stops any pending tick, loads the list, preselects the first item and
 * starts the ticking again. All rows share one ObservableInt, so changing the selected id updates
 * every bound row without a notify call.
 */
package com.syvonia.android.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.AdapterVipGoodsListener;
import com.syvonia.android.beans.Goods;

import java.util.List;

import net.torvetor.framework.base.adapter.SingleTypeAdapter;
import net.torvetor.framework.utils.ListUtil;

public class VipGoodsAdapter extends SingleTypeAdapter<Goods> {

    /**
     * Defaults to 0, so getGoodId returns 0 until something is selected.
     */
    private final ObservableInt selectedGoodsId = new ObservableInt();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private AdapterVipGoodsListener listener;

    public VipGoodsAdapter(Context context, AdapterVipGoodsListener listener) {
        super(context);
        this.listener = listener;
    }

    public void cancelLoop() {
        handler.removeCallbacks(loopRunnable);
    }

    private void loop() {
        handler.postDelayed(loopRunnable, 1000);
    }

    /**
     * Runs on the main looper. It ticks every goods item, then posts itself again one second
     * later, until cancelLoop removes it (the screen does so when it is destroyed).
     */
    Runnable loopRunnable = () -> {
        for (Goods bean : data) {
            bean.loop(() -> {
                if (listener != null) {
                    listener.onRefresh();
                }
            });
        }
        loop();
    };

    @Override
    public void setData(List<Goods> goodsList) {
        // Removing the pending tick first keeps a single self-reposting chain; without it, each
        // setData call would add another chain.
        cancelLoop();
        super.setData(goodsList);
        // With no listener, the first item is not preselected. The listener gets goodsList.get(0),
        // the same item whose id is stored.
        if (listener != null && ListUtil.noEmpty(data)){
            selectedGoodsId.set(data.get(0).getId());
            listener.OnVipGoodsItemClick(goodsList.get(0));
        }
        handler.post(loopRunnable);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.db_item_vip_goods;
    }

    @Override
    protected void bindData(ViewDataBinding binding, Goods item, int position) {
        binding.setVariable(BR.goods, item);
        binding.setVariable(BR.selectedGoodsId, selectedGoodsId);
        binding.setVariable(BR.listener, this);
    }

    public void onVipGoodsItemClick(Goods goods) {
        if (listener != null) {
            listener.OnVipGoodsItemClick(goods);
        }
        // The listener runs before the id changes, so getGoodId called inside its callback still
        // returns the previous selection.
        selectedGoodsId.set(goods.getId());
    }

    public int getGoodId() {
        return selectedGoodsId.get();
    }
}
