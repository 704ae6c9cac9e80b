/*
 * Adds to FreeNumView callbacks for a captcha, an extracted video, platform data and an extract
 * flag, through two initView overloads.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.http.bean.ExtractPlatformBean;
import com.syvonia.android.http.bean.ExtractVideoBean;

public interface InitExtractVideoBeanView extends FreeNumView{
    void displayCaptchaImgView();
    void extractVideoView(ExtractVideoBean extractVideoBean);
    void initView(ExtractPlatformBean extractPlatformBean);
    void initView(boolean isExtract);
}
