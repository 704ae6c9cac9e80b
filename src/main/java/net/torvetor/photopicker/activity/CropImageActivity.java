/*
 * Loads the image at the path given in the intent into a crop view, lets the user rotate it or
 * reset the crop, and on crop writes the cropped bitmap as a PNG into the app's internal cache.
 * The new file's absolute path goes back to the caller with RESULT_OK under the same CROP_IMAGE
 * key that carried the source path in. initView loads from path, which getExtraDatas fills. The
 * save runs through RxJava, with a loading indicator shown while it is pending and a disposable
 * that onDestroy cancels. Both back routes finish with RESULT_CANCELED.
 */
package net.torvetor.photopicker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import net.torvetor.framework.base.BaseActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.photopicker.BR;
import net.torvetor.photopicker.ImagePicker;
import net.torvetor.photopicker.R;
import net.torvetor.photopicker.activity.listener.ActivityCropImageListener;
import net.torvetor.photopicker.databinding.ActivityCropImageBinding;

public class CropImageActivity extends BaseActivity implements ActivityCropImageListener {
    /**
     * Extra key used in both directions: the source path arrives under it, and the cropped file's
     * path is returned under it.
     */
    public static final String CROP_IMAGE = "path";
    private String path;
    private CropImageView cropImageView;
    /**
     * Read from the "RefreshPhoto" extra and false when absent; when true, the saved crop is
     * handed to the system media scan.
     */
    private boolean refreshPhoto;
    /**
     * Holds the save subscription so that onDestroy can dispose it, which drops a result that
     * arrives after the activity is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_crop_image)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView() {
        cropImageView = ((ActivityCropImageBinding) mBinding).cropImageView;
        // Glide decodes the path as a Bitmap, and the CustomTarget passes it to the crop view
        // because it is not a plain ImageView.
        Glide.with(this)
                .asBitmap()
                .load(path)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        cropImageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    protected void getExtraDatas(Intent intent) {
        path = intent.getStringExtra(CROP_IMAGE);
        refreshPhoto = intent.getBooleanExtra("RefreshPhoto", false);
    }

    /**
     * onSuccess gets the written file on the main thread and onError gets any failure. The loading
     * indicator is shown on subscribe and hidden on completion or error.
     */
    private void saveCropBitmap(Consumer<File> onSuccess, Consumer<Throwable> onError) {
        // The crop runs on the calling thread; there is none before the picture has loaded. Only
        // the file write and scan in map run on the io scheduler.
        Bitmap cropped = cropImageView.getCroppedImage();
        // Nothing to crop: the method returns without showing loading and calls neither callback.
        if (cropped == null) return;
        compositeDisposable.add(Observable.just(cropped)
                .map(bitmap -> {
                    // The name is "IMG_" plus the current time in milliseconds, with a .png
                    // extension, in the internal cache directory.
                    File cropFile = new File(PathUtils.getInternalAppCachePath(), "IMG_" + System.currentTimeMillis() + ".png");
                    // A failed write becomes an error, so onError runs instead of onSuccess.
                    if (!ImageUtils.save(bitmap, cropFile, Bitmap.CompressFormat.PNG, true)) {
                        throw new IllegalStateException("Could not save cropped image");
                    }
                    if (refreshPhoto) {
                        FileUtils.notifySystemToScan(cropFile);
                    }
                    return cropFile;
                })
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> hideLoading())
                .subscribe(onSuccess, onError, () -> hideLoading(), disposable -> showLoading()));
    }

    private void finishWithFile(File file) {
        Intent data = new Intent();
        data.putExtra(CROP_IMAGE, file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackClick(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onRestoreClick(View view) {
        cropImageView.resetCropRect();
    }

    @Override
    public void onCorpClick(View view) {
        // Both branches set RESULT_OK with the file's absolute path and finish. A failure is only
        // printed, and the activity stays open.
        saveCropBitmap(file -> {
            if (ImagePicker.getInstance().isCorpPreview()) {
                finishWithFile(file);
            } else {
                Intent data = new Intent();
                data.putExtra(CROP_IMAGE, file.getAbsolutePath());
                setResult(RESULT_OK, data);
                finish();
            }
        }, Throwable::printStackTrace);

    }

    @Override
    public void onRotateClick(View view) {
        // Each tap adds a further 90 degrees to the rotation already applied.
        cropImageView.setRotatedDegrees(cropImageView.getRotatedDegrees() + 90);
    }

}
