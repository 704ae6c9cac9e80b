/*
 * Binds one ranked item row: a position number, a title limited to a row count, and a subtitle.
 * The position text is colored by rank, and a click on the row reports the item to a listener.
 * Each setter stores its value, sets a dirty bit and asks for a rebind. executeBindings later
 * takes and clears all bits under the object lock and updates only the views whose bits are set.
 * Bit 0x10 means a full refresh and is part of every view mask, so invalidateAll redraws
 * everything, including the one-time click and font setup.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;

import net.torvetor.framework.binding_adapter.IBindingAdapter;

/**
 * Implements the click wrapper's Listener so that a click on the row comes back into
 * _internalCallbackOnClick.
 */
public class LayoutHotItemBindingImpl extends LayoutHotItemBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views looked up by id, so
     * mapBindings finds views only by their binding tags.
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback202;

    public LayoutHotItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four views, indexed 0 to 3 in the order the constructor
        // below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that was used to find this view while mapping, so the tag does not stay
        // on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback202 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind and replaces the all-ones starting value of mDirtyFlags
        // with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, but 0x10 is in every mask that executeBindings
                // checks, so every view is still rebound.
                mDirtyFlags = 0x10L;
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
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An unknown
        // id returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (70 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (60 == variableId) {
            setMaxRows((java.lang.Integer) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.adapter.HotItemAdapter) variable);
        }
        else if (42 == variableId) {
            setHotItem((com.syvonia.android.bean.HotItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setMaxRows(@Nullable java.lang.Integer MaxRows) {
        this.mMaxRows = MaxRows;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.syvonia.android.activity.adapter.HotItemAdapter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is in no mask in executeBindings, so a new listener changes no view; the
            // click handler reads mListener at the moment of the click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setHotItem(@Nullable com.syvonia.android.bean.HotItem HotItem) {
        this.mHotItem = HotItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during the
        // bind sets fresh bits for a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.Integer maxRows = mMaxRows;
        com.syvonia.android.activity.adapter.HotItemAdapter listener = mListener;
        com.syvonia.android.bean.HotItem hotItem = mHotItem;
        java.lang.String stringPositionInt1 = null;
        boolean positionInt0 = false;
        boolean positionInt1 = false;
        boolean positionInt2 = false;
        int safeUnboxPosition = 0;
        int maxRowsSafeUnboxMaxRows = 0;
        int positionInt2Color_no3_color_noo = 0;
        int positionInt1Color_no2 = 0;
        int positionInt0Color_no1 = 0;
        java.lang.String titleHotItem = null;
        java.lang.String subtitleHotItem = null;

        // For position 1, bit 0x1 matches and the value is not 0, so 0x80 is added; the 0x80 block
        // finds 1 and adds 0x400, the 0x200 block is skipped, and the text is "2" in no2. Position
        // 5 goes through 0x80, 0x200 and 0x20 and gives "6" in noo. A null position unboxes to 0
        // and gives "1" in no1.
        if ((dirtyFlags & 0x11L) != 0) {
                // read position.intValue()
                safeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
                // read position.intValue() == 0
                positionInt0 = (safeUnboxPosition == 0);
                if(positionInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read "" + (position.intValue() + 1)
                stringPositionInt1 = "" + (safeUnboxPosition + 1);
        }
        // A null maxRows unboxes to 0, and that 0 is passed on to setMaxLines.
        if ((dirtyFlags & 0x12L) != 0) {
                // read maxRows.intValue()
                maxRowsSafeUnboxMaxRows = androidx.databinding.ViewDataBinding.safeUnbox(maxRows);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // With a null item both strings stay null, so the title and subtitle views are set
                // to null text.
                if (hotItem != null) {
                    // read HotItem.subtitle
                    subtitleHotItem = hotItem.getSubtitle();
                    // read HotItem.title
                    titleHotItem = hotItem.getTitle();
                }
        }
        // 0x80 is set only by the position-0 test above, so this block runs only when position is
        // not 0.
        if ((dirtyFlags & 0x80L) != 0) {
                // read position.intValue() == 1
                safeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
                positionInt1 = (safeUnboxPosition == 1);
                if(positionInt1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // read position.intValue() == 2
                positionInt2 = (safeUnboxPosition == 2);
                if(positionInt2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // The color is resolved with mboundView1's context. When this block is skipped,
                // position is 0 or 1 and this value is never picked by the two fallbacks below.
                positionInt2Color_no3_color_noo = getColorFromResource(mboundView1, positionInt2 ? R.color.no3 : R.color.noo);
        }
        // text color by rank: 0 -> no1, 1 -> no2, 2 -> no3, otherwise noo
        if ((dirtyFlags & 0x80L) != 0) {
                // If position is not 1, this falls back to the color chosen in the position-2
                // block.
                positionInt1Color_no2 = positionInt1
                        ? getColorFromResource(mboundView1, R.color.no2)
                        : positionInt2Color_no3_color_noo;
        }
        if ((dirtyFlags & 0x11L) != 0) {
                positionInt0Color_no1 = positionInt0
                        ? getColorFromResource(mboundView1, R.color.no1)
                        : positionInt1Color_no2;
        }

        // Runs only on a full refresh, so the click handler and typeface are attached once per
        // invalidateAll and not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            IBindingAdapter.onClickWithDebouncing(this.mboundView0, mCallback202, 0);
            // The app's textTypeface adapter receives a font asset path relative to the assets
            // folder.
            com.syvonia.android.binding_adapter.IBindingAdapter.textTypeface(this.mboundView1, "fonts/Gilroy-ExtraBold.ttf");
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringPositionInt1);
            this.mboundView1.setTextColor(positionInt0Color_no1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView2.setMaxLines(maxRowsSafeUnboxMaxRows);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleHotItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subtitleHotItem);
        }
    }
    /**
     * Reached through mCallback202 when the root view is clicked. Copying the fields to locals
     * first keeps the null check and the call on the same listener object. The item may be null
     * and is passed on unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // hotItem
        com.syvonia.android.bean.HotItem hotItem = mHotItem;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;
        // listener
        com.syvonia.android.activity.adapter.HotItemAdapter listener = mListener;

        listenerJavaLangObjectNull1 = (listener) != (null);
        if (listenerJavaLangObjectNull1) {
            listener.onItemClick(hotItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): maxRows
        flag 2 (0x4L): listener
        flag 3 (0x8L): hotItem
        flag 4 (0x10L): null
        flag 5 (0x20L): position == 2 is false
        flag 6 (0x40L): position == 2 is true
        flag 7 (0x80L): position == 0 is false
        flag 8 (0x100L): position == 0 is true
        flag 9 (0x200L): position == 1 is false
        flag 10 (0x400L): position == 1 is true
    flag mapping end
    */
}
