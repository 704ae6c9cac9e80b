/*
 * Collects a purchase choice and turns it into an order request. The NewBuyPre presenter calls
 * back through GoodsListListener: setGoods_list fills a horizontal goods list, setPayPlatform
 * stores the server's payment platforms, and onError ends the screen. Picking a good in
 * GoodsListAdapter triggers onSelectedGood, which updates the price and old-price labels. The buy
 * button matches the checked radio button to a stored platform code and sends the adapter's
 * selected good id and that code to createOrder. A successful WeChat payment reloads the goods and
 * refreshes the main view model's init data.
 */
package com.syvonia.android.module.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.R;
import com.syvonia.android.adapter.buy.GoodsListAdapter;
import com.syvonia.android.adapter.buy.PermListAdapter;
import com.syvonia.android.alipayapi.PayRequest;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.http.bean.GoodsBean;
import com.syvonia.android.module.presenter.NewBuyPre;
import com.syvonia.android.module.viewinterface.GoodsListListener;
import com.syvonia.android.util.MoneyUtil;
import com.syvonia.android.view.VipGoodsSpacDecoration;
import com.syvonia.android.view.home.ScrollGridView;
import com.syvonia.android.vm.MainViewModel;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.wxapi.WechatOAuth2;

@Deprecated
public class NewBuyActivity extends SimpleActivity implements GoodsListListener, GoodsListAdapter.OnSelectedGoodListener {

    /**
     * Created before setContentView with this activity; it is given this activity as goods
     * listener at the end of onCreate, so list data can only reach the views after they are all
     * bound.
     */
    NewBuyPre buyPre;

    RecyclerView goods_list;
    GoodsListAdapter goodsListAdapter;
    ScrollGridView vip_list;
    PermListAdapter permListAdapter;
    TextView buy_vip_new_btn;
    LinearLayout goods_layout;
    /**
     * Null until setPayPlatform runs; until then the buy button only shows the
     * choose-a-payment-method toast.
     */
    List<GoodsBean.DataBean.PayPlatformBean> payPlatformBeans;//支付方式
    RadioGroup pay_platform;//支付方式
    RadioButton pay_platform_alipay;//支付方式
    RadioButton pay_platform_wechat;//支付方式
    TextView payment_amount;//支付金额
    TextView payment_old_price;//原价


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buyPre = new NewBuyPre(this);
        setContentView(R.layout.activity_new_buy);
        goods_list = findViewById(R.id.goods_list);
        vip_list = findViewById(R.id.vip_list);
        buy_vip_new_btn = findViewById(R.id.buy_vip_new_btn);
        goods_layout = findViewById(R.id.goods_layout);
        pay_platform = findViewById(R.id.pay_platform);
        pay_platform_alipay = findViewById(R.id.pay_alipay);
        pay_platform_wechat = findViewById(R.id.pay_wechat);
        payment_amount = findViewById(R.id.payment_amount);
        payment_old_price = findViewById(R.id.payment_old_price);
        permListAdapter = new PermListAdapter(this);
        goodsListAdapter = new GoodsListAdapter(this, this);
        // The grid shows four columns of permission items from PermListAdapter.
        vip_list.setNumColumns(4);
        vip_list.setAdapter(permListAdapter);
        goods_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The goods list scrolls sideways, and VipGoodsSpacDecoration handles spacing between its
        // items.
        goods_list.addItemDecoration(new VipGoodsSpacDecoration(this));
        goods_list.setAdapter(goodsListAdapter);
        pay_platform.setOnCheckedChangeListener(this::onRadioChangeChecked);
        buyPre.setGoodsListener(this);
        buy_vip_new_btn.setOnClickListener(v -> {
            if (pay_platform_alipay.isChecked() || pay_platform_wechat.isChecked()) {
                // A platform must be checked and the platform list must be non-empty; otherwise
                // control falls through to the toast below.
                if (payPlatformBeans != null && payPlatformBeans.size() > 0) {
                    for (GoodsBean.DataBean.PayPlatformBean payPlatformBean : payPlatformBeans) {
                        // Codes are compared with the literal strings "wechat" and "alipay".
                        // createOrder runs once for every stored entry whose code matches the
                        // checked button.
                        if ((pay_platform_wechat.isChecked() && payPlatformBean.getCode().equals("wechat"))
                                || (pay_platform_alipay.isChecked() && payPlatformBean.getCode().equals("alipay"))) {
                            buyPre.createOrder(mainViewModel, new PayRequest(goodsListAdapter.getSelGoodId(), payPlatformBean.getCode()));
                        }
                    }

                    // With a non-empty list the handler returns here, so the toast is skipped even
                    // when no entry's code matched.
                    return;
                }
            }
            ToastUtils.showShort("请选择支付方式");
        });
        // The listener overrides onPaySuccess only; it calls the parent implementation first and
        // then reloads goods and init data.
        WechatOAuth2.initPay(new WechatOAuth2.OnWechatPayListener() {
            @Override
            public void onPaySuccess(PayResp payResp) {
                super.onPaySuccess(payResp);
                buyPre.getInit(mainViewModel);
                mainViewModel.refreshInit(mActivity);
            }
        });
    }

    /**
     * Never assigned in this class; it is read only inside callbacks that run after onCreate.
     */
    @GVM
    MainViewModel mainViewModel;

    @Override
    public void setGoods_list(List<GoodsBean.DataBean.GoodsListBean> goods_list) {
        // The goods section is made visible only once a list has arrived.
        goods_layout.setVisibility(View.VISIBLE);
        goodsListAdapter.setGoods_list(goods_list);
    }

    public void onRadioChangeChecked(RadioGroup group, int checkedId) {

    }

    @Override
    public void setPayPlatform(List<GoodsBean.DataBean.PayPlatformBean> payPlatform) {
        // The list is kept as given, and the buy button reads it at click time.
        this.payPlatformBeans = payPlatform;

    }

    @GVM
    UserViewModel userViewModel;

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
        // Any presenter error closes the screen after the message is shown.
        finish();
    }

    @Override
    public void onSelectedGood(GoodsBean.DataBean.GoodsListBean bean) {
        // The good's raw price goes through MoneyUtil.roundingChangeF2YInt before it is shown.
        payment_amount.setText(MoneyUtil.roundingChangeF2YInt(bean.getPrice()));
        if (bean.getDiscount() == null) {
            // With no discount the old-price label is hidden; it is shown again only when a
            // discounted good is picked.
            payment_old_price.setVisibility(View.GONE);
        } else {
            payment_old_price.setVisibility(View.VISIBLE);
            payment_old_price.setText(bean.getDiscount().getDesc());
            if (bean.getDiscount().isStrike()) {
                // Only the strike-through bit is changed; the else branch clears a strike left
                // over from an earlier selected good. The paint's other flags are kept.
                payment_old_price.setPaintFlags(payment_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                payment_old_price.setPaintFlags(payment_old_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

        }
    }

    /**
     * Returns true to the base class's full-screen hook.
     */
    @Override
    protected boolean isFullScreen() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the quick-login request refreshes init data; other request codes
        // and results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case QuickLoginActivity.REQUEST_CODE_QUICK_LOGIN:
                    mainViewModel.refreshInit(mActivity);
                    break;
            }
        }
    }
}
