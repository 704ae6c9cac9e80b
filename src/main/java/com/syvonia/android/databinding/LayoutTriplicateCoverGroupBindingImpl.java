/*
 * Binds one cover tile: a row holding an unselected icon, a selected icon and a title, fed by a
 * TriplicateCover, an observable current selection and a TriplicateCoverGridAdapter that receives
 * clicks. Setters and observed-field changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later consumes those bits in one pass and pushes only the affected values into
 * the views. Which icon shows depends on comparing the selection with this tile's cover by
 * reference, so changing the shared selection flips the tile without rebinding the cover.
 */
package com.syvonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvonia.android.activity.adapter.TriplicateCoverGridAdapter;
import com.syvonia.android.bean.TriplicateCover;
import com.syvonia.android.generated.callback.OnClickListener;

import net.torvetor.framework.binding_adapter.IBindingAdapter;
import net.torvetor.framework.binding_adapter.TextView.ViewAdapter;

/**
 * Implements OnClickListener.Listener so the click callback created in the constructor routes back
 * into _internalCallbackOnClick.
 */
public class LayoutTriplicateCoverGroupBindingImpl extends LayoutTriplicateCoverGroupBinding implements OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings locates all four bound views from
     * their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * Unselected-state icon, shown while the selection is not this cover, and the only view wired
     * for clicks.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Selected-state icon, shown exactly when the selection is this cover.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Title text, marked selected in step with the selected icon.
     */
    @NonNull
    private final TextView mboundView3;
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback163;
    // State
    // dirty flags: 0x1 selected, 0x2 listener, 0x4 cover, 0x8 static bindings
    private long mDirtyFlags = -1L;

    /**
     * The 4 tells mapBindings how many bound views to collect into the array that the private
     * constructor reads by index.
     */
    public LayoutTriplicateCoverGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutTriplicateCoverGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setSelected fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which does not check it because this
        // layout has only one click source.
        this.mCallback163 = new OnClickListener(this, 1);
        // Schedules the first bind; without it the click wiring and text colour under the 0x8 bit
        // would never be applied.
        invalidateAll();
    }

    /**
     * Sets only the static bit 0x8, yet this still refreshes every view, because both masks in
     * executeBindings include 0x8: 0xd (selected, cover, static) and 0xc (cover, static).
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit remains, including the listener bit 0x2, which no view
     * update depends on.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids match those each setter passes to notifyPropertyChanged; an unknown id stores
     * nothing and returns false, and a wrong value type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setListener((TriplicateCoverGridAdapter) variable);
        }
        else if (83 == variableId) {
            setSelected((ObservableField<TriplicateCover>) variable);
        }
        else if (22 == variableId) {
            setCover((TriplicateCover) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, which no mask in executeBindings tests; the listener is read at click time, so
     * replacing it needs no view update.
     */
    @Override
    public void setListener(@Nullable TriplicateCoverGridAdapter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable ObservableField<TriplicateCover> Selected) {
        // Stops observing any previous field and observes this one, so later set() calls on it
        // reach onFieldChange; a null field leaves nothing observed.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setCover(@Nullable TriplicateCover Cover) {
        this.mCover = Cover;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field; any other slot returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((ObservableField<TriplicateCover>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the selection bit and returns true so the base class schedules a rebind;
     * other ids are ignored.
     */
    private boolean onChangeSelected(ObservableField<TriplicateCover> Selected, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // bind sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TriplicateCoverGridAdapter listener = mListener;
        ObservableField<TriplicateCover> selected = mSelected;
        String coverTitle = null;
        TriplicateCover cover = mCover;
        int coverIconSelected = 0;
        boolean selectedIsNotCover = false;
        int coverIcon = 0;
        boolean selectedIsCover = false;

        // Example: a selection change alone leaves dirtyFlags at 0x1; 0x1 & 0xd is nonzero, so
        // visibility is recomputed, but 0x1 & 0xc is zero, so the icons and title are not read
        // again.
        if ((dirtyFlags & 0xdL) != 0) {

                // read selected.get()
                TriplicateCover selectedGet = null;
                // A null field or an empty field both count as a null selection.
                if (selected != null) {
                    selectedGet = selected.get();
                }

                // read (selected.get()) == (cover)
                selectedIsCover = (selectedGet) == (cover);
                // read (selected.get()) != (cover)
                selectedIsNotCover = (selectedGet) != (cover);

                if ((dirtyFlags & 0xcL) != 0) {

                        // With a null cover the icon ids stay 0 and the title stays null, and
                        // those values are still pushed to the views.
                        if (cover != null) {
                            // read cover.iconSelected
                            coverIconSelected = cover.getIconSelected();
                            // read cover.title
                            coverTitle = cover.getTitle();
                            // read cover.icon
                            coverIcon = cover.getIcon();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            IBindingAdapter.imageSrc(this.mboundView1, coverIcon);
            IBindingAdapter.imageSrc(this.mboundView2, coverIconSelected);
            TextViewBindingAdapter.setText(this.mboundView3, coverTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            IBindingAdapter.visible(this.mboundView1, selectedIsNotCover);
            IBindingAdapter.visible(this.mboundView2, selectedIsCover);
            IBindingAdapter.viewSelected(this.mboundView3, selectedIsCover);
        }
        // No setter sets 0x8, so this runs only on the first bind or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            IBindingAdapter.onClickWithDebouncing(this.mboundView1, this.mCallback163, 0);
            ViewAdapter.textColor(this.mboundView3, 0xff979797, 0, 0, 0, 0, 0xffffffff);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TriplicateCoverGridAdapter listener = mListener;
        // Read when the click happens rather than at bind time, so the click reports the latest
        // cover even if no rebind has run since setCover.
        TriplicateCover cover = mCover;
        // listener != null
        boolean listenerNotNull = false;



        listenerNotNull = (listener) != (null);
        // With no listener set, a click does nothing.
        if (listenerNotNull) {


            listener.onItemClick(cover);
        }
    }
}
