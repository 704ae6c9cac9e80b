/*
 * Binds a download layout with a ProgressBar and a TextView to three variables. incomplete decides
 * whether the text is visible, total becomes the bar's maximum, and progress, an ObservableInt,
 * becomes the bar's position. Each setter stores its value, sets its own dirty bit and requests a
 * rebind, and executeBindings then writes only the views whose bits are set. progress is also
 * watched as local field 0. A set() on it therefore reaches onFieldChange, sets bit 0x1 and moves
 * the bar without setProgress being called again.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Download progress dialog: the bar runs to total and follows progress.
 */
public class DialogWvDownloadBindingImpl extends DialogWvDownloadBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners

    public DialogWvDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogWvDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which progress uses as local field 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Each of the three masks in executeBindings includes
                // it, so the first pass writes all views.
                mDirtyFlags = 0x10L;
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
        // Ids 45, 93 and 73 map to the three setters, and unknown ids return false. A value of the
        // wrong type fails with ClassCastException.
        if (45 == variableId) {
            setIncomplete((java.lang.Boolean) variable);
        }
        else if (93 == variableId) {
            setTotal((java.lang.Integer) variable);
        }
        else if (73 == variableId) {
            setProgress((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIncomplete(@Nullable java.lang.Boolean Incomplete) {
        this.mIncomplete = Incomplete;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setTotal(@Nullable java.lang.Integer Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public void setProgress(@Nullable androidx.databinding.ObservableInt Progress) {
        // updateRegistration moves the watch from the previous ObservableInt to this one, or drops
        // it when null is passed, so only the current instance drives the bar.
        updateRegistration(0, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            // A new instance sets bit 0x8, while a value change on the same instance sets bit 0x1.
            // Both lead to the bar update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is progress. A true result from onChangeProgress makes the binding
                // schedule a rebind.
                return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableInt Progress, int fieldId) {
        // ObservableInt.set reports its change with field id 0. Any other id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.Boolean incomplete = mIncomplete;
        java.lang.Integer total = mTotal;
        androidx.databinding.ObservableInt progress = mProgress;
        // Stays 0 when progress is null, so the bar then shows no progress.
        int progressGetValue = 0;

        // 0x19 is 0x1 (value changed), 0x8 (new instance) and 0x10 (full rebind) together. The
        // value is read only when one of them is set.
        if ((dirtyFlags & 0x19L) != 0) {
                if (progress != null) {
                    // read progress.get()
                    progressGetValue = progress.get();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 means incomplete changed or a full rebind. safeUnbox turns a null incomplete
            // into false.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(incomplete));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 means total changed or a full rebind. A null total unboxes to 0, which gives a
            // maximum of 0.
            mboundView1.setMax(androidx.databinding.ViewDataBinding.safeUnbox(total));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The maximum is written before the progress because ProgressBar clamps progress to
            // the current maximum. For example, total 200 and progress 50 leave the bar a quarter
            // full.
            mboundView1.setProgress(progressGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): incomplete
        flag 2 (0x4L): total
        flag 3 (0x8L): progress
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
