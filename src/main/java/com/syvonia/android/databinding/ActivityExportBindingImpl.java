/*
 * Pushes an export screen's view-model state into its views and sends four button clicks back to a
 * listener. Setters and observable change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, reads only the observables the bits call
 * for, derives visibility booleans, and updates only the views whose inputs changed. Bits 0x1 to
 * 0x20 are the six observables, 0x40 the view model, 0x80 the listener, 0x100 the adapter and
 * 0x200 a full rebind; higher bits exist only inside executeBindings, to record which way a
 * condition went. Clicks pass through four callback objects that call _internalCallbackOnClick
 * with ids 1 to 4.
 */
package com.syvonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.torvetor.framework.binding_adapter.IBindingAdapter;

public class ActivityExportBindingImpl extends ActivityExportBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so the view lookup expects no included layouts and no views collected only
     * by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single bit
     * 0x200, which every mask over the incoming bits includes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Each mboundViewN caches slot N of the array built by mapBindings.
     */
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.ImageButton mboundView11;
    private final android.widget.TextView mboundView12;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.FrameLayout mboundView16;
    private final androidx.recyclerview.widget.RecyclerView mboundView17;
    private final android.widget.ImageButton mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    // click callbacks
    private final android.view.View.OnClickListener mCallback178;
    /**
     * The four callbacks differ only in the id they hand back as sourceId to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback180;
    private final android.view.View.OnClickListener mCallback179;
    private final android.view.View.OnClickListener mCallback177;

    /**
     * mapBindings walks root and returns 19 slots, indexed by each view's binding position, which
     * the private constructor unpacks.
     */
    public ActivityExportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityExportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (0 to 5) later used by updateRegistration; slots 18
        // and 10 become the inherited bannerLayout and progressBar.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[18]
            , (com.syvonia.android.view.CoverProgressBar) bindings[10]
            );
        // Each view's tag held its binding marker for mapBindings and is cleared once the view is
        // cached.
        this.bannerLayout.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.recyclerview.widget.RecyclerView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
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
        this.progressBar.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback178 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback180 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback179 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback177 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind; no view state is set until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x200 alone already matches every mask
                // checked at the start of executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero from any setter or observable change until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 103, 57 and 1 are the ones the matching setters pass to notifyPropertyChanged;
        // any other id returns false, and a value of the wrong type throws ClassCastException.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.ExportViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.ExportActivity) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvonia.android.vm.ExportViewModel Vm) {
        // The field is assigned before the bit is set, so the pass requested below reads the new
        // model; 0x40 is in every vm-derived mask, so all six observables are read and registered
        // again.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.syvonia.android.activity.ExportActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x80 appears in no mask in executeBindings, so a new listener updates no view;
            // clicks read mListener at the moment they fire.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x100 only drives the setAdapter call guarded by 0x300.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 newMd5, 1 oldMd5, 2 showMd5, 3
        // saveSuccess, 4 fullscreen, 5 saving; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewMd5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmOldMd5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmShowMd5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmSaveSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmFullscreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmSaving((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNewMd5(androidx.databinding.ObservableField<java.lang.String> VmNewMd5, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports when set; returning true makes
        // the base class schedule a rebind, and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOldMd5(androidx.databinding.ObservableField<java.lang.String> VmOldMd5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowMd5(androidx.databinding.ObservableBoolean VmShowMd5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSaveSuccess(androidx.databinding.ObservableBoolean VmSaveSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFullscreen(androidx.databinding.ObservableBoolean VmFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSaving(androidx.databinding.ObservableBoolean VmSaving, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits, which trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once, so a setter running during the pass cannot change them halfway
        // through.
        com.syvonia.android.vm.ExportViewModel vm = mVm;
        com.syvonia.android.activity.ExportActivity listener = mListener;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.lang.String vmNewMd5Get = null;
        java.lang.String vmOldMd5Get = null;
        androidx.databinding.ObservableField<java.lang.String> vmNewMd5 = null;
        androidx.databinding.ObservableField<java.lang.String> vmOldMd5 = null;
        androidx.databinding.ObservableBoolean vmShowMd5 = null;
        androidx.databinding.ObservableBoolean vmSaveSuccess = null;
        androidx.databinding.ObservableBoolean vmFullscreen = null;
        androidx.databinding.ObservableBoolean vmSaving = null;
        boolean vmShowMd5Get = false;
        boolean vmSaveSuccessGet = false;
        boolean vmFullscreenGet = false;
        boolean vmSavingGet = false;
        // !vm.fullscreen
        boolean vmFullscreenGetBoolean1 = false;
        // !vm.saving, later narrowed to !vm.fullscreen && !vm.saving
        boolean vmSavingGetBoolean1 = false;

        // 0x27f matches any observable bit, the view model or a full rebind; the adapter-only bit
        // 0x100 skips all model reads.
        if ((dirtyFlags & 0x27fL) != 0) {

            if ((dirtyFlags & 0x241L) != 0) {

                    if (vm != null) {
                        // read vm.getNewMd5()
                        vmNewMd5 = vm.getNewMd5();
                    }
                    // Moves the slot-0 listener to the current observable; when vm or its getter
                    // gives null, the registration is dropped and the text becomes null.
                    updateRegistration(0, vmNewMd5);

                    if (vmNewMd5 != null) {
                        // read vm.getNewMd5().get()
                        vmNewMd5Get = vmNewMd5.get();
                    }
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    if (vm != null) {
                        // read vm.getOldMd5()
                        vmOldMd5 = vm.getOldMd5();
                    }
                    updateRegistration(1, vmOldMd5);

                    if (vmOldMd5 != null) {
                        // read vm.getOldMd5().get()
                        vmOldMd5Get = vmOldMd5.get();
                    }
            }
            // This read serves mboundView11, which depends on saveSuccess alone (0x248).
            if ((dirtyFlags & 0x248L) != 0) {

                    if (vm != null) {
                        // read vm.getSaveSuccess()
                        vmSaveSuccess = vm.getSaveSuccess();
                    }
                    updateRegistration(3, vmSaveSuccess);

                    if (vmSaveSuccess != null) {
                        // read vm.getSaveSuccess().get()
                        vmSaveSuccessGet = vmSaveSuccess.get();
                    }
            }
            // fullscreen feeds almost every derived value, so it is read when any of bits 0x4 to
            // 0x20, vm or a full rebind is dirty. With a null vm or observable, vmFullscreenGet
            // stays false, so vmFullscreenGetBoolean1 is true and the non-fullscreen views show.
            if ((dirtyFlags & 0x27cL) != 0) {

                    if (vm != null) {
                        // read vm.getFullscreen()
                        vmFullscreen = vm.getFullscreen();
                    }
                    updateRegistration(4, vmFullscreen);

                    if (vmFullscreen != null) {
                        // read vm.getFullscreen().get()
                        vmFullscreenGet = vmFullscreen.get();
                    }
                    // read !vm.getFullscreen().get()
                    vmFullscreenGetBoolean1 = !vmFullscreenGet;

                // 0x20000 or 0x10000 records whether the screen is not fullscreen for the
                // showResult group (0x25c); 0x20000 later causes the saveSuccess read.
                if((dirtyFlags & 0x25cL) != 0) {
                    if(vmFullscreenGetBoolean1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // 0x80000 marks not-fullscreen for the saving-progress group (0x270) and triggers
                // the later saving read.
                if((dirtyFlags & 0x270L) != 0) {
                    if(vmFullscreenGetBoolean1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // 0x800000 marks not-fullscreen for the idle group (0x278); it also triggers the
                // saving read so that idle can be computed.
                if((dirtyFlags & 0x278L) != 0) {
                    if(vmFullscreenGetBoolean1) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // 0x2000 or 0x1000 records whether saving is true or false.
            if ((dirtyFlags & 0x270L) != 0) {

                    if (vm != null) {
                        // read vm.getSaving()
                        vmSaving = vm.getSaving();
                    }
                    updateRegistration(5, vmSaving);

                    if (vmSaving != null) {
                        // read vm.getSaving().get()
                        vmSavingGet = vmSaving.get();
                    }
                if(vmSavingGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {

                // Only needed when not fullscreen, since showResult is false in fullscreen
                // whatever saveSuccess is.
                if (vm != null) {
                    // read vm.getSaveSuccess()
                    vmSaveSuccess = vm.getSaveSuccess();
                }
                updateRegistration(3, vmSaveSuccess);

                if (vmSaveSuccess != null) {
                    // read vm.getSaveSuccess().get()
                    vmSaveSuccessGet = vmSaveSuccess.get();
                }
        }
        // Supplies saving when the block above skipped it: if only saveSuccess (0x8) changed and
        // the screen is not fullscreen, 0x800000 is set here and saving is read now.
        if ((dirtyFlags & 0x880000L) != 0) {

                if (vm != null) {
                    // read vm.getSaving()
                    vmSaving = vm.getSaving();
                }
                updateRegistration(5, vmSaving);

                if (vmSaving != null) {
                    // read vm.getSaving().get()
                    vmSavingGet = vmSaving.get();
                }
            if((dirtyFlags & 0x270L) != 0) {
                if(vmSavingGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // vmSavingGetBoolean1 becomes !saving only for the idle group.
            if((dirtyFlags & 0x800000L) != 0) {
                // read !vm.getSaving().get()
                vmSavingGetBoolean1 = !vmSavingGet;
            }
        }

        // !vm.fullscreen && vm.saveSuccess
        boolean showResult = false;
        if ((dirtyFlags & 0x25cL) != 0) {

                // showResult = not fullscreen and saveSuccess; for example, fullscreen false and
                // saveSuccess true give true, which sets 0x800 and causes the showMd5 read.
                showResult = vmFullscreenGetBoolean1 ? vmSaveSuccessGet : false;

                if(showResult) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }
        // Parsed as ((mask hit) && not fullscreen) ? saving : false, so progress shows only while
        // saving outside fullscreen; it matches mboundView4Visible below.
        boolean mboundView5Visible = (dirtyFlags & 0x270L) != 0 && vmFullscreenGetBoolean1 ? vmSavingGet : false;
        if ((dirtyFlags & 0x278L) != 0) {

                // Narrows the flag to idle = not fullscreen and not saving; 0x8000 and 0x200000
                // mark idle as true and drive the saveSuccess read below.
                if (!vmFullscreenGetBoolean1) {
                    vmSavingGetBoolean1 = false;
                }
                if(vmSavingGetBoolean1) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
        }
        else {
                // Outside the idle group, idle is false.
                vmSavingGetBoolean1 = false;
        }
        boolean mboundView4Visible = false;
        // Same result as mboundView5Visible: saving and not fullscreen.
        if ((dirtyFlags & 0x270L) != 0) {
                mboundView4Visible = vmSavingGet ? vmFullscreenGetBoolean1 : false;
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

                // showMd5 is read only when showResult is true.
                if (vm != null) {
                    // read vm.getShowMd5()
                    vmShowMd5 = vm.getShowMd5();
                }
                updateRegistration(2, vmShowMd5);

                if (vmShowMd5 != null) {
                    // read vm.getShowMd5().get()
                    vmShowMd5Get = vmShowMd5.get();
                }
        }
        // !vm.saveSuccess, later narrowed to idle && !vm.saveSuccess
        boolean vmSaveSuccessGetBoolean1 = false;
        // Bits set only when idle, so saveSuccess is current for both idle-derived values below.
        if ((dirtyFlags & 0x208000L) != 0) {

                if (vm != null) {
                    // read vm.getSaveSuccess()
                    vmSaveSuccess = vm.getSaveSuccess();
                }
                updateRegistration(3, vmSaveSuccess);

                if (vmSaveSuccess != null) {
                    // read vm.getSaveSuccess().get()
                    vmSaveSuccessGet = vmSaveSuccess.get();
                }
            if((dirtyFlags & 0x200000L) != 0) {
                // read !vm.getSaveSuccess().get()
                vmSaveSuccessGetBoolean1 = !vmSaveSuccessGet;
            }
        }
        // Keeps mboundView13 hidden unless showResult holds, even when showMd5 is true.
        if ((dirtyFlags & 0x25cL) == 0 || !showResult) {
                vmShowMd5Get = false;
        }
        // idle && vm.saveSuccess
        boolean vmSaveSuccessGetBoolean = false;
        if ((dirtyFlags & 0x278L) != 0) {

                // Splits idle into success (idle and saveSuccess) and failure (idle and not
                // saveSuccess); for example, not fullscreen, not saving and saveSuccess false show
                // views 12, 8 and 9 and hide 6 and 7.
                vmSaveSuccessGetBoolean = vmSavingGetBoolean1 ? vmSaveSuccessGet : false;
                if (!vmSavingGetBoolean1) {
                    vmSaveSuccessGetBoolean1 = false;
                }
        }
        else {
                vmSaveSuccessGetBoolean1 = false;
        }

        // The banner, view 1 and progressBar are hidden in fullscreen.
        if ((dirtyFlags & 0x250L) != 0) {

            IBindingAdapter.visible(this.bannerLayout, vmFullscreenGetBoolean1);
            IBindingAdapter.visible(this.mboundView1, vmFullscreenGetBoolean1);
            IBindingAdapter.visible(this.progressBar, vmFullscreenGetBoolean1);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            // mboundView11 follows saveSuccess alone, fullscreen or not.
            IBindingAdapter.visible(this.mboundView11, vmSaveSuccessGet);
        }
        // Fixed setup applied only on a full rebind (0x200): click listeners and the styling of
        // mboundView15.
        if ((dirtyFlags & 0x200L) != 0) {

            // View 11 calls startFullScreen (id 3), and view 12 calls export (id 4).
            IBindingAdapter.onClickWithDebouncing(this.mboundView11, mCallback179, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView12, mCallback180, 0);
            com.syvonia.android.binding_adapter.IBindingAdapter.mediumText(this.mboundView15, true);
            com.syvonia.android.binding_adapter.IBindingAdapter.thruline(this.mboundView15, true);
            net.torvetor.framework.binding_adapter.Drawable.ViewAdapter.setViewBackground(this.mboundView15, 0, 0xffdfdfdf, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 3.0f, 0.0f, 3.0f,
                    null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null,
                    null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0,
                    null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null);
            // View 2 calls onBackClick (id 1), and view 3 calls toHomeClick (id 2).
            IBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback177, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView3, mCallback178, 0);
        }
        if ((dirtyFlags & 0x278L) != 0) {

            // Views 12, 8 and 9 show the idle failure state, and views 6 and 7 the idle success
            // state.
            IBindingAdapter.visible(this.mboundView12, vmSaveSuccessGetBoolean1);
            IBindingAdapter.visible(this.mboundView6, vmSaveSuccessGetBoolean);
            IBindingAdapter.visible(this.mboundView7, vmSaveSuccessGetBoolean);
            IBindingAdapter.visible(this.mboundView8, vmSaveSuccessGetBoolean1);
            IBindingAdapter.visible(this.mboundView9, vmSaveSuccessGetBoolean1);
        }
        if ((dirtyFlags & 0x25cL) != 0) {

            IBindingAdapter.visible(this.mboundView13, vmShowMd5Get);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // Shows null text when vm or newMd5 is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmNewMd5Get);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmOldMd5Get);
        }
        if ((dirtyFlags & 0x258L) != 0) {

            // The result frame and list appear only when showResult is true.
            IBindingAdapter.visible(this.mboundView16, showResult);
            IBindingAdapter.visible(this.mboundView17, showResult);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Runs when the adapter or a full rebind is dirty; a null adapter is passed on
            // unchanged.
            net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(this.mboundView17, adapter, null, null);
        }
        if ((dirtyFlags & 0x270L) != 0) {

            // Views 4 and 5 show while saving outside fullscreen.
            IBindingAdapter.visible(this.mboundView4, mboundView4Visible);
            IBindingAdapter.visible(this.mboundView5, mboundView5Visible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener.export()
        boolean listenerJavaLangObjectNull = false;
        // listener.startFullScreen()
        boolean listenerJavaLangObjectNull1 = false;
        // listener.onBackClick()
        boolean listenerJavaLangObjectNull2 = false;
        // listener.toHomeClick()
        boolean listenerJavaLangObjectNull3 = false;
        // listener
        com.syvonia.android.activity.ExportActivity listener = mListener;



        // mListener is copied once, so the null check and the call use the same object; a null
        // listener or an unknown id leaves the click with no effect.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull2 = (listener) != (null);
                // listener != null
                if (listenerJavaLangObjectNull2) {



                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull3 = (listener) != (null);
                // listener != null
                if (listenerJavaLangObjectNull3) {



                    listener.toHomeClick();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull1 = (listener) != (null);
                // listener != null
                if (listenerJavaLangObjectNull1) {



                    listener.startFullScreen();
                }
                break;
            }
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // listener != null
                if (listenerJavaLangObjectNull) {



                    listener.export();
                }
                break;
            }
        }
    }
}
