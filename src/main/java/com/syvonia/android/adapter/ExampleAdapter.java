/*
 * Shows images in a RecyclerView, loading each string path with Glide and center-cropping it into
 * the row's rounded view. Taps are throttled with RxBinding and then reported to an optional
 * ExampleItem listener, which receives the tapped position and the whole path list.
 */
package com.syvonia.android.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.view.RxView;
import com.syvonia.android.R;
import com.syvonia.android.module.viewinterface.CurrencyOnClick;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleItemHolder> {

    /**
     * Backing list is held by reference from the constructor, and its size is the item count, so
     * the caller must notify after changing it.
     */
    ArrayList<String> path;
    ExampleItem exampleItem;

    public ExampleAdapter(ArrayList<String> path) {
        this.path = path;
    }

    @NonNull
    @Override
    public ExampleItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExampleItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.example_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleItemHolder holder, int position) {
        Glide.with(holder.imageView.getContext()).load(path.get(position)).centerCrop().into(holder.imageView);
        // throttleFirst keeps the first click and drops any others within 200 ms; two taps 150 ms
        // apart reach the listener once.
        RxView.clicks(holder.imageView).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new CurrencyOnClick() {
            @Override
            protected void onViewOnclick() {
                // Taps made before setExampleItem are dropped; the position passed on is the one
                // captured at bind time.
                if (exampleItem != null) {
                    exampleItem.onItemPosClick(position, path);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return path.size();
    }

    public void setExampleItem(ExampleItem item) {
        exampleItem = item;
    }

    public interface ExampleItem {
        void onItemPosClick(int pos, ArrayList<String> path);
    }
}
