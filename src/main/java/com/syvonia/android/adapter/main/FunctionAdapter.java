/*
 * Fills the home screen's tool list. The tool array is read once when the adapter is built. Each
 * row binds its HomeTool and the shared listener, then sets tool_name's text from the tool's
 * tabName, so every tap reaches the listener with that row's tool.
 */
package com.syvonia.android.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.databinding.FunctionListItemBinding;
import com.syvonia.android.view.main.HomeToolOnClickListener;

/**
 * The home screen's function tools (HomeTool.getHomeFunctionValues()), one bound
 * function_list_item each; a tap goes to the listener with the item's tool.
 */
public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.ViewHolder> {

    private final Context context;
    private final HomeToolOnClickListener listener;
    /**
     * Because this is read only once, the count and order of the tools stay fixed for the life of
     * the adapter.
     */
    private final HomeTool[] tools = HomeTool.getHomeFunctionValues();

    public FunctionAdapter(Context context, HomeToolOnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the constructor's context instead of parent.getContext(), so they
        // take that context's theme.
        FunctionListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.function_list_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setHomeTool(tools[position]);
        holder.binding.setListener(listener);
        ((TextView) holder.binding.getRoot().findViewById(R.id.tool_name)).setText(tools[position].tabName);
        // This applies the bindings right away rather than on the next frame. Without it, a
        // recycled row could briefly show the previous tool.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return tools.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FunctionListItemBinding binding;

        ViewHolder(FunctionListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
