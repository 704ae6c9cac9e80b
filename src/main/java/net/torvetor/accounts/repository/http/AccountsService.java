/*
 * Declares the Retrofit HTTP calls for account work: registration, password and SMS login,
 * third-party logins, WeChat and phone binding, SMS captcha sending and checking, password reset
 * and logoff. No endpoint path is fixed in the annotations. The caller supplies it on every call:
 * captcha takes a whole URL, and the rest splice a path into the POST. Each request object goes
 * out as the body through the converter the Retrofit instance was built with. Nothing is sent
 * until the returned Call is executed or enqueued.
 */
package net.torvetor.accounts.repository.http;

import net.torvetor.accounts.repository.req.BindPhoneReq;
import net.torvetor.accounts.repository.req.BindingWechatReq;
import net.torvetor.accounts.repository.req.CaptchaSmsBindReq;
import net.torvetor.accounts.repository.req.CaptchaSmsCheckReq;
import net.torvetor.accounts.repository.req.CaptchaSmsRegisterReq;
import net.torvetor.accounts.repository.req.FindPasswordReq;
import net.torvetor.accounts.repository.req.LoginMiaoYanReq;
import net.torvetor.accounts.repository.req.LoginQQReq;
import net.torvetor.accounts.repository.req.LoginReq;
import net.torvetor.accounts.repository.req.LoginSmsReq;
import net.torvetor.accounts.repository.req.LoginUmengReq;
import net.torvetor.accounts.repository.req.LoginWechatReq;
import net.torvetor.accounts.repository.req.RegisterReq;
import net.torvetor.accounts.repository.resp.CaptchaSmsResp;
import net.torvetor.accounts.repository.resp.FindPasswordResp;
import net.torvetor.accounts.repository.resp.LoginMiaoYanResp;
import net.torvetor.accounts.repository.resp.LoginResp;
import net.torvetor.accounts.repository.resp.LoginSmsResp;
import net.torvetor.accounts.repository.resp.LoginTokenResp;
import net.torvetor.accounts.repository.resp.RegisterResp;
import net.torvetor.framework.net.http.req.HttpReq;
import net.torvetor.framework.net.http.resp.HttpResp;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface AccountsService {
    @GET
    Call<ResponseBody> captcha(@Url String url);

    /**
     * With encoded = true the path is inserted as given, so slashes and already-escaped characters
     * are not percent-encoded again. A path starting with a slash resolves against the host root
     * rather than the base URL's path.
     */
    @POST("{path}")
    Call<HttpResp<RegisterResp>> register(@Path(value = "path", encoded = true) String url, @Body RegisterReq req);

    @POST("{path}")
    Call<HttpResp<LoginResp>> login(@Path(value = "path", encoded = true) String url, @Body LoginReq req);

    @POST("{path}")
    Call<HttpResp<LoginSmsResp>> loginSms(@Path(value = "path", encoded = true) String url, @Body LoginSmsReq req);

    @POST("{path}")
    Call<HttpResp<LoginTokenResp>> loginWechat(@Path(value = "path", encoded = true) String url, @Body LoginWechatReq req);

    @POST("{path}")
    Call<HttpResp<LoginTokenResp>> loginUmeng(@Path(value = "path", encoded = true) String url, @Body LoginUmengReq req);

    /**
     * This is declared with the raw HttpResp type, so no payload type is handed to the converter.
     */
    @POST("{path}")
    Call<HttpResp> bindingWechat(@Path(value = "path", encoded = true) String url, @Body BindingWechatReq req);

    /**
     * The body is a plain HttpReq, carrying only the fields the base request holds.
     */
    @POST("{path}")
    Call<HttpResp> unbindingWechat(@Path(value = "path", encoded = true) String url, @Body HttpReq req);

    /**
     * The body's int type field is sent alongside the phone and the image captcha.
     */
    @POST("{path}")
    Call<HttpResp<CaptchaSmsResp>> captchaSms(@Path(value = "path", encoded = true) String url, @Body CaptchaSmsRegisterReq req);

    @POST("{path}")
    Call<HttpResp> captchaSmsCheck(@Path(value = "path", encoded = true) String url, @Body CaptchaSmsCheckReq req);

    @POST("{path}")
    Call<HttpResp<FindPasswordResp>> findPassword(@Path(value = "path", encoded = true) String url, @Body FindPasswordReq req);


    @POST("{path}")
    Call<HttpResp<LoginTokenResp>> loginQQ(@Path(value = "path", encoded = true) String url, @Body LoginQQReq req);

    @POST("{path}")
    Call<HttpResp<LoginMiaoYanResp>> loginMiaoYan(@Path(value = "path", encoded = true) String url, @Body LoginMiaoYanReq req);

    @POST("{path}")
    Call<HttpResp> bindPhone(@Path(value = "path", encoded = true) String url, @Body BindPhoneReq req);

    @POST("{path}")
    Call<HttpResp<CaptchaSmsResp>> captchaSmsBind(@Path(value = "path", encoded = true) String url, @Body CaptchaSmsBindReq req);

    @POST("{path}")
    Call<HttpResp<FindPasswordResp>> logoff(@Path(value = "path", encoded = true) String url, @Body HttpReq req);
}
