/*
 * Holds the observable values that the Me tab's layout binds to. It has no methods and makes no
 * requests, so its owner must copy the login state, user fields, coin count and contact numbers
 * into it. freeNum is a plain int and reads 0 until it is set.
 */
package com.syvonia.android.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

/**
 * Me tab (@FVM): what the profile header and footer show, filled from MainViewModel.
 */
public class MeViewModel extends ViewModel {

    public final ObservableBoolean login = new ObservableBoolean();
    public final ObservableBoolean vip = new ObservableBoolean();
    public final ObservableField<String> userid = new ObservableField<>();
    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> avatar = new ObservableField<>();
    public final ObservableField<String> buyTips = new ObservableField<>();
    /**
     * An int rather than a LiveData, so a bound view shows 0 until the count is copied in.
     */
    public final ObservableInt freeNum = new ObservableInt();
    public final ObservableField<String> wechatNumber = new ObservableField<>();
    public final ObservableField<String> qqNumber = new ObservableField<>();
    public final ObservableField<String> qqGroupNumber = new ObservableField<>();
}
