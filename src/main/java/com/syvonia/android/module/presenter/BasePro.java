/*
 * Base for presenters: holds the hosting Activity and a fresh ApiModel that every subclass
 * forwards its requests through.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.module.model.ApiModel;

@Deprecated
public abstract class BasePro {
    protected ApiModel apiModel;
    protected Activity context;

    public BasePro(Activity context) {
        this.context = context;
        apiModel = new ApiModel();
    }
}
