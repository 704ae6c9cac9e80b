package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.module.viewinterface.InitSaveView;

@Deprecated
public class SavePre extends BasePro {
    public SavePre(Activity context) {
        super(context);
    }

    /**
     * savePath and save_path are separate arguments passed to ApiModel in this order; keep them
     * apart when calling.
     */
    public void save(int type, int count, String savePath, int quality, long size_limit, int size_plan, String save_path, InitSaveView saveView) {
        apiModel.getSave(context, type, count, savePath, quality, size_limit, size_plan, save_path, saveView);
    }

    public void getFreeNum(InitSaveView saveView) {
        apiModel.getFreeNum(context, saveView);
    }
}
