/*
 * Keeps a screen's views in step with a view model and a click listener. Any of three things marks
 * work as pending: assigning the view model or the listener with setVm or setListener, a change in
 * one of thirteen observable booleans, or invalidateAll. Each sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits, re-reads only the values whose
 * bits are set, and pushes them to the views as shown, enabled or click state. Bits 0x1 to 0x1000
 * stand for the observables in registration order, 0x2000 for the view model, 0x4000 for the
 * listener and 0x8000 for a full refresh.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

import net.torvetor.framework.binding_adapter.IBindingAdapter;

public class DbStainRepairBindingImpl extends DbStainRepairBinding  {

    /**
     * No included layouts, so mapBindings receives null and every slot in the bindings array comes
     * from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 15 to 21 are filled by id lookup,
        // after the 15 slots 0 to 14 that the constructor casts and whose tags it clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stainContainer, 15);
        sViewsWithIds.put(R.id.stainRepairView, 16);
        sViewsWithIds.put(R.id.paintSwitch, 17);
        sViewsWithIds.put(R.id.animation, 18);
        sViewsWithIds.put(R.id.paintPen, 19);
        sViewsWithIds.put(R.id.paintRubber, 20);
        sViewsWithIds.put(R.id.drawSeek, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1. showBack is passed to its visible adapter, and a click is routed to onBackClick.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * Slot 10. Its enabled state comes from withdrawEnabled, the inverse of showWithdraw goes to
     * its invisible adapter, and a click goes to onWithdrawClick.
     */
    @NonNull
    private final android.widget.ImageButton mboundView10;
    /**
     * Slot 11. Its enabled state comes from isReset, it shares the inverted showWithdraw with
     * slots 10 and 6, and a click goes to onResetClick.
     */
    @NonNull
    private final android.widget.ImageButton mboundView11;
    /**
     * Slot 12. Only the inverse of showBottom is bound here, through the invisible adapter.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    /**
     * Slot 13. Only a click handler is bound, forwarding to onRemoveRepairClick.
     */
    @NonNull
    private final android.widget.ImageButton mboundView13;
    /**
     * Slot 14. Only a click handler is bound, forwarding to onSubmitStainClick.
     */
    @NonNull
    private final android.widget.ImageButton mboundView14;
    /**
     * Slot 2. showSave goes to its visible adapter, and a click goes to onSaveClick.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 4. It receives the inverse of showPaint, so it is the counterpart of slot 8.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Slot 5. Its enabled state comes from historyRevoke, its invisible adapter gets the inverted
     * showRevoke, and a click goes to onRevokeClick.
     */
    @NonNull
    private final android.widget.ImageButton mboundView5;
    /**
     * Slot 6. Its enabled state comes from historyWithdraw, and it uses the same withdraw click
     * wrapper as slot 10.
     */
    @NonNull
    private final android.widget.ImageButton mboundView6;
    /**
     * Slot 7. Only the inverse of showTips is bound, through the invisible adapter.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Slot 8. It receives showPaint directly, the opposite of what slot 4 receives.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Slot 9. Its enabled state comes from revokeEnabled, and it shares the revoke click wrapper
     * and the inverted showRevoke with slot 5.
     */
    @NonNull
    private final android.widget.ImageButton mboundView9;
    // listeners
    @Nullable
    private OnClickListenerImpl mListenerOnWithdrawClickAndroidViewViewOnClickListener;
    /**
     * Each wrapper field is created on the first pass that has a listener. Later passes reuse it
     * and only point it at the current listener.
     */
    @Nullable
    private OnClickListenerImpl1 mListenerOnResetClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mListenerOnBackClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mListenerOnRemoveRepairClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mListenerOnSubmitStainClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mListenerOnSaveClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mListenerOnRevokeClickAndroidViewViewOnClickListener;

    /**
     * Asks mapBindings for 22 slots, indexes 0 to 21, which covers the highest id slot, 21,
     * registered in sViewsWithIds.
     */
    public DbStainRepairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Fills the base class views from the slot array, keeps the rest in the mboundView fields,
     * clears their tags and schedules the first full bind. The fields must be assigned before
     * invalidateAll, because the first executeBindings touches every one of them.
     */
    private DbStainRepairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of observable slots this binding tracks, ids 0 to 12, matching the
        // cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.syvonia.android.view.CoverPaintView) bindings[16]
            );
        // contrastView is slot 3, handed to the base constructor above. Its tag is cleared here
        // like the locally held views.
        this.contrastView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageButton) bindings[9];
        this.mboundView9.setTag(null);
        // The root is tagged so that it can later be traced back to this binding. invalidateAll
        // then sets 0x8000 so the first pass binds everything.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8000 instead of adding to them. Every mask in executeBindings
     * contains 0x8000, so this one bit already forces every read and every view update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. This binding has no child bindings to
     * consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the two known variable ids to their setters and returns false for any other id. A
     * value of the wrong type fails in the cast. A null value passes through and clears the
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.StainRepairViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.listeners.ActivityStainRepairListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2000, which appears in all thirteen observable masks. A new view model therefore
     * re-reads every observable and moves every registration to the new model's fields. If the
     * model is null, each value falls back to false.
     */
    @Override
    public void setVm(@Nullable com.syvonia.android.vm.StainRepairViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4000, which only the click-handler block tests. Replacing the listener rebinds
     * the nine click handlers and leaves visibility and enabled state alone.
     */
    @Override
    public void setListener(@Nullable com.syvonia.android.activity.listeners.ActivityStainRepairListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Receives change callbacks for the observables registered through updateRegistration.
     * localFieldId is the slot number used at registration. A true result means a dirty bit was
     * set and a rebind should follow. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowBottom((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmShowPaint((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmShowRevoke((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmRevokeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmShowSave((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmShowContrast((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmIsReset((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmHistoryRevoke((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmShowWithdraw((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmHistoryWithdraw((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmShowTips((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVmShowBack((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmWithdrawEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change an ObservableBoolean reports,
     * and ignores every other id. Here slot 0, showBottom, sets bit 0x1.
     */
    private boolean onChangeVmShowBottom(androidx.databinding.ObservableBoolean VmShowBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, showPaint, sets bit 0x2. That one bit refreshes two opposite views, slots 4 and 8.
     */
    private boolean onChangeVmShowPaint(androidx.databinding.ObservableBoolean VmShowPaint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, showRevoke, sets bit 0x4, which affects the invisible state of slots 5 and 9.
     */
    private boolean onChangeVmShowRevoke(androidx.databinding.ObservableBoolean VmShowRevoke, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, revokeEnabled, sets bit 0x8, which affects only slot 9's enabled state.
     */
    private boolean onChangeVmRevokeEnabled(androidx.databinding.ObservableBoolean VmRevokeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, showSave, sets bit 0x10.
     */
    private boolean onChangeVmShowSave(androidx.databinding.ObservableBoolean VmShowSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, showContrast, sets bit 0x20, which drives contrastView.
     */
    private boolean onChangeVmShowContrast(androidx.databinding.ObservableBoolean VmShowContrast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, isReset, sets bit 0x40, which drives slot 11's enabled state.
     */
    private boolean onChangeVmIsReset(androidx.databinding.ObservableBoolean VmIsReset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, historyRevoke, sets bit 0x80, which drives slot 5's enabled state.
     */
    private boolean onChangeVmHistoryRevoke(androidx.databinding.ObservableBoolean VmHistoryRevoke, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, showWithdraw, sets bit 0x100, which drives the invisible state of three views: slots
     * 10, 11 and 6.
     */
    private boolean onChangeVmShowWithdraw(androidx.databinding.ObservableBoolean VmShowWithdraw, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, historyWithdraw, sets bit 0x200.
     */
    private boolean onChangeVmHistoryWithdraw(androidx.databinding.ObservableBoolean VmHistoryWithdraw, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, showTips, sets bit 0x400.
     */
    private boolean onChangeVmShowTips(androidx.databinding.ObservableBoolean VmShowTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, showBack, sets bit 0x800.
     */
    private boolean onChangeVmShowBack(androidx.databinding.ObservableBoolean VmShowBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, withdrawEnabled, sets bit 0x1000. Its mask in executeBindings is 0xb000, the sum of
     * 0x1000, 0x2000 and 0x8000.
     */
    private boolean onChangeVmWithdrawEnabled(androidx.databinding.ObservableBoolean VmWithdrawEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads the values whose bits are dirty, then applies them to
     * views under the same masks, so a view is touched only when one of its sources changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock. A change that arrives during this pass
        // sets a fresh bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.vm.StainRepairViewModel vm = mVm;
        com.syvonia.android.activity.listeners.ActivityStainRepairListener listener = mListener;
        // Every local starts as false or null. A value whose bit is not dirty keeps that default,
        // but the apply phase skips it under the same mask, so the default is never written to a
        // view.
        boolean vmShowBottomBooleanInvert = false;
        boolean vmShowPaintGet = false;
        boolean vmShowPaintBooleanInvert = false;
        boolean vmShowRevokeBooleanInvert = false;
        boolean vmRevokeEnabledGet = false;
        boolean vmShowSaveGet = false;
        boolean vmShowContrastGet = false;
        boolean vmIsResetGet = false;
        boolean vmHistoryRevokeGet = false;
        boolean vmShowWithdrawBooleanInvert = false;
        boolean vmHistoryWithdrawGet = false;
        boolean vmShowTipsBooleanInvert = false;
        boolean vmShowBackGet = false;
        boolean vmWithdrawEnabledGet = false;
        OnClickListenerImpl listenerOnWithdrawClick = null;
        OnClickListenerImpl1 listenerOnResetClick = null;
        OnClickListenerImpl2 listenerOnBackClick = null;
        OnClickListenerImpl3 listenerOnRemoveRepairClick = null;
        OnClickListenerImpl4 listenerOnSubmitStainClick = null;
        OnClickListenerImpl5 listenerOnSaveClick = null;
        OnClickListenerImpl6 listenerOnRevokeClick = null;

        // 0xbfff is every bit except 0x4000. For example, after setListener alone the flags are
        // 0x4000, and 0x4000 & 0xbfff is 0, so all thirteen reads are skipped.
        if ((dirtyFlags & 0xbfffL) != 0) {
            // 0xa001 combines showBottom's own bit 0x1, the view model bit 0x2000 and the
            // full-refresh bit 0x8000. Each block below follows the same pattern with its own low
            // bit.
            if ((dirtyFlags & 0xa001L) != 0) {
                androidx.databinding.ObservableBoolean vmShowBottom = null;
                if (vm != null) {
                    vmShowBottom = vm.showBottom;
                }
                // Moves slot 0's observation to the current field. A null field only removes the
                // old registration, so a replaced view model stops driving this binding.
                updateRegistration(0, vmShowBottom);
                // A missing model or field counts as false, so the inverted value becomes true.
                vmShowBottomBooleanInvert = !(vmShowBottom != null ? vmShowBottom.get() : false);
            }
            if ((dirtyFlags & 0xa002L) != 0) {
                androidx.databinding.ObservableBoolean vmShowPaint = null;
                if (vm != null) {
                    vmShowPaint = vm.showPaint;
                }
                updateRegistration(1, vmShowPaint);
                if (vmShowPaint != null) {
                    vmShowPaintGet = vmShowPaint.get();
                }
                // The plain value read above is kept as well, because slot 8 uses it directly
                // while slot 4 uses this inverse.
                vmShowPaintBooleanInvert = !(vmShowPaintGet);
            }
            if ((dirtyFlags & 0xa004L) != 0) {
                androidx.databinding.ObservableBoolean vmShowRevoke = null;
                if (vm != null) {
                    vmShowRevoke = vm.showRevoke;
                }
                updateRegistration(2, vmShowRevoke);
                vmShowRevokeBooleanInvert = !(vmShowRevoke != null ? vmShowRevoke.get() : false);
            }
            if ((dirtyFlags & 0xa008L) != 0) {
                androidx.databinding.ObservableBoolean vmRevokeEnabled = null;
                if (vm != null) {
                    vmRevokeEnabled = vm.revokeEnabled;
                }
                updateRegistration(3, vmRevokeEnabled);
                // Without a model, revokeEnabled stays false, which is then passed to slot 9's
                // enabled adapter.
                if (vmRevokeEnabled != null) {
                    vmRevokeEnabledGet = vmRevokeEnabled.get();
                }
            }
            if ((dirtyFlags & 0xa010L) != 0) {
                androidx.databinding.ObservableBoolean vmShowSave = null;
                if (vm != null) {
                    vmShowSave = vm.showSave;
                }
                updateRegistration(4, vmShowSave);
                if (vmShowSave != null) {
                    vmShowSaveGet = vmShowSave.get();
                }
            }
            if ((dirtyFlags & 0xa020L) != 0) {
                androidx.databinding.ObservableBoolean vmShowContrast = null;
                if (vm != null) {
                    vmShowContrast = vm.showContrast;
                }
                // Registration is updated even when the model is null, which clears any observer
                // left on an earlier model's field.
                updateRegistration(5, vmShowContrast);
                if (vmShowContrast != null) {
                    vmShowContrastGet = vmShowContrast.get();
                }
            }
            if ((dirtyFlags & 0xa040L) != 0) {
                androidx.databinding.ObservableBoolean vmIsReset = null;
                if (vm != null) {
                    vmIsReset = vm.isReset;
                }
                updateRegistration(6, vmIsReset);
                if (vmIsReset != null) {
                    vmIsResetGet = vmIsReset.get();
                }
            }
            if ((dirtyFlags & 0xa080L) != 0) {
                androidx.databinding.ObservableBoolean vmHistoryRevoke = null;
                if (vm != null) {
                    vmHistoryRevoke = vm.historyRevoke;
                }
                updateRegistration(7, vmHistoryRevoke);
                if (vmHistoryRevoke != null) {
                    vmHistoryRevokeGet = vmHistoryRevoke.get();
                }
            }
            if ((dirtyFlags & 0xa100L) != 0) {
                androidx.databinding.ObservableBoolean vmShowWithdraw = null;
                if (vm != null) {
                    vmShowWithdraw = vm.showWithdraw;
                }
                updateRegistration(8, vmShowWithdraw);
                // One inverted value is computed here and later shared by three views.
                vmShowWithdrawBooleanInvert = !(vmShowWithdraw != null ? vmShowWithdraw.get() : false);
            }
            if ((dirtyFlags & 0xa200L) != 0) {
                androidx.databinding.ObservableBoolean vmHistoryWithdraw = null;
                if (vm != null) {
                    vmHistoryWithdraw = vm.historyWithdraw;
                }
                updateRegistration(9, vmHistoryWithdraw);
                if (vmHistoryWithdraw != null) {
                    vmHistoryWithdrawGet = vmHistoryWithdraw.get();
                }
            }
            if ((dirtyFlags & 0xa400L) != 0) {
                androidx.databinding.ObservableBoolean vmShowTips = null;
                if (vm != null) {
                    vmShowTips = vm.showTips;
                }
                updateRegistration(10, vmShowTips);
                vmShowTipsBooleanInvert = !(vmShowTips != null ? vmShowTips.get() : false);
            }
            if ((dirtyFlags & 0xa800L) != 0) {
                androidx.databinding.ObservableBoolean vmShowBack = null;
                if (vm != null) {
                    vmShowBack = vm.showBack;
                }
                updateRegistration(11, vmShowBack);
                if (vmShowBack != null) {
                    vmShowBackGet = vmShowBack.get();
                }
            }
            // 0xb000 is the only mask with the 0x1000 bit. It also includes the view model and
            // full-refresh bits.
            if ((dirtyFlags & 0xb000L) != 0) {
                androidx.databinding.ObservableBoolean vmWithdrawEnabled = null;
                if (vm != null) {
                    vmWithdrawEnabled = vm.withdrawEnabled;
                }
                updateRegistration(12, vmWithdrawEnabled);
                if (vmWithdrawEnabled != null) {
                    vmWithdrawEnabledGet = vmWithdrawEnabled.get();
                }
            }
        }
        // the cached click listeners are only rebound while a listener is set
        if ((dirtyFlags & 0xc000L) != 0 && listener != null) {
            // The wrapper is created once and then kept. Only its target changes on later passes.
            if (mListenerOnWithdrawClickAndroidViewViewOnClickListener == null) {
                mListenerOnWithdrawClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the wrapper itself, because listener is known to be non-null inside
            // this block.
            listenerOnWithdrawClick = mListenerOnWithdrawClickAndroidViewViewOnClickListener.setValue(listener);
            if (mListenerOnResetClickAndroidViewViewOnClickListener == null) {
                mListenerOnResetClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            listenerOnResetClick = mListenerOnResetClickAndroidViewViewOnClickListener.setValue(listener);
            if (mListenerOnBackClickAndroidViewViewOnClickListener == null) {
                mListenerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            listenerOnBackClick = mListenerOnBackClickAndroidViewViewOnClickListener.setValue(listener);
            if (mListenerOnRemoveRepairClickAndroidViewViewOnClickListener == null) {
                mListenerOnRemoveRepairClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            listenerOnRemoveRepairClick = mListenerOnRemoveRepairClickAndroidViewViewOnClickListener.setValue(listener);
            if (mListenerOnSubmitStainClickAndroidViewViewOnClickListener == null) {
                mListenerOnSubmitStainClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            listenerOnSubmitStainClick = mListenerOnSubmitStainClickAndroidViewViewOnClickListener.setValue(listener);
            if (mListenerOnSaveClickAndroidViewViewOnClickListener == null) {
                mListenerOnSaveClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
            }
            listenerOnSaveClick = mListenerOnSaveClickAndroidViewViewOnClickListener.setValue(listener);
            if (mListenerOnRevokeClickAndroidViewViewOnClickListener == null) {
                mListenerOnRevokeClickAndroidViewViewOnClickListener = new OnClickListenerImpl6();
            }
            listenerOnRevokeClick = mListenerOnRevokeClickAndroidViewViewOnClickListener.setValue(listener);
        }
        // 0xa020 is the same mask that read showContrast, so contrastView is updated exactly when
        // that value was re-read.
        if ((dirtyFlags & 0xa020L) != 0) {
            IBindingAdapter.visible(this.contrastView, vmShowContrastGet);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            IBindingAdapter.visible(this.mboundView1, vmShowBackGet);
        }
        // The mask 0xc000 matches on a listener change or a full refresh. When listener is null,
        // all seven locals are still null and each adapter below receives null. The withdraw
        // wrapper serves slots 10 and 6, and the revoke wrapper serves slots 5 and 9.
        if ((dirtyFlags & 0xc000L) != 0) {
            IBindingAdapter.onClickWithDebouncing(this.mboundView1, listenerOnBackClick, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView10, listenerOnWithdrawClick, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView11, listenerOnResetClick, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView13, listenerOnRemoveRepairClick, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView14, listenerOnSubmitStainClick, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView2, listenerOnSaveClick, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView5, listenerOnRevokeClick, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView6, listenerOnWithdrawClick, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView9, listenerOnRevokeClick, 0);
        }
        // Slot 10 has two independent inputs: its enabled state here and its invisible state under
        // 0xa100. Each is written only when its own bit is dirty.
        if ((dirtyFlags & 0xb000L) != 0) {
            IBindingAdapter.viewEnabled(this.mboundView10, vmWithdrawEnabledGet);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            // All three views get the same inverted showWithdraw. For example, showWithdraw false
            // gives true to each invisible adapter.
            IBindingAdapter.invisible(this.mboundView10, vmShowWithdrawBooleanInvert);
            IBindingAdapter.invisible(this.mboundView11, vmShowWithdrawBooleanInvert);
            IBindingAdapter.invisible(this.mboundView6, vmShowWithdrawBooleanInvert);
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            IBindingAdapter.viewEnabled(this.mboundView11, vmIsResetGet);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            IBindingAdapter.invisible(this.mboundView12, vmShowBottomBooleanInvert);
        }
        if ((dirtyFlags & 0xa010L) != 0) {
            IBindingAdapter.visible(this.mboundView2, vmShowSaveGet);
        }
        // Slots 4 and 8 receive opposite values from one read. For example, showPaint true passes
        // false for slot 4 and true for slot 8, so at most one of the two is passed true.
        if ((dirtyFlags & 0xa002L) != 0) {
            IBindingAdapter.visible(this.mboundView4, vmShowPaintBooleanInvert);
            IBindingAdapter.visible(this.mboundView8, vmShowPaintGet);
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            IBindingAdapter.viewEnabled(this.mboundView5, vmHistoryRevokeGet);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            // Slots 5 and 9 share one inverted showRevoke read. Their enabled states come from
            // separate observables, historyRevoke and revokeEnabled.
            IBindingAdapter.invisible(this.mboundView5, vmShowRevokeBooleanInvert);
            IBindingAdapter.invisible(this.mboundView9, vmShowRevokeBooleanInvert);
        }
        if ((dirtyFlags & 0xa200L) != 0) {
            IBindingAdapter.viewEnabled(this.mboundView6, vmHistoryWithdrawGet);
        }
        // Without a model, showTips counts as false, so slot 7's invisible adapter receives true.
        if ((dirtyFlags & 0xa400L) != 0) {
            IBindingAdapter.invisible(this.mboundView7, vmShowTipsBooleanInvert);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            IBindingAdapter.viewEnabled(this.mboundView9, vmRevokeEnabledGet);
        }
    }
    /**
     * Forwards a click, with the clicked view, to onWithdrawClick on the stored listener. setValue
     * stores the listener and returns null when it is null, otherwise this wrapper, which is the
     * value executeBindings hands to the click adapter.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.ActivityStainRepairListener value;
        public OnClickListenerImpl setValue(com.syvonia.android.activity.listeners.ActivityStainRepairListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWithdrawClick(arg0); 
        }
    }
    /**
     * Same wrapper pattern as the withdraw one, forwarding to onResetClick. It is bound only to
     * slot 11.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.ActivityStainRepairListener value;
        public OnClickListenerImpl1 setValue(com.syvonia.android.activity.listeners.ActivityStainRepairListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetClick(arg0); 
        }
    }
    /**
     * Same wrapper pattern, forwarding to onBackClick. It is bound only to slot 1.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.ActivityStainRepairListener value;
        public OnClickListenerImpl2 setValue(com.syvonia.android.activity.listeners.ActivityStainRepairListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Same wrapper pattern, forwarding to onRemoveRepairClick. It is bound only to slot 13.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.ActivityStainRepairListener value;
        public OnClickListenerImpl3 setValue(com.syvonia.android.activity.listeners.ActivityStainRepairListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemoveRepairClick(arg0); 
        }
    }
    /**
     * Same wrapper pattern, forwarding to onSubmitStainClick. It is bound only to slot 14.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.ActivityStainRepairListener value;
        public OnClickListenerImpl4 setValue(com.syvonia.android.activity.listeners.ActivityStainRepairListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitStainClick(arg0); 
        }
    }
    /**
     * Same wrapper pattern, forwarding to onSaveClick. It is bound only to slot 2, the save text
     * view.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.ActivityStainRepairListener value;
        public OnClickListenerImpl5 setValue(com.syvonia.android.activity.listeners.ActivityStainRepairListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }
    /**
     * Same wrapper pattern, forwarding to onRevokeClick. One instance serves both slot 5 and slot
     * 9.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.ActivityStainRepairListener value;
        public OnClickListenerImpl6 setValue(com.syvonia.android.activity.listeners.ActivityStainRepairListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRevokeClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
