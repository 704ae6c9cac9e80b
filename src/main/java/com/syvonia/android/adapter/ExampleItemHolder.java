/*
 * Looks up the rounded image view by the id item once per holder, so ExampleAdapter can bind
 * images without repeated lookups; the inflated layout must contain that id.
 */
package com.syvonia.android.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvonia.android.R;

public class ExampleItemHolder extends RecyclerView.ViewHolder {

    public RoundedImageView imageView;

    public ExampleItemHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.item);
    }
}
