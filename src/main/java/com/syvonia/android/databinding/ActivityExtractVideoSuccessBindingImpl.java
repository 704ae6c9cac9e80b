/*
 * Keeps the extract-video result screen in step with an ExtractVideoViewModel and forwards its
 * button clicks to an ExtractVideoSuccessActivity. Setters and observable callbacks only set bits
 * in mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears those
 * bits, reads just the view-model values they cover, and pushes results into the cached views.
 * Clicks come back through numbered callbacks into _internalCallbackOnClick, and the checkbox
 * writes its state back to the view model through an inverse listener. The constructor must run
 * invalidateAll so the first pass binds every view, including the click handlers and background
 * that are set only on a full rebind.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

public class ActivityExtractVideoSuccessBindingImpl extends ActivityExtractVideoSuccessBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the player and the banner container get ids here; their slots 15 and 16 in the
        // bindings array feed the superclass fields, while slots 0 to 14 are the untagged views
        // kept below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 15);
        sViewsWithIds.put(R.id.bannerLayout, 16);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView8androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getUpdateMD5()
            //         is mboundView8.isChecked()
            boolean vmUpdateMD5 = mboundView8.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getUpdateMD5()
            androidx.databinding.ObservableBoolean vmUpdateMD5androidDatabindingObservableObservableBoolean = null;
            // vm
            com.syvonia.android.vm.ExtractVideoViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmUpdateMD5androidDatabindingObservableObservableBoolean = vm.getUpdateMD5();

                boolean vmUpdateMD5androidDatabindingObservableObservableBooleanJavaLangObjectNull = false;

                vmUpdateMD5androidDatabindingObservableObservableBooleanJavaLangObjectNull = (vmUpdateMD5androidDatabindingObservableObservableBoolean) != (null);
                if (vmUpdateMD5androidDatabindingObservableObservableBooleanJavaLangObjectNull) {


                    vmUpdateMD5androidDatabindingObservableObservableBoolean.set(((boolean) (vmUpdateMD5)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x10 mark the five observables (progress, state, title, UpdateMD5, fullscreen),
     * 0x20 a new view model, 0x40 a new listener and 0x80 a full rebind; bits from 0x100 up are
     * set only inside executeBindings. Starting at -1 means every bit is pending until the
     * constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public ActivityExtractVideoSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up 17 views under root, indexes 0 to 16, which the private constructor then casts
        // by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityExtractVideoSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the localFieldId cases 0 to 4 in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[16]
            , (com.syvonia.android.view.VideoPlayer) bindings[15]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Each setTag(null) above clears the layout marker on a bound view once it is cached, and
        // setRootTag links the root back to this binding.
        setRootTag(root);
        // listeners
        mCallback47 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback50 = new com.syvonia.android.generated.callback.OnClickListener(this, 6);
        mCallback48 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback51 = new com.syvonia.android.generated.callback.OnClickListener(this, 7);
        mCallback49 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        mCallback45 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every mask executeBindings tests, so it
                // alone forces a full pass and earlier bits are not needed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the 0x40 listener bit that binds nothing, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id 103 is the same one setVm passes to notifyPropertyChanged, and 57 matches
        // setListener; any other id returns false so callers know the variable is not part of this
        // layout.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.ExtractVideoViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.ExtractVideoSuccessActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvonia.android.vm.ExtractVideoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in every mask executeBindings checks, so a new view model rereads and
            // re-registers all five observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.syvonia.android.activity.ExtractVideoSuccessActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x40 is in no mask, so executeBindings changes nothing; clicks read mListener
            // when they happen, which is enough for a new listener to take effect.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so slot 3 is always the
        // UpdateMD5 boolean; unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDownloadProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmDownloadState((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmUpdateMD5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmIsFullscreen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDownloadProgress(androidx.databinding.ObservableInt VmDownloadProgress, int fieldId) {
        // Only a fieldId of 0 marks the slot dirty and returns true; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDownloadState(androidx.databinding.ObservableInt VmDownloadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUpdateMD5(androidx.databinding.ObservableBoolean VmUpdateMD5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFullscreen(androidx.databinding.ObservableBoolean VmIsFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while binding runs sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.vm.ExtractVideoViewModel vm = mVm;
        java.lang.String vmDownloadProgressText = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        boolean vmUpdateMD5Get = false;
        boolean notFullscreen = false;
        boolean downloadingVisible = false;
        boolean savedVisible = false;
        boolean notDownloadingVisible = false;
        boolean idleVisible = false;
        boolean titleVisible = false;

        // 0xbf covers every bit from 0x1 to 0x80 except the listener bit 0x40.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                // read vm.DownloadProgress
                androidx.databinding.ObservableInt vmDownloadProgress = vm != null ? vm.getDownloadProgress() : null;
                updateRegistration(0, vmDownloadProgress);
                // A missing view model or observable yields progress 0; for example a value of 42
                // gives the fixed prefix followed by 42%).
                vmDownloadProgressText = "\u4e0b\u8f7d\u4e2d(" + (vmDownloadProgress != null ? vmDownloadProgress.get() : 0) + "%)";
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                // read vm.Title
                vmTitle = vm != null ? vm.getTitle() : null;
                updateRegistration(2, vmTitle);
                // read vm.Title.get()
                vmTitleGet = vmTitle != null ? vmTitle.get() : null;
            }
            // With no view model the checkbox value falls back to false.
            if ((dirtyFlags & 0xa8L) != 0) {
                // read vm.UpdateMD5
                androidx.databinding.ObservableBoolean vmUpdateMD5 = vm != null ? vm.getUpdateMD5() : null;
                updateRegistration(3, vmUpdateMD5);
                // read vm.UpdateMD5.get()
                vmUpdateMD5Get = vmUpdateMD5 != null ? vmUpdateMD5.get() : false;
            }
            // 0xb6 is the union of the state, title and fullscreen groups, because fullscreen
            // gates the visibility of both the download views and the title panel.
            if ((dirtyFlags & 0xb6L) != 0) {
                // read vm.IsFullscreen
                androidx.databinding.ObservableBoolean vmIsFullscreen = vm != null ? vm.isFullscreen() : null;
                updateRegistration(4, vmIsFullscreen);
                // read !vm.IsFullscreen.get()
                notFullscreen = !(vmIsFullscreen != null ? vmIsFullscreen.get() : false);
                // mark which download state checks are needed
                if ((dirtyFlags & 0xb2L) != 0) {
                    if (notFullscreen) {
                        // These helper bits ask the state block below to evaluate each of the four
                        // state-driven views; the else set only records the fullscreen branch and
                        // enables no state read.
                        dirtyFlags |= 0x200L | 0x2000L | 0x8000L | 0x20000L;
                    } else {
                        dirtyFlags |= 0x100L | 0x1000L | 0x4000L | 0x10000L;
                    }
                }
                // mark whether the title check is needed
                if ((dirtyFlags & 0xb4L) != 0) {
                    if (notFullscreen) {
                        // 0x800 asks the title block below to compute titleVisible; 0x400 records
                        // the fullscreen branch, where the title panel stays hidden.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // 0x2a200 holds exactly the four helper bits from the not-fullscreen branch, so the
        // download state is read and registered only while the screen is not fullscreen.
        if ((dirtyFlags & 0x2a200L) != 0) {
            // read vm.DownloadState
            androidx.databinding.ObservableInt vmDownloadState = vm != null ? vm.getDownloadState() : null;
            updateRegistration(1, vmDownloadState);
            // read vm.DownloadState.get()
            int vmDownloadStateGet = vmDownloadState != null ? vmDownloadState.get() : 0;
            downloadingVisible = (dirtyFlags & 0x200L) != 0 && vmDownloadStateGet == 1;
            savedVisible = (dirtyFlags & 0x2000L) != 0 && vmDownloadStateGet == 2;
            notDownloadingVisible = (dirtyFlags & 0x8000L) != 0 && vmDownloadStateGet != 1;
            idleVisible = (dirtyFlags & 0x20000L) != 0 && vmDownloadStateGet == 0;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // read vm.Title
            if (vm != null) {
                // The title is read again because the 0xa4 block may not have run in this pass,
                // for instance when only fullscreen changed.
                vmTitle = vm.getTitle();
            }
            updateRegistration(2, vmTitle);
            // read vm.Title.get()
            if (vmTitle != null) {
                vmTitleGet = vmTitle.get();
            }
            // read StringUtil.isString(vm.Title.get())
            titleVisible = net.torvetor.framework.utils.StringUtil.isString(vmTitleGet);
        }
        // In fullscreen all four state views are forced hidden; when the state group is not dirty
        // the values are cleared but never applied, since each visible call below is guarded by
        // the same 0xb2 mask.
        if ((dirtyFlags & 0xb2L) != 0) {
            if (!notFullscreen) {
                downloadingVisible = false;
                savedVisible = false;
                notDownloadingVisible = false;
                idleVisible = false;
            }
        } else {
            downloadingVisible = false;
            savedVisible = false;
            notDownloadingVisible = false;
            idleVisible = false;
        }
        // The title panel is hidden in fullscreen, and the cleared value is unused when the title
        // group is not dirty.
        if ((dirtyFlags & 0xb4L) == 0 || !notFullscreen) {
            titleVisible = false;
        }

        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmDownloadProgressText);
        }
        // Views 1, 14 and 7 are shown only outside fullscreen and hidden while it is on.
        if ((dirtyFlags & 0xb0L) != 0) {

            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView1, notFullscreen);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView14, notFullscreen);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView7, notFullscreen);
        }
        // Everything in this block depends on no observable, so it runs only on a full rebind from
        // invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView10, mCallback49, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView12, mCallback50, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView13, mCallback51, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback45, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView3, mCallback46, 0);
            // Gives the title panel (view 4) a fixed background style built from constant colour
            // and size values; nothing here reads the view model.
            net.torvetor.framework.binding_adapter.Drawable.ViewAdapter.setViewBackground(this.mboundView4, 0, 0xffffffff,
                    0xff4b66f5, 1.0f,
                    0f, 0f, 5.0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, null,
                    null, null, null);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView6, mCallback47, 0);
            com.syvonia.android.binding_adapter.IBindingAdapter.mediumText(this.mboundView8, true);
            // No plain change listener is set; the inverse listener carries each checkbox toggle
            // back into vm.getUpdateMD5().
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView8androidCheckedAttrChanged);
            com.syvonia.android.binding_adapter.IBindingAdapter.mediumText(this.mboundView9, true);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView9, mCallback48, 0);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Pushes the view-model value into the checkbox, the opposite direction from the
            // inverse listener above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, vmUpdateMD5Get);
        }
        if ((dirtyFlags & 0xb2L) != 0) {

            // The same 0xb2 test appears once per state-driven view, each applying the value
            // computed earlier in this pass.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView10, idleVisible);
        }
        if ((dirtyFlags & 0xb2L) != 0) {

            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView11, downloadingVisible);
        }
        if ((dirtyFlags & 0xb2L) != 0) {

            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView12, savedVisible);
        }
        if ((dirtyFlags & 0xb2L) != 0) {

            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView13, notDownloadingVisible);
        }
        if ((dirtyFlags & 0xb4L) != 0) {

            // Uses titleVisible, which is false in fullscreen or when the title group was not
            // evaluated.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView4, titleVisible);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Sets view 5's text even when the panel around it is hidden, so the text is already
            // current when the panel reappears.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.syvonia.android.activity.ExtractVideoSuccessActivity listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Source ids come from the constructor: 1 is view 2, 2 is view 3, 3 is view 6, 4 is view
        // 9, 5 is view 10, 6 is view 12 and 7 is view 13.
        switch(sourceId) {
            case 6: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onSavedClick();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onCopyTitleClick();
                }
                break;
            }
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onCopyUrlClick();
                }
                break;
            }
            case 5: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onDownloadClick();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onHelpClick();
                }
                break;
            }
            case 7: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onContinueExtractClick();
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Source id 1 (view 2) closes the activity directly rather than calling a
                    // handler method.
                    listener.finish();
                }
                break;
            }
        }
    }
}
