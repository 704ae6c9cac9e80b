/*
 * Adds horizontal gaps between RecyclerView items, converting dp to pixels with Utils.dip2px. Each
 * item gets 12dp on its right, the first item gets 24dp on its left, and the last item gets 24dp
 * on its right.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.util.Utils;

import java.util.Objects;

public class VipGoodsSpacDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    public VipGoodsSpacDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = Utils.dip2px(context, 12);
        // With a single item, this first branch wins, so that item gets 24dp left and only 12dp
        // right.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = Utils.dip2px(context, 24);
        } else if (parent.getChildAdapterPosition(view) == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1) {
            outRect.right = Utils.dip2px(context, 24);
        }
    }
}
