package net.torvetor.framework.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are data-binding layouts chosen by view type; the subclass
 * says how many rows there are and binds each by position, so rows need not map one-to-one to
 * data (for example a leading camera cell).
 */
public abstract class MulitViewAdapter<T> extends RecyclerView.Adapter<SingleTypeAdapter.BindingViewHolder> {

    protected final Context mContext;
    protected List<T> data = new ArrayList<>();

    public MulitViewAdapter(Context context) {
        this.mContext = context;
    }

    protected abstract int getViewType(int position);

    protected abstract int getLayoutId(int viewType);

    protected abstract int getCount();

    protected abstract void bindData(ViewDataBinding binding, int position, int viewType);

    public List<T> getData() {
        return data;
    }

    /** Replaces the data. */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @NonNull
    @Override
    public SingleTypeAdapter.BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(viewType), parent, false);
        return new SingleTypeAdapter.BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleTypeAdapter.BindingViewHolder holder, int position) {
        bindData(holder.binding, position, getItemViewType(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return getCount();
    }
}
