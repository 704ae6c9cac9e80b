/*
 * Binds the settings page's twelve views to a SettingsViewModel and an ActivitySettingsListener.
 * Three of the view model's observables are registered as local fields 0 to 2: cacheSize,
 * versionName and login. A change to any of them, or a call to either setter, sets a bit in
 * mDirtyFlags. executeBindings re-reads only the observables whose bit, the vm bit or the
 * invalidation bit is set, then updates the cache-size text, the version text and the visibility
 * of two rows; after invalidation it also attaches nine click callbacks. _internalCallbackOnClick
 * maps callback ids 1 to 9 to listener methods, reading mListener when the click happens.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Settings page: cache size, version and the logged-in rows follow SettingsViewModel; the rows
 * go to ActivitySettingsListener.
 */
public class DbSettingsBindingImpl extends DbSettingsBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public DbSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the number of binding slots, indexes 0 to 11, all cast to their view types
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DbSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 is cacheSize, slot 1 is versionName and slot 2 is login,
        // matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.syvonia.android.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.syvonia.android.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.syvonia.android.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.syvonia.android.generated.callback.OnClickListener(this, 9);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x29, 0x2a, 0x2c and the click
                // check), so an invalidation re-reads all three observables and re-attaches every
                // callback.
                mDirtyFlags = 0x20L;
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
        // Id 103 is the view model and 57 is the listener, matching the setters'
        // notifyPropertyChanged calls; any other id returns false.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.SettingsViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.listeners.ActivitySettingsListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvonia.android.vm.SettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only bit 0x8 is set here. The registrations for the new view model's observables are
            // swapped in during executeBindings, so until that pass runs, changes on the old view
            // model's observables can still mark bits.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.listeners.ActivitySettingsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 is in no mask, so a new listener produces a pass that updates no views.
            // Clicks still use the new listener because each callback reads mListener at click
            // time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each case reaches the
        // handler for that observable.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCacheSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLogin((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCacheSize(androidx.databinding.ObservableField<java.lang.String> VmCacheSize, int fieldId) {
        // Only field id 0, the whole-value change reported by set(), marks bit 0x1; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVersionName(androidx.databinding.ObservableField<java.lang.String> VmVersionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLogin(androidx.databinding.ObservableBoolean VmLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.syvonia.android.vm.SettingsViewModel vm = mVm;
        com.syvonia.android.activity.listeners.ActivitySettingsListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> vmCacheSize = null;
        java.lang.String vmCacheSizeGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmVersionName = null;
        java.lang.String vmVersionNameGetValue = null;
        androidx.databinding.ObservableBoolean vmLogin = null;
        boolean vmLoginGetValue = false;

        // 0x29 = 0x20 | 0x8 | 0x1: invalidation, a new view model, or a changed cacheSize. For
        // example, vm.cacheSize.set("3 MB") sets only 0x1, so the next pass refreshes mboundView2
        // and skips the versionName and login blocks, because 0x1 & 0x2a and 0x1 & 0x2c are both
        // 0.
        if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    // read vm.cacheSize
                    vmCacheSize = vm.cacheSize;
                }
                // updateRegistration runs even when vmCacheSize is null, which clears slot 0 for a
                // null view model; the text then becomes null.
                updateRegistration(0, vmCacheSize);
                if (vmCacheSize != null) {
                    // read vm.cacheSize.get()
                    vmCacheSizeGetValue = vmCacheSize.get();
                }
        }

        // 0x2a = 0x20 | 0x8 | 0x2: invalidation, a new view model, or a changed versionName, which
        // re-registers slot 1.
        if ((dirtyFlags & 0x2aL) != 0) {
                if (vm != null) {
                    // read vm.versionName
                    vmVersionName = vm.versionName;
                }
                updateRegistration(1, vmVersionName);
                if (vmVersionName != null) {
                    // read vm.versionName.get()
                    vmVersionNameGetValue = vmVersionName.get();
                }
        }

        // 0x2c = 0x20 | 0x8 | 0x4. A null view model or null login leaves the value false.
        if ((dirtyFlags & 0x2cL) != 0) {
                if (vm != null) {
                    // read vm.login
                    vmLogin = vm.login;
                }
                updateRegistration(2, vmLogin);
                if (vmLogin != null) {
                    // read vm.login.get()
                    vmLoginGetValue = vmLogin.get();
                }
        }
        // Runs only after invalidation. The back button, mboundView1, gets callback 1; the rows
        // mboundView3 through mboundView8 get callbacks 2 to 7; mboundView10 and mboundView11 get
        // callbacks 8 and 9. mboundView2 and mboundView9 only show text and get no click callback.
        if ((dirtyFlags & 0x20L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView5, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView6, mCallback5, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView7, mCallback6, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView8, mCallback7, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView10, mCallback8, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView11, mCallback9, 0);
        }
        // Uses the same mask as the read above, so the value set here was read in this pass rather
        // than left at its null default.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, vmCacheSizeGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView9, vmVersionNameGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Both views that lead to onLogoutClick and onLogoffClick follow the single login
            // flag.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView10, vmLoginGetValue);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView11, vmLoginGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case passes the clicked View to the listener method.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivitySettingsListener listener = mListener;
                // When no listener is set, the click is dropped.
                if ((listener) != (null)) {
                    listener.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivitySettingsListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onClearCacheClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivitySettingsListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onPrivacyPolicyClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivitySettingsListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onAgreementClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivitySettingsListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onAboutClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivitySettingsListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onRecommendManageClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivitySettingsListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onFeedbackClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivitySettingsListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onLogoutClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivitySettingsListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onLogoffClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.cacheSize
        flag 1 (0x2L): vm.versionName
        flag 2 (0x4L): vm.login
        flag 3 (0x8L): vm
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
