/*
 * Concrete crop-screen binding. It maps seven views from activity_crop and sends clicks on five of
 * them to the current CropImageActivity listener. The constructor builds the five callbacks and
 * then calls invalidateAll, which sets dirty bit 0x2 and requests a rebind. executeBindings sees
 * that bit and attaches each callback through onClickWithDebouncing. setListener only sets bit
 * 0x1, which executeBindings ignores, because the callbacks read mListener when a click happens
 * rather than at bind time.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.generated.callback.OnClickListener;

public class ActivityCropBindingImpl extends ActivityCropBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only cropImageView is located by id, at slot 6; mapBindings fills slots 0 to 5 without
     * entries in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cropImageView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    private final View.OnClickListener mCallback76;
    /**
     * Each callback holds the id that _internalCallbackOnClick switches on: 73 is 1, 74 is 2, 75
     * is 3, 76 is 4 and 77 is 5.
     */
    private final View.OnClickListener mCallback77;
    private final View.OnClickListener mCallback74;
    private final View.OnClickListener mCallback75;
    private final View.OnClickListener mCallback73;

    /**
     * Starts with every bit set, so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 7-element array. Slots 1, 2 and 6 feed the superclass's public
        // fields, and the rest feed the private fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.syvonia.android.view.cropview.CropImageView) bindings[6]
            );
        this.buttonRotateLeft.setTag(null);
        this.buttonRotateRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root, so a later bind or getBinding on that view returns it.
        setRootTag(root);
        // listeners
        mCallback76 = new OnClickListener(this, 4);
        mCallback77 = new OnClickListener(this, 5);
        mCallback74 = new OnClickListener(this, 2);
        mCallback75 = new OnClickListener(this, 3);
        mCallback73 = new OnClickListener(this, 1);
        // Runs last, so every callback field is assigned before executeBindings reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings
                // ignores that bit anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the id that setListener passes to notifyPropertyChanged. Any other id returns
        // false to tell the caller this layout has no such variable.
        if (57 == variableId) {
            setListener((com.syvonia.android.activity.CropImageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.syvonia.android.activity.CropImageActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Takes the same lock that executeBindings uses to read and clear the flags, so the
            // bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        // The rebind finds only bit 0x1 and changes no views; the new listener is still used at
        // the next click.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.activity.CropImageActivity listener = mListener;
        // Handlers are attached only after a full invalidation, not on every listener change.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: tapping buttonRotateLeft fires mCallback73, whose id is 1, so case 1 calls
            // rotateLeft on the current listener.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.buttonRotateLeft, mCallback73, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.buttonRotateRight, mCallback74, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView3, mCallback75, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView4, mCallback76, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView5, mCallback77, 0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerRotateLeftJavaLangObjectNull = false;
        // listener
        com.syvonia.android.activity.CropImageActivity listener = mListener;



        // With no listener set, a click does nothing, and ids outside 1 to 5 match no case and are
        // ignored.
        switch(sourceId) {
            case 1: {
                // listener.rotateLeft()
                listenerRotateLeftJavaLangObjectNull = (listener) != (null);
                if (listenerRotateLeftJavaLangObjectNull) {


                    listener.rotateLeft();
                }
                break;
            }
            case 2: {
                // listener != null
                boolean listenerRotateRightJavaLangObjectNull = false;
                listenerRotateRightJavaLangObjectNull = (listener) != (null);
                if (listenerRotateRightJavaLangObjectNull) {


                    listener.rotateRight();
                }
                break;
            }
            case 3: {
                // listener != null
                boolean listenerOnBlackClickJavaLangObjectNull = false;
                listenerOnBlackClickJavaLangObjectNull = (listener) != (null);
                if (listenerOnBlackClickJavaLangObjectNull) {


                    // Reached through mCallback75, which is attached to mboundView3.
                    listener.onBlackClick();
                }
                break;
            }
            case 4: {
                // listener != null
                boolean listenerOnRestoreClickJavaLangObjectNull = false;
                listenerOnRestoreClickJavaLangObjectNull = (listener) != (null);
                if (listenerOnRestoreClickJavaLangObjectNull) {


                    // Reached through mCallback76, which is attached to the text view mboundView4.
                    listener.onRestoreClick();
                }
                break;
            }
            case 5: {
                // listener != null
                boolean listenerDoneJavaLangObjectNull = false;
                listenerDoneJavaLangObjectNull = (listener) != (null);
                if (listenerDoneJavaLangObjectNull) {


                    // Reached through mCallback77, which is attached to mboundView5.
                    listener.done();
                }
                break;
            }
        }
    }
}
