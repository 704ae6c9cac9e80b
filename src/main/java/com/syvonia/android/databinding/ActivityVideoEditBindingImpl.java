/*
 * Connects the watermark editor's views to a VideoEditActivity. The constructor maps the layout
 * into a 21-slot array, passes slots 3 to 20 to the base class, and keeps the root, back button
 * and export text privately. Five click callbacks are attached in executeBindings when the
 * full-rebind bit is set. Back and export call their own methods, while the graffiti, image and
 * text add buttons all call onClick with the clicked view. setListener just stores the activity
 * because each callback reads mListener at click time, and the dirty bits it sets are guarded by
 * this object's lock.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Video watermark editor: back and export go to VideoEditActivity; the three add buttons
 * call its onClick(View), which tells them apart by id.
 */
public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots for id-mapped views begin at 6. Slots 3 to 5 are the three add buttons, which the
        // base class receives but which are not listed here, and 0 to 2 are the root, back button
        // and export text.
        sViewsWithIds.put(R.id.drawingboardview, 6);
        sViewsWithIds.put(R.id.graffitiEditView, 7);
        sViewsWithIds.put(R.id.graffitiPenBtn, 8);
        sViewsWithIds.put(R.id.graffitiPenLayout, 9);
        sViewsWithIds.put(R.id.graffitiPenSeekbar, 10);
        sViewsWithIds.put(R.id.graffitiRubberBtn, 11);
        sViewsWithIds.put(R.id.ijkPlayer, 12);
        sViewsWithIds.put(R.id.imageEditView, 13);
        sViewsWithIds.put(R.id.playAction, 14);
        sViewsWithIds.put(R.id.playTime, 15);
        sViewsWithIds.put(R.id.progressView, 16);
        sViewsWithIds.put(R.id.replayAction, 17);
        sViewsWithIds.put(R.id.selectView, 18);
        sViewsWithIds.put(R.id.textEditView, 19);
        sViewsWithIds.put(R.id.touchLayout, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot, 20, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. The casts that follow must stay in the
        // order the base class constructor declares its views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.syvonia.android.view.drawing_board.DrawingBoardView) bindings[6]
            , (com.syvonia.android.view.edit_page.GraffitiEditView) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (com.syvonia.android.view.video.SuperVideoView) bindings[12]
            , (com.syvonia.android.view.edit_page.ImageEditView) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.syvonia.android.view.touch.VideoDragProgress) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.syvonia.android.view.edit_page.TextEditView) bindings[19]
            , (com.syvonia.android.view.TouchLayout) bindings[20]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The add buttons get click callbacks in executeBindings, so, like the three private
        // views, their binding tags are cleared after mapping.
        this.addGraffitiButton.setTag(null);
        this.addImgButton.setTag(null);
        this.addTextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        // Starts binding with only the full-rebind bit set, replacing the all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 from an earlier setListener is dropped here. executeBindings never tests
                // it, so no update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 selects setListener and any other id returns false. A value of the wrong class throws
        // ClassCastException from the cast.
        if (57 == variableId) {
            setListener((com.syvonia.android.module.view.tool.VideoEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.syvonia.android.module.view.tool.VideoEditActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Setting 0x1 makes hasPendingBindings report true until the next executeBindings, but
            // that pass does no view work for this bit alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a bit set by a
            // concurrent setter lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.module.view.tool.VideoEditActivity listener = mListener;
        // All five callbacks are attached only on the full-rebind bit: once after construction and
        // again after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.addGraffitiButton, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.addImgButton, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.addTextButton, mCallback5, 0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the number passed when each callback was created: 1 back, 2 export, 3
        // graffiti, 4 image, 5 text.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.module.view.tool.VideoEditActivity listener = mListener;
                // Reading mListener once into a local means a setListener(null) between the null
                // check and the call cannot cause a NullPointerException.
                if ((listener) != (null)) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.module.view.tool.VideoEditActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onExportClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.module.view.tool.VideoEditActivity listener = mListener;
                if ((listener) != (null)) {
                    // Cases 3 to 5 share this body and differ only in the view passed on as
                    // callbackArg_0.
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.module.view.tool.VideoEditActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.module.view.tool.VideoEditActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
