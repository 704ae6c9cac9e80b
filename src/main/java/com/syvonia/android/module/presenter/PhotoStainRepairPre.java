/*
 * Builds a fixed list of three preview items from bundled asset images and passes it synchronously
 * to the PhotoStainRepairView; no request is made.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.bean.PreviewDataItemBean;
import com.syvonia.android.module.viewinterface.PhotoStainRepairView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PhotoStainRepairPre extends BasePro {

    public PhotoStainRepairPre(Activity context) {
        super(context);
    }

    public void getData(PhotoStainRepairView photoStainRepairView) {
        List<PreviewDataItemBean> dataBeanList = new ArrayList<>();
        dataBeanList.clear();
        // Each item pairs two bundled images; only the first item is built with true.
        dataBeanList.add(new PreviewDataItemBean(true, "file:///android_asset/stainrepair/stainrepair_1.jpg", "file:///android_asset/stainrepair/stainrepair_2.jpg"));
        dataBeanList.add(new PreviewDataItemBean(false, "file:///android_asset/stainrepair/stainrepair_3.jpg", "file:///android_asset/stainrepair/stainrepair_4.jpg"));
        dataBeanList.add(new PreviewDataItemBean(false, "file:///android_asset/stainrepair/stainrepair_5.jpg", "file:///android_asset/stainrepair/stainrepair_6.jpg"));
        photoStainRepairView.initView(dataBeanList);
    }

}
