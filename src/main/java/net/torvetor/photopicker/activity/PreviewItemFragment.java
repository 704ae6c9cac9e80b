/*
 * Shows one picked media item inside a pager page: a still image is decoded to a bitmap and handed
 * to the zoom view, a GIF is loaded straight into an ImageView, and any other type is played in
 * the VideoView. The item arrives as a parcelable argument under the "Data" key, written by
 * newInstance and read back when the binding config is built. Tapping a playing video pauses it
 * and shows the start button, and both the start button and the end of playback toggle that
 * button. initVideo restarts a video item from the beginning.
 */
package net.torvetor.photopicker.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.torvetor.framework.base.BaseFragment;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.photopicker.BR;
import net.torvetor.photopicker.ImagePicker;
import net.torvetor.photopicker.R;
import net.torvetor.photopicker.bean.ImageModel;
import net.torvetor.photopicker.databinding.PreviewItemBinding;

public class PreviewItemFragment extends BaseFragment {

    private VideoView videoView;
    private ImageView videoStart;
    private ImageModel imageModel;

    /**
     * Puts the model into the arguments bundle, which Android keeps when it re-creates the
     * fragment; initDataBindingConfig reads it back under the same "Data" key.
     */
    public static PreviewItemFragment newInstance(ImageModel model) {

        PreviewItemFragment fragment = new PreviewItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Data", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        // The model is kept in the field that initView and initVideo use, and it is also bound to
        // the layout as imageModel.
        imageModel = getArguments().getParcelable("Data");
        return new DataBindingConfig(R.layout.preview_item)
                .addBindingParams(BR.imageModel, imageModel);
    }

    @Override
    protected void initView(View view) {

        videoStart = ((PreviewItemBinding) mBinding).videoStart;
        ImageView GIFImageView = ((PreviewItemBinding) mBinding).imageView;
        // The start button stays hidden until a video is paused by a tap or reaches its end.
        videoStart.setVisibility(View.GONE);
        videoView = ((PreviewItemBinding) mBinding).videoView;
        videoView.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                videoStart.setVisibility(View.VISIBLE);
            }
        });
        // IMAGE and GIF are matched by type, and every other type value falls through to video
        // playback.
        if (imageModel.getType() == ImagePicker.IMAGE) {
            // A bitmap target is used instead of into(view) because the zoom view takes its
            // picture through setSourceImageBitmap.
            Glide.with(mActivity).asBitmap().load(imageModel.getOriginalPath()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ((PreviewItemBinding) mBinding).zoomImageView.setSourceImageBitmap(resource);
                }

                // Left empty, so a cleared load does not reset the zoom view.
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (imageModel.getType() == ImagePicker.GIF) {
            Glide.with(mActivity).load(imageModel.getOriginalPath()).into(GIFImageView);
        } else {
            videoView.setVideoPath(imageModel.getOriginalPath());
            // A null controller means no on-screen playback controls; pausing is done by tapping
            // the video instead.
            videoView.setMediaController(null);
            videoView.start();
        }
        // These listeners are registered for every media type, but they only fire once the
        // VideoView has been started.
        videoView.setOnCompletionListener(mp -> videoStart.setVisibility(View.VISIBLE));
        videoStart.setOnClickListener(v -> {
            videoView.start();
            videoStart.setVisibility(View.GONE);
        });
    }

    /**
     * If the video is already playing it seeks to 0 and keeps going; otherwise the path is set
     * again and playback starts from scratch. The null checks make this a no-op for non-video
     * items or before initView has run.
     */
    public void initVideo() {
        if (imageModel != null && imageModel.getType() == ImagePicker.VIDEO && videoView != null) {
            videoStart.setVisibility(View.GONE);
            if (videoView.isPlaying()) {
                videoView.seekTo(0);
                videoView.start();
            } else {
                videoView.setVideoPath(imageModel.getOriginalPath());
                videoView.setMediaController(null);
                videoView.start();
            }
        }
    }
}
