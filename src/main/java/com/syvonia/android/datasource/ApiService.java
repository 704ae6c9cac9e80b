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
import com.syvonia.android.datasource.req.ProhibitedResultReq;
import com.syvonia.android.datasource.req.SaveVideoReq;
import com.syvonia.android.datasource.req.TaskIdReq;
import com.syvonia.android.datasource.req.TaskReceiveResultReq;

import java.util.ArrayList;
import java.util.List;

import net.torvetor.framework.net.http.req.HttpReq;
import net.torvetor.framework.net.http.resp.HttpResp;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HEAD;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 请求方法: POST
     *
     * @param req AiAsrReq
     * @return TaskId
     */
    @POST("v8/ai_asr")
    Call<HttpResp<TaskId>> aiAsr(@Body AiAsrReq req);

    /**
     * 请求方法: POST
     *
     * @param req TaskIdReq
     * @return AiAsrResult
     */
    @POST("v8/ai_asr_result")
    Call<HttpResp<AiAsrResult>> aiAsrResult(@Body TaskIdReq req);

    /**
     * 请求方法: POST
     *
     * @param req AiOcrReq
     * @return Result
     */
    @POST("v8/ai_ocr")
    Call<HttpResp<Result>> aiOcr(@Body AiOcrReq req);

    /**
     * 请求方法: POST
     *
     * @param req HttpReq
     */
    @POST("v8/check_in")
    Call<HttpResp> checkIn(@Body HttpReq req);

    /**
     * 请求方法: POST
     *
     * @param req CopywriterExtractCancelReq
     */
    @POST("v8/copywriter_extract_cancel")
    Call<HttpResp> copywriterExtractCancel(@Body CopywriterExtractCancelReq req);

    /**
     * 请求方法: POST
     *
     * @param req CopywriterExtractCreateReq
     * @return CopywriterExtractTask
     */
    @POST("v8/copywriter_extract_create")
    Call<HttpResp<CopywriterExtractTask>> copywriterExtractCreate(@Body CopywriterExtractCreateReq req);

    /**
     * 请求方法: POST
     *
     * @param req CopywriterExtractQueryReq
     * @return CopywriterExtractLoop
     */
    @POST("v8/copywriter_extract_query")
    Call<HttpResp<CopywriterExtractLoop>> copywriterExtractQuery(@Body CopywriterExtractQueryReq req);

    /**
     * 请求方法: POST
     *
     * @param req CopywriterExtractRecordDetailReq
     * @return CopywriterRecordDetail
     */
    @POST("v8/copywriter_extract_record_detail")
    Call<HttpResp<CopywriterRecordDetail>> copywriterExtractRecordDetail(@Body CopywriterExtractRecordDetailReq req);

    /**
     * 请求方法: POST
     *
     * @param req CopywriterExtractRecordsReq
     * @return CopywriterRecord
     */
    @POST("v8/copywriter_extract_records")
    Call<HttpResp<ArrayList<CopywriterRecord>>> copywriterExtractRecords(@Body CopywriterExtractRecordsReq req);

    /**
     * 请求方法: POST
     *
     * @param req HttpReq
     */
    @POST("v8/copywriter_extract_records_clear")
    Call<HttpResp> copywriterExtractRecordsClear(@Body HttpReq req);

    /**
     * 请求方法: POST
     *
     * @param req CopywriterExtractRecordsRemoveReq
     */
    @POST("v8/copywriter_extract_records_remove")
    Call<HttpResp> copywriterExtractRecordsRemove(@Body CopywriterExtractRecordsRemoveReq req);

    /**
     * 请求方法: POST
     *
     * @param req CreateOrderReq
     * @return PayInfo
     */
    @POST("v8/create_order")
    Call<HttpResp<PayInfo>> createOrder(@Body CreateOrderReq req);

    /**
     * 请求方法: POST
     *
     * @param req CreateTaskLogReq
     */
    @POST("v9/create_task_log")
    Call<HttpResp> createTaskLog(@Body CreateTaskLogReq req);

    /**
     * 请求方法: POST
     *
     * @param req HttpReq
     */
    @POST("v9/double_check_in")
    Call<HttpResp> doubleCheckIn(@Body HttpReq req);

    /**
     * 请求方法: POST
     *
     * @param req ExtractLinkReq
     * @return ExtractAudio
     */
    @POST("v9/extract_audio")
    Call<HttpResp<ExtractAudio>> extractAudio(@Body ExtractLinkReq req);

    /**
     * 请求方法: POST
     *
     * @param req HttpReq
     * @return ResultUrl
     */
    @POST("v9/extract_link")
    Call<HttpResp<ResultUrl>> extractLink(@Body HttpReq req);

    /**
     * 请求方法: POST
     *
     * @param req ExtractResultHookReq
     */
    @POST("v9/extract_result_hook")
    Call<HttpResp> extractResultHook(@Body ExtractResultHookReq req);

    /**
     * 请求方法: POST
     *
     * @param req ExtractVideoReq
     * @return Extract
     */
    @POST("v9/extract_video")
    Call<HttpResp<Extract>> extractVideo(@Body ExtractVideoReq req);

    /**
     * 请求方法: POST
     *
     * @param req FeedbackReq
     */
    @POST("v8/feedback")
    Call<HttpResp> feedback(@Body FeedbackReq req);

    /**
     * 请求方法: POST
     *
     * @param req HttpReq
     * @return Font
     */
    @POST("v8/font_list")
    Call<HttpResp<ArrayList<Font>>> fontList(@Body HttpReq req);

    /**
     * 请求方法: POST
     *
     * @param req EstimatedTimeReq
     * @return EstimatedTime
     */
    @POST("v8/get_estimated_time")
    Call<HttpResp<EstimatedTime>> getEstimatedTime(@Body EstimatedTimeReq req);

    /**
     * 请求方法: POST
     *
     * @param req HttpReq
     * @return FreeNum
     */
    @POST("v8/get_free_num")
    Call<HttpResp<FreeNum>> getFreeNum(@Body HttpReq req);


    /**
     * 请求方法: POST
     *
     * @param req GetUploadVoucherReq
     * @return UploadVoucher
     */
    @POST("v9/get_upload_voucher")
    Call<HttpResp<UploadVoucher>> getUploadVoucher(@Body GetUploadVoucherReq req);

    /**
     * 请求方法: POST
     *
     * @param req HttpReq
     * @return GoodsList
     */
    @POST("v9/goods_list")
    Call<HttpResp<GoodsList>> goodsList(@Body HttpReq req);

    /**
     * 请求方法: POST
     *
     * @param req HttpReq
     * @return HotPlatform
     */
    @POST("v8/hot_list_collect")
    Call<HttpResp<ArrayList<HotPlatform>>> hotListCollect(@Body HttpReq req);

    @HEAD
    Call<Void> headInfo(@Url String url);

    /**
     * 请求方法: POST
     *
     * @param req ImageRestorationReq
     * @return ImageRestoration
     */
    @POST("v9/image_restoration")
    Call<HttpResp<ImageRestoration>> imageRestoration(@Body ImageRestorationReq req);

    /**
     * 请求方法: POST
     *
     * @param req List<MultipartBody.Part>
     * @return ImageRestoration
     */
    @POST("v9/image_restoration")
    @Multipart
    Call<HttpResp<ImageRestoration>> imageRestoration(@Part List<MultipartBody.Part> req);

    /**
     * 请求方法: POST
     *
     * @param req HttpReq
     */
    @POST("v8/image_restoration_save")
    Call<HttpResp> imageRestorationSave(@Body HttpReq req);

    /**
     * 请求方法: POST
     *
     * @param req HttpReq
     * @return InitData
     */
    @POST("v9/init")
    Call<HttpResp<InitData>> init(@Body HttpReq req);

    /**
     * 请求方法: POST
     *
     * @param req HttpReq
     */
    @POST("v8/logoff")
    Call<HttpResp> logoff(@Body HttpReq req);

    /**
     * 请求方法: POST
     *
     * @param req HttpReq
     */
    @POST("v8/logout")
    Call<HttpResp> logout(@Body HttpReq req);

    /**
     * 请求方法: POST
     *
     * @param req HttpReq
     * @return OnlineHelp
     */
    @POST("v8/online_help")
    Call<HttpResp<OnlineHelp>> onlineHelp(@Body HttpReq req);

    /**
     * Prohibited result
     *
     * @param req ProhibitedResultReq
     * @return ArrayList<ProhibitedResult>
     */
    @POST("v8/prohibited_result")
    Call<HttpResp<ArrayList<ProhibitedResult>>> prohibitedResult(@Body ProhibitedResultReq req);

    /**
     * Prohibited words list
     *
     * @param req HttpReq
     * @return ArrayList<ProhibitedWords>
     */
    @POST("v8/prohibited_words_list")
    Call<HttpResp<ArrayList<ProhibitedWords>>> prohibitedWordsList(@Body HttpReq req);

    /**
     * Save video
     *
     * @param req SaveVideoReq
     * @return FreeNum
     */
    @POST("v8/save_video")
    Call<HttpResp<FreeNum>> saveVideo(@Body SaveVideoReq req);

    /**
     * Task center
     *
     * @param req HttpReq
     * @return TaskCenter
     */
    @POST("v9/task_center")
    Call<HttpResp<TaskCenter>> taskCenter(@Body HttpReq req);

    /**
     * Task receive result
     *
     * @param req TaskReceiveResultReq
     */
    @POST("v8/task_receive_result")
    Call<HttpResp> taskReceiveResult(@Body TaskReceiveResultReq req);

}
