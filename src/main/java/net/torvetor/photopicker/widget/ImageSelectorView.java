/*
 * Shows a grid of local media in a FrameLayout and lets the user pick an album, open the camera,
 * select items or preview them. Construction inflates the layout and binds the adapter and
 * decoration, then asks the picker domain for albums. onAlbumLoaded prepends an aggregate album
 * and requests its items, which arrive in onImageLoaded and fill the adapter. The adapter and
 * album dialog call back into this view, which forwards choices to the OnImageSelectorListener set
 * by the host. Selection state lives in the adapter; it is handed to a preview activity and
 * restored from that activity's result.
 */
package net.torvetor.photopicker.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.github.solrera.avoidonresult.AvoidOnResult;

import java.util.ArrayList;
import java.util.List;

import net.torvetor.photopicker.BR;
import net.torvetor.photopicker.GridItemDecoration;
import net.torvetor.photopicker.ImagePicker;
import net.torvetor.photopicker.ImagePickerDomain;
import net.torvetor.photopicker.R;
import net.torvetor.photopicker.activity.ImagePreviewActivity;
import net.torvetor.photopicker.activity.adapter.ImageSelectorAdapter;
import net.torvetor.photopicker.activity.dialog.AlbumListDialog;
import net.torvetor.photopicker.activity.listener.ActivityImageSelectorListener;
import net.torvetor.photopicker.activity.listener.DialogAlbumListListener;
import net.torvetor.photopicker.bean.AlbumModel;
import net.torvetor.photopicker.bean.ImageModel;
import net.torvetor.photopicker.utils.CompressUtils;
import net.torvetor.photopicker.utils.ImageUtils;

public class ImageSelectorView extends FrameLayout implements ActivityImageSelectorListener,
        net.torvetor.photopicker.activity.listener.OnImageSelectorListener, ImagePickerDomain.OnLocalReccentListener,
        ImagePickerDomain.OnLocalAlbumListener, DialogAlbumListListener {
    /**
     * Host callback, null until setOnImageSelectorListener runs; the item click and single-result
     * paths skip the call while it is null.
     */
    private OnImageSelectorListener listener;
    private AlbumListDialog albumListDialog;
    private GridItemDecoration itemDecoration;
    private ImageSelectorAdapter selectorAdapter;
    private Activity activity;

    public ImageSelectorView(Context context) {
        this(context, null);
    }

    public ImageSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view must be created with an Activity context, since the preview launch needs one;
        // any other Context fails this cast with a ClassCastException.
        activity = (Activity) context;
        // initView runs before initData so the adapter and dialog already exist if album results
        // call back into this view.
        initView(context);
        initData();
    }

    /**
     * Host-side callbacks: takePicture when the camera button is pressed, onSingleChoice for a
     * tapped grid item, and onMultipleChoice with the adapter's combined selection.
     */
    public interface OnImageSelectorListener {
        void takePicture(ImageSelectorView imageSelectorView);

        void onSingleChoice(ImageModel image, boolean isTake);

        void onMultipleChoice(ArrayList<ImageModel> imageList);
    }

    public void initData() {
        // Passes this view as the listener, so results return through the domain listener methods
        // below.
        ImagePickerDomain.getInstance(getContext()).updateAlbum(ImagePicker.getInstance().getType(), this);
    }

    private void initView(Context context) {
        albumListDialog = new AlbumListDialog(context, this);

        itemDecoration = new GridItemDecoration(10, true);
        selectorAdapter = new ImageSelectorAdapter(context, this);

        // Inflates into this FrameLayout and hands the layout its click listener, grid decoration
        // and adapter through binding variables.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_image_selector, this, true);
        dataBinding.setVariable(BR.listener, this);
        dataBinding.setVariable(BR.itemDecoration, itemDecoration);
        dataBinding.setVariable(BR.adapter, selectorAdapter);
    }

    @Override
    public void onSelectAlbumClick(View view) {
        if (albumListDialog != null) {
            albumListDialog.show();
        }
    }

    @Override
    public void onOpenCameraClick(View view) {
        // Requires a listener to be set first; the host decides how the camera is opened and
        // receives this view.
        listener.takePicture(this);
    }

    @Override
    public void onManagerMattingClick(View view) {

    }

    @Override
    public void onImageSelectorItemClick(ImageModel image, int position) {
        if (listener != null) {
            // Looks the item up in the adapter by position rather than using the image argument,
            // and reports it with isTake false.
            listener.onSingleChoice(selectorAdapter.getData().get(position), false);
        }
    }

    @Override
    public void onPreviewClick(boolean isIn, int position) {
        // Does nothing unless preview is enabled on the picker. The current image, video and GIF
        // selections travel in a bundle so the preview activity receives them.
        if (ImagePicker.getInstance().isPreview()) {
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            intent.putExtra("position", position);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("selected", selectorAdapter.getSelected());
            bundle.putParcelableArrayList("videoSelected", selectorAdapter.getVideoSelected());
            bundle.putParcelableArrayList("gifSelected", selectorAdapter.getGifSelected());
            intent.putExtra("bundle", bundle);
            // AvoidOnResult delivers the result to this lambda instead of the activity's
            // onActivityResult. On RESULT_OK all three selections are replaced and the combined
            // list is reported; on RESULT_CANCELED only the image and video selections are
            // restored and the host is not told.
            new AvoidOnResult(activity).startForResult(intent, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<ImageModel> selects = data.getParcelableArrayListExtra("selected");
                    ArrayList<ImageModel> videoSelects = data.getParcelableArrayListExtra("videoSelected");
                    selectorAdapter.setSelected(selects);
                    selectorAdapter.setVideoSelected(videoSelects);
                    selectorAdapter.setGifSelected(data.getParcelableArrayListExtra("gifSelected"));
                    listener.onMultipleChoice(selectorAdapter.getAllSelected());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    ArrayList<ImageModel> selects = data.getParcelableArrayListExtra("selected");
                    ArrayList<ImageModel> videoSelects = data.getParcelableArrayListExtra("videoSelected");
                    selectorAdapter.setSelected(selects);
                    selectorAdapter.setVideoSelected(videoSelects);
                }
                // Whatever the result code, the current album is reloaded so the grid data is
                // refreshed after the preview returns.
                AlbumModel mRecent = ImagePickerDomain.getInstance(getContext()).getCurrentAlbumModel();
                ImagePickerDomain.getInstance(getContext()).getAlbum(mRecent, ImagePicker.getInstance().getType(), list -> {
                    selectorAdapter.setData(list);
                });
            });
        }
    }

    public void getSingleResult() {
        // Reports the adapter's combined selection through onMultipleChoice, and does nothing
        // without a listener.
        if (listener != null) listener.onMultipleChoice(selectorAdapter.getAllSelected());
    }

    @Override
    public void onImageLoaded(List<ImageModel> images) {
        selectorAdapter.setData(images);
    }

    @Override
    public void onAlbumLoaded(List<AlbumModel> albums) {
        // A null or empty list yields no aggregate, so the method returns early and leaves the
        // dialog and grid as they were.
        AlbumModel allAlbum = getAllNumberPictures(albums);
        if (allAlbum == null) {
            return;
        }
        // Modifies the caller's list, so that list must be mutable; the aggregate now sits at
        // index 0.
        albums.add(0, allAlbum);
        // Selects the first album whose show() text equals the aggregate's label, loads it and
        // marks it in the dialog; with no match, index 0 is used.
        for (int i = 0; i < albums.size(); i++) {
            if (albums.get(i).show().equals("全部")) {
                getAlbum(albums.get(i));
                albumListDialog.setAlbumList(albums, i);
                return;
            }
        }
        getAlbum(albums.get(0));
        albumListDialog.setAlbumList(albums, 0);
    }

    /**
     * Builds an aggregate album whose count is the sum of all counts and whose recent item comes
     * from the first album; for example, counts 3 and 5 give 8.
     */
    public AlbumModel getAllNumberPictures(List<AlbumModel> albums) {
        if (albums == null || albums.size() == 0) {
            return null;
        } else {
            AlbumModel allAlbum = new AlbumModel("全部");
            int count = 0;
            for (int i = 0; i < albums.size(); i++) {
                count += albums.get(i).getCount();
            }
            allAlbum.setCount(count);
            allAlbum.setRecent(albums.get(0).getRecent());
            return allAlbum;
        }
    }

    public void getAlbum(AlbumModel album) {
        // Loads one album's items for the picker's media type; this view is the listener, so the
        // items arrive in onImageLoaded.
        ImagePickerDomain.getInstance(getContext()).getAlbum(album, ImagePicker.getInstance().getType(), this);
    }

    @Override
    public void onAlbumItemClick(AlbumModel album) {
        // A choice in the album dialog replaces the grid contents with that album.
        getAlbum(album);
    }

    private String handleImage(String filePath) {
        String path = null;
        // When the rotation reported for the file is nonzero, the bitmap is rotated and saved,
        // then that saved file is compressed and saved again; otherwise the original is compressed
        // and saved once. The last saved path is returned.
        int degree = ImageUtils.getBitmapDegree(filePath);
        if (degree != 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            Bitmap rotated = ImageUtils.rotateBitmapByDegree(bitmap, degree);
            path = CompressUtils.getCropImagePath(rotated);
            path = CompressUtils.getCropImagePath(CompressUtils.compressBitmapDecodeFile(path));
        } else {
            path = CompressUtils.getCropImagePath(CompressUtils.compressBitmapDecodeFile(filePath));
        }
        return path;
    }

    public void setOnImageSelectorListener(OnImageSelectorListener listener) {
        this.listener = listener;
    }
}
