/*
 * Keeps the binding state of an image preview screen: the current position, save and selection
 * flags, a button message, and three separate selection lists for images, videos and GIFs. Only
 * the loaded image list is filled here, by loadImages, which asks the picker domain for the
 * current album filtered by the picker's media type and publishes the result through LiveData.
 * Every other field is set and read by outside code.
 */
package net.torvetor.photopicker.vm;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import net.torvetor.photopicker.ImagePicker;
import net.torvetor.photopicker.ImagePickerDomain;
import net.torvetor.photopicker.bean.AlbumModel;
import net.torvetor.photopicker.bean.ImageModel;

public class ImagePreviewViewModel extends ViewModel {
    public ObservableBoolean save = new ObservableBoolean(false);
    public ObservableField<String> btnMessage = new ObservableField<>();
    public ObservableInt position = new ObservableInt();
    public MutableLiveData<List<ImageModel>> images = new MutableLiveData<>();
    public ObservableField<ArrayList<ImageModel>> selected = new ObservableField<>(new ArrayList<>());
    public ObservableField<ArrayList<ImageModel>> videoSelected = new ObservableField<>(new ArrayList<>());
    public ObservableField<ArrayList<ImageModel>> gifSelected = new ObservableField<>(new ArrayList<>());
    public ObservableBoolean isSelected = new ObservableBoolean(false);
    public ObservableBoolean canImageSelect = new ObservableBoolean(false);
    public ObservableBoolean canVideoSelect = new ObservableBoolean(false);
    public ObservableBoolean canAllSelect = new ObservableBoolean(false);
    public ObservableBoolean canGifSelect = new ObservableBoolean(false);
    public ObservableBoolean isMax = new ObservableBoolean(false);
    /**
     * Read once from the picker singleton at construction, so a later change to the picker's
     * single mode or type does not reach an instance that already exists.
     */
    public ObservableBoolean isSingle = new ObservableBoolean(ImagePicker.getInstance().isSingle());
    public ObservableInt type = new ObservableInt(ImagePicker.getInstance().getType());

    public ImagePreviewViewModel() {
    }

    public void loadImages(Context context) {
        AlbumModel mRecent = ImagePickerDomain.getInstance(context).getCurrentAlbumModel();
        ImagePickerDomain.getInstance(context).getAlbum(mRecent, ImagePicker.getInstance().getType(), list -> {
            // postValue may be called from any thread, unlike setValue.
            images.postValue(list);
        });
    }
}
