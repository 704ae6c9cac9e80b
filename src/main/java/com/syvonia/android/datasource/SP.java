/*
 * Holds public string constants used as storage keys for flags and values such as privacy consent,
 * recommendation choice, login, VIP state, audio duration and the MD5 auto-copy switch.
 */
package com.syvonia.android.datasource;

public class SP {
    public static final String privacyPolicy = "privacyPolicy";//隐私协议
    public static final String personalizedRecommendation = "personalizedRecommendation";//个性化推荐
    /**
     * The stored key is "login", not the constant's name, so renaming the constant keeps existing
     * data readable.
     */
    public static final String userLogin = "login";//登录用户信息
    public static final String userVip = "vip";//vip判断
    public static final String audioFileDuration = "audioFileDuration";//音频时间
    /**
     * The only key here without a description.
     */
    public static final String reminderExtractUrl = "reminderExtractUrl";
    public static final String extractVideoAutoMD5 = "extractVideoAutoMD5";//打开APP自动复制MD5的开关
}
