/*
 * Binds one selectable option row: a clickable container, an icon, a title and an optional tips
 * line. The icon depends on the view model's weights list: while that list contains this row's
 * weight the selected icon is shown, otherwise the normal one. executeBindings registers the view
 * model's weights field as local slot 1 each time it reads it, so changes to the list swap the
 * icon without a setter call. Tips are a separate observable in slot 0 that both fills and shows
 * or hides the last text view. Clicks pass the current weight to the listener.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * One de-duplication option: icon (the selected one while vm.weights holds it) and title of weight;
 * a click calls onWeightClick.
 */
public class WeightReductionBindingImpl extends WeightReductionBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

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
    /**
     * mboundView1 is the clickable container, mboundView2 the icon, mboundView3 the title and
     * mboundView4 the tips line; mboundView0 is the root.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public WeightReductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, all tagged views, since no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WeightReductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is tips, registered in setTips, and slot 1 is vm.weights, registered during
        // executeBindings rather than in a setter.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full invalidation binds all
                // views and attaches the click callback.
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
        // Ids 103, 106, 57 and 91 route to the vm, weight, listener and tips setters; any other id
        // returns false.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.WeightReductionViewModel) variable);
        }
        else if (106 == variableId) {
            setWeight((com.syvonia.android.bean.WeightReduction) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.WeightReductionActivity) variable);
        }
        else if (91 == variableId) {
            setTips((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvonia.android.vm.WeightReductionViewModel Vm) {
        // No observer is added here; the weights field of this view model is registered only once
        // executeBindings runs the 0x66 block.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setWeight(@Nullable com.syvonia.android.bean.WeightReduction Weight) {
        this.mWeight = Weight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.WeightReductionActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setTips(@Nullable androidx.databinding.ObservableField<java.lang.String> Tips) {
        // Moves the slot 0 observer to the new tips field; null unregisters it.
        updateRegistration(0, Tips);
        this.mTips = Tips;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmWeights((androidx.databinding.ObservableField<java.util.ArrayList<com.syvonia.android.bean.WeightReduction>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWeights(androidx.databinding.ObservableField<java.util.ArrayList<com.syvonia.android.bean.WeightReduction>> VmWeights, int fieldId) {
        // A value change of the weights field sets 0x40, which is only in mask 0x66, so only the
        // icon is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTips(androidx.databinding.ObservableField<java.lang.String> Tips, int fieldId) {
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
        com.syvonia.android.vm.WeightReductionViewModel vm = mVm;
        com.syvonia.android.bean.WeightReduction weight = mWeight;
        com.syvonia.android.activity.WeightReductionActivity listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> tips = mTips;
        java.lang.String tipsGetValue = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.syvonia.android.bean.WeightReduction>> vmWeights = null;
        java.util.ArrayList<com.syvonia.android.bean.WeightReduction> vmWeightsGet = null;
        boolean vmWeightsContainsWeight = false;

        // Tips are read on a value change (0x1), a new tips field (0x10) or a full pass (0x20).
        if ((dirtyFlags & 0x31L) != 0) {
                if (tips != null) {
                    // read tips.get()
                    tipsGetValue = tips.get();
                }
        }
        // Mask 0x66 covers a new vm, a new weight, a full pass and a new weights value, each of
        // which can change whether the weight is in the list.
        if ((dirtyFlags & 0x66L) != 0) {
                if (vm != null) {
                    // read vm.weights
                    vmWeights = vm.getWeights();
                }
                // Re-registering each time drops the observer on any earlier weights field; with
                // no vm, vmWeights is null and slot 1 is simply unregistered.
                updateRegistration(1, vmWeights);
                if (vmWeights != null) {
                    // read vm.weights.get()
                    vmWeightsGet = vmWeights.get();
                }
                // ArrayList.contains compares with equals, so for a list holding a and b and a
                // weight equal to b the result is true; a null list leaves it false.
                if (vmWeightsGet != null) {
                    // read vm.weights.get().contains(weight)
                    vmWeightsContainsWeight = vmWeightsGet.contains(weight);
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // For a weight in the list this shows getSelIcon, otherwise getIcon; with no weight
            // the resource is 0.
            mboundView2.setImageResource(((weight) != (null) ? (vmWeightsContainsWeight ? weight.getSelIcon() : weight.getIcon()) : 0));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Depends only on the weight (0x4) or a full pass, so list changes do not touch the
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, ((weight) != (null) ? weight.getTitle() : null));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, tipsGetValue);
            // Shown whenever tips hold any non-null value, including an empty string; null hides
            // the line.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView4, tipsGetValue != null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.WeightReductionActivity listener = mListener;
                // The weight is read at click time, so the listener gets whatever is set then,
                // which may be null.
                com.syvonia.android.bean.WeightReduction weight = mWeight;
                if ((listener) != (null)) {
                    listener.onWeightClick(weight);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tips
        flag 1 (0x2L): vm
        flag 2 (0x4L): weight
        flag 3 (0x8L): listener
        flag 4 (0x10L): tips
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.weights
    flag mapping end*/
    //end
}
