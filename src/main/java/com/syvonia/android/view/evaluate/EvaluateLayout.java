/*
 * Compound view that inflates its own layout and fills the RewardRecyclerView in it with an
 * endless list of reviews laid out in three horizontal staggered rows. It then starts a slow
 * smooth scroll toward the far end, so the reviews drift past without user input. All three
 * constructors lead into the same init method, so setup is the same whether the view comes from
 * code or from XML.
 */
package com.syvonia.android.view.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.syvonia.android.R;
import com.syvonia.android.view.evaluate.reward.AutoScrollerLayoutManager;
import com.syvonia.android.view.evaluate.reward.RecyclerViewAdapter;
import com.syvonia.android.view.evaluate.reward.RewardRecyclerView;

public class EvaluateLayout extends LinearLayout {

    public EvaluateLayout(Context context) {
        super(context);
        InitEvaluateLayout(context, null, 0);
    }

    public EvaluateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitEvaluateLayout(context, attrs, 0);
    }

    public EvaluateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitEvaluateLayout(context, attrs, defStyleAttr);
    }

    private void InitEvaluateLayout(Context context, AttributeSet attrs, int defStyleAttr) {

        View evaluateLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.evaluate_layout, this);
        RewardRecyclerView rewardRecyclerView = evaluateLayout.findViewById(R.id.list_view);

        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter();
        // Three spans in horizontal orientation give three rows that scroll sideways; this layout
        // manager's smooth scroll is slowed to a fixed pace.
        rewardRecyclerView.setLayoutManager(new AutoScrollerLayoutManager(3,StaggeredGridLayoutManager.HORIZONTAL));
        rewardRecyclerView.setAdapter(recyclerViewAdapter);
        // The adapter reports Integer.MAX_VALUE items, so this target lies far past any position
        // reached in practice and the list keeps moving.
        rewardRecyclerView.smoothScrollToPosition(recyclerViewAdapter.getItemCount());
    }
}
