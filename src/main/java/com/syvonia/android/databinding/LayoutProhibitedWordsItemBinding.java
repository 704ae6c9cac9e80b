/*
 * Declares three bindable variables for the prohibited words item layout: the words object, an
 * observable holder of a list of selected integers, and an adapter that serves as listener. It
 * also provides static factories that inflate or bind layout_prohibited_words_item. The setters
 * are abstract, so storing values and scheduling a rebind is up to the subclass; the getters
 * return the stored fields. Factories without a component argument pass the default component from
 * DataBindingUtil.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;

public abstract class LayoutProhibitedWordsItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.syvonia.android.bean.ProhibitedWords mWords;
    @Bindable
    protected androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Integer>> mSelected;
    @Bindable
    protected com.syvonia.android.activity.adapter.ProhibitedWordsAdapter mListener;

    protected LayoutProhibitedWordsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setWords(@Nullable com.syvonia.android.bean.ProhibitedWords Words);
    @Nullable
    public com.syvonia.android.bean.ProhibitedWords getWords() {
        return mWords;
    }
    public abstract void setSelected(@Nullable androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Integer>> Selected);
    @Nullable
    public androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Integer>> getSelected() {
        return mSelected;
    }
    public abstract void setListener(@Nullable com.syvonia.android.activity.adapter.ProhibitedWordsAdapter Listener);
    @Nullable
    public com.syvonia.android.activity.adapter.ProhibitedWordsAdapter getListener() {
        return mListener;
    }
    /**
     * root supplies layout parameters, and attachToRoot decides whether the inflated view is also
     * added to it.
     */
    public static LayoutProhibitedWordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutProhibitedWordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutProhibitedWordsItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_prohibited_words_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutProhibitedWordsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutProhibitedWordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, leaving it to the caller to place the
        // returned root view.
        return (LayoutProhibitedWordsItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_prohibited_words_item, null, false, bindingComponent);
    }
    /**
     * The view must be the root of layout_prohibited_words_item for the cast in the overload below
     * to succeed.
     */
    public static LayoutProhibitedWordsItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutProhibitedWordsItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (LayoutProhibitedWordsItemBinding)bind(bindingComponent, view, R.layout.layout_prohibited_words_item);
    }
}
