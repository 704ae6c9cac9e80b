/*
 * Pages are empty FrameLayouts with generated ids; a page's fragment is placed when the page is
 * attached to the window and removed when its holder is recycled. Fragments are tagged
 * page:position, so a reattached page that still shows its fragment is left alone.
 */
package com.syvonia.android.view.pagerecycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages of a PageRecyclerView that are fragments: each page is a container in which the page's
 * fragment (getItem) is put while the page is on screen.
 */
public abstract class FragmentPageSnapAdapter extends RecyclerView.Adapter<FragmentPageSnapAdapter.PageHolder> {
    private final FragmentManager fragmentManager;

    public FragmentPageSnapAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Nullable
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        // A unique id per container lets the FragmentManager put each fragment into its own page
        // and find it again in onViewRecycled.
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(container);
    }

    /**
     * Binding does nothing; the fragment is added on attach, once the container is in the window.
     */
    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
    }

    @Override
    public void onViewAttachedToWindow(@NonNull PageHolder holder) {
        int position = holder.getBindingAdapterPosition();
        // Fragment transactions are skipped once the state is saved, since committing then throws.
        if (position == RecyclerView.NO_POSITION || fragmentManager.isStateSaved()) return;
        String tag = "page:" + position;
        Fragment old = fragmentManager.findFragmentByTag(tag);
        // An earlier fragment for this position that sits in another container is removed and a
        // fresh one from getItem added; commitNow runs this at once.
        if (old != null && old.getView() != null && old.getView().getParent() == holder.itemView) return;
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (old != null) transaction.remove(old);
        transaction.add(holder.itemView.getId(), getItem(position), tag).commitNow();
    }

    @Override
    public void onViewRecycled(@NonNull PageHolder holder) {
        if (fragmentManager.isStateSaved()) return;
        Fragment fragment = fragmentManager.findFragmentById(holder.itemView.getId());
        if (fragment != null) fragmentManager.beginTransaction().remove(fragment).commitNow();
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
