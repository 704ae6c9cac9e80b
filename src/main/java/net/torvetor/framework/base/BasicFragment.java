/*
 * Runs fragments that build their own view in the same order as BaseFragment: the host activity is
 * kept on attach, @GVM/@FVM fields are filled before bindView() makes the view, and initView(root)
 * receives that view.
 */
package net.torvetor.framework.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that makes its own view in bindView(); @GVM/@FVM view models are injected first,
 * initView(root) runs once the view exists.
 */
public abstract class BasicFragment extends Fragment {

    protected Activity mActivity;

    protected abstract View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView(View root);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cast straight to Activity, so the host must be an activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Filled first so bindView() can already use the injected view models.
        ViewModels.injectFragment(this);
        return bindView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
}
