package net.torvetor.framework.base;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A data-binding screen: after BasicActivity's set-up (extras, view models) it sets the layout of
 * initDataBindingConfig(), binds the view model and the other variables, makes itself the
 * lifecycle owner and calls initView().
 */
public abstract class BaseActivity extends BasicActivity {

    protected ViewDataBinding mBinding;

    protected abstract DataBindingConfig initDataBindingConfig();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingConfig config = initDataBindingConfig();
        mBinding = DataBindingUtil.setContentView(this, config.getLayout());
        if (config.getVmId() != 0) {
            mBinding.setVariable(config.getVmId(), config.getViewModel());
        }
        SparseArray<Object> params = config.getBindingParams();
        for (int i = 0; i < params.size(); i++) {
            mBinding.setVariable(params.keyAt(i), params.valueAt(i));
        }
        mBinding.setLifecycleOwner(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinding != null) mBinding.unbind();
    }
}
