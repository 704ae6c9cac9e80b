/*
 * Holds app-wide settings on one lazily created shared instance: app identity, endpoints, keys,
 * theme values, feature flags, and callbacks for logout, relogin, the web bridge and privacy
 * prompts. Setters return either the shared instance or this, so startup code can chain them after
 * getInstance() and other code reads the values through getters. The two returns are the same
 * object only when the receiver came from getInstance(). For the privacy flow,
 * setOnPrivacyAgreementListener must run before canShowPrivacyPolicy. canShowPrivacyPolicy asks
 * Repository whether a reminder is due and then calls the show branch or the skip branch.
 */
package net.torvetor.framework;

import android.app.Activity;
import android.content.Context;

import io.reactivex.functions.Action;

import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.repository.Repository;

public final class Config {

  private static Config instance;
  private Context  context;
  private String   appName, packageName, versionName, channel, baseUrl, feedbackApi, rangersAppLogAppId;
  private int      versionCode, themeColor, appIconId;
  private Action   logoutAction, reloginAction;
  private boolean  buryingPoints;
  private OnWebAction webViewAction;
  private Boolean mNewNetErrToast;
  private Boolean mActiveNetStateCheck;

  public static Config getInstance() {
    // The outer null check skips the lock once the instance exists. The inner check stops two
    // threads that both saw null from each creating an instance.
    if (instance==null) synchronized (Config.class) {if (instance==null) instance = new Config();}
    return instance;
  }

  private boolean  debug = false;
  public  boolean  isDebug() { return debug; }
  /**
   * Returns the shared instance, not the receiver.
   */
  public  Config   setDebug(boolean debug) { this.debug = debug; return instance; }

  /**
   * 0xff4b66f5 is an ARGB color with alpha ff, so it is fully opaque. The boxed Boolean fields get
   * non-null defaults here so that their unboxing getters do not throw. Their setters take
   * primitives, so those fields stay non-null afterwards.
   */
  public Config() { themeColor = 0xff4b66f5; buryingPoints=false; abTest = false; feedbackApi = "";
    mNewNetErrToast = false; mActiveNetStateCheck = true;}
  public  Config setContext(Context context) { this.context = context; return instance; }
  public  Config setAppName(String appName) { this.appName = appName; return instance; }
  public  Config setApiUrl(String baseUrl) { this.baseUrl = baseUrl; return instance; }
  /**
   * Plain concatenation of appName, versionName and android. Before appName and versionName are
   * set, the result is null/null/android.
   */
  public  String getWebUserAgent() { return appName+"/"+versionName+"/android"; }
  public  String   getAppName() { return appName; }
  public  Context  getAppContext() { return context; }
  public  String   getBaseUrl() { return baseUrl; }

  public  String   getPackageName() { return packageName; }
  public  Config   setPackageName(String packageName) { this.packageName = packageName; return instance; }
  public  String   getVersionName() { return versionName; }
  public  Config   setVersionName(String versionName) { this.versionName = versionName; return instance; }
  public  int      getVersionCode() { return versionCode; }
  public  Config   setVersionCode(int versionCode) { this.versionCode = versionCode; return instance; }

  public  String   getChannel() { return channel; }
  public  Config   setChannel(String channel) { this.channel = channel; return instance; }

  // Encrypt
  private String aesPassword, aesIv;
  public  String getAesPassword() { return aesPassword; }
  public  Config setAesPassword(String aesPassword) { this.aesPassword = aesPassword; return instance; }
  public  String getAesIv() { return aesIv; }
  public  Config setAesIv(String aesIv) { this.aesIv = aesIv; return instance; }

  // UM
  private String UMAppKey, UMMessageSecret;
  public  String getUMAppKey() { return UMAppKey; }
  public  Config setUMAppKey(String UMAppKey) { this.UMAppKey = UMAppKey; return instance; }
  public  String getUMMessageSecret() { return UMMessageSecret; }
  public  Config setUMMessageSecret(String UMMessageSecret) { this.UMMessageSecret = UMMessageSecret; return instance; }

  // Bugly
  private String buglyAppId;
  public  String getBuglyAppId() { return buglyAppId; }
  public  Config setBuglyAppId(String buglyAppId) { this.buglyAppId = buglyAppId; return instance; }

  // WeChat
  private String WXAppId;
  public  String getWXAppId() { return WXAppId;}
  public  Config setWXAppId(String WXAppId) { this.WXAppId = WXAppId; return instance; }

  // AppIconId
  public int getAppIconId() { return appIconId; }
  public Config setAppIconId(int appIconId) { this.appIconId = appIconId; return instance; }

  // ThemeColor
  public int getThemeColor() { return themeColor; }
  public Config setThemeColor(int themeColor) { this.themeColor = themeColor; return instance; }

  // Tracker
  public boolean isBuryingPoints() { return buryingPoints; }
  public Config setBuryingPoints(boolean buryingPoints) {
    this.buryingPoints = buryingPoints; return instance;
  }

  // AvailableHost
  private String[] availableHost;
  /**
   * Stores and returns the caller's array reference itself, so later edits to that array show up
   * through the config.
   */
  public  String[] getAvailableHost() { return availableHost; }
  public  Config   setAvailableHost(String[] availableHost) { this.availableHost = availableHost; return instance; }

  // Logout / Relogin
  public  Action getLogoutAction() { return logoutAction; }
  /**
   * From here on, setters return this instead of the shared instance.
   */
  public  Config setLogoutAction(Action logoutAction) { this.logoutAction = logoutAction; return this; }
  public  Action getReloginAction() { return reloginAction; }
  public  Config setReloginAction(Action reloginAction) { this.reloginAction = reloginAction; return this; }

  // Bridge
  public  OnWebAction getWebAction() { return webViewAction; }
  public  Config setWebViewAction(OnWebAction webViewAction) { this.webViewAction = webViewAction; return this; }

  // newNetErrToast
  public Config setNewNetErrToast(boolean newNetErrToast) {
    mNewNetErrToast = newNetErrToast; return this; }
  /**
   * Unboxes mNewNetErrToast, which defaults to false.
   */
  public boolean newNetErrToast() { return mNewNetErrToast; }

  // activeNetStateCheck
  public Config setActiveNetStateCheck(boolean netState) {
    mActiveNetStateCheck = netState; return this; }

  /**
   * Unboxes mActiveNetStateCheck, which defaults to true.
   */
  public boolean activeNetStateCheck() { return mActiveNetStateCheck; }

  // rangersAppLogAppId, Tracker
  public String getRangersAppLogAppId() { return rangersAppLogAppId; }
  public Config setRangersAppLogAppId(String rangersAppLogAppId) {
    this.rangersAppLogAppId = rangersAppLogAppId; return this; }

  private Boolean abTest;
  /**
   * Returns the boxed value as stored. It starts as false, but setAbTest can store null.
   */
  public  Boolean getAbTest() { return abTest; }
  public  Config setAbTest(Boolean abTest) { this.abTest = abTest; return this; }
  public String getFeedbackApi() { return feedbackApi; }
  public Config setFeedbackApi(String feedbackApi) {
    this.feedbackApi = feedbackApi; return this;
  }

  /**
   * Only stores the listener. canShowPrivacyPolicy reads it later, so if this has not been called
   * first, onCanShow receives null.
   */
  public void setOnPrivacyAgreementListener(OnPrivacyAgreementListener privacyAgreementListener) {
    mOnPrivacyAgreementListener = privacyAgreementListener;
  }

  public OnCanShowPrivacyPolicyListener getOnCanShowPrivacyPolicyListener() {
    return mOnCanShowPrivacyPolicyListener;
  }

  /**
   * 是否显示隐私政策弹框
   * @param showPrivacyPolicyListener 弹框回调
   */
  public void canShowPrivacyPolicy(OnCanShowPrivacyPolicyListener showPrivacyPolicyListener){
    mOnCanShowPrivacyPolicyListener = showPrivacyPolicyListener;
    // If Repository reports the reminder is due, onCanShow receives the stored agreement listener
    // so the prompt can report consent. Otherwise onCall runs and the prompt is skipped. Either
    // way, the passed listener is kept and later returned by getOnCanShowPrivacyPolicyListener.
    if (Repository.getInstance().privacyPolicyIsReminder()) mOnCanShowPrivacyPolicyListener.onCanShow(mOnPrivacyAgreementListener);
    else mOnCanShowPrivacyPolicyListener.onCall();
  }

  private OnCanShowPrivacyPolicyListener mOnCanShowPrivacyPolicyListener;
  private OnPrivacyAgreementListener     mOnPrivacyAgreementListener;

  // 同意隐私政策回调接口
  public interface OnPrivacyAgreementListener {
    /**
     * Called once the user accepts the privacy policy.
     */
    void agree();
  }

  // 是否显示隐私政策弹框回调接口
  public interface OnCanShowPrivacyPolicyListener {
    /**
     * Receives the agreement listener so the shown prompt can call agree on acceptance.
     */
    void onCanShow(OnPrivacyAgreementListener listener);
    /**
     * The branch taken when Repository says no privacy reminder is needed.
     */
    void onCall();
  }

  // WebView Bridge
  public interface OnWebAction {
    void onPtLogin(BasicActivity basicActivity);
    void onPayExtendFunc(BasicActivity basicActivity, String functype);
    void onOpenPage(Activity activity, String urlS);
  }
}
