package com.syvonia.android.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * Home tab (@FVM): the VIP badge and the buy-VIP banner image, filled from MainViewModel.
 */
public class HomeViewModel extends ViewModel {

    public final ObservableBoolean vip = new ObservableBoolean();
    public final ObservableField<String> banner = new ObservableField<>();
}
