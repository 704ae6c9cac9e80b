/*
 * Declares the remote data source the app's features call for OCR, image restoration, speech
 * recognition, orders and goods, coins and tasks, fonts, content checks, video and audio
 * extraction, copywriting extraction records, feedback, account logoff and logout. Apart from
 * getApiService, every method returns void and hands its outcome to a ResponseCallback. That
 * callback is either typed with the bean it delivers or raw where no payload type is declared.
 * Several calls pair a create step with later steps keyed by a task id string. aiAsr delivers a
 * TaskId and aiAsrResult takes a taskId. copywriterExtractCreate delivers a CopywriterExtractTask,
 * while copywriterExtractQuery and copywriterExtractCancel take a taskId. Implementations decide
 * how requests are sent, and callers must not expect a result before the callback fires.
 */
package com.syvonia.android.datasource;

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

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import net.torvetor.framework.net.listener.ResponseCallback;

/**
 * Contract that implementations fill in, so that screens depend on these method names and callback
 * types rather than on one network client.
 */
public interface IRemoteRepository {

    /**
     * The only member that returns a value directly instead of reporting through a
     * ResponseCallback.
     */
    ApiService getApiService();
    /** 文字识别 */
    void aiOcr(String path, ResponseCallback<Result> responseCallback);
    /** 处理图片提交 */
    void imageRestoration(String taskId, File backgroundFile, File backgroundMask, int type, ResponseCallback<ImageRestoration> responseCallback) throws UnsupportedEncodingException;
    /**
     * Overload of imageRestoration that takes the background and mask as strings instead of File
     * objects. Unlike the File overload it declares no UnsupportedEncodingException, so callers
     * need no try block.
     */
    void imageRestoration(String taskId, String backgroundFile, String backgroundMask, int type, ResponseCallback<ImageRestoration> responseCallback);
    /** 处理图片保存图片次数 */
    void imageRestorationSave(ResponseCallback responseCallback);

    /** 语音识别 */
    void aiAsr(String sourceUrl, String fileLink, int processType, ResponseCallback<TaskId> responseCallback);
    /** 语音识别结果查询 */
    void aiAsrResult(String taskId, ResponseCallback<AiAsrResult> responseCallback);

    /** 创建支付信息 */
    void createOrder(int goodsId, String payChannel, ResponseCallback<PayInfo> responseCallback);
    /** 获取商品列表 */
    void goodsList(ResponseCallback<GoodsList> responseCallback);

    /** 免费试用及保存次数 */
    void getFreeNum(ResponseCallback<FreeNum> responseCallback);
    /** 获取字体列表 */
    void fontList(ResponseCallback<ArrayList<Font>> responseCallback);
    /** 限制词汇列表 */
    void prohibitedWordsList(ResponseCallback<ArrayList<ProhibitedWords>> responseCallback);
    /** 内容审查结果 */
    void prohibitedResult(String text, int[] category, ResponseCallback<ArrayList<ProhibitedResult>> responseCallback);
    /** 任务中心 */
    void taskCenter(ResponseCallback<TaskCenter> responseCallback);
    /** 任务领取奖励 */
    void taskReceiveResult(int taskId, ResponseCallback responseCallback);
    /** 初始化数据 */
    void init(ResponseCallback<InitData> responseCallback);
    /** 反馈 */
    void feedback(String contact, String content, ResponseCallback responseCallback);
    /** 创建任务日志 */
    void createTaskLog(int taskId, ResponseCallback responseCallback);
    /** 签到 */
    void checkIn(ResponseCallback responseCallback);
    /** 双倍签到 */
    void doubleCheckIn(ResponseCallback responseCallback);
    /** 获取预计时间 */
    void getEstimatedTime(int operationType, long fileSize, ResponseCallback<EstimatedTime> responseCallback);

    /** 提取视频 */
    void extractVideo(String sourceUrl, String captchaImg, ResponseCallback<Extract> extractResponseCallback);
    /** 保存视频 */
    void saveVideo(int operationType, int videoDuration, String suffixType, int fileSize, long timeConsuming, int bitRate, String resolutionRatio, ResponseCallback<FreeNum> responseCallback);
    /** 获取下载链接 */
    void extractLink(String sourceUrl, ResponseCallback<ResultUrl> responseCallback);
    /** 获取视频提取热榜 */
    void hotListCollect(ResponseCallback<ArrayList<HotPlatform>> responseCallback);
    /** 上传凭证 */
    void uploadVoucher(String fileSuffix, int abilityType, ResponseCallback<UploadVoucher> voucherResponseCallback);
    /** 提取音频 */
    void extractAudio(String source, ResponseCallback<ExtractAudio> audioResponseCallback);
    /** 获取文案提取 */
    void copywriterExtractQuery (String taskId, ResponseCallback<CopywriterExtractLoop> responseCallback);
    /** 创建文案提取 */
    void copywriterExtractCreate (String sourceUrl, String fileLink, int fileType, ResponseCallback<CopywriterExtractTask> responseCallback);
    /** 获取文案提取记录 */
    void copywriterExtractRecords(long time, ResponseCallback<ArrayList<CopywriterRecord>> responseCallback);
    /** 清除文案提取记录 */
    void copywriterExtractRecordsClear( ResponseCallback responseCallback);
    /** 上报中断任务 */
    void copywriterExtractCancel (String taskId, ResponseCallback responseCallback);
    /** 删除文案提取记录 */
    void copywriterExtractRecordsRemove( String sourceUrl, ResponseCallback responseCallback);
    /** 提交文案提取数据 */
    void extractResultHook(String sourceUrl, int hookType, int type, int platformId, long timeConsuming,
                                                String title, ArrayList<String> result, String errInfo, ResponseCallback responseCallback);
    /** 注销账号 */
    void logoff(ResponseCallback responseCallback);

    /** 获取文案详情记录 */
    void copywriterExtractRecordDetail(String sourceUrl, ResponseCallback<CopywriterRecordDetail> responseCallback);

    /** 获取在线帮助 */
    void onlineHelp(ResponseCallback<OnlineHelp> responseCallback);
    /** 退出登录 */
    void logout(ResponseCallback responseCallback);
}
