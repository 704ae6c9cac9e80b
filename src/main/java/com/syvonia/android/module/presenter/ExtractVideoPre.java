/*
 * Forwards video-extraction, platform-list and free-count requests to the inherited ApiModel
 * together with the stored Activity, and reads or writes a stored boolean switch through SPModel;
 * request results reach the supplied InitExtractVideoBeanView.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.module.model.SPModel;
import com.syvonia.android.module.viewinterface.InitExtractVideoBeanView;

@Deprecated
public class ExtractVideoPre extends BasePro {
    public ExtractVideoPre(Activity context) {
        super(context);
    }

    public void getExtractVideo(String shareURL, InitExtractVideoBeanView extractVideoBeanView) {
        // The two-argument form passes an empty screenshot string to the three-argument overload.
        getExtractVideo(shareURL, "", extractVideoBeanView);
    }

    public void getExtractVideo(String shareURL, String screenshot, InitExtractVideoBeanView extractVideoBeanView) {
        apiModel.getExtractVideo(context, shareURL, screenshot, extractVideoBeanView);
    }

    public void getExtractPlatformList(InitExtractVideoBeanView extractVideoBeanView) {
        apiModel.getExtractPlatformList(context, extractVideoBeanView);
        // Runs as soon as the platform-list call returns, so the view receives the stored switch
        // value independently of that request's result.
        extractVideoBeanView.initView(SPModel.getMd5SwitchValue());
    }

    public void getFreeNum(InitExtractVideoBeanView extractVideoBeanView) {
        apiModel.getFreeNum(context, extractVideoBeanView);
    }

    public void setMd5SwitchValue(boolean boo) {
        SPModel.setMd5SwitchValue(boo);
    }
}
