/*
 * Binds one item layout: a SquareFrameLayout root holding a RoundedImageView and three
 * ImageButtons, driven by five variables (position, image URL, downloading flag, listener and
 * selected flag). Each setter stores its value, ORs one bit into mDirtyFlags and requests a
 * rebind, and executeBindings later takes and clears that mask and updates only the views whose
 * inputs changed. The two ObservableBoolean variables are registered as local fields 0 and 1, so a
 * set() on them arrives through onFieldChange and marks the same bits their setters do. Clicks on
 * the image and on two of the buttons pass through generated OnClickListener objects into
 * _internalCallbackOnClick, which forwards them to the listener with the current position.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that the three OnClickListener objects built in the
 * constructor can route clicks back into _internalCallbackOnClick.
 */
public class LayoutExtractAtlasItemBindingImpl extends LayoutExtractAtlasItemBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-index map, and
     * finds the five views from their binding tags only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.syvonia.android.view.SquareFrameLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback168;
    @Nullable
    private final android.view.View.OnClickListener mCallback169;
    @Nullable
    private final android.view.View.OnClickListener mCallback170;

    public LayoutExtractAtlasItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are requested, one per bound view, and indices 0 to 4 match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutExtractAtlasItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, matching registration slot 0
        // (downloading) and slot 1 (selected).
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (com.syvonia.android.view.SquareFrameLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been captured in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback169 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback170 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        // Sets the full-rebind bit so the first pass also attaches the click handlers, which only
        // the 0x20 branch does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 satisfies each top-level mask test in executeBindings except 0x280, and it
                // reaches that one through the bits added once selected is read, so one pass
                // refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means some setter or observable change has not yet been applied to
            // the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing, while a value of the wrong type throws
        // ClassCastException at the cast.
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
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, because position is only read from
            // mPosition when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // 0x8 together with 0x20 forms the 0x28 mask, so a new URL reloads only the rounded
            // image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setDownloading(@Nullable androidx.databinding.ObservableBoolean Downloading) {
        // Moves observation of local field 0 to the new object, so its later set() calls reach
        // onChangeDownloading; a null value means nothing is observed.
        updateRegistration(0, Downloading);
        this.mDownloading = Downloading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.syvonia.android.activity.adapter.ExtractAtlasAdapter.OnExtractAtlasListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like position, bit 0x10 is tested nowhere; the listener is read when a click
            // arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable androidx.databinding.ObservableBoolean Selected) {
        // Slot 1 is used for selected, matching case 1 in onFieldChange.
        updateRegistration(1, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class to schedule a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloading(androidx.databinding.ObservableBoolean Downloading, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean.set reports; any other id is
        // ignored and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so the whole pass works from one snapshot.
        java.lang.Integer position = mPosition;
        java.lang.String imageUrl = mImageUrl;
        androidx.databinding.ObservableBoolean downloading = mDownloading;
        com.syvonia.android.activity.adapter.ExtractAtlasAdapter.OnExtractAtlasListener listener = mListener;
        androidx.databinding.ObservableBoolean selected = mSelected;

        // 0x23 combines downloading, selected and full-rebind, because both button visibilities
        // depend on selected.
        long andDirtyFlags = dirtyFlags & 0x23L;
        boolean selectedGet = false;
        boolean selectedGetInverse = false;
        boolean downloadingGet = false;
        boolean downloadingGetInverse = false;
        boolean selectedAndNotDownloading = false;
        boolean selectedAndDownloading = false;
        if (andDirtyFlags != 0) {

                // A null selected counts as false.
                if (selected != null) {
                    // read selected.get()
                    selectedGet = selected.get();
                }
                if((dirtyFlags & 0x23L) != 0) {
                    // Derived bits: when selected is true, 0x80 and 0x200 cause downloading to be
                    // read below; when it is false, 0x40 and 0x100 are set, nothing tests them,
                    // and downloading is skipped as no result needs it.
                    if(selectedGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
            // Uses 0x22 without the downloading bit, since the last button depends on selected
            // alone.
            if((dirtyFlags & 0x22L) != 0) {
                    // read !selected.get()
                    selectedGetInverse = !selectedGet;
            }
        }

        // Reached only when selected was read as true in this pass; a null downloading counts as
        // false.
        if ((dirtyFlags & 0x280L) != 0) {

                if (downloading != null) {
                    // read downloading.get()
                    downloadingGet = downloading.get();
                }
            if((dirtyFlags & 0x80L) != 0) {
                    // read !downloading.get()
                    downloadingGetInverse = !downloadingGet;
            }
        }

        // Example: selected true and downloading false give true and false, so button 2 shows and
        // button 3 hides; selected false gives false for both, so at most one of those two buttons
        // is ever visible.
        if ((dirtyFlags & 0x23L) != 0) {
                // read selected.get() ? !downloading.get() : false
                selectedAndNotDownloading = ((selectedGet) ? (downloadingGetInverse) : (false));
                // read selected.get() ? downloading.get() : false
                selectedAndDownloading = ((selectedGet) ? (downloadingGet) : (false));
        }
        // Reloads the image when the URL changes or on a full rebind, passing a null URL straight
        // to imagePath.
        if ((dirtyFlags & 0x28L) != 0) {

            com.syvonia.android.binding_adapter.IBindingAdapter.imagePath(this.mboundView1, imageUrl);
        }
        // The callbacks are final fields, so they are attached only on a full rebind; the middle
        // button (mboundView3) gets no click handler.
        if ((dirtyFlags & 0x20L) != 0) {

            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView1, mCallback168, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback169, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView4, mCallback170, 0);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView2, selectedAndNotDownloading);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView3, selectedAndDownloading);
        }
        // The last button is visible exactly when selected is false or null.
        if ((dirtyFlags & 0x22L) != 0) {

            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView4, selectedGetInverse);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;
        // position
        java.lang.Integer position = mPosition;
        // listener != null
        boolean listenerJavaLangObjectNull2 = false;
        // listener
        com.syvonia.android.activity.adapter.ExtractAtlasAdapter.OnExtractAtlasListener listener = mListener;



        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull2 = (listener) != (null);
                if (listenerJavaLangObjectNull2) {


                    // Source 1 is the rounded image, the only case that also passes the clicked
                    // view.
                    listener.onImagePreviewClick(callbackArg_0, position);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Source 2 is the button shown while selected and not downloading.
                    listener.onUnSelectedClick(position);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {


                    // Source 3 is the button shown while not selected.
                    listener.onSelectedClick(position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
