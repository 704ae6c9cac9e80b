/*
 * Binds one font tile: a row holding an unselected icon and a selected icon, fed by a
 * TriplicateCoverFont, an observable selection and a TriplicateCoverNumAdapter that gets clicks.
 * Setters and observed-field changes set bits in mDirtyFlags and request a rebind. executeBindings
 * clears the bits and updates only the views those bits affect. The tile is shown as selected when
 * the selection holds this exact font object, and a click on the unselected icon hands the current
 * font to the adapter.
 */
package com.syvonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.activity.adapter.TriplicateCoverNumAdapter;
import com.syvonia.android.bean.TriplicateCoverFont;
import com.syvonia.android.generated.callback.OnClickListener;

import net.torvetor.framework.binding_adapter.IBindingAdapter;

public class LayoutTriplicateCoverNumBindingImpl extends LayoutTriplicateCoverNumBinding implements OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so mapBindings finds the three bound views from
     * their tags alone.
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
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback132;
    // State
    // dirty flags: 0x1 selected, 0x2 font, 0x4 listener, 0x8 static bindings
    private long mDirtyFlags = -1L;

    public LayoutTriplicateCoverNumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views mapBindings collects; the private constructor reads
        // them by index 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutTriplicateCoverNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, filled by setSelected through updateRegistration(0, ...).
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Id 1 is the single click source, so _internalCallbackOnClick ignores sourceId.
        this.mCallback132 = new OnClickListener(this, 1);
        // Schedules the first bind, which applies the click wiring under the static bit 0x8.
        invalidateAll();
    }

    /**
     * Only 0x8 is set, yet the masks 0xb (selected, font, static) and 0xa (font, static) both
     * contain it, so every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
     * Ids match those the setters pass to notifyPropertyChanged; unknown ids return false and
     * store nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setFont((TriplicateCoverFont) variable);
        }
        else if (57 == variableId) {
            setListener((TriplicateCoverNumAdapter) variable);
        }
        else if (83 == variableId) {
            setSelected((ObservableField<TriplicateCoverFont>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFont(@Nullable TriplicateCoverFont Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested by no mask in executeBindings; the listener is read only when a click
     * happens.
     */
    @Override
    public void setListener(@Nullable TriplicateCoverNumAdapter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable ObservableField<TriplicateCoverFont> Selected) {
        // Moves the observation to the new field, so later set() calls on it reach onFieldChange.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((ObservableField<TriplicateCoverFont>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets the selection bit and returns true so a rebind is scheduled; other ids
     * return false.
     */
    private boolean onChangeSelected(ObservableField<TriplicateCoverFont> Selected, int fieldId) {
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
        // Copying and clearing under the lock keeps changes made during the bind for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TriplicateCoverFont font = mFont;
        int fontIconSelected = 0;
        TriplicateCoverNumAdapter listener = mListener;
        int fontIcon = 0;
        ObservableField<TriplicateCoverFont> selected = mSelected;
        boolean selectedIsFont = false;
        boolean selectedIsNotFont = false;

        // Example: a font change alone gives 0x2, and 0x2 & 0xa is nonzero, so both icons are read
        // again and visibility is recomputed; a selection change alone gives 0x1, which passes 0xb
        // but not 0xa, so only visibility changes.
        if ((dirtyFlags & 0xbL) != 0) {

                if ((dirtyFlags & 0xaL) != 0) {

                        // A null font leaves both icon ids at 0, and the 0 is still applied to the
                        // views.
                        if (font != null) {
                            // read font.icon
                            fontIcon = font.getIcon();
                            // read font.iconSelected
                            fontIconSelected = font.getIconSelected();
                        }
                }
                // read selected.get()
                TriplicateCoverFont selectedGet = null;
                // The comparison that follows is by reference, so an equal but distinct font
                // counts as unselected, and a null selection with a null font counts as selected.
                if (selected != null) {
                    selectedGet = selected.get();
                }

                // read (selected.get()) != (font)
                selectedIsNotFont = (selectedGet) != (font);
                // read (selected.get()) == (font)
                selectedIsFont = (selectedGet) == (font);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            IBindingAdapter.imageSrc(this.mboundView1, fontIcon);
            IBindingAdapter.imageSrc(this.mboundView2, fontIconSelected);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            IBindingAdapter.visible(this.mboundView1, selectedIsNotFont);
            IBindingAdapter.visible(this.mboundView2, selectedIsFont);
        }
        // Runs only on the first bind or after invalidateAll, because no setter sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            IBindingAdapter.onClickWithDebouncing(this.mboundView1, this.mCallback132, 0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TriplicateCoverFont font = mFont;
        // Font and listener are read when the click happens, so the adapter gets the current font
        // even without a rebind since setFont.
        TriplicateCoverNumAdapter listener = mListener;
        // listener != null
        boolean listenerNotNull = false;



        listenerNotNull = (listener) != (null);
        // A null listener turns the click into a no-op.
        if (listenerNotNull) {


            listener.onItemClick(font);
        }
    }
}
