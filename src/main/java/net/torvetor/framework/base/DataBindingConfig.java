package net.torvetor.framework.base;

import android.util.SparseArray;

/**
 * What a screen binds: its layout, optionally a view model under a variable id, and further
 * variables (id -> value) added in call order.
 */
public class DataBindingConfig {
    private final int layout;
    private int vmId;
    private Object viewModel;
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public DataBindingConfig(int layout) {
        this.layout = layout;
    }

    public DataBindingConfig(int layout, int vmVariableId, Object viewModel) {
        this.layout = layout;
        this.vmId = vmVariableId;
        this.viewModel = viewModel;
    }

    public DataBindingConfig addBindingParams(int variableId, Object object) {
        bindingParams.put(variableId, object);
        return this;
    }

    public int getLayout() {
        return layout;
    }

    public int getVmId() {
        return vmId;
    }

    public Object getViewModel() {
        return viewModel;
    }

    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }
}
