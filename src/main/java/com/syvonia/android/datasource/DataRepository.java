/*
 * Serves as the app's single data gateway, implementing both the remote and local repository
 * interfaces. Each remote method wraps its arguments in a request object, or an empty HttpReq when
 * the endpoint takes none, gets an ApiService proxy and enqueues the call, so it returns at once
 * and the result or failure reaches the caller's ResponseCallback later. The file-upload overload
 * of imageRestoration is the only one that builds its own OkHttp client instead of using
 * RetrofitClient's default Retrofit. The local methods keep flags and small values in SPUtils'
 * default store under fixed string keys, with defaults for keys never written.
 */
package com.syvonia.android.datasource;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syvonia.android.bean.AiAsrResult;
import com.syvonia.android.bean.CopywriterExtractLoop;
import com.syvonia.android.bean.CopywriterExtractTask;
import com.syvonia.android.bean.CopywriterRecord;
import com.syvonia.android.bean.CopywriterRecordDetail;
import com.syvonia.android.bean.EstimatedTime;
import com.syvonia.android.bean.Extract;
import com.syvonia.android.bean.ExtractAudio;
import com.syvonia.android.bean.Font;
import com.syvonia.android.bean.HotPlatform;
import com.syvonia.android.bean.OnlineHelp;
import com.syvonia.android.bean.ProhibitedResult;
import com.syvonia.android.bean.ProhibitedWords;
import com.syvonia.android.bean.Result;
import com.syvonia.android.bean.ResultUrl;
import com.syvonia.android.bean.TaskId;
import com.syvonia.android.bean.UploadVoucher;
import com.syvonia.android.beans.FreeNum;
import com.syvonia.android.beans.GoodsList;
import com.syvonia.android.beans.ImageRestoration;
import com.syvonia.android.beans.InitData;
import com.syvonia.android.beans.PayInfo;
import com.syvonia.android.beans.TaskCenter;
import com.syvonia.android.datasource.req.AiAsrReq;
import com.syvonia.android.datasource.req.AiOcrReq;
import com.syvonia.android.datasource.req.CopywriterExtractCancelReq;
import com.syvonia.android.datasource.req.CopywriterExtractCreateReq;
import com.syvonia.android.datasource.req.CopywriterExtractQueryReq;
import com.syvonia.android.datasource.req.CopywriterExtractRecordDetailReq;
import com.syvonia.android.datasource.req.CopywriterExtractRecordsRemoveReq;
import com.syvonia.android.datasource.req.CopywriterExtractRecordsReq;
import com.syvonia.android.datasource.req.CreateOrderReq;
import com.syvonia.android.datasource.req.CreateTaskLogReq;
import com.syvonia.android.datasource.req.EstimatedTimeReq;
import com.syvonia.android.datasource.req.ExtractLinkReq;
import com.syvonia.android.datasource.req.ExtractResultHookReq;
import com.syvonia.android.datasource.req.ExtractVideoReq;
import com.syvonia.android.datasource.req.FeedbackReq;
import com.syvonia.android.datasource.req.GetUploadVoucherReq;
import com.syvonia.android.datasource.req.ImageRestorationReq;
import com.syvonia.android.datasource.req.ImageRestorationUploadReq;
import com.syvonia.android.datasource.req.ProhibitedResultReq;
import com.syvonia.android.datasource.req.SaveVideoReq;
import com.syvonia.android.datasource.req.TaskIdReq;
import com.syvonia.android.datasource.req.TaskReceiveResultReq;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.torvetor.framework.net.CookiesManager;
import net.torvetor.framework.net.RetrofitClient;
import net.torvetor.framework.net.http.req.HttpReq;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.utils.AesUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class DataRepository implements IRemoteRepository, ILocalRepository {


    //单例
    public static DataRepository getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from creating two instances.
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    instance = new DataRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Set lazily by getInstance and never cleared, so every caller of getInstance shares one
     * repository.
     */
    private static DataRepository instance;


    @Override
    public ApiService getApiService() {
        // This class caches no proxy: each remote call asks RetrofitClient for its Retrofit and
        // creates a fresh ApiService proxy from it.
        return RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
    }

    @Override
    public void init(ResponseCallback<InitData> responseCallback) {
        // Endpoints without parameters get a new empty HttpReq; enqueue runs the request off the
        // calling thread and hands the outcome to responseCallback.
        getApiService().init(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void goodsList(ResponseCallback<GoodsList> responseCallback) {
        getApiService().goodsList(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void createOrder(int goodsId, String payChannel, ResponseCallback<PayInfo> responseCallback) {
        getApiService().createOrder(new CreateOrderReq(goodsId, payChannel)).enqueue(responseCallback);
    }

    @Override
    public void getFreeNum(ResponseCallback<FreeNum> responseCallback) {
        getApiService().getFreeNum(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void imageRestoration(String taskId, String sourceFile, String maskFile, int handleType, ResponseCallback<ImageRestoration> responseCallback) {
        // This overload sends sourceFile and maskFile as strings inside a JSON body; the File
        // overload below uploads the file contents as multipart parts instead.
        getApiService().imageRestoration(new ImageRestorationReq(taskId, sourceFile, maskFile, handleType)).enqueue(responseCallback);
    }

    @Override
    public void imageRestoration(String taskId, File sourceFile, File maskFile, int type, ResponseCallback<ImageRestoration> responseCallback) throws UnsupportedEncodingException {
        // Only taskId goes into this request object; it reaches the server as the encrypted
        // secret_key form field, not as a JSON body.
        ImageRestorationUploadReq req = new ImageRestorationUploadReq(taskId);
        // The request is serialized with GsonUtils and encrypted by AesUtil with the key and IV
        // literals given here; the resulting string becomes the secret_key part.
        String secret = AesUtil.encrypt(GsonUtils.toJson(req), "AES_KEY_16_BYTES", "AES_IV__16_BYTES");
        List<MultipartBody.Part> files = new ArrayList<>();
        // Each file part uses the form field name the endpoint reads, the file's own name as
        // filename, and a body that OkHttp reads from the file when the request is written, not at
        // this line.
        files.add(MultipartBody.Part.createFormData("source_file", sourceFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), sourceFile)));
        files.add(MultipartBody.Part.createFormData("mask_file", maskFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), maskFile)));
        // A plain text part with no filename, added after the two file parts.
        files.add(MultipartBody.Part.createFormData("secret_key", secret));
        // A client built per call: BODY-level logging of request and response bodies, 20-second
        // write and read timeouts, a 5-second connect timeout, and the shared CookiesManager jar
        // so the upload carries the same cookies as the other requests.
        OkHttpClient.Builder build = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .cookieJar(CookiesManager.getInstance());
        // The custom client is handed to getRxjavaRetrofit, and the proxy it yields calls the
        // multipart imageRestoration overload, which posts to the same path as the JSON variant.
        Retrofit rxjavaRetrofit = RetrofitClient.getInstance().getRxjavaRetrofit(build.build());
        rxjavaRetrofit.create(ApiService.class).imageRestoration(files).enqueue(responseCallback);
    }

    @Override
    public void logout(ResponseCallback responseCallback) {
        // Only calls the server; the stored login flag is left as is, so callers must clear it
        // themselves with setLogin.
        getApiService().logout(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void logoff(ResponseCallback responseCallback) {
        // Posts to a separate logoff endpoint; like logout, it does not touch any locally stored
        // flag.
        getApiService().logoff(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void taskCenter(ResponseCallback<TaskCenter> responseCallback) {
        getApiService().taskCenter(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void createTaskLog(int taskId, ResponseCallback responseCallback) {
        // Task ids here are ints, whereas the ASR and copywriter methods below take task ids as
        // strings.
        getApiService().createTaskLog(new CreateTaskLogReq(taskId)).enqueue(responseCallback);
    }

    @Override
    public void taskReceiveResult(int taskId, ResponseCallback responseCallback) {
        getApiService().taskReceiveResult(new TaskReceiveResultReq(taskId)).enqueue(responseCallback);
    }

    @Override
    public void checkIn(ResponseCallback responseCallback) {
        getApiService().checkIn(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void doubleCheckIn(ResponseCallback responseCallback) {
        getApiService().doubleCheckIn(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void extractVideo(String url, String captchaImg, ResponseCallback<Extract> responseCallback) {
        // Both the link and captchaImg are forwarded unchanged in one ExtractVideoReq.
        getApiService().extractVideo(new ExtractVideoReq(url, captchaImg)).enqueue(responseCallback);
    }

    @Override
    public void onlineHelp(ResponseCallback<OnlineHelp> responseCallback) {
        getApiService().onlineHelp(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void uploadVoucher(String suffix, int type, ResponseCallback<UploadVoucher> responseCallback) {
        // The suffix and type go to the get_upload_voucher endpoint; the answer is an
        // UploadVoucher.
        getApiService().getUploadVoucher(new GetUploadVoucherReq(suffix, type)).enqueue(responseCallback);
    }

    @Override
    public void aiOcr(String url, ResponseCallback<Result> responseCallback) {
        getApiService().aiOcr(new AiOcrReq(url)).enqueue(responseCallback);
    }

    @Override
    public void prohibitedWordsList(ResponseCallback<ArrayList<ProhibitedWords>> responseCallback) {
        getApiService().prohibitedWordsList(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void prohibitedResult(String text, int[] category, ResponseCallback<ArrayList<ProhibitedResult>> responseCallback) {
        // The category array is passed to ProhibitedResultReq as given, alongside the text to
        // check.
        getApiService().prohibitedResult(new ProhibitedResultReq(text, category)).enqueue(responseCallback);
    }

    @Override
    public void hotListCollect(ResponseCallback<ArrayList<HotPlatform>> responseCallback) {
        getApiService().hotListCollect(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void extractLink(String url, ResponseCallback<ResultUrl> responseCallback) {
        // Wraps the url in ExtractLinkReq, which ApiService's extractLink accepts as an HttpReq,
        // so ExtractLinkReq must be an HttpReq subtype; extractAudio below reuses the same request
        // type.
        getApiService().extractLink(new ExtractLinkReq(url)).enqueue(responseCallback);
    }

    @Override
    public void getEstimatedTime(int type, long size, ResponseCallback<EstimatedTime> responseCallback) {
        getApiService().getEstimatedTime(new EstimatedTimeReq(type, size)).enqueue(responseCallback);
    }

    @Override
    public void aiAsr(String sourceUrl, String fileLink, int processType, ResponseCallback<TaskId> responseCallback) {
        // The server answers with a TaskId; aiAsrResult below queries results by a task id string.
        getApiService().aiAsr(new AiAsrReq(sourceUrl, fileLink, processType)).enqueue(responseCallback);
    }

    @Override
    public void aiAsrResult(String taskId, ResponseCallback<AiAsrResult> responseCallback) {
        getApiService().aiAsrResult(new TaskIdReq(taskId)).enqueue(responseCallback);
    }

    @Override
    public void copywriterExtractCreate(String sourceUrl, String fileLink, int fileType, ResponseCallback<CopywriterExtractTask> responseCallback) {
        // The reply is a CopywriterExtractTask; query and cancel below each take a task id string.
        getApiService().copywriterExtractCreate(new CopywriterExtractCreateReq(sourceUrl, fileLink, fileType)).enqueue(responseCallback);
    }

    @Override
    public void copywriterExtractQuery(String taskId, ResponseCallback<CopywriterExtractLoop> responseCallback) {
        getApiService().copywriterExtractQuery(new CopywriterExtractQueryReq(taskId)).enqueue(responseCallback);
    }

    @Override
    public void copywriterExtractCancel(String taskId, ResponseCallback responseCallback) {
        getApiService().copywriterExtractCancel(new CopywriterExtractCancelReq(taskId)).enqueue(responseCallback);
    }

    @Override
    public void copywriterExtractRecords(long maxTime, ResponseCallback<ArrayList<CopywriterRecord>> responseCallback) {
        // maxTime is forwarded as given; this method adds no paging logic, so the caller chooses
        // the value for each page.
        getApiService().copywriterExtractRecords(new CopywriterExtractRecordsReq(maxTime)).enqueue(responseCallback);
    }

    @Override
    public void copywriterExtractRecordsRemove(String sourceUrl, ResponseCallback responseCallback) {
        // Records are removed by their sourceUrl, the same key copywriterExtractRecordDetail uses
        // to fetch one record.
        getApiService().copywriterExtractRecordsRemove(new CopywriterExtractRecordsRemoveReq(sourceUrl))
                .enqueue(responseCallback);
    }

    @Override
    public void copywriterExtractRecordsClear(ResponseCallback responseCallback) {
        getApiService().copywriterExtractRecordsClear(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void copywriterExtractRecordDetail(String sourceUrl, ResponseCallback<CopywriterRecordDetail> responseCallback) {
        getApiService().copywriterExtractRecordDetail(new CopywriterExtractRecordDetailReq(sourceUrl)).enqueue(responseCallback);
    }


    @Override
    public void feedback(String contact, String content, ResponseCallback responseCallback) {
        getApiService().feedback(new FeedbackReq(contact, content)).enqueue(responseCallback);
    }

    @Override
    public void fontList(ResponseCallback<ArrayList<Font>> responseCallback) {
        getApiService().fontList(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void saveVideo(int operationType, int videoDuration, String suffixType, int fileSize, long timeConsuming, int bitRate, String resolutionRatio, ResponseCallback<FreeNum> responseCallback) {
        // The seven values are passed to SaveVideoReq positionally, so their order must match its
        // constructor; the reply is a FreeNum.
        getApiService().saveVideo(new SaveVideoReq(operationType, videoDuration, suffixType, fileSize, timeConsuming, bitRate, resolutionRatio)).enqueue(responseCallback);

    }

    @Override
    public void extractAudio(String url, ResponseCallback<ExtractAudio> responseCallback) {
        getApiService().extractAudio(new ExtractLinkReq(url)).enqueue(responseCallback);
    }

    @Override
    public void extractResultHook(String sourceUrl, int hookType, int type, int platformId, long timeConsuming, String title, ArrayList<String> result, String errInfo, ResponseCallback responseCallback) {
        // All eight arguments go into one ExtractResultHookReq in the order listed; the response
        // body is not typed.
        getApiService().extractResultHook(new ExtractResultHookReq(sourceUrl, hookType, type, platformId, timeConsuming, title, result, errInfo)).enqueue(responseCallback);
    }

    @Override
    public void imageRestorationSave(ResponseCallback responseCallback) {
        getApiService().imageRestorationSave(new HttpReq()).enqueue(responseCallback);
    }

    @Override
    public void setLogin(boolean isLogin) {
        // Writes to SPUtils' default store; isLogin reads the same "login" key.
        SPUtils.getInstance().put("login", isLogin);
    }

    @Override
    public boolean isLogin() {
        // Returns false when the key was never written, such as on first launch.
        return SPUtils.getInstance().getBoolean("login", false);
    }


    @Override
    public boolean vip() {
        // Only reflects what setVip last stored, false if nothing was; this method makes no server
        // call.
        return SPUtils.getInstance().getBoolean("vip", false);
    }

    @Override
    public void setVip(boolean vip) {
        SPUtils.getInstance().put("vip", vip);
    }

    @Override
    public boolean noReminderExtract(String url) {
        // Returns true only when url equals the last url passed in; otherwise it stores url and
        // returns false, so each call also updates the store. Example: "A" gives false and stores
        // A, "A" again gives true, "B" gives false and stores B, and then "A" gives false.
        String temp = SPUtils.getInstance().getString("reminderExtractUrl", "");
        if (temp.equals(url)) {
            return true;
        }
        SPUtils.getInstance().put("reminderExtractUrl", url);
        return false;
    }

    @Override
    public void setExtractVideoAutoMD5(boolean isAutoMD5) {
        SPUtils.getInstance().put("extractVideoAutoMD5", isAutoMD5);
    }

    @Override
    public boolean getExtractVideoAutoMD5() {
        // Defaults to false when setExtractVideoAutoMD5 was never called.
        return SPUtils.getInstance().getBoolean("extractVideoAutoMD5", false);
    }

    @Override
    public void setAudioFileDuration(int duration) {
        SPUtils.getInstance().put("audioFileDuration", duration);
    }

    @Override
    public int getAudioFileDuration() {
        // Defaults to 0 when no duration was stored.
        return SPUtils.getInstance().getInt("audioFileDuration", 0);
    }

    @Override
    public void initPersonalizedRecommendation() {
        // Writes true only when the key is missing, so a first launch gets true, while a value set
        // later by changePersonalizedRecommendation, including false, is kept on later launches.
        if (!SPUtils.getInstance().contains("personalizedRecommendation")) {
            changePersonalizedRecommendation(true);
        }
    }

    @Override
    public boolean isPersonalizedRecommendation() {
        // Reads false if initPersonalizedRecommendation has not run yet, so call that first to get
        // the default of true.
        return SPUtils.getInstance().getBoolean("personalizedRecommendation", false);
    }

    @Override
    public void changePersonalizedRecommendation(boolean enabled) {
        // Writes unconditionally, overwriting whatever initPersonalizedRecommendation or an
        // earlier change stored.
        SPUtils.getInstance().put("personalizedRecommendation", enabled);
    }
}
