package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.module.viewinterface.InitSaveView;

@Deprecated
public class SavePre extends BasePro {
    public SavePre(Activity context) {
        super(context);
    }

    /**
     * suffix_type and resolution_ratio are separate arguments passed to ApiModel in this order;
     * keep them apart when calling.
     */
    public void save(int operation_type, int video_duration, String suffix_type, int file_size, long time_consuming, int bit_rate, String resolution_ratio, InitSaveView saveView) {
        apiModel.getSave(context, operation_type, video_duration, suffix_type, file_size, time_consuming, bit_rate, resolution_ratio, saveView);
    }

    public void getFreeNum(InitSaveView saveView) {
        apiModel.getFreeNum(context, saveView);
    }
}
