/*
 * Fills the header row by delegating to one included item binding. Each setter stores its value
 * and marks a dirty bit, and executeBindings copies only the changed values into the child before
 * running the child's own bindings in the same pass. Invalidation, the pending-bindings check and
 * the lifecycle owner are all passed on to the child, so the pair acts as one binding. The header
 * itself observes none of its values.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Header row of the atlas grid: the included item layout shows the first image, full width,
 * and gets every variable of the header.
 */
public class LayoutExtractAtlasHeaderBindingImpl extends LayoutExtractAtlasHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: 0 for the root FrameLayout and 1 for the included item. setIncludes
        // records that the root (index 0) contains one include, tagged layout_extract_atlas_item,
        // whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"layout_extract_atlas_item"},
            new int[] {1},
            new int[] {R.layout.layout_extract_atlas_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.syvonia.android.databinding.LayoutExtractAtlasItemBinding mboundView01;
    // variables
    // values
    // listeners

    public LayoutExtractAtlasHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 2-slot array, putting the included layout's binding object into
        // slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutExtractAtlasHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.syvonia.android.databinding.LayoutExtractAtlasItemBinding) bindings[1];
        // setContainedBinding links the child binding to this one as its container.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so a full refresh of the header also redraws everything
        // inside the item, not just the values forwarded from here.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with no dirty bits of its own still has pending work while the child's dirty
        // bits are set.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids map to the five setters; an id this layout does not declare returns false
        // and sets nothing.
        if (70 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (44 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setDownloading((androidx.databinding.ObservableBoolean) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.adapter.ExtractAtlasAdapter.OnExtractAtlasListener) variable);
        }
        else if (83 == variableId) {
            setSelected((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        // Setting a value only marks it dirty; the child receives it at the next executeBindings,
        // not immediately.
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable androidx.databinding.ObservableBoolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setDownloading(@Nullable androidx.databinding.ObservableBoolean Downloading) {
        this.mDownloading = Downloading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.syvonia.android.activity.adapter.ExtractAtlasAdapter.OnExtractAtlasListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as the header.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given a local field count of 0, so no observable is registered
        // and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.Integer position = mPosition;
        androidx.databinding.ObservableBoolean selected = mSelected;
        androidx.databinding.ObservableBoolean downloading = mDownloading;
        com.syvonia.android.activity.adapter.ExtractAtlasAdapter.OnExtractAtlasListener listener = mListener;

        // 0x21 is the imageUrl bit plus the full-rebind bit 0x20, and the other masks follow the
        // same pattern. A value is forwarded even when it is null, so clearing a header value also
        // clears it in the item.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView01.setImageUrl(imageUrl);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView01.setPosition(position);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The same ObservableBoolean objects are passed on unchanged; the child, not the
            // header, decides how to use them.
            this.mboundView01.setSelected(selected);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView01.setDownloading(downloading);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView01.setListener(listener);
        }
        // Runs the child's pending bindings now, so the values forwarded above reach the item's
        // views in this same pass instead of on a later rebind.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): position
        flag 2 (0x4L): selected
        flag 3 (0x8L): downloading
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
