/*
 * Concrete binding for the image selector screen: it wires a back button and a completion text to
 * ImageSelectorActivity callbacks and drives the completion text's visibility from isCompleted.
 * Setters and observable change events OR bits into mDirtyFlags and request a rebind, and
 * executeBindings takes and clears those bits under the lock and runs only the matching view
 * updates. Both click listeners share _internalCallbackOnClick and are told apart by the source id
 * each one was created with.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

import net.torvetor.photopicker.widget.ImageSelectorView;

public class ActivitySelectorBindingImpl extends ActivitySelectorBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageSelector is found by its id and goes in slot 3, after the three tag-bound views in
        // slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageSelector, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;

    public ActivitySelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested: three bound views plus imageSelector.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, id 0, is reserved for isCompleted.
        super(bindingComponent, root, 1
            , (ImageSelectorView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The setup bit alone is enough, since every block in executeBindings tests 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the id for listener and 46 the id for isCompleted; other ids return false.
        if (57 == variableId) {
            setListener((com.syvonia.android.activity.ImageSelectorActivity) variable);
        }
        else if (46 == variableId) {
            setIsCompleted((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 feeds no block in executeBindings; the click callbacks read mListener when clicked,
     * so a new listener applies immediately.
     */
    public void setListener(@Nullable com.syvonia.android.activity.ImageSelectorActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setIsCompleted(@Nullable androidx.databinding.ObservableBoolean IsCompleted) {
        // Moves the change observer into slot 0 on the new observable; if null is passed, the next
        // pass binds the text with false.
        updateRegistration(0, IsCompleted);
        this.mIsCompleted = IsCompleted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is isCompleted's slot; returning true schedules a rebind.
                return onChangeIsCompleted((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsCompleted(androidx.databinding.ObservableBoolean IsCompleted, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-value change that ObservableBoolean.set reports, marks
            // isCompleted dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes made during the pass are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.activity.ImageSelectorActivity listener = mListener;
        boolean isCompleted = false;
        androidx.databinding.ObservableBoolean isCompletedBr = mIsCompleted;

        // For example, isCompleted.set(true) makes onChangeIsCompleted set 0x1, so this block
        // reads true and only the visibility update below runs; the click listeners are left as
        // they were.
        if ((dirtyFlags & 0x5L) != 0) {

                if (isCompletedBr != null) {
                    // read isCompleted.get()
                    isCompleted = isCompletedBr.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the setup pass; each of the two views gets its own debounced
            // callback.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView1, mCallback42, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback43, 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With no observable bound, isCompleted stays false and false is passed here.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView2, isCompleted);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from mCallback42 on the back button and source 2 from mCallback43 on the
        // completion text; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // The listener is read at click time, so a click before setListener is ignored.
                com.syvonia.android.activity.ImageSelectorActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                // As in case 1, a missing listener turns the click into a no-op.
                com.syvonia.android.activity.ImageSelectorActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onCompletedClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCompleted
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
