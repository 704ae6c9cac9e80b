/*
 * Presenter that asks the apiModel inherited from BasePro for the font list, using the inherited
 * context, and hands the result to the given view.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.http.bean.FontListBean;
import com.syvonia.android.module.viewinterface.InitHttpBeanView;

@Deprecated
public class VideoEditPre extends BasePro {

    public VideoEditPre(Activity mActivity) {
        super(mActivity);
    }

    public void getFontList(InitHttpBeanView<FontListBean> listInitView) {
        apiModel.getFontList(context, listInitView);
    }

}
