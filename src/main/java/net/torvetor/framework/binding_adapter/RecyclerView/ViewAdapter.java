package net.torvetor.framework.binding_adapter.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView set-up from layout attributes.
 */
public class ViewAdapter {

    /**
     * Sets the adapter; the layout manager when one is given (a vertical list when the view has
     * none at all); the item decoration when one is given and the view does not have it yet.
     */
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter,
                                  RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decoration) {
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        } else if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        if (decoration != null) {
            boolean present = false;
            for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                if (recyclerView.getItemDecorationAt(i) == decoration) present = true;
            }
            if (!present) recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
    }
}
