/*
 * Loads goods and payment platforms, creates orders and hands the returned charge to WeChat or
 * Alipay, then stores refreshed init data into a MainViewModel after an Alipay payment completes.
 * The usual order is setGoodsListener for the list, createOrder when buying, and getInit
 * afterwards, which also finishes the Activity. Without a user token, createOrder opens the
 * quick-login screen instead of requesting anything.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;
import android.os.Message;

import com.syvonia.android.alipayapi.AliPaySDKListener;
import com.syvonia.android.alipayapi.AliPayUtil;
import com.syvonia.android.alipayapi.PayRequest;
import com.syvonia.android.beans.InitData;
import com.syvonia.android.http.bean.CreateOrderBean;
import com.syvonia.android.http.bean.GoodsBean;
import com.syvonia.android.module.viewinterface.GoodsListListener;
import com.syvonia.android.module.viewinterface.InitHttpBeanView;
import com.syvonia.android.module.viewinterface.InitMainView;
import com.syvonia.android.util.ListUtils;
import com.syvonia.android.util.StringUtil;
import com.syvonia.android.vm.MainViewModel;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.wxapi.WechatOAuth2;

@Deprecated
public class NewBuyPre extends BasePro {

    public NewBuyPre(Activity context) {
        super(context);
    }

    public void setGoodsListener(final GoodsListListener goodsListListener) {
        apiModel.getGoodsList(context, new InitHttpBeanView<GoodsBean>() {
            @Override
            public void initView(GoodsBean module) {
                // A null data object is treated as a failure and its message is forwarded; empty
                // goods or platform lists are skipped silently, so the listener may receive
                // neither call.
                if (module.getData() != null) {
                    if (ListUtils.notEmpty(module.getData().getGoods_list())) {
                        goodsListListener.setGoods_list(module.getData().getGoods_list());
                    }
                    if (ListUtils.notEmpty(module.getData().getPay_platform())) {
                        goodsListListener.setPayPlatform(module.getData().getPay_platform());
                    }
                } else {
                    goodsListListener.onError(module.getMessage());
                }
            }

            @Override
            public void onError(Exception ex) {
                // Network exceptions are replaced with a fixed user-facing message rather than the
                // exception text.
                goodsListListener.onError("网络异常，请稍后再试");
            }
        });
    }

    public void getInit(final MainViewModel model) {
        apiModel.getInit(context, new InitMainView() {
            @Override
            public void initView(InitData initData) {
                model.setInit(initData);
                // The Activity is finished only after init data is stored, so a successful refresh
                // closes the screen; errors leave it open.
                context.finish();
            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }

    public void createOrder(final MainViewModel mainViewModel, PayRequest request) {
        // Order creation requires a token accepted by StringUtil.isString; without one no order
        // request is made.
        if (StringUtil.isString(Repository.getInstance().userToken())) {
            apiModel.getCreateOrder(context, request, new InitHttpBeanView<CreateOrderBean>() {
                @Override
                public void initView(CreateOrderBean createOrderBean) {
                    // The platform is compared separately against the WeChat and Alipay values;
                    // any other platform string triggers no payment.
                    if (createOrderBean.getData().getPlatform().equals("wechat")) {
                        WechatOAuth2.pay(createOrderBean.getData().getCharge());
                    }
                    if (createOrderBean.getData().getPlatform().equals(AliPayUtil.Type)) {
                        AliPayUtil.getInstance(context).toPay(createOrderBean.getData().getCharge(), new AliPaySDKListener() {
                            @Override
                            public void onComplete(Message message) {
                                // A completed Alipay payment refreshes init data, which closes
                                // this Activity; cancel and error do nothing.
                                getInit(mainViewModel);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onError(String error) {

                            }
                        });
                    }
                }

                @Override
                public void onError(Exception ex) {

                }
            });
        } else {
            // The cast requires the Activity passed to the constructor to be a BasicActivity.
            QuickLoginActivity.startForResult((BasicActivity) context);
        }
    }

}
