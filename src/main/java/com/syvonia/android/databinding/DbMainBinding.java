/*
 * Declares the binding for the main layout. It exposes the layout's ViewPager as a public final
 * field and holds a MainAdapter as a bindable variable, which concrete subclasses set through
 * setAdapter. The inflate and bind overloads all resolve to the db_main layout, and use
 * DataBindingUtil's default component when none is given. The constructor stores the ViewPager it
 * receives after the superclass records the root and the field count.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.syvonia.android.R;
import com.syvonia.android.adapter.MainAdapter;

public abstract class DbMainBinding extends ViewDataBinding {

    // fields
    @Bindable
    protected MainAdapter mAdapter;
    /**
     * Assigned once in the constructor, so this view instance stays fixed for the life of the
     * binding.
     */
    public final ViewPager viewPager;

    // setters
    public abstract void setAdapter(MainAdapter adapter);

    // getters
    public MainAdapter getAdapter() { return mAdapter; }

    // inflate methods
    public static DbMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    public static DbMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With a non-null root and attachToRoot false, the inflated view takes layout params from
        // root but is not added to it.
        return (DbMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.db_main, root, attachToRoot, component);
    }
    public static DbMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    public static DbMainBinding inflate(LayoutInflater inflater, Object component) {
        return (DbMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.db_main, null, false, component);
    }
    public static DbMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static DbMainBinding bind(View view, Object component) {
        // The view is expected to be the root of an inflated db_main layout, since the result is
        // cast to this type.
        return (DbMainBinding)bind(component, view, R.layout.db_main);
    }

    protected DbMainBinding(Object bindingComponent, View root, int localFieldCount
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }
}
