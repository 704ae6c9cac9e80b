/*
 * Binds the weight-reduction editing screen to a WeightReductionViewModel and a
 * WeightReductionActivity listener, and keeps eighteen included item and menu bindings in step
 * with them. The constructor maps the view tree into 54 slots and keeps the views it needs. It
 * also wraps each clickable view in a numbered callback and marks everything dirty. Setting the
 * view model or the listener, or a change in any of ten observed view-model fields, sets bits in
 * mDirtyFlags. executeBindings later takes and clears those bits, re-reads only the affected
 * values, and updates visibility, text and the child bindings before running the children's own
 * bindings. Clicks come back through _internalCallbackOnClick, which maps each callback number to
 * a listener method.
 */
package com.syvonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvonia.android.R;
import com.syvonia.android.bean.WeightReduction;
import com.syvonia.android.generated.callback.OnClickListener;

import net.torvetor.framework.binding_adapter.Drawable.ViewAdapter;
import net.torvetor.framework.binding_adapter.IBindingAdapter;

/**
 * Implements the click-callback listener so every OnClickListener built in the constructor calls
 * back into this object with its own source number; mVm and mListener live in the superclass and
 * are read here on each binding pass and each click.
 */
public class ActivityWeightReductionBindingImpl extends ActivityWeightReductionBinding implements OnClickListener.Listener {

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * mboundView1 is the back button; its clicks go through callback 1 to onBackClick.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * mboundView10 is the container for the two weight_reduction items mboundView101 and
     * mboundView102, which executeBindings sets to CODE_RATE and FRAME_RATE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * mboundView101 is filled from binding slot 39, as sIncludes lists for container 10;
     * mboundView102 comes from slot 40.
     */
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionBinding mboundView101;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionBinding mboundView102;
    /**
     * mboundView11 is the panel shown only while vm.showMenu is CUTTING; it holds the menu binding
     * mboundView111 from slot 41.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionMenuBinding mboundView111;
    /**
     * mboundView12 is the panel shown only while vm.showMenu is BORDER, holding mboundView121 from
     * slot 42.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionMenuBinding mboundView121;
    /**
     * mboundView13 is a clickable frame whose clicks go through callback 6 to onChangeBorder.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    /**
     * mboundView14 shows the image at vm.borderPath and is visible, together with mboundView15,
     * whenever the path is not empty.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * mboundView16 is visible exactly when mboundView14 and mboundView15 are hidden, that is, when
     * the border path is empty.
     */
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * mboundView17, mboundView18 and mboundView19 are the SPEED, LIGHT and SHARP panels, each
     * shown only for its own showMenu value and each holding one menu binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionMenuBinding mboundView171;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionMenuBinding mboundView181;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionMenuBinding mboundView191;
    /**
     * mboundView2 gets a fixed background and sends clicks through callback 2 to onExportClick,
     * with 1000 instead of 0 as the debouncing argument.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView20 and mboundView23 are visible while vm.adjustSharp is false; a click on
     * mboundView20 calls onAdjustSharp(true).
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * mboundView21 and mboundView22 are visible while vm.adjustSharp is true; a click on
     * mboundView22 calls onAdjustSharp(false).
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * mboundView24 is the panel shown only while vm.showMenu is VAGUE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionMenuBinding mboundView241;
    /**
     * mboundView25 and mboundView28 are visible while vm.adjustVague is false; a click on
     * mboundView25 calls onAdjustVague(true).
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * mboundView26 and mboundView27 are visible while vm.adjustVague is true; a click on
     * mboundView27 calls onAdjustVague(false).
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * mboundView3 sends clicks through callback 3 to onReplayClick.
     */
    @NonNull
    private final android.widget.ImageButton mboundView3;
    /**
     * mboundView4 is shown while vm.playing is false and mboundView5 while it is true; both call
     * onPlayClick, so one of the two is on screen at a time.
     */
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    /**
     * mboundView6 displays vm.playTime as text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * mboundView7 is shown only while vm.showMenu holds null, and is hidden whenever any menu
     * value is chosen.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * mboundView8 holds five weight_reduction items from slots 29 to 33, set to CUTTING, BORDER,
     * SPEED, REVERSE and MIRROR.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionBinding mboundView81;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionBinding mboundView82;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionBinding mboundView83;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionBinding mboundView84;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionBinding mboundView85;
    /**
     * mboundView9 holds five weight_reduction items from slots 34 to 38, set to MUTE, LIGHT,
     * SHARP, VAGUE and MD5.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionBinding mboundView91;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionBinding mboundView92;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionBinding mboundView93;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionBinding mboundView94;
    @NonNull
    private final com.syvonia.android.databinding.WeightReductionBinding mboundView95;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Each callback is built with this object and its number; a click calls
     * _internalCallbackOnClick with that number. The number, not the field name or the declaration
     * order, decides which listener method runs.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback3;

    /**
     * Tells mapBindings which layouts are included under which parent slot and which binding slot
     * each include fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to slots 47 to 53, so that the private
     * constructor can hand them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 54 is the total slot count: 0 to 28 for bound views, 29 to 46 for included bindings and
        // 47 to 53 for the id-only views. It must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // Parent slot 8 receives five weight_reduction includes in slots 29 to 33, which the
        // constructor reads back as mboundView81 to mboundView85.
        sIncludes.setIncludes(8, 
            new String[] {"weight_reduction", "weight_reduction", "weight_reduction", "weight_reduction", "weight_reduction"},
            new int[] {29, 30, 31, 32, 33},
            new int[] {R.layout.weight_reduction, R.layout.weight_reduction, R.layout.weight_reduction, R.layout.weight_reduction, R.layout.weight_reduction});
        sIncludes.setIncludes(9, 
            new String[] {"weight_reduction", "weight_reduction", "weight_reduction", "weight_reduction", "weight_reduction"},
            new int[] {34, 35, 36, 37, 38},
            new int[] {R.layout.weight_reduction, R.layout.weight_reduction, R.layout.weight_reduction, R.layout.weight_reduction, R.layout.weight_reduction});
        sIncludes.setIncludes(10, 
            new String[] {"weight_reduction", "weight_reduction"},
            new int[] {39, 40},
            new int[] {R.layout.weight_reduction, R.layout.weight_reduction});
        // Each of the six menu panels (slots 11, 12, 17, 18, 19 and 24) gets one
        // weight_reduction_menu include, in slots 41 to 46 in that order.
        sIncludes.setIncludes(11, 
            new String[] {"weight_reduction_menu"},
            new int[] {41},
            new int[] {R.layout.weight_reduction_menu});
        sIncludes.setIncludes(12, 
            new String[] {"weight_reduction_menu"},
            new int[] {42},
            new int[] {R.layout.weight_reduction_menu});
        sIncludes.setIncludes(17, 
            new String[] {"weight_reduction_menu"},
            new int[] {43},
            new int[] {R.layout.weight_reduction_menu});
        sIncludes.setIncludes(18, 
            new String[] {"weight_reduction_menu"},
            new int[] {44},
            new int[] {R.layout.weight_reduction_menu});
        sIncludes.setIncludes(19, 
            new String[] {"weight_reduction_menu"},
            new int[] {45},
            new int[] {R.layout.weight_reduction_menu});
        sIncludes.setIncludes(24, 
            new String[] {"weight_reduction_menu"},
            new int[] {46},
            new int[] {R.layout.weight_reduction_menu});
        // Each put pairs a layout id with the slot where mapBindings stores the view carrying that
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoWrapper, 47);
        sViewsWithIds.put(R.id.cuttingTimeView, 48);
        sViewsWithIds.put(R.id.borderSeek, 49);
        sViewsWithIds.put(R.id.speedSeek, 50);
        sViewsWithIds.put(R.id.lightSeek, 51);
        sViewsWithIds.put(R.id.sharpSeek, 52);
        sViewsWithIds.put(R.id.vagueSeek, 53);
    }

    /**
     * mapBindings walks root once and fills a 54-element array with views and included bindings
     * according to sIncludes and sViewsWithIds. It then hands the array to the private
     * constructor.
     */
    public ActivityWeightReductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Reads every slot it needs from the mapped array. A cast fails with ClassCastException if the
     * layout puts a different view type in a slot.
     */
    private ActivityWeightReductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots used with updateRegistration (0 to 9), matching
        // the cases in onFieldChange. The seven id-only views go in the superclass constructor's
        // parameter order, not in slot order.
        super(bindingComponent, root, 10
            , (com.warkiz.widget.IndicatorSeekBar) bindings[49]
            , (com.syvonia.android.view.CuttingTimeView) bindings[48]
            , (com.syvonia.android.view.LightSeekBar) bindings[51]
            , (com.syvonia.android.view.SharpSeekBar) bindings[52]
            , (com.syvonia.android.view.SpeedSeekBar) bindings[50]
            , (com.syvonia.android.view.SharpSeekBar) bindings[53]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[47]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to find this view, leaving the view's tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView101 = (com.syvonia.android.databinding.WeightReductionBinding) bindings[39];
        // setContainedBinding makes this binding the parent of the included one, so the child's
        // rebind requests are routed through this binding's pass.
        setContainedBinding(this.mboundView101);
        this.mboundView102 = (com.syvonia.android.databinding.WeightReductionBinding) bindings[40];
        setContainedBinding(this.mboundView102);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (com.syvonia.android.databinding.WeightReductionMenuBinding) bindings[41];
        setContainedBinding(this.mboundView111);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView121 = (com.syvonia.android.databinding.WeightReductionMenuBinding) bindings[42];
        setContainedBinding(this.mboundView121);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView171 = (com.syvonia.android.databinding.WeightReductionMenuBinding) bindings[43];
        setContainedBinding(this.mboundView171);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView181 = (com.syvonia.android.databinding.WeightReductionMenuBinding) bindings[44];
        setContainedBinding(this.mboundView181);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView191 = (com.syvonia.android.databinding.WeightReductionMenuBinding) bindings[45];
        setContainedBinding(this.mboundView191);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView241 = (com.syvonia.android.databinding.WeightReductionMenuBinding) bindings[46];
        setContainedBinding(this.mboundView241);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (com.syvonia.android.databinding.WeightReductionBinding) bindings[29];
        setContainedBinding(this.mboundView81);
        this.mboundView82 = (com.syvonia.android.databinding.WeightReductionBinding) bindings[30];
        setContainedBinding(this.mboundView82);
        this.mboundView83 = (com.syvonia.android.databinding.WeightReductionBinding) bindings[31];
        setContainedBinding(this.mboundView83);
        this.mboundView84 = (com.syvonia.android.databinding.WeightReductionBinding) bindings[32];
        setContainedBinding(this.mboundView84);
        this.mboundView85 = (com.syvonia.android.databinding.WeightReductionBinding) bindings[33];
        setContainedBinding(this.mboundView85);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (com.syvonia.android.databinding.WeightReductionBinding) bindings[34];
        setContainedBinding(this.mboundView91);
        this.mboundView92 = (com.syvonia.android.databinding.WeightReductionBinding) bindings[35];
        setContainedBinding(this.mboundView92);
        this.mboundView93 = (com.syvonia.android.databinding.WeightReductionBinding) bindings[36];
        setContainedBinding(this.mboundView93);
        this.mboundView94 = (com.syvonia.android.databinding.WeightReductionBinding) bindings[37];
        setContainedBinding(this.mboundView94);
        this.mboundView95 = (com.syvonia.android.databinding.WeightReductionBinding) bindings[38];
        setContainedBinding(this.mboundView95);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 10);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        // Must run after every field and callback is assigned, because invalidateAll touches all
        // eighteen children and requests a rebind. It also replaces the initial all-ones flag word
        // with the invalidate-all bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Each child is invalidated too, so it redoes all its own bindings when the parent's pass
        // calls executeBindingsOn on it.
        mboundView81.invalidateAll();
        mboundView82.invalidateAll();
        mboundView83.invalidateAll();
        mboundView84.invalidateAll();
        mboundView85.invalidateAll();
        mboundView91.invalidateAll();
        mboundView92.invalidateAll();
        mboundView93.invalidateAll();
        mboundView94.invalidateAll();
        mboundView95.invalidateAll();
        mboundView101.invalidateAll();
        mboundView102.invalidateAll();
        mboundView111.invalidateAll();
        mboundView121.invalidateAll();
        mboundView171.invalidateAll();
        mboundView181.invalidateAll();
        mboundView191.invalidateAll();
        mboundView241.invalidateAll();
        // Requested last, so the single pass it schedules sees both this binding and every child
        // marked dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (mboundView82.hasPendingBindings()) {
            return true;
        }
        if (mboundView83.hasPendingBindings()) {
            return true;
        }
        if (mboundView84.hasPendingBindings()) {
            return true;
        }
        if (mboundView85.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (mboundView92.hasPendingBindings()) {
            return true;
        }
        if (mboundView93.hasPendingBindings()) {
            return true;
        }
        if (mboundView94.hasPendingBindings()) {
            return true;
        }
        if (mboundView95.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView102.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        if (mboundView121.hasPendingBindings()) {
            return true;
        }
        if (mboundView171.hasPendingBindings()) {
            return true;
        }
        if (mboundView181.hasPendingBindings()) {
            return true;
        }
        if (mboundView191.hasPendingBindings()) {
            return true;
        }
        if (mboundView241.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.WeightReductionViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.WeightReductionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvonia.android.vm.WeightReductionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding object that its vm property (id 103) changed.
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.syvonia.android.activity.WeightReductionActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
        mboundView82.setLifecycleOwner(lifecycleOwner);
        mboundView83.setLifecycleOwner(lifecycleOwner);
        mboundView84.setLifecycleOwner(lifecycleOwner);
        mboundView85.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
        mboundView92.setLifecycleOwner(lifecycleOwner);
        mboundView93.setLifecycleOwner(lifecycleOwner);
        mboundView94.setLifecycleOwner(lifecycleOwner);
        mboundView95.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView102.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
        mboundView121.setLifecycleOwner(lifecycleOwner);
        mboundView171.setLifecycleOwner(lifecycleOwner);
        mboundView181.setLifecycleOwner(lifecycleOwner);
        mboundView191.setLifecycleOwner(lifecycleOwner);
        mboundView241.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAdjustVague((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmSharp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmVague((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPlaying((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmLight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmSpeed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmPlayTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmAdjustSharp((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmShowMenu((androidx.databinding.ObservableField<com.syvonia.android.bean.WeightReduction>) object, fieldId);
            case 9 :
                return onChangeVmBorderPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slot ids change nothing and request no rebind.
        return false;
    }
    /**
     * Every handler below follows this pattern: it sets bit 1 shifted by its slot only when
     * fieldId is 0, the id an ObservableBoolean or ObservableField reports when its whole value is
     * set. Example: vm.adjustVague.set(true) reaches slot 0, sets 0x1, and the next pass runs the
     * 0x1401 blocks, which swap views 25 to 28.
     */
    private boolean onChangeVmAdjustVague(ObservableBoolean VmAdjustVague, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSharp(androidx.databinding.ObservableField<java.lang.String> VmSharp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVague(androidx.databinding.ObservableField<java.lang.String> VmVague, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (vm.playing) sets 0x8, which the next pass uses to swap the play and pause buttons.
     */
    private boolean onChangeVmPlaying(ObservableBoolean VmPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLight(androidx.databinding.ObservableField<java.lang.String> VmLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpeed(androidx.databinding.ObservableField<java.lang.String> VmSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (vm.playTime) sets 0x40, which refreshes only the text of mboundView6.
     */
    private boolean onChangeVmPlayTime(androidx.databinding.ObservableField<java.lang.String> VmPlayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAdjustSharp(ObservableBoolean VmAdjustSharp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (vm.showMenu) sets 0x100, which recomputes which of the seven panels is visible.
     */
    private boolean onChangeVmShowMenu(androidx.databinding.ObservableField<com.syvonia.android.bean.WeightReduction> VmShowMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (vm.borderPath) sets 0x200, which reloads mboundView14 and re-decides the visibility
     * of views 14 to 16.
     */
    private boolean onChangeVmBorderPath(androidx.databinding.ObservableField<java.lang.String> VmBorderPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
        // Local copies keep the whole pass on one vm and one listener, even if a setter runs on
        // another thread meanwhile.
        com.syvonia.android.vm.WeightReductionViewModel vm = mVm;
        com.syvonia.android.activity.WeightReductionActivity listener = mListener;
        // These defaults apply whenever vm or the field object is null: observables and strings
        // stay null, and the booleans stay false.
        ObservableBoolean vmAdjustVague = null;
        boolean vmAdjustVagueGet = false;
        boolean vmAdjustVagueNot = false;
        ObservableField<String> vmSharp = null;
        String vmSharpGet = null;
        ObservableField<String> vmVague = null;
        String vmVagueGet = null;
        ObservableBoolean vmPlaying = null;
        boolean vmPlayingGet = false;
        boolean vmPlayingNot = false;
        ObservableField<String> vmLight = null;
        String vmLightGet = null;
        ObservableField<String> vmSpeed = null;
        String vmSpeedGet = null;
        ObservableField<String> vmPlayTime = null;
        String vmPlayTimeGet = null;
        ObservableBoolean vmAdjustSharp = null;
        boolean vmAdjustSharpGet = false;
        boolean vmAdjustSharpNot = false;
        ObservableField<WeightReduction> vmShowMenu = null;
        WeightReduction vmShowMenuGet = null;
        boolean vmShowMenuIsCutting = false;
        boolean vmShowMenuIsBorder = false;
        boolean vmShowMenuIsSpeed = false;
        boolean vmShowMenuIsLight = false;
        boolean vmShowMenuIsSharp = false;
        boolean vmShowMenuIsVague = false;
        boolean vmShowMenuIsNull = false;
        ObservableField<String> vmBorderPath = null;
        String vmBorderPathGet = null;
        boolean vmBorderPathIsEmpty = false;
        boolean vmBorderPathNotEmpty = false;

        // 0x17ff covers bits 0 to 10 plus 0x1000, so everything except the listener bit. Example:
        // after only setListener the flags are 0x800, 0x800 & 0x17ff is 0, and all field reads are
        // skipped.
        if ((dirtyFlags & 0x17ffL) != 0) {


            // Each field block's mask is its own bit ORed with 0x400 (vm) and 0x1000 (invalidate
            // all). Here 0x1401 re-reads adjustVague when it changed, when vm was replaced, or
            // after invalidateAll.
            if ((dirtyFlags & 0x1401L) != 0) {
                        if (vm != null) {
                            // read vm.adjustVague
                            vmAdjustVague = vm.getAdjustVague();
                        }
                        // Observes this ObservableBoolean in slot 0 and stops observing the
                        // earlier instance if it differs; with null it only unregisters. After a
                        // vm swap, the old view model's field no longer triggers rebinds.
                        updateRegistration(0, vmAdjustVague);


                        if (vmAdjustVague != null) {
                            // read vm.adjustVague.get()
                            vmAdjustVagueGet = vmAdjustVague.get();
                        }
                    // read !vm.adjustVague.get()
                    vmAdjustVagueNot = !vmAdjustVagueGet;
            }
            // Only the ObservableField instance is used below (passed to mboundView93 as tips);
            // its bit 0x2 still makes this block run on each value change.
            if ((dirtyFlags & 0x1402L) != 0) {
                        if (vm != null) {
                            // read vm.sharp
                            vmSharp = vm.getSharp();
                        }
                        updateRegistration(1, vmSharp);


                        if (vmSharp != null) {
                            // read vm.sharp.get()
                            vmSharpGet = vmSharp.get();
                        }
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                    if (vm != null) {
                        // read vm.vague
                        vmVague = vm.getVague();
                    }
                    updateRegistration(2, vmVague);


                    if (vmVague != null) {
                        // read vm.vague.get()
                        vmVagueGet = vmVague.get();
                    }
            }
            // vmPlayingNot drives mboundView4 and vmPlayingGet drives mboundView5. Both are false
            // and true respectively when vm or playing is null.
            if ((dirtyFlags & 0x1408L) != 0) {
                    if (vm != null) {
                        // read vm.playing
                        vmPlaying = vm.getPlaying();
                    }
                    updateRegistration(3, vmPlaying);


                    if (vmPlaying != null) {
                        // read vm.playing.get()
                        vmPlayingGet = vmPlaying.get();
                    }
                    // read !vm.playing.get()
                    vmPlayingNot = !vmPlayingGet;
            }
            // The light field instance goes to mboundView92 as tips; the speed block below does
            // the same for mboundView83.
            if ((dirtyFlags & 0x1410L) != 0) {
                    if (vm != null) {
                        // read vm.light
                        vmLight = vm.getLight();
                    }
                    updateRegistration(4, vmLight);


                    if (vmLight != null) {
                        // read vm.light.get()
                        vmLightGet = vmLight.get();
                    }
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                    if (vm != null) {
                        // read vm.speed
                        vmSpeed = vm.getSpeed();
                    }
                    updateRegistration(5, vmSpeed);


                    if (vmSpeed != null) {
                        // read vm.speed.get()
                        vmSpeedGet = vmSpeed.get();
                    }
            }
            // vmPlayTimeGet stays null when vm or playTime is null, and that null is what
            // mboundView6 receives.
            if ((dirtyFlags & 0x1440L) != 0) {
                    if (vm != null) {
                        // read vm.playTime
                        vmPlayTime = vm.getPlayTime();
                    }
                    updateRegistration(6, vmPlayTime);


                    if (vmPlayTime != null) {
                        // read vm.playTime.get()
                        vmPlayTimeGet = vmPlayTime.get();
                    }
            }
            // Same pattern as adjustVague. For example, true yields Get true and Not false, which
            // shows mboundView21 and mboundView22 and hides mboundView20 and mboundView23.
            if ((dirtyFlags & 0x1480L) != 0) {
                    if (vm != null) {
                        // read vm.adjustSharp
                        vmAdjustSharp = vm.getAdjustSharp();
                    }
                    updateRegistration(7, vmAdjustSharp);


                    if (vmAdjustSharp != null) {
                        // read vm.adjustSharp.get()
                        vmAdjustSharpGet = vmAdjustSharp.get();
                    }
                // read !vm.adjustSharp.get()
                vmAdjustSharpNot = !vmAdjustSharpGet;
            }
            // Compares by identity against the enum constants, so at most one of these flags is
            // true. Null sets only IsNull; SPEED sets only IsSpeed, so panel 17 shows and
            // mboundView7 hides. A value without a panel here, such as MUTE, leaves all seven
            // false.
            if ((dirtyFlags & 0x1500L) != 0) {
                    if (vm != null) {
                        // read vm.showMenu
                        vmShowMenu = vm.getShowMenu();
                    }
                    updateRegistration(8, vmShowMenu);


                    if (vmShowMenu != null) {
                        // read vm.showMenu.get()
                        vmShowMenuGet = vmShowMenu.get();
                    }


                    vmShowMenuIsVague = vmShowMenuGet == WeightReduction.VAGUE;
                    vmShowMenuIsLight = vmShowMenuGet == WeightReduction.LIGHT;
                    vmShowMenuIsSpeed = vmShowMenuGet == WeightReduction.SPEED;
                    vmShowMenuIsNull = vmShowMenuGet == null;
                    vmShowMenuIsSharp = vmShowMenuGet == WeightReduction.SHARP;
                    vmShowMenuIsBorder = vmShowMenuGet == WeightReduction.BORDER;
                    vmShowMenuIsCutting = vmShowMenuGet == WeightReduction.CUTTING;
            }
            // Reads borderPath to derive an empty or non-empty pair; the raw string is also passed
            // to imageUrl for mboundView14.
            if ((dirtyFlags & 0x1600L) != 0) {
                    if (vm != null) {
                        // read vm.borderPath
                        vmBorderPath = vm.getBorderPath();
                    }
                    updateRegistration(9, vmBorderPath);


                    if (vmBorderPath != null) {
                        // read vm.borderPath.get()
                        vmBorderPathGet = vmBorderPath.get();
                    }


                    // read vm.borderPath.get().isEmpty(), false when the path is null
                    if (vmBorderPathGet != null) {
                        vmBorderPathIsEmpty = vmBorderPathGet.isEmpty();
                    }
                    // Traces: "" gives IsEmpty true and NotEmpty false, so only mboundView16
                    // shows; "a.png" shows mboundView14 and mboundView15. Null leaves IsEmpty
                    // false, so NotEmpty is true and mboundView14 and mboundView15 show while
                    // imageUrl gets null.
                    vmBorderPathNotEmpty = !vmBorderPathIsEmpty;
            }
        }
        // Settings that depend on neither vm nor listener: click hookups, the WeightReduction
        // constant of each included binding, and fixed backgrounds. They run on the first pass
        // after construction and again only after invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0) {
            // The third argument is 0 for every click hookup except mboundView2, which passes
            // 1000.
            IBindingAdapter.onClickWithDebouncing(this.mboundView1, mCallback1, 0);
            // Each included binding receives the constant it stands for, so the same item and menu
            // layouts can show different entries.
            this.mboundView101.setWeight(com.syvonia.android.bean.WeightReduction.CODE_RATE);
            this.mboundView102.setWeight(com.syvonia.android.bean.WeightReduction.FRAME_RATE);
            this.mboundView111.setWeight(com.syvonia.android.bean.WeightReduction.CUTTING);
            this.mboundView121.setWeight(com.syvonia.android.bean.WeightReduction.BORDER);
            IBindingAdapter.onClickWithDebouncing(this.mboundView13, mCallback6, 0);
            // Every background argument is a literal, so these three calls depend only on the
            // invalidate bit and are not repeated on field changes.
            ViewAdapter.setViewBackground(this.mboundView15, 0, -1728053248, 0, 0.0F, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            ViewAdapter.setViewBackground(this.mboundView16, 0, -14277082, 872415231, 1.0F, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            this.mboundView171.setWeight(com.syvonia.android.bean.WeightReduction.SPEED);
            this.mboundView181.setWeight(com.syvonia.android.bean.WeightReduction.LIGHT);
            this.mboundView191.setWeight(com.syvonia.android.bean.WeightReduction.SHARP);
            ViewAdapter.setViewBackground(this.mboundView2, 0, -11835659, 0, 0.0F, 0.0F, 0.0F, 3.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            // The export view's click hookup is the only one given 1000 rather than 0.
            IBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback2, 1000);
            IBindingAdapter.onClickWithDebouncing(this.mboundView20, mCallback7, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView22, mCallback8, 0);
            // Panel 24's menu binding stands for VAGUE, matching the panel's own visibility on
            // vmShowMenuIsVague.
            this.mboundView241.setWeight(com.syvonia.android.bean.WeightReduction.VAGUE);
            IBindingAdapter.onClickWithDebouncing(this.mboundView25, mCallback9, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView27, mCallback10, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView3, mCallback3, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView4, mCallback4, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView5, mCallback5, 0);
            // Container 8's five items, in the order of slots 29 to 33.
            this.mboundView81.setWeight(com.syvonia.android.bean.WeightReduction.CUTTING);
            this.mboundView82.setWeight(com.syvonia.android.bean.WeightReduction.BORDER);
            this.mboundView83.setWeight(com.syvonia.android.bean.WeightReduction.SPEED);
            this.mboundView84.setWeight(com.syvonia.android.bean.WeightReduction.REVERSE);
            this.mboundView85.setWeight(com.syvonia.android.bean.WeightReduction.MIRROR);
            // Container 9's five items, in the order of slots 34 to 38.
            this.mboundView91.setWeight(com.syvonia.android.bean.WeightReduction.MUTE);
            this.mboundView92.setWeight(com.syvonia.android.bean.WeightReduction.LIGHT);
            this.mboundView93.setWeight(com.syvonia.android.bean.WeightReduction.SHARP);
            this.mboundView94.setWeight(com.syvonia.android.bean.WeightReduction.VAGUE);
            this.mboundView95.setWeight(com.syvonia.android.bean.WeightReduction.MD5);
        }
        // Passes the listener to all eighteen children when the listener bit or the invalidate bit
        // is set; a null listener is passed through unchanged.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.mboundView101.setListener(listener);
            this.mboundView102.setListener(listener);
            this.mboundView111.setListener(listener);
            this.mboundView121.setListener(listener);
            this.mboundView171.setListener(listener);
            this.mboundView181.setListener(listener);
            this.mboundView191.setListener(listener);
            this.mboundView241.setListener(listener);
            this.mboundView81.setListener(listener);
            this.mboundView82.setListener(listener);
            this.mboundView83.setListener(listener);
            this.mboundView84.setListener(listener);
            this.mboundView85.setListener(listener);
            this.mboundView91.setListener(listener);
            this.mboundView92.setListener(listener);
            this.mboundView93.setListener(listener);
            this.mboundView94.setListener(listener);
            this.mboundView95.setListener(listener);
        }
        // Only the twelve weight_reduction items receive vm; the six menu bindings get a weight
        // and a listener but no vm here.
        if ((dirtyFlags & 0x1400L) != 0) {
            this.mboundView101.setVm(vm);
            this.mboundView102.setVm(vm);
            this.mboundView81.setVm(vm);
            this.mboundView82.setVm(vm);
            this.mboundView83.setVm(vm);
            this.mboundView84.setVm(vm);
            this.mboundView85.setVm(vm);
            this.mboundView91.setVm(vm);
            this.mboundView92.setVm(vm);
            this.mboundView93.setVm(vm);
            this.mboundView94.setVm(vm);
            this.mboundView95.setVm(vm);
        }
        // Exactly one panel is visible when showMenu holds null or one of the six panel constants.
        // Other values hide all seven, as traced above.
        if ((dirtyFlags & 0x1500L) != 0) {
            IBindingAdapter.visible(this.mboundView11, vmShowMenuIsCutting);
            IBindingAdapter.visible(this.mboundView12, vmShowMenuIsBorder);
            IBindingAdapter.visible(this.mboundView17, vmShowMenuIsSpeed);
            IBindingAdapter.visible(this.mboundView18, vmShowMenuIsLight);
            IBindingAdapter.visible(this.mboundView19, vmShowMenuIsSharp);
            IBindingAdapter.visible(this.mboundView24, vmShowMenuIsVague);
            IBindingAdapter.visible(this.mboundView7, vmShowMenuIsNull);
        }
        // mboundView14 and mboundView15 share one visibility and mboundView16 takes the opposite,
        // so one side is always on screen.
        if ((dirtyFlags & 0x1600L) != 0) {
            IBindingAdapter.visible(this.mboundView14, vmBorderPathNotEmpty);
            IBindingAdapter.imageUrl(this.mboundView14, vmBorderPathGet, null, null, 4);
            IBindingAdapter.visible(this.mboundView15, vmBorderPathNotEmpty);
            IBindingAdapter.visible(this.mboundView16, vmBorderPathIsEmpty);
        }
        // Views 20 and 23 take the inverse of 21 and 22, so the start and finish controls for
        // sharpness never show together.
        if ((dirtyFlags & 0x1480L) != 0) {
            IBindingAdapter.visible(this.mboundView20, vmAdjustSharpNot);
            IBindingAdapter.visible(this.mboundView21, vmAdjustSharpGet);
            IBindingAdapter.visible(this.mboundView22, vmAdjustSharpGet);
            IBindingAdapter.visible(this.mboundView23, vmAdjustSharpNot);
        }
        // The same inverse pairing for blur: 25 and 28 against 26 and 27.
        if ((dirtyFlags & 0x1401L) != 0) {
            IBindingAdapter.visible(this.mboundView25, vmAdjustVagueNot);
            IBindingAdapter.visible(this.mboundView26, vmAdjustVagueGet);
            IBindingAdapter.visible(this.mboundView27, vmAdjustVagueGet);
            IBindingAdapter.visible(this.mboundView28, vmAdjustVagueNot);
        }
        // Play and pause are mutually exclusive: mboundView4 when not playing, mboundView5 while
        // playing.
        if ((dirtyFlags & 0x1408L) != 0) {
            IBindingAdapter.visible(this.mboundView4, vmPlayingNot);
            IBindingAdapter.visible(this.mboundView5, vmPlayingGet);
        }
        // Runs when playTime changed, vm was replaced or everything was invalidated.
        if ((dirtyFlags & 0x1440L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, vmPlayTimeGet);
        }
        // Passes the ObservableField itself, not its string, so the child can observe the text on
        // its own. The parent re-passes it whenever the speed bit, vm or invalidate bit is set.
        if ((dirtyFlags & 0x1420L) != 0) {
            this.mboundView83.setTips(vmSpeed);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            this.mboundView92.setTips(vmLight);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            this.mboundView93.setTips(vmSharp);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            this.mboundView94.setTips(vmVague);
        }
        // Children run after this pass has pushed weight, listener, vm and tips into them, so they
        // bind against the inputs just set and in the same pass.
        executeBindingsOn(mboundView81);
        executeBindingsOn(mboundView82);
        executeBindingsOn(mboundView83);
        executeBindingsOn(mboundView84);
        executeBindingsOn(mboundView85);
        executeBindingsOn(mboundView91);
        executeBindingsOn(mboundView92);
        executeBindingsOn(mboundView93);
        executeBindingsOn(mboundView94);
        executeBindingsOn(mboundView95);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView102);
        executeBindingsOn(mboundView111);
        executeBindingsOn(mboundView121);
        executeBindingsOn(mboundView171);
        executeBindingsOn(mboundView181);
        executeBindingsOn(mboundView191);
        executeBindingsOn(mboundView241);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Reads mListener at click time rather than at bind time. With a null listener every click
        // is ignored.
        com.syvonia.android.activity.WeightReductionActivity listener = mListener;
        switch(sourceId) {
            // Source 1 comes from mboundView1.
            case 1: {
                if (listener != null) {
                    listener.onBackClick();
                }
                break;
            }
            // Source 6 comes from mboundView13.
            case 6: {
                if (listener != null) {
                    listener.onChangeBorder();
                }
                break;
            }
            // Source 2 comes from mboundView2, the only view with the 1000 hookup argument.
            case 2: {
                if (listener != null) {
                    listener.onExportClick();
                }
                break;
            }
            // Source 9 comes from mboundView25, visible only while not adjusting blur, and passes
            // true.
            case 9: {
                if (listener != null) {
                    listener.onAdjustVague(true);
                }
                break;
            }
            // Sources 5 and 4 (mboundView5 and mboundView4) both call onPlayClick; only one of
            // them is visible at a time.
            case 5: {
                if (listener != null) {
                    listener.onPlayClick();
                }
                break;
            }
            // Source 8 comes from mboundView22, visible only while adjusting sharpness, and passes
            // false.
            case 8: {
                if (listener != null) {
                    listener.onAdjustSharp(false);
                }
                break;
            }
            case 4: {
                if (listener != null) {
                    listener.onPlayClick();
                }
                break;
            }
            // Source 10 comes from mboundView27, visible only while adjusting blur, and passes
            // false.
            case 10: {
                if (listener != null) {
                    listener.onAdjustVague(false);
                }
                break;
            }
            // Source 7 comes from mboundView20, visible only while not adjusting sharpness, and
            // passes true.
            case 7: {
                if (listener != null) {
                    listener.onAdjustSharp(true);
                }
                break;
            }
            // Source 3 comes from mboundView3.
            case 3: {
                if (listener != null) {
                    listener.onReplayClick();
                }
                break;
            }
        }
        // A source number with no case leaves the switch and does nothing.
        return ;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.adjustVague
        flag 1 (0x2L): vm.sharp
        flag 2 (0x4L): vm.vague
        flag 3 (0x8L): vm.playing
        flag 4 (0x10L): vm.light
        flag 5 (0x20L): vm.speed
        flag 6 (0x40L): vm.playTime
        flag 7 (0x80L): vm.adjustSharp
        flag 8 (0x100L): vm.showMenu
        flag 9 (0x200L): vm.borderPath
        flag 10 (0x400L): vm
        flag 11 (0x800L): listener
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
