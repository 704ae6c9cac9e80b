/*
 * Concrete binding for the recommend-manage screen: it mirrors the ObservableBoolean pr onto a
 * SwitchCompat in both directions and sends back-button clicks to
 * RecommendManageActivity.onBackClick. Setters and observable change events OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views tied to them. Switch toggles flow back through an inverse
 * listener that writes the checked state into pr, so the switch and the observable stay in step.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRecommendManageBindingImpl extends ActivityRecommendManageBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no includes and no views found only by id, so
     * mapBindings locates all four views by their binding tags, which the constructor clears with
     * setTag(null).
     */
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
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback213;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pr.get()
            //         is pr.set(checked)
            boolean checked = mboundView3.isChecked();
            // localize variables for thread safety
            androidx.databinding.ObservableBoolean pr = mPr;
            // A null pr means no variable is bound yet, so the toggle is dropped instead of being
            // stored.
            if (pr != null) {
                pr.set(checked);
            }
        }
    };

    public ActivityRecommendManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested, one for each view index from 0 to 3 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRecommendManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, id 0, which setPr registers pr into.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.mboundView3.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil look up the same binding from
        // the view later.
        setRootTag(root);
        // listeners
        mCallback213 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so listeners, text style and the initial switch state are
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here because 0x4 alone satisfies every
                // test in executeBindings, including the 0x5 checks that reread pr.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the id for listener and 71 the id for pr; any other id returns false to report
        // that this layout has no such variable.
        if (57 == variableId) {
            setListener((com.syvonia.android.activity.RecommendManageActivity) variable);
        }
        else if (71 == variableId) {
            setPr((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 feeds no block in executeBindings, and the click callback reads mListener at click
     * time, so a new listener takes effect without redrawing anything.
     */
    public void setListener(@Nullable com.syvonia.android.activity.RecommendManageActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setPr(@Nullable androidx.databinding.ObservableBoolean Pr) {
        // updateRegistration moves the observer from the old pr to the new one, so later pr.set
        // calls reach onFieldChange with localFieldId 0.
        updateRegistration(0, Pr);
        this.mPr = Pr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is pr's registration slot; returning true asks ViewDataBinding to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePr((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePr(androidx.databinding.ObservableBoolean Pr, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean.set reports; other field ids
        // are ignored.
        switch (fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.activity.RecommendManageActivity listener = mListener;
        boolean isRecommend = false;
        androidx.databinding.ObservableBoolean pr = mPr;

        // Mask 0x5 covers a pr change (0x1) and the setup pass (0x4). For example, after setPr(new
        // ObservableBoolean(true)) the flags are 0x1, so this block reads true and the switch
        // becomes checked, while the 0x4 setup block is skipped. A null pr leaves isRecommend
        // false.
        if ((dirtyFlags & 0x5L) != 0) {

                if (pr != null) {
                    // read pr.get()
                    isRecommend = pr.get();
                }
        }
        // This block runs on the setup bit only, so the text style, the debounced back click and
        // the inverse switch listener are attached once and not on every pr change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.syvonia.android.binding_adapter.IBindingAdapter.mediumText(this.mboundView2, true);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView1, mCallback213, 0);
            // Passing null for the plain change listener leaves only the inverse listener, which
            // carries switch toggles into pr.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A user toggle makes pr.set fire onChangePr, and this line runs again with the same
            // value; the library adapter skips a value the switch already shows, which ends the
            // round trip.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, isRecommend);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read at click time, and sourceId is not checked because 1 is the only
        // source. With no listener set, the click does nothing.
        com.syvonia.android.activity.RecommendManageActivity listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pr
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
