/*
 * Adapts one list to a RecyclerView, with an optional header row before it and an optional footer
 * row after it. Callers fill it through setData or addData, and RecyclerView then asks it for
 * counts, layouts and bindings. When hasHeader is set, row positions are one higher than list
 * indexes, and onBindViewHolder maps each position back to an index, passing null for the header
 * and footer rows.
 */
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
 * A RecyclerView adapter over one list whose rows are data-binding layouts. The view type is the
 * position unless a subclass says otherwise, so getLayoutId(0) is the first row's layout (a
 * header).
 */
public abstract class SingleTypeAdapter<T> extends RecyclerView.Adapter<SingleTypeAdapter.BindingViewHolder> {

    protected final Context mContext;
    protected List<T> data = new ArrayList<>();
    /** Whether the list has a header row / a footer row of its own layout. */
    protected final boolean hasHeader;
    protected final boolean hasFooter;

    public SingleTypeAdapter(Context context) {
        this(context, false, false);
    }

    public SingleTypeAdapter(Context context, boolean hasHeader, boolean hasFooter) {
        this.mContext = context;
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract void bindData(ViewDataBinding binding, T item, int position);

    /** Replaces the rows. */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    /** Appends rows. */
    public void addData(List<T> list) {
        if (list == null || list.isEmpty()) return;
        // The first new row goes after the header, if any: with a header and 3 rows already
        // present, start is 4.
        int start = data.size() + (hasHeader ? 1 : 0);
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so getLayoutId receives the position and a holder is
        // reused only for that same position.
        return position;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(viewType), parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // Example with a header, 3 items and a footer: position 0 gives index -1 and position 4
        // gives index 3, both out of range, so bindData gets null for those rows.
        int index = hasHeader ? position - 1 : position;
        bindData(holder.binding, index >= 0 && index < data.size() ? data.get(index) : null, position);
        // Applies the new values at once rather than on the next frame, so the row is measured
        // with them.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
