/*
 * Shares the current list of selected media between observers through one LiveData, which holds no
 * value until something posts one.
 */
package net.torvetor.photopicker.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import net.torvetor.photopicker.bean.ImageModel;

public class SelectedDataViewModel extends ViewModel {
    public MutableLiveData<ArrayList<ImageModel>> images = new MutableLiveData<>();

    public SelectedDataViewModel() {
    }

}
