/*
 * Builds a full-screen viewer for a list of picture URLs through chained setters and opens it with
 * start. start puts a ViewPager in a full-screen Dialog, and each page gets a new ImageView that
 * the caller's ShowImageViewInterface fills. A tap on a picture dismisses the dialog, and a long
 * press goes to the OnLongClickListener. currentPage is shared between the builder and the pager:
 * it sets the first page shown, follows each swipe, and on dismiss scrolls the optional
 * RecyclerView to the page last shown.
 */
package net.torvetor.photoviewer;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer for a list of picture URLs: swipe between them, tap to close, long press
 * for the caller's action. The caller loads each picture through ShowImageViewInterface.
 */
public class PhotoViewer {
    private final List<String> data;
    private int currentPage;
    private RecyclerView imgContainer;
    private ShowImageViewInterface showImageViewInterface;
    private OnLongClickListener onLongClickListener;

    private PhotoViewer(List<String> data) {
        // The list is stored as given, so later changes by the caller show up in the pager's page
        // count.
        this.data = data;
    }

    /**
     * The only way to create a viewer; the chained setters follow it.
     */
    public static PhotoViewer setData(ArrayList<String> data) {
        return new PhotoViewer(data);
    }

    public PhotoViewer setCurrentPage(int page) {
        // The index of the first page shown; swipes overwrite it while the viewer is open.
        currentPage = page;
        return this;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * The list the pictures were opened from; it is scrolled to the last viewed picture on close.
     */
    public PhotoViewer setImgContainer(RecyclerView container) {
        imgContainer = container;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface showImageViewInterface) {
        this.showImageViewInterface = showImageViewInterface;
        return this;
    }

    public PhotoViewer setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        return this;
    }

    public void start(Activity activity) {
        // A plain Dialog with a full-screen black theme holds the pager, so no extra activity is
        // needed.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list gives an empty pager instead of an exception.
                return data == null ? 0 : data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so the view is its own key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a new ImageView; pages are not reused.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                imageView.setOnLongClickListener(v -> {
                    if (onLongClickListener != null) {
                        onLongClickListener.onLongClick(v);
                    }
                    // The long press is consumed even with no listener set, so it never also
                    // counts as the closing tap.
                    return true;
                });
                if (showImageViewInterface != null) {
                    // Without a ShowImageViewInterface the page stays blank.
                    showImageViewInterface.show(imageView, data.get(position));
                }
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view that instantiateItem added.
                container.removeView((View) object);
            }
        });
        // Set before the page listener is added, so the first page does not trigger
        // onPageSelected; currentPage already holds that index.
        pager.setCurrentItem(currentPage, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage on the page in view, so the dismiss handler knows which
                // picture was last shown.
                currentPage = position;
            }
        });
        dialog.setContentView(pager);
        dialog.setOnDismissListener(d -> {
            if (imgContainer != null) {
                // Brings the list the viewer was opened from to the same picture the user ended
                // on.
                imgContainer.scrollToPosition(currentPage);
            }
        });
        dialog.show();
    }

    public interface ShowImageViewInterface {
        void show(ImageView iv, String url);
    }
}
