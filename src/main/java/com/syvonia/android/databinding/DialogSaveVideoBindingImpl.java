/*
 * Keeps a three-view layout (a LinearLayout root, a TextView and a ProgressBar) in step with two
 * observables: a String shown as the text and an int shown as the bar's progress. Setters and
 * observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and writes only the views whose bits are set. Bit 0x1 is the text
 * observable, 0x2 the progress observable and 0x4 a full refresh, so the pass after invalidateAll
 * writes both views.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogSaveVideoBindingImpl extends DialogSaveVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    /**
     * Starts with every bit set, and the constructor narrows it to 0x4 through invalidateAll.
     * Every read and write of it is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public DialogSaveVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views, indices 0 to 2, which the private constructor reads back by index and
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogSaveVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: slot 0 holds the text observable and slot 1 the progress
        // observable, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false so the caller learns the variable is not part of this
        // layout. A known id with the wrong type fails at the cast.
        if (28 == variableId) {
            setDownloadProgress((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (73 == variableId) {
            setProgress((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadProgress(@Nullable androidx.databinding.ObservableField<java.lang.String> DownloadProgress) {
        // Registering in slot 0 makes later set() calls on this observable reach onFieldChange,
        // and not just this assignment.
        updateRegistration(0, DownloadProgress);
        this.mDownloadProgress = DownloadProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable androidx.databinding.ObservableInt Progress) {
        updateRegistration(1, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadProgress(androidx.databinding.ObservableField<java.lang.String> DownloadProgress, int fieldId) {
        // Only fieldId 0, the id an observable reports for a whole-value change, marks the text
        // dirty. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableInt Progress, int fieldId) {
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
        // Takes and clears the flags in one locked step. A change arriving while the views are
        // written then sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> downloadProgress = mDownloadProgress;
        java.lang.String downloadProgressGet = null;
        androidx.databinding.ObservableInt progress = mProgress;
        int progressGet = 0;

        // The mask 0x5 means the text bit or a full refresh. For example, after setProgress alone
        // the flags are 0x2: 0x2 & 0x5 is 0, so the text is skipped, while 0x2 & 0x6 is 2, so the
        // bar is written. A null observable leaves the text null and the progress 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (downloadProgress != null) {
                    // read downloadProgress.get()
                    downloadProgressGet = downloadProgress.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (progress != null) {
                    // read progress.get()
                    progressGet = progress.get();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, downloadProgressGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setProgress(progressGet);
        }
    }
}
