/*
 * Declares the local-state half of the repository: getters and setters for login, vip, reminder,
 * MD5, audio duration and personalized-recommendation flags, which DataRepository backs with
 * SPUtils.
 */
package com.syvonia.android.datasource;

public interface ILocalRepository {
    void setLogin(boolean isLogin);

    boolean isLogin();

    boolean vip();

    void setVip(boolean vip);

    boolean noReminderExtract(String url);

    void setExtractVideoAutoMD5(boolean isAutoMD5);

    boolean getExtractVideoAutoMD5();

    void setAudioFileDuration(int duration);

    int getAudioFileDuration();

    void initPersonalizedRecommendation();

    boolean isPersonalizedRecommendation();

    void changePersonalizedRecommendation(boolean enabled);

}
