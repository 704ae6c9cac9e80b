/*
 * Binds the update dialog layout to seven variables. The version name is shown with a leading "V"
 * and the description fills updateContent. The progress bar follows an ObservableInt and is
 * visible only while the value is above zero. The cancel button is hidden when the update is
 * forced, and the two buttons forward clicks to a DialogUpdateListener. Plain setters set a dirty
 * bit and request a rebind. The ObservableInt is also registered, so each change to its value sets
 * the progress bit through onFieldChange. executeBindings takes the bits under the lock, derives
 * the values for the bits that are set, and updates only the affected views.
 */
package net.torvetor.framework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-style binding of dialog_update: version name, description (updateContent), download progress (shown once started), the update button and the cancel button (gone for a forced update).
 */
public class DialogUpdateBindingImpl extends DialogUpdateBinding implements net.torvetor.framework.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    public DialogUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of views mapBindings collects, indexed 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields, matching the one slot, 0, that setProgress
        // registers. bindings[2] becomes the superclass field updateContent.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.updateContent.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new net.torvetor.framework.generated.callback.OnClickListener(this, 1);
        mCallback2 = new net.torvetor.framework.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80L is bit 7, which is above the seven variable bits. Every mask below
                // includes it, so the first pass after construction updates every view and
                // attaches both click handlers.
                mDirtyFlags = 0x80L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a wrong value type fails the cast.
        if (4 == variableId) {
            setApkUrl((java.lang.String) variable);
        }
        else if (98 == variableId) {
            setVersionName((java.lang.String) variable);
        }
        else if (95 == variableId) {
            setUpdateDescription((java.lang.String) variable);
        }
        else if (48 == variableId) {
            setIsForce((java.lang.Boolean) variable);
        }
        else if (50 == variableId) {
            setIsOpenBrowser((java.lang.Boolean) variable);
        }
        else if (73 == variableId) {
            setProgress((androidx.databinding.ObservableInt) variable);
        }
        else if (57 == variableId) {
            setListener((net.torvetor.framework.update.DialogUpdateListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setApkUrl(@Nullable java.lang.String ApkUrl) {
        this.mApkUrl = ApkUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setVersionName(@Nullable java.lang.String VersionName) {
        this.mVersionName = VersionName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setUpdateDescription(@Nullable java.lang.String UpdateDescription) {
        this.mUpdateDescription = UpdateDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setIsForce(@Nullable java.lang.Boolean IsForce) {
        this.mIsForce = IsForce;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setIsOpenBrowser(@Nullable java.lang.Boolean IsOpenBrowser) {
        this.mIsOpenBrowser = IsOpenBrowser;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setProgress(@Nullable androidx.databinding.ObservableInt Progress) {
        // This registers Progress in observed slot 0 and replaces any earlier registration. A
        // later progress.set(...) then calls onFieldChange with localFieldId 0 instead of needing
        // this setter again.
        updateRegistration(0, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setListener(@Nullable net.torvetor.framework.update.DialogUpdateListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other slot is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableInt Progress, int fieldId) {
        // Only a change reported with BR._all sets the progress bit. Returning true signals that a
        // rebind is needed.
        if (fieldId == net.torvetor.framework.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // The flags are read and reset in one locked step, so a change that arrives during
            // this pass marks a bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String apkUrl = mApkUrl;
        java.lang.String versionName = mVersionName;
        java.lang.String updateDescription = mUpdateDescription;
        java.lang.Boolean isForce = mIsForce;
        java.lang.Boolean isOpenBrowser = mIsOpenBrowser;
        androidx.databinding.ObservableInt progress = mProgress;
        net.torvetor.framework.update.DialogUpdateListener listener = mListener;
        java.lang.String versionNameTextFormat = null;
        int progressGet = 0;
        boolean progressGetInt0 = false;
        boolean isForceUnbox = false;

        // The mask 0x82L means a new version name or a full invalidate. For example, "1.2.0" is
        // shown as "V1.2.0".
        if ((dirtyFlags & 0x82L) != 0) {

                versionNameTextFormat = "V" + versionName;
        }
        // The mask 0xa0L is the progress bit 0x20L plus the full bit 0x80L. With no ObservableInt
        // set, progressGet stays 0.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (progress != null) {
                    // read progress.get()
                    progressGet = progress.get();
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // This decides whether the progress bar is visible. For example, a value of 0
                // hides it and 35 shows it filled to 35.
                progressGetInt0 = progressGet > 0;
        }
        if ((dirtyFlags & 0x88L) != 0) {

                // safeUnbox turns a null isForce into false, so an unset isForce leaves the cancel
                // button visible.
                isForceUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isForce);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, versionNameTextFormat);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateContent, updateDescription);
        }
        // The bar is updated whenever the progress value or the full-invalidate bit is set.
        if ((dirtyFlags & 0xa0L) != 0) {
            // api target 1

            this.mboundView3.setProgress(progressGet);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView3, progressGetInt0);
        }
        // The visibility is negated, so isForce true hides the cancel button (mboundView5) and
        // false shows it.
        if ((dirtyFlags & 0x88L) != 0) {
            // api target 1

            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView5, !isForceUnbox);
        }
        // The handlers are attached only on a full invalidate, since mCallback1 and mCallback2 are
        // fixed after construction. mboundView4 is the update button.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView4, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView5, mCallback2, 0);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                net.torvetor.framework.update.DialogUpdateListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                // The listener is read at click time, and a null listener makes the click do
                // nothing.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onUpdateClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                net.torvetor.framework.update.DialogUpdateListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onCancelClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): apkUrl
        flag 1 (0x2L): versionName
        flag 2 (0x4L): updateDescription
        flag 3 (0x8L): isForce
        flag 4 (0x10L): isOpenBrowser
        flag 5 (0x20L): progress
        flag 6 (0x40L): listener
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
