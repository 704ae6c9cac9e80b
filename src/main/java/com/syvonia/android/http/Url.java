/*
 * Holds endpoint address constants. Most are built by appending a path to RetrofitClient's base
 * URL, some under "v8/", some under "app/" or "common/", and a few directly at the root. Three are
 * fixed external literals. HttpManager posts to these strings, and ErrMsg maps eighteen of them to
 * error codes; the rest get code 0 through findByUrl.
 */
package com.syvonia.android.http;

import net.torvetor.framework.net.RetrofitClient;

/**
 * Each derived constant is computed once when Url is first loaded and keeps whatever getBaseUrl()
 * returned at that moment; a later change of base URL is not reflected. Paths are appended with no
 * separator, so any slash must come from the base URL itself.
 */
public class Url {

    /** 追加 */
    public static final String xzzm = "http://www.partner-site.example";
    /**
     * A fixed literal that does not depend on the base URL; ErrMsg maps it to code 17.
     */
    public static final String zjsyb = "http://id.app-vendor.example";
    /**
     * Holds the same literal as xzzm; neither has an ErrMsg entry, so errors on either report code
     * 0.
     */
    public static final String handwork_repair = "http://www.partner-site.example";

    /** 程序入口 */
    public static final String init = RetrofitClient.getInstance().getBaseUrl() + "v8/init";
    /** 获取水印的免费次数 */
    public static final String freeNum = RetrofitClient.getInstance().getBaseUrl() + "v8/get_free_num";
    /** 登录 */
    public static final String login = RetrofitClient.getInstance().getBaseUrl() + "v8/login";
    /** 平台登录 */
    public static final String loginPlatform = RetrofitClient.getInstance().getBaseUrl() + "v8/login_platform";
    /** 退出登录 */
    public static final String logout = RetrofitClient.getInstance().getBaseUrl() + "v8/logout";
    /** 意见或建议反馈 */
    public static final String feedback = RetrofitClient.getInstance().getBaseUrl() + "v8/feedback";
    /** 获取商品/价格列表 */
    public static final String goodsList = RetrofitClient.getInstance().getBaseUrl() + "v8/goods_list";
    /** 获取字体列表 */
    public static final String fontList = RetrofitClient.getInstance().getBaseUrl() + "v8/font_list";
    /** 保存去水印/水印的视频 */
    public static final String saveVideo = RetrofitClient.getInstance().getBaseUrl() + "v8/save_video";
    /** 免费领取去水印/添加水印次数 */
    public static final String freeGetPerm = RetrofitClient.getInstance().getBaseUrl() + "v8/free_get_perm";
    /** 保存提取的视频 */
    public static final String extractVideo = RetrofitClient.getInstance().getBaseUrl() + "v8/extract_video";
    /** 账户注册 */
    public static final String register = RetrofitClient.getInstance().getBaseUrl() + "v8/register";
    /** 注销账号 */
    public static final String logOffUser = RetrofitClient.getInstance().getBaseUrl() + "v8/log_off_user";
    /** 注册-获取手机验证码 */
    public static final String getCaptchaPhoneRegister = RetrofitClient.getInstance().getBaseUrl() + "v8/get_captcha_sms_register";
    /** 修改密码 */
    public static final String retrieve = RetrofitClient.getInstance().getBaseUrl() + "v8/change_password";
    /** 修改密码-获取手机验证码 */
    public static final String getCaptchaPhoneRetrieve = RetrofitClient.getInstance().getBaseUrl() + "v8/get_captcha_sms_change_password";
    /** 验证码校验 */
    public static final String captchaSmsCheck = RetrofitClient.getInstance().getBaseUrl() + "v8/captcha_sms_check";
    /** 创建订单号 */
    public static final String createOrder = RetrofitClient.getInstance().getBaseUrl() + "v8/create_order";
    /** 第三方视频解析 */
    public static final String extractPlatform = RetrofitClient.getInstance().getBaseUrl() + "v8/extract_platform";

    /** app页面 */
    public static final String captcha_img = RetrofitClient.getInstance().getBaseUrl() + "common/captcha";
    /**
     * The only page under "app/page/"; it has no ErrMsg entry, so it reports code 0.
     */
    public static final String api_test = RetrofitClient.getInstance().getBaseUrl() + "app/page/api_test";
    /**
     * Maps to ErrMsg code 15.
     */
    public static final String agreement = RetrofitClient.getInstance().getBaseUrl() + "app/agreement";
    /**
     * Has no ErrMsg entry, so errors on it share code 0 with init.
     */
    public static final String vip_agreement = RetrofitClient.getInstance().getBaseUrl() + "app/topup_agreement";
    /**
     * Maps to ErrMsg code 16.
     */
    public static final String about = RetrofitClient.getInstance().getBaseUrl() + "app/about";
    /**
     * Has no ErrMsg entry, so errors on it report code 0.
     */
    public static final String privacy_policy = RetrofitClient.getInstance().getBaseUrl() + "app/privacy_policy";

    /** 赚钱中心相关接口 */
    /** 赚钱中心详情 */
    public static final String task_center = RetrofitClient.getInstance().getBaseUrl() + "v8/task_center";
    /** 签到接口 */
    public static final String check_in = RetrofitClient.getInstance().getBaseUrl() + "v8/check_in";
    /** 生成日志任务接口 */
    public static final String create_task_log = RetrofitClient.getInstance().getBaseUrl() + "v8/create_task_log";
    /** 任务监测结果 */
    public static final String task_receive_result = RetrofitClient.getInstance().getBaseUrl() + "v8/task_receive_result";
    /** 帮助视频存放地址 */
    public static final String videoPath = RetrofitClient.getInstance().getBaseUrl() + "help/video/";


    /** 获取上传凭证 */
    public static final String getUploadVoucher = RetrofitClient.getInstance().getBaseUrl() + "v8/get_upload_voucher";

    /** ai智能处理 */
    public static final String aiStainRepairRequest = RetrofitClient.getInstance().getBaseUrl() + "v8/ai_stain_repair_request";
    /**
     * Sits under "v8/" like aiProcessResult; neither is listed in ErrMsg, so both report code 0.
     */
    public static final String aiProcessRequest = RetrofitClient.getInstance().getBaseUrl() + "v8/ai_process_request";
    public static final String aiProcessResult = RetrofitClient.getInstance().getBaseUrl() + "v8/ai_process_result";

    /** 修图结果反馈 */
    public static final String resultFeedback = RetrofitClient.getInstance().getBaseUrl() + "result_feedback";
    /** 历史表单删除 */
    public static final String historyRecordRemove = RetrofitClient.getInstance().getBaseUrl() + "history_record_remove";
    /** 历史表单 */
    public static final String historyRecord = RetrofitClient.getInstance().getBaseUrl() + "history_record";
}
