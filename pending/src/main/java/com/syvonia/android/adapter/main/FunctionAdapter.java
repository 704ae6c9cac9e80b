package com.syvonia.android.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.config.HomeTool;
import com.syvonia.android.databinding.FunctionListItemBinding;
import com.syvonia.android.view.main.HomeToolOnClickListener;

/**
 * Rows of the home screen's function grid (HomeTool.getHomeFunctionValues()); the item layout
 * binds the tool and hands clicks to the listener.
 */
public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.ViewHolder> {

    private final Context context;
    private final HomeToolOnClickListener listener;

    public FunctionAdapter(Context context, HomeToolOnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FunctionListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setHomeTool(HomeTool.getHomeFunctionValues()[position]);
        holder.binding.setListener(listener);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return HomeTool.getHomeFunctionValues().length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FunctionListItemBinding binding;

        ViewHolder(FunctionListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
