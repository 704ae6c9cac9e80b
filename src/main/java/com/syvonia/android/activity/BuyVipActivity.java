/*
 * Shows the membership purchase screen: it loads the goods list into a selectable grid, updates
 * the price button when a good is picked, and starts payment for the selected good. The caller's
 * source page travels in the "sourcePage" extra written by start() and read in getExtraDatas, and
 * it is attached to the entry and purchase analytics events. Paying needs a login and an accepted
 * agreement. The server's order reply then picks WeChat or Alipay, and a completed payment logs
 * the purchase and refreshes the shared MainViewModel. The adapters built in initDataBindingConfig
 * are used later by initView, pay and onDestroy.
 */
package com.syvonia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.VipGoodsAdapter;
import com.syvonia.android.activity.adapter.VipPermAdapter;
import com.syvonia.android.activity.listeners.ActivityBuyVipListener;
import com.syvonia.android.activity.listeners.AdapterVipGoodsListener;
import com.syvonia.android.alipayapi.AliPaySDKListener;
import com.syvonia.android.alipayapi.AliPayUtil;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.beans.Goods;
import com.syvonia.android.beans.PayInfo;
import com.syvonia.android.datasource.DataRepository;
import com.syvonia.android.dialog.VipAgreementDialog;
import com.syvonia.android.http.Url;
import com.syvonia.android.util.MoneyUtil;
import com.syvonia.android.view.VipGoodsSpacDecoration;
import com.syvonia.android.vm.BuyVipViewModel;
import com.syvonia.android.vm.MainViewModel;
import com.tencent.mm.opensdk.modelpay.PayResp;

import net.torvetor.accounts.activity.LoginCallback;
import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.base.WebActivity;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.utils.BuryingPointUtil;
import net.torvetor.framework.wxapi.WechatOAuth2;

/**
 * 购买会员
 * source_page 来源页面
 * 首页、提取页面、图片去水印、文案提取、保存到相册、链接提取音频、抹除水印、视频降重、我的页面、确认视频页
 */
public class BuyVipActivity extends SimpleBaseActivity implements ActivityBuyVipListener, AdapterVipGoodsListener {

    /**
     * Holds the goods list and the current selection: pay() reads the good id from it, and
     * onDestroy cancels its loop.
     */
    private VipGoodsAdapter goodsAdapter;
    private VipGoodsSpacDecoration goodsDecoration;
    private VipPermAdapter permAdapter;

    @GVM
    private BuyVipViewModel viewModel;

    @GVM
    private MainViewModel mainViewModel;

    @GVM
    private UserViewModel userViewModel;
    /** 来源页面
     * 首页、提取页面、图片去水印、文案提取、保存到相册、链接提取音频、抹除水印、视频降重、我的页面、确认视频页
     * */
    private String sourcePage;
    /**
     * Values for start()'s sourcePage; each is sent unchanged as the source_page analytics
     * parameter.
     */
    public static final String source_page_home = "首页";
    public static final String source_page_extract = "提取页面";
    public static final String source_page_text_eliminate = "图片去水印";
    public static final String source_page_text_extraction = "文案提取";
    public static final String source_page_save = "保存到相册";
    public static final String source_page_url_extract_audio = "链接提取音频";
    public static final String source_page_delogo = "抹除水印";
    public static final String source_page_weight_reduction = "视频降重";
    public static final String source_page_mine = "我的页面";
    public static final String source_page_remove_watermark = "图片去水印";
    public static final String source_page_confirm_video = "确认视频页";

    /**
     * Stores sourcePage under the "sourcePage" key, which is the key getExtraDatas reads back.
     */
    public static void start(Activity activity, String sourcePage){
        Intent intent = new Intent(activity, BuyVipActivity.class);
        intent.putExtra("sourcePage", sourcePage);
        activity.startActivity(intent);
    }

    @Override
    protected void getExtraDatas(Intent intent) {
        // getStringExtra returns null when the extra is absent, and that null is then passed as
        // the source_page value.
        sourcePage = intent.getStringExtra("sourcePage");
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        // The activity is passed twice; it implements AdapterVipGoodsListener, whose
        // OnVipGoodsItemClick is defined below.
        goodsAdapter = new VipGoodsAdapter(this, this);
        goodsDecoration = new VipGoodsSpacDecoration(this);
        permAdapter = new VipPermAdapter(this);
        // Passing this as the listener binding lets the layout's click handlers reach onBackClick,
        // onPayClick and the other ActivityBuyVipListener methods here.
        return new DataBindingConfig(R.layout.db_buy_vip, BR.vm, viewModel)
                .addBindingParams(BR.goodsAdapter, goodsAdapter)
                .addBindingParams(BR.goodsDecoration, goodsDecoration)
                .addBindingParams(BR.permAdapter, permAdapter)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView() {
        BuryingPointUtil.onEvent(mActivity,"enter_vip_page","进入会员中心页面", new String[]{"source_page"}, new String[]{sourcePage});
        // The evaluate section is shown only while the audit flag from MainViewModel is false.
        viewModel.showEvaluate.set(!mainViewModel.getAudit().getValue());
        viewModel.requestGoodsList(mActivity);
        // Every new goods list emission replaces the adapter's data, so a refresh through
        // onRefresh needs no extra wiring.
        viewModel.goodsList.observe(this, goodsAdapter::setData);
        // After a login, the shared init data is refreshed so that login and membership state
        // shown elsewhere catch up.
        LoginCallback.register(() -> mainViewModel.refreshInit(mActivity));
        // WeChat payments started in pay() report success here, not in pay() itself, so this
        // mirrors the Alipay onComplete branch: the same event, then a refresh.
        WechatOAuth2.initPay(new WechatOAuth2.OnWechatPayListener() {
            @Override
            public void onPaySuccess(PayResp resp) {
                super.onPaySuccess(resp);
                BuryingPointUtil.onEvent(mActivity,"purchase_success", "购买完成", new String[]{"source_page"}, new String[]{sourcePage});
                mainViewModel.refreshInit(mActivity);
            }
        });
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCheckAgreementClick(View view) {
        viewModel.applyAgreement.set(!viewModel.applyAgreement.get());
    }

    @Override
    public void onVipAgreementClick(View view) {
        //view VIP协议
        WebActivity.start(mActivity, Url.vip_agreement,"会员协议");
    }

    @Override
    public void onPayClick(View view) {
        // Without a login the quick login screen opens and no payment starts; the user has to tap
        // pay again afterwards.
        if (DataRepository.getInstance().isLogin()){
            if (!viewModel.applyAgreement.get()){
                // Accepting in the dialog also ticks the agreement box, so a later tap pays
                // straight away without showing the dialog again.
                new VipAgreementDialog(mActivity, () -> {
                    viewModel.applyAgreement.set(true);
                    pay();
                }).show();
            } else pay();
        } else QuickLoginActivity.startForResult(((BasicActivity) mActivity));
    }

    private void pay(){
        // The order is created for whichever good the adapter has selected when the button is
        // tapped.
        viewModel.requestCreateOrder(goodsAdapter.getGoodId(), new ResponseCallback<PayInfo>(mActivity){
            @Override
            public void onSuccess(int code, String msg, PayInfo payInfo) {
                // Only the exact string "wechat" chooses WeChat; any other platform value goes to
                // Alipay.
                if (payInfo.getPlatform().equals("wechat"))
                    WechatOAuth2.pay(payInfo.getCharge());
                else AliPayUtil.getInstance(mActivity).toPay(payInfo.getCharge(), new AliPaySDKListener() {
                    @Override
                    public void onComplete(Message msg) {
                        BuryingPointUtil.onEvent(mActivity,"purchase_success", "购买完成", new String[]{"source_page"}, new String[]{sourcePage});
                        mainViewModel.refreshInit(mActivity);
                    }
                    @Override
                    public void onError(String msg) {
                    }
                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
    }

    @Override
    public void OnVipGoodsItemClick(Goods goods) {
        // Rebuilds the button text from the picked good; for example, if
        // MoneyUtil.roundingChangeF2YInt returns "30", the text becomes "￥30 立即开通".
        viewModel.discountDesc.set(goods.getDiscount_desc());
        viewModel.payAmount.set("￥" + MoneyUtil.roundingChangeF2YInt(goods.getPrice()) + " 立即开通");
    }

    @Override
    public void onRefresh() {
        // Only re-requests the list; the observer registered in initView pushes the result into
        // the adapter.
        viewModel.requestGoodsList(mActivity);
    }

    @Override
    protected void onDestroy() {
        // Stops the adapter's loop before the activity is torn down.
        goodsAdapter.cancelLoop();
        super.onDestroy();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

    /**
     * Data binding adapter for the app:strike_through layout attribute; data binding needs it to
     * be static.
     */
    @BindingAdapter("app:strike_through")
    public static void strikeThru(TextView view, boolean strikeThru) {
        if (strikeThru) {
            // Only the strike-through bit is changed in both branches; the paint's other flags,
            // such as anti-aliasing, are kept.
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            view.setPaintFlags(view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
