package net.torvetor.framework.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The screen WeChat returns to (the app's wxapi.WXEntryActivity / WXPayEntryActivity): it hands the
 * result to the listener registered in WechatOAuth2 and closes.
 */
public class WXBaseActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatOAuth2.api().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WechatOAuth2.api().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            WechatOAuth2.OnWechatLoginListener listener = WechatOAuth2.loginListener;
            if (listener != null) {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) listener.onLoginSuccess((SendAuth.Resp) resp);
                else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) listener.onLoginCancel();
                else listener.onLoginFailed(resp.errCode, resp.errStr);
            }
        } else if (resp instanceof PayResp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && WechatOAuth2.payListener != null) {
                WechatOAuth2.payListener.onPaySuccess((PayResp) resp);
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && WechatOAuth2.shareListener != null) {
                WechatOAuth2.shareListener.onShareSuccess();
            }
        }
        finish();
    }
}
