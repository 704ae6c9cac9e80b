/*
 * Wraps each server endpoint in a method that builds a form map of parameters, posts it through a
 * fresh HttpManager, and turns the string reply into a bean for a callback. The older methods,
 * from getInit to getFontList, parse with JSONUtil.fromJson, check the bean's code and data, and
 * call a view interface. The later methods parse with Gson and hand the bean to a typed
 * HttpResponseListener without looking at its code. Some handlers also change shared session
 * state: the user token in Repository, the VIP flag in DataRepository, and the account and last
 * login event kept by SPModel.
 */
package com.syvonia.android.module.model;

import android.content.Context;

import com.google.gson.Gson;
import com.syvonia.android.alipayapi.PayRequest;
import com.syvonia.android.bean.AiProcessRequestBean;
import com.syvonia.android.bean.AiProcessResultBean;
import com.syvonia.android.bean.HistoryRecordBean;
import com.syvonia.android.bean.UpLoadVoucherBean;
import com.syvonia.android.beans.InitData;
import com.syvonia.android.config.FreeType;
import com.syvonia.android.config.LoginEvent;
import com.syvonia.android.datasource.DataRepository;
import com.syvonia.android.http.HttpManager;
import com.syvonia.android.http.HttpResponseListener;
import com.syvonia.android.http.Url;
import com.syvonia.android.http.bean.CreateOrderBean;
import com.syvonia.android.http.bean.ExtractPlatformBean;
import com.syvonia.android.http.bean.ExtractVideoBean;
import com.syvonia.android.http.bean.FontListBean;
import com.syvonia.android.http.bean.FormatBean;
import com.syvonia.android.http.bean.FreeNumBean;
import com.syvonia.android.http.bean.GetCaptchaPhoneRegisterBean;
import com.syvonia.android.http.bean.GetCaptchaPhoneRetrieveBean;
import com.syvonia.android.http.bean.GoodsBean;
import com.syvonia.android.http.bean.LoginBean;
import com.syvonia.android.http.bean.LoginPlatformBean;
import com.syvonia.android.http.bean.RegisterBean;
import com.syvonia.android.http.bean.RetrieveBean;
import com.syvonia.android.http.bean.SaveVideoBean;
import com.syvonia.android.http.bean.TaskCenterBean;
import com.syvonia.android.module.viewinterface.FreeNumView;
import com.syvonia.android.module.viewinterface.InitCaptchaPhoneView;
import com.syvonia.android.module.viewinterface.InitExtractVideoBeanView;
import com.syvonia.android.module.viewinterface.InitHttpBeanView;
import com.syvonia.android.module.viewinterface.InitLoginView;
import com.syvonia.android.module.viewinterface.InitMainView;
import com.syvonia.android.module.viewinterface.InitPasswordView;
import com.syvonia.android.module.viewinterface.InitSaveView;
import com.syvonia.android.util.JSONUtil;
import com.syvonia.android.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import net.torvetor.framework.repository.Repository;

/**
 * Holds no fields: every method creates its own HttpManager and request map. The only state that
 * carries from one call to the next is what the handlers write into Repository, DataRepository and
 * SPModel, so call order matters only through those stores; for example, getInit can clear a token
 * that getLogin stored earlier.
 */
@Deprecated
public class ApiModel {

    /**
     * Posts to Url.init with no parameters and syncs the local session with the server's reply.
     * The VIP flag is updated before the view check, so it changes even when initMainView is null.
     * With a view: a reply that does not parse gives onError with a bare Exception. A reply
     * without user info while a token is stored drops the token and resets VIP. Otherwise initView
     * receives the parsed InitData.
     */
    @Deprecated
    public void getInit(Context context, InitMainView initMainView) {
        HttpManager manager = new HttpManager();
        manager.postUnAnimation(context, Url.init, null, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                InitData initData = JSONUtil.fromJson(context, Url.init, response, InitData.class);
                // Null-checked twice because a reply that does not parse yields null. With
                // userinfo present, user_type 1 sets VIP to true and any other value, such as 0 or
                // 2, sets it to false. Without userinfo the flag is left as it was at this step.
                if (initData != null) {
                    if (initData.getUserinfo() != null) {
                        DataRepository.getInstance().setVip(initData.getUserinfo().getUser_type() == 1);
                    }
                }
                if (initMainView != null) {
                    // This branch runs only when a view was given. With no view, a null parse
                    // result is ignored and only the VIP step above has any effect.
                    if (initData == null) {
                        initMainView.onError(new Exception());
                        return;
                    }
                    if (initData.getUserinfo() != null) {
                        Repository.getInstance().userToken();
                    } else {
                        // Runs only when the server sent no user info but StringUtil.isString
                        // accepts the stored token. The local session is then treated as ended:
                        // SPModel removes the token and VIP is forced to false before initView
                        // runs, so the view sees the logged-out state.
                        if (StringUtil.isString(Repository.getInstance().userToken())) {
                            Repository.getInstance().userToken();
                            SPModel.deleteToken();
                            DataRepository.getInstance().setVip(false);
                        }
                    }
                    initMainView.initView(initData);
                }
            }

            @Override
            public void error(Exception e) {
                if (initMainView != null) {
                    initMainView.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the free-use counts. freeNumView is used without a null check, so callers must pass
     * one. Only a parsed bean with non-null data and code 1 reaches freeNumView; any other parsed
     * or unparsed reply calls onError with the fixed "刷新失败" message, not a message taken from the
     * server. The boolean passed to postDIYAnimation is always false here, while getTaskCenter
     * lets its caller choose it.
     */
    public void getFreeNum(Context context, FreeNumView freeNumView) {
        HttpManager manager = new HttpManager();
        manager.postDIYAnimation(context, "加载中", Url.freeNum, null, false, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                FreeNumBean freeNumBean = JSONUtil.fromJson(context, Url.login, response, FreeNumBean.class);
                if (freeNumBean != null && freeNumBean.getData() != null && freeNumBean.getCode()==1) {
                    freeNumView.freeNumView(freeNumBean);
                } else {
                    freeNumView.onError(new Exception("刷新失败"));
                }
            }

            @Override
            public void error(Exception e) {
                freeNumView.onError(e);
            }
        });
    }

    /**
     * Logs in with an account and password, and with an image captcha once the server has asked
     * for one. Each field goes into the map only when StringUtil.isString accepts it, so a blank
     * field is left out rather than sent empty. Callbacks depend on the code: 1 stores the session
     * and calls initView; 0 with need_caption_img 1 asks the view to show the captcha. Other
     * parsed replies, null parses, and replies with null data fire no callback.
     */
    public void getLogin(Context context, String account, String password, String captchaImg, InitLoginView login) {
        HashMap<String, Object> map = new HashMap<>();
        if (StringUtil.isString(account)) {
            map.put("account", account);
        }
        if (StringUtil.isString(password)) {
            map.put("password", password);
        }
        if (StringUtil.isString(captchaImg)) {
            map.put("captcha_img", captchaImg);
        }
        HttpManager manager = new HttpManager();
        manager.postAnimation(context, Url.login, map, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                LoginBean loginBean = JSONUtil.fromJson(context, Url.login, response, LoginBean.class);
                if (loginBean != null && loginBean.getData() != null) {
                    if (loginBean.getCode()==1) {
                        if (loginBean.getData() != null) {
                            // The login event, token and account are written before initView is
                            // called, so a view that reads the repository or SPModel in initView
                            // already sees the new session. The account saved is the argument
                            // passed in, not a value from the reply.
                            SPModel.setLastLoginEvent(LoginEvent.def);
                            Repository.getInstance().setUserToken(loginBean.getData().getToken());
                            SPModel.setAccount(account);
                        }
                        login.initView(loginBean);
                    }
                    // The code is tested again instead of using else, so codes other than 0 and 1
                    // pass through both checks and nothing is called.
                    if (loginBean.getCode()==0) {
                        if (loginBean.getData() != null && loginBean.getData().getNeed_caption_img() == 1) {
                            login.displayCaptchaImgView();
                        }
                    }
                }
            }

            @Override
            public void error(Exception e) {
                login.onError(e);
            }
        });
    }

    /**
     * Third-party login: the caller builds the whole map, and the map must be non-null. The last
     * login event is recorded from its "platform" entry before the reply is parsed, so it changes
     * even when the login then fails. A parsed bean with data and code 1 stores the token and
     * calls initLoginPlatformView; every other reply calls onError.
     */
    public void getLoginPlatform(Context context, HashMap<String, Object> map, InitLoginView login) {
        HttpManager manager = new HttpManager();
        manager.postAnimation(context, Url.loginPlatform, map, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                // The cast needs the "platform" value to be a String or null. Any other type
                // throws ClassCastException inside success, before any callback runs.
                SPModel.setLastLoginEvent(LoginEvent.findByCode((String) map.get("platform")));
                LoginPlatformBean loginBean = JSONUtil.fromJson(context, Url.loginPlatform, response, LoginPlatformBean.class);
                if (loginBean != null && loginBean.getData() != null && loginBean.getCode() == 1) {
                    Repository.getInstance().setUserToken(loginBean.getData().getToken());
                    login.initLoginPlatformView(loginBean);
                } else {
                    login.onError(new Exception());
                }
            }

            @Override
            public void error(Exception e) {
                login.onError(e);
            }
        });
    }

    /**
     * Sends feedback text and contact details. Both keys are put without checks, so null arguments
     * go into the map as null values; HashMap allows that. Only a parsed reply with code 1 reaches
     * initView. A parsed reply with another code, or a null parse, fires no callback, and only
     * transport errors reach onError.
     */
    public void getFeedback(Context context, String content, String contact, InitHttpBeanView<FormatBean> initFeedbackView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("contact", contact);
        HttpManager manager = new HttpManager();
        manager.postAnimation(context, Url.feedback, map, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                FormatBean formatBean = JSONUtil.fromJson(context, Url.feedback, response, FormatBean.class);
                if (formatBean != null && formatBean.getCode() == 1) {
                    initFeedbackView.initView(formatBean);
                }
            }

            @Override
            public void error(Exception e) {
                initFeedbackView.onError(e);
            }
        });
    }

    /**
     * Loads the goods list. It takes no parameters and requires non-null data and code 1 before
     * initView. Any other reply leaves the view without a callback, and only errors from
     * HttpManager reach onError.
     */
    public void getGoodsList(Context context, InitHttpBeanView<GoodsBean> initDrawVipView) {
        HttpManager manager = new HttpManager();
        manager.postAnimation(context, Url.goodsList, null, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                GoodsBean goodsBean = JSONUtil.fromJson(context, Url.goodsList, response, GoodsBean.class);
                if (goodsBean != null && goodsBean.getData() != null && goodsBean.getCode() == 1) {
                    initDrawVipView.initView(goodsBean);
                }
            }

            @Override
            public void error(Exception e) {
                initDrawVipView.onError(e);
            }
        });
    }

    /**
     * Reports the statistics of one saved video. All seven values are always sent under their
     * snake_case keys, including a null suffix_type or resolution_ratio. It is sent with
     * postUnAnimation, like getInit, the upload-voucher call and the AI calls. saveView fires only
     * for code 1 with data; other parsed replies produce no callback.
     */
    public void getSave(Context context, int operation_type, int video_duration, String suffix_type, int file_size, long time_consuming,
                        int bit_rate, String resolution_ratio, InitSaveView initSaveView) {
        HttpManager manager = new HttpManager();
        HashMap<String, Object> map = new HashMap<>();
        map.put("operation_type", operation_type);
        map.put("video_duration", video_duration);
        map.put("suffix_type", suffix_type);
        map.put("file_size", file_size);
        map.put("time_consuming", time_consuming);
        map.put("bit_rate", bit_rate);
        map.put("resolution_ratio", resolution_ratio);
        manager.postUnAnimation(context, Url.saveVideo, map, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                SaveVideoBean saveVideoBean = JSONUtil.fromJson(context, Url.saveVideo, response, SaveVideoBean.class);
                if (saveVideoBean != null && saveVideoBean.getData() != null && saveVideoBean.getCode() == 1) {
                    initSaveView.saveView(saveVideoBean);
                }
            }

            @Override
            public void error(Exception e) {
                initSaveView.onError(e);
            }
        });
    }

    /**
     * Asks the server to grant free use of the given type. shareChannel is sent only when type
     * equals FreeType.share.code; for example, a non-share type with channel 3 sends only "type".
     * The method has no callback parameter, so the caller learns nothing of the outcome.
     */
    public void getFreeGetPerm(Context context, int type, int shareChannel) {
        HttpManager manager = new HttpManager();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        if (type == FreeType.share.code) {
            map.put("share_channel", shareChannel);
        }
        manager.postAnimation(context, Url.freeGetPerm, map, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
            }

            @Override
            public void error(Exception e) {
            }
        });
    }

    /**
     * Asks the server to extract a video from a source URL, with an image captcha when the server
     * has asked for one. Blank arguments are left out of the map, as in getLogin. The reply is
     * split by code: 1 goes to extractVideoView; 0 either asks for a captcha or reports the server
     * message; any other code reports the server message. A null parse fires no callback.
     */
    public void getExtractVideo(Context context, String sourceUrl, String captchaImg, InitExtractVideoBeanView initExtractVideoBeanView) {
        HttpManager manager = new HttpManager();
        Map<String, Object> map = new HashMap<>();
        if (StringUtil.isString(sourceUrl)) {
            map.put("source_url", sourceUrl);
        }
        if (StringUtil.isString(captchaImg)) {
            map.put("captcha_img", captchaImg);
        }
        manager.postDIYAnimation(context, "", Url.extractVideo, map, false, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                ExtractVideoBean extractVideoBean = JSONUtil.fromJson(context, Url.extractVideo, response, ExtractVideoBean.class);
                if (extractVideoBean != null) {
                    if (extractVideoBean.getCode() == 1) {
                        initExtractVideoBeanView.extractVideoView(extractVideoBean);
                    } else if (extractVideoBean.getCode() == 0) {
                        // Code 0 is the captcha case only when data is present and
                        // need_captcha_img is 1. Code 0 without that flag is treated as an
                        // ordinary failure that carries the server's message.
                        if (extractVideoBean.getData() != null && extractVideoBean.getData().getNeed_captcha_img() == 1) {
                            initExtractVideoBeanView.displayCaptchaImgView();
                        } else {
                            initExtractVideoBeanView.onError(new Exception(extractVideoBean.getMessage()));
                        }
                    } else {
                        initExtractVideoBeanView.onError(new Exception(extractVideoBean.getMessage()));
                    }

                }
            }

            @Override
            public void error(Exception e) {
                initExtractVideoBeanView.onError(e);
            }
        });
    }

    /**
     * Loads the list of supported extraction platforms and hands it to initView on the same view
     * type that getExtractVideo uses. It requires non-null data and code 1; other parsed replies
     * are dropped without a callback.
     */
    public void getExtractPlatformList(Context context, InitExtractVideoBeanView initExtractVideoBeanView) {
        HttpManager manager = new HttpManager();
        manager.postAnimation(context, Url.extractPlatform, null, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                ExtractPlatformBean extractPlatformBean = JSONUtil.fromJson(context, Url.extractPlatform, response, ExtractPlatformBean.class);
                if (extractPlatformBean != null && extractPlatformBean.getData() != null && extractPlatformBean.getCode() == 1) {
                    initExtractVideoBeanView.initView(extractPlatformBean);
                }
            }

            @Override
            public void error(Exception e) {
                initExtractVideoBeanView.onError(e);
            }
        });
    }

    /**
     * Requests an SMS code for registration. The phone number and optional image captcha are left
     * out when blank. Code 1 calls success(). Code 0 with need_captcha_img 1 asks for the image
     * captcha. A null parse calls onError. Any other code, or code 0 without the flag, fires no
     * callback. The local variable has the same spelling as its class.
     */
    public void getCaptchaPhoneRegister(Context context, String phone, String captchaImg, InitCaptchaPhoneView initCaptchaPhoneView) {
        HttpManager manager = new HttpManager();
        Map<String, Object> map = new HashMap<>();
        if (StringUtil.isString(phone)) {
            map.put("phone", phone);
        }
        if (StringUtil.isString(captchaImg)) {
            map.put("captcha_img", captchaImg);
        }
        manager.postAnimation(context, Url.getCaptchaPhoneRegister, map, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                GetCaptchaPhoneRegisterBean GetCaptchaPhoneRegisterBean =
                        JSONUtil.fromJson(context, Url.getCaptchaPhoneRegister, response, GetCaptchaPhoneRegisterBean.class);
                if (GetCaptchaPhoneRegisterBean != null) {
                    if (GetCaptchaPhoneRegisterBean.getCode() == 1) {
                        initCaptchaPhoneView.success();
                    }
                    if (GetCaptchaPhoneRegisterBean.getCode() == 0) {
                        if (GetCaptchaPhoneRegisterBean.getData() != null && GetCaptchaPhoneRegisterBean.getData().getNeed_captcha_img() == 1) {
                            initCaptchaPhoneView.displayCaptchaImgView();
                        }
                    }

                } else {
                    initCaptchaPhoneView.onError(new Exception());
                }
            }

            @Override
            public void error(Exception e) {
                initCaptchaPhoneView.onError(e);
            }
        });
    }

    /**
     * Same flow as getCaptchaPhoneRegister, posted to Url.getCaptchaPhoneRetrieve to start
     * password recovery. Code 1 calls success(), code 0 with the captcha flag shows the captcha,
     * and a null parse calls onError. Other codes fire no callback.
     */
    public void getCaptchaPhoneRetrieve(Context context, String phone, String captchaImg, InitCaptchaPhoneView initCaptchaPhoneView) {
        HttpManager manager = new HttpManager();
        Map<String, Object> map = new HashMap<>();
        if (StringUtil.isString(phone)) {
            map.put("phone", phone);
        }
        if (StringUtil.isString(captchaImg)) {
            map.put("captcha_img", captchaImg);
        }
        manager.postAnimation(context, Url.getCaptchaPhoneRetrieve, map, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                GetCaptchaPhoneRetrieveBean getCaptchaPhoneRetrieveBean =
                        JSONUtil.fromJson(context, Url.getCaptchaPhoneRetrieve, response, GetCaptchaPhoneRetrieveBean.class);
                if (getCaptchaPhoneRetrieveBean != null) {
                    if (getCaptchaPhoneRetrieveBean.getCode() == 1) {
                        initCaptchaPhoneView.success();
                    }
                    if (getCaptchaPhoneRetrieveBean.getCode() == 0) {
                        if (getCaptchaPhoneRetrieveBean.getData() != null && getCaptchaPhoneRetrieveBean.getData().getNeed_captcha_img() == 1) {
                            initCaptchaPhoneView.displayCaptchaImgView();
                        }
                    }

                } else {
                    initCaptchaPhoneView.onError(new Exception());
                }
            }

            @Override
            public void error(Exception e) {
                initCaptchaPhoneView.onError(e);
            }
        });
    }

    /**
     * Checks an SMS code against a phone number, leaving out blank fields. Unlike the captcha
     * requests, every outcome except a parsed reply with code 1 goes to onError with a bare
     * Exception, so the caller always gets exactly one callback for a finished request.
     */
    public void getCaptchaSmsCheck(Context context, String phone, String captchaSms, InitHttpBeanView<FormatBean> captchaSmsCheckView) {
        HttpManager manager = new HttpManager();
        Map<String, Object> map = new HashMap<>();
        if (StringUtil.isString(phone)) {
            map.put("phone", phone);
        }
        if (StringUtil.isString(captchaSms)) {
            map.put("captcha_sms", captchaSms);
        }
        manager.postAnimation(context, Url.captchaSmsCheck, map, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                FormatBean formatBean = JSONUtil.fromJson(context, Url.captchaSmsCheck, response, FormatBean.class);
                if (formatBean != null && formatBean.getCode() == 1) {
                    captchaSmsCheckView.initView(formatBean);
                } else {
                    captchaSmsCheckView.onError(new Exception());
                }
            }

            @Override
            public void error(Exception e) {
                captchaSmsCheckView.onError(e);
            }
        });
    }

    /**
     * Registers with phone, SMS code and password, each left out when blank. The code field is not
     * read: any parsed bean with data reaches initRegisterView. The token and the phone-as-account
     * are saved first, and only when the token is non-empty. A null parse calls onError; a parsed
     * bean with null data fires nothing.
     */
    public void getRegister(Context context, String phone, String captchaSms, String password, InitPasswordView initRegisterView) {
        HttpManager manager = new HttpManager();
        Map<String, Object> map = new HashMap<>();
        if (StringUtil.isString(phone)) {
            map.put("phone", phone);
        }
        if (StringUtil.isString(captchaSms)) {
            map.put("captcha_sms", captchaSms);
        }
        if (StringUtil.isString(password)) {
            map.put("password", password);
        }
        manager.postAnimation(context, Url.register, map, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                RegisterBean registerBean = JSONUtil.fromJson(context, Url.register, response, RegisterBean.class);
                if (registerBean != null) {
                    if (registerBean.getData() != null) {
                        if (StringUtil.isString(registerBean.getData().getToken())) {
                            Repository.getInstance().setUserToken(registerBean.getData().getToken());
                            SPModel.setAccount(phone);
                        }
                        initRegisterView.initRegisterView(registerBean);
                    }
                } else {
                    initRegisterView.onError(new Exception());
                }
            }

            @Override
            public void error(Exception e) {
                initRegisterView.onError(e);
            }
        });
    }

    /**
     * Deletes the account on the server through Url.logOffUser. On code 1 the local cleanup
     * matches getLogout: the token is removed and VIP is cleared before initView, so the view sees
     * a logged-out state. Every other parsed reply, and a null parse, calls onError.
     */
    @Deprecated
    public void getLogOffUser(Context context, InitHttpBeanView<FormatBean> logout) {
        HttpManager manager = new HttpManager();
        manager.postAnimation(context, Url.logOffUser, null, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                FormatBean formatBean = JSONUtil.fromJson(context, Url.logout, response, FormatBean.class);
                if (formatBean != null && formatBean.getCode() == 1) {
                    SPModel.deleteToken();
                    DataRepository.getInstance().setVip(false);
                    logout.initView(formatBean);
                } else {
                    logout.onError(new Exception());
                }
            }

            @Override
            public void error(Exception e) {
                logout.onError(e);
            }
        });
    }


    /**
     * Resets the password using phone, SMS code and new_password, each left out when blank. Only a
     * parsed bean with data and code 1 reaches initRetrieveView; everything else calls onError.
     * The token and account are not touched here, unlike getRegister.
     */
    public void getRetrieve(Context context, String phone, String captchaSms, String newPassword, InitPasswordView initRegisterView) {
        HttpManager manager = new HttpManager();
        Map<String, Object> map = new HashMap<>();
        if (StringUtil.isString(phone)) {
            map.put("phone", phone);
        }
        if (StringUtil.isString(captchaSms)) {
            map.put("captcha_sms", captchaSms);
        }
        if (StringUtil.isString(newPassword)) {
            map.put("new_password", newPassword);
        }
        manager.postAnimation(context, Url.retrieve, map, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                RetrieveBean retrieveBean = JSONUtil.fromJson(context, Url.retrieve, response, RetrieveBean.class);
                if (retrieveBean != null && retrieveBean.getData() != null && retrieveBean.getCode() == 1) {
                    initRegisterView.initRetrieveView(retrieveBean);
                } else {
                    initRegisterView.onError(new Exception());
                }
            }

            @Override
            public void error(Exception e) {
                initRegisterView.onError(e);
            }
        });
    }


    /**
     * Creates a payment order from a PayRequest, which must be non-null because its getters are
     * called before the post. goods_id and platform are always sent. As in getRegister, the code
     * is not read: any parsed bean with data reaches initView. A null parse calls onError, and
     * parsed null data fires nothing.
     */
    public void getCreateOrder(Context context, PayRequest request,
                               InitHttpBeanView<CreateOrderBean> initCreateOrderView) {
        HttpManager manager = new HttpManager();
        HashMap<String, Object> map = new HashMap<>();
        map.put("goods_id", request.getGoods_id());
        map.put("platform", request.getPlatform());
        manager.postAnimation(context, Url.createOrder, map, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                CreateOrderBean createOrderBean = JSONUtil.fromJson(context, Url.createOrder, response, CreateOrderBean.class);
                if (createOrderBean != null) {
                    if (createOrderBean.getData() != null) {
                        initCreateOrderView.initView(createOrderBean);
                    }
                } else {
                    initCreateOrderView.onError(new Exception());
                }
            }

            @Override
            public void error(Exception e) {
                initCreateOrderView.onError(e);
            }
        });
    }

    /**
     * Logs out on the server. A local logout happens only after the server confirms with code 1:
     * the token is removed, VIP is reset, and then initView runs. On any other reply the local
     * session is left in place and onError is called.
     */
    @Deprecated
    public void getLogout(Context context, InitHttpBeanView<FormatBean> logout) {
        HttpManager manager = new HttpManager();
        manager.postAnimation(context, Url.logout, null, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                FormatBean formatBean = JSONUtil.fromJson(context, Url.logout, response, FormatBean.class);
                if (formatBean != null && formatBean.getCode() == 1) {
                    SPModel.deleteToken();
                    DataRepository.getInstance().setVip(false);
                    logout.initView(formatBean);
                } else {
                    logout.onError(new Exception());
                }
            }

            @Override
            public void error(Exception e) {
                logout.onError(e);
            }
        });
    }


    /**
     * Loads the available fonts. It requires non-null data and code 1 for initView, and sends
     * every other reply to onError, so exactly one callback fires per finished request.
     */
    public void getFontList(Context context, InitHttpBeanView<FontListBean> fontListView) {
        HttpManager manager = new HttpManager();
        manager.postAnimation(context, Url.fontList, null, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                FontListBean fontListBean = JSONUtil.fromJson(context, Url.fontList, response, FontListBean.class);
                if (fontListBean != null && fontListBean.getData() != null && fontListBean.getCode() == 1) {
                    fontListView.initView(fontListBean);
                } else {
                    fontListView.onError(new Exception());
                }
            }

            @Override
            public void error(Exception e) {
                fontListView.onError(e);
            }
        });
    }

    /**
     * The first of the Gson-based calls: it parses the reply and passes the bean on without
     * checking code or data, so the listener must check them. The caller chooses through
     * isShowLoading the boolean that is passed to postDIYAnimation.
     */
    public void getTaskCenter(Context context, boolean isShowLoading, HttpResponseListener<TaskCenterBean> listener) {
        HttpManager manager = new HttpManager();
        manager.postDIYAnimation(context, "加载中...", Url.task_center, null, isShowLoading, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                try {
                    // The try also wraps listener.success. An exception thrown by the listener's
                    // own success handler is caught and sent to listener.error, so one reply can
                    // trigger both callbacks.
                    TaskCenterBean bean = new Gson().fromJson(response, TaskCenterBean.class);
                    listener.success(bean);
                } catch (Exception e) {
                    listener.error(e);
                }
            }

            @Override
            public void error(Exception e) {
                listener.error(e);
            }
        });
    }

    /**
     * Posts a check-in with no parameters and passes the parsed FormatBean on without checking its
     * code. Parse errors, and errors thrown inside listener.success, reach listener.error.
     */
    public void toCheckIn(Context context, HttpResponseListener<FormatBean> listener) {
        HttpManager manager = new HttpManager();
        manager.postAnimation(context, Url.check_in, null, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                try {
                    FormatBean bean = new Gson().fromJson(response, FormatBean.class);
                    listener.success(bean);
                } catch (Exception e) {
                    listener.error(e);
                }
            }

            @Override
            public void error(Exception e) {
                listener.error(e);
            }
        });
    }

    /**
     * Records a task event. The caller's keyMaps is posted as given, with no keys added or
     * checked. The reply code is left for the listener to check.
     */
    public void toCreateTaskLog(Context context, Map<String, Object> keyMaps, HttpResponseListener<FormatBean> listener) {
        HttpManager manager = new HttpManager();
        manager.postAnimation(context, Url.create_task_log, keyMaps, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                try {
                    FormatBean bean = new Gson().fromJson(response, FormatBean.class);
                    listener.success(bean);
                } catch (Exception e) {
                    listener.error(e);
                }
            }

            @Override
            public void error(Exception e) {
                listener.error(e);
            }
        });
    }

    /**
     * Claims a task result using the caller's keyMaps. It follows the same pattern: no code check,
     * and both parse errors and errors thrown by the listener reach listener.error.
     */
    public void toTaskReceiveResult(Context context, Map<String, Object> keyMaps, HttpResponseListener<FormatBean> listener) {
        HttpManager manager = new HttpManager();
        manager.postAnimation(context, Url.task_receive_result, keyMaps, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                try {
                    FormatBean bean = new Gson().fromJson(response, FormatBean.class);
                    listener.success(bean);
                } catch (Exception e) {
                    listener.error(e);
                }
            }

            @Override
            public void error(Exception e) {
                listener.error(e);
            }
        });
    }

    /**
     * Fetches an upload voucher through postUnAnimation, the same variant that getInit and the AI
     * calls use. keyMaps is passed through unchanged, and the parsed UpLoadVoucherBean is returned
     * whatever its code.
     */
    public void getUploadVoucher(Context context, Map<String, Object> keyMaps, HttpResponseListener<UpLoadVoucherBean> listener) {
        HttpManager manager = new HttpManager();
        manager.postUnAnimation(context, Url.getUploadVoucher, keyMaps, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                try {
                    UpLoadVoucherBean bean = new Gson().fromJson(response, UpLoadVoucherBean.class);
                    listener.success(bean);
                } catch (Exception e) {
                    listener.error(e);
                }
            }

            @Override
            public void error(Exception e) {
                listener.error(e);
            }
        });
    }

    /**
     * Submits a stain-repair job and returns the same AiProcessRequestBean type as
     * getAiProcessRequest. The two methods differ only in the endpoint, so a caller can handle
     * both replies with one listener type.
     */
    public void getAiStainRepairRequest(Context context, Map<String, Object> keyMaps, HttpResponseListener<AiProcessRequestBean> listener) {
        HttpManager manager = new HttpManager();
        manager.postUnAnimation(context, Url.aiStainRepairRequest, keyMaps, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                try {
                    AiProcessRequestBean bean = new Gson().fromJson(response, AiProcessRequestBean.class);
                    listener.success(bean);
                } catch (Exception e) {
                    listener.error(e);
                }
            }

            @Override
            public void error(Exception e) {
                listener.error(e);
            }
        });
    }

    /**
     * Submits a general AI processing job with the caller's keyMaps. The returned
     * AiProcessRequestBean is the caller's input for getAiProcessResult, whose keys the caller
     * also builds.
     */
    public void getAiProcessRequest(Context context, Map<String, Object> keyMaps, HttpResponseListener<AiProcessRequestBean> listener) {
        HttpManager manager = new HttpManager();
        manager.postUnAnimation(context, Url.aiProcessRequest, keyMaps, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                try {
                    AiProcessRequestBean bean = new Gson().fromJson(response, AiProcessRequestBean.class);
                    listener.success(bean);
                } catch (Exception e) {
                    listener.error(e);
                }
            }

            @Override
            public void error(Exception e) {
                listener.error(e);
            }
        });
    }

    /**
     * Fetches the result of an AI job. It makes one request per call, so any polling is up to the
     * caller, which passes keyMaps built from the earlier request bean.
     */
    public void getAiProcessResult(Context context, Map<String, Object> keyMaps, HttpResponseListener<AiProcessResultBean> listener) {
        HttpManager manager = new HttpManager();
        manager.postUnAnimation(context, Url.aiProcessResult, keyMaps, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                try {
                    AiProcessResultBean bean = new Gson().fromJson(response, AiProcessResultBean.class);
                    listener.success(bean);
                } catch (Exception e) {
                    listener.error(e);
                }
            }

            @Override
            public void error(Exception e) {
                listener.error(e);
            }
        });
    }

    /**
     * Sends the user's feedback on a processing result. keyMaps is passed through unchanged, and
     * the FormatBean is returned without a code check.
     */
    public void getResultFeedback(Context context, Map<String, Object> keyMaps, HttpResponseListener<FormatBean> listener) {
        HttpManager manager = new HttpManager();
        manager.postAnimation(context, Url.resultFeedback, keyMaps, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                try {
                    FormatBean bean = new Gson().fromJson(response, FormatBean.class);
                    listener.success(bean);
                } catch (Exception e) {
                    listener.error(e);
                }
            }

            @Override
            public void error(Exception e) {
                listener.error(e);
            }
        });
    }

    /**
     * Loads processing history with caller-built keyMaps, which may carry paging or filter keys.
     * isShow is passed to postDIYAnimation as its boolean, so the caller decides that setting for
     * each load.
     */
    public void getHistoryRecord(Context context, Map<String, Object> keyMaps, boolean isShow, HttpResponseListener<HistoryRecordBean> listener) {
        HttpManager manager = new HttpManager();
        manager.postDIYAnimation(context, "", Url.historyRecord, keyMaps, isShow, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                try {
                    HistoryRecordBean bean = new Gson().fromJson(response, HistoryRecordBean.class);
                    listener.success(bean);
                } catch (Exception e) {
                    listener.error(e);
                }
            }

            @Override
            public void error(Exception e) {
                listener.error(e);
            }
        });
    }

    /**
     * Removes history entries chosen by the caller's keyMaps. The FormatBean goes to the listener
     * whatever its code, so callers must check the code before updating their lists.
     */
    public void getHistoryRecordRemove(Context context, Map<String, Object> keyMaps, HttpResponseListener<FormatBean> listener) {
        HttpManager manager = new HttpManager();
        manager.postAnimation(context, Url.historyRecordRemove, keyMaps, new HttpResponseListener<String>() {
            @Override
            public void success(String response) {
                try {
                    FormatBean bean = new Gson().fromJson(response, FormatBean.class);
                    listener.success(bean);
                } catch (Exception e) {
                    listener.error(e);
                }
            }

            @Override
            public void error(Exception e) {
                listener.error(e);
            }
        });
    }

}
