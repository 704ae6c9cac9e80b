package com.syvonia.android.vm;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syvonia.android.beans.Goods;
import com.syvonia.android.beans.GoodsList;
import com.syvonia.android.beans.PayInfo;
import com.syvonia.android.beans.PayPlatform;
import com.syvonia.android.datasource.DataRepository;

import net.torvetor.framework.net.listener.ResponseCallback;

import java.util.List;

/**
 * Buy-VIP screen (@GVM): the goods and pay ways from goods_list, the chosen pay way (payWay0 is
 * the first of payWays, payWay1 the second), the agreement tick, and the order request.
 */
public class BuyVipViewModel extends ViewModel {

    public final ObservableBoolean showEvaluate = new ObservableBoolean();
    public final ObservableBoolean applyAgreement = new ObservableBoolean();
    public final ObservableBoolean payWay0 = new ObservableBoolean(true);
    public final ObservableBoolean payWay1 = new ObservableBoolean();
    public final ObservableField<String> discountDesc = new ObservableField<>("");
    public final ObservableField<String> payAmount = new ObservableField<>();
    public final ObservableField<List<PayPlatform>> payWays = new ObservableField<>();
    public final MutableLiveData<List<Goods>> goodsList = new MutableLiveData<>();

    public void requestGoodsList(Activity activity) {
        DataRepository.getInstance().goodsList(new ResponseCallback<GoodsList>(activity) {
            @Override
            public void onSuccess(int errCode, String message, GoodsList data) {
                if (data == null) return;
                payWays.set(data.getPay_platform());
                goodsList.setValue(data.getGoods());
            }
        });
    }

    /** Creates the order for the goods with the chosen pay way; the answer carries the pay order string. */
    public void requestCreateOrder(int goodsId, ResponseCallback<PayInfo> callback) {
        String code = payWays.get().get(payWay0.get() ? 0 : 1).getCode();
        DataRepository.getInstance().createOrder(goodsId, code, callback);
    }
}
