/*
 * ViewPager adapter for previewing images, with one page per model. Each page is inflated fresh
 * and later filled with a full bitmap handed to a ZoomImageView. setModels replaces the list and
 * refreshes the pager. Pages are the inflated views themselves, so isViewFromObject is an identity
 * check and destroyItem only removes the view from the container.
 */
package net.torvetor.photopicker.activity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import net.torvetor.framework.utils.ListUtil;
import net.torvetor.photopicker.R;
import net.torvetor.photopicker.bean.ImageModel;
import net.torvetor.photopicker.widget.ZoomImageView;

public class PreviewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<ImageModel> models;
    private boolean save;

    public void setModels(List<ImageModel> models, boolean save) {
        this.models = models;
        this.save = save;
        notifyDataSetChanged();
    }

    public PreviewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero pages.
        return ListUtil.isEmpty(models) ? 0 : models.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }


    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; the container adds it below.
        View view = LayoutInflater.from(context).inflate(R.layout.image_preview_item, null);
        ZoomImageView imageView = view.findViewById(R.id.zoomImageView);
        // Glide loads the original file as a bitmap, and the page is returned before the load
        // finishes. The zoom view receives its bitmap later in onResourceReady.
        Glide.with(context).asBitmap().load(models.get(position).getOriginalPath())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setSourceImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
        container.addView(view);
        // The view itself is the key that isViewFromObject compares against.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
