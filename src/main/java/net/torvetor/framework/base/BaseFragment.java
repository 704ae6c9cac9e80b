/*
 * Inflates and binds a fragment's layout by data binding: onCreateView fills the scoped view
 * models, reads initDataBindingConfig(), binds its view model and variables, and onViewCreated
 * passes the root to initView(view).
 */
package net.torvetor.framework.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A data-binding fragment: @GVM/@FVM view models are injected, then the layout of
 * initDataBindingConfig() is inflated and bound, then initView(root) runs.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    protected ViewDataBinding mBinding;

    protected abstract DataBindingConfig initDataBindingConfig();

    protected abstract void initView(View root);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context is cast straight to Activity, so this fragment must be attached to an
        // activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs before initDataBindingConfig() so the config can hand over the injected
        // view models; the stores return the same instances when the view is made again.
        ViewModels.injectFragment(this);
        DataBindingConfig config = initDataBindingConfig();
        mBinding = DataBindingUtil.inflate(inflater, config.getLayout(), container, false);
        if (config.getVmId() != 0) {
            mBinding.setVariable(config.getVmId(), config.getViewModel());
        }
        SparseArray<Object> params = config.getBindingParams();
        for (int i = 0; i < params.size(); i++) {
            mBinding.setVariable(params.keyAt(i), params.valueAt(i));
        }
        // Uses the view's lifecycle rather than the fragment's, so observed values stop updating
        // the binding once the view is destroyed.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
}
