/*
 * Shows two horizontally scrolling strips of bundled example images, with 20 from the can_repair
 * asset folder in ai_example_list and 16 from not_repair in artificial_example_list, plus a button
 * that opens a fixed web page. centerLayoutId supplies the layout, initView looks up the three
 * child views, and onCreateView wires the button and fills both lists. onCreateView dereferences
 * those fields, so initView must have run before it. Both adapters report item taps to the same
 * onItemPosClick method, which receives the tapped position and that adapter's path list.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding4.view.RxView;
import com.syvonia.android.R;
import com.syvonia.android.adapter.ExampleAdapter;
import com.syvonia.android.base.BaseView;
import com.syvonia.android.module.viewinterface.CurrencyOnClick;
import com.syvonia.android.util.JumpUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 样例
 */
public class QualityExampleView extends BaseView {

    private RecyclerView ai_example_list;
    private RecyclerView artificial_example_list;

    private TextView artificial_action;

    public QualityExampleView(Context context) {
        super(context);
    }

    public QualityExampleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QualityExampleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int centerLayoutId() {
        return R.layout.ui_quality_example_view;
    }


    @Override
    protected void initView(View view) {
        // These ids must exist in ui_quality_example_view; otherwise findViewById returns null and
        // the setup in onCreateView throws on first use.
        ai_example_list = view.findViewById(R.id.ai_example_list);
        artificial_example_list = view.findViewById(R.id.artificial_example_list);
        artificial_action = view.findViewById(R.id.artificial_action);
    }

    @Override
    protected void onCreateView(Context context, AttributeSet attrs, int defStyleAttr) {

        // throttleFirst passes the first click and drops any further clicks for the next 200 ms,
        // so a quick double tap opens the page once, not twice.
        RxView.clicks(artificial_action)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new CurrencyOnClick() {
                    @Override
                    protected void onViewOnclick() {
                        JumpUtil.JumpToWebViewActivity(context, "http://quality-site.example");
                    }
                });

        // Each init builds its own path list and adapter and touches only its own RecyclerView, so
        // the two calls are independent and their order does not matter.
        initAiExample(context);
        initArtificialExample(context);

    }

    private ExampleAdapter aiExampleAdapter;

    /**
     * Builds the paths in display order, gives the list a horizontal linear layout and attaches a
     * new adapter, replacing any earlier one; calling it again rebuilds the strip from scratch.
     */
    private void initAiExample(Context context) {

        ArrayList<String> datas = new ArrayList<>();
        datas.add("file:///android_asset/can_repair/can_repair_1.png");
        datas.add("file:///android_asset/can_repair/can_repair_2.png");
        datas.add("file:///android_asset/can_repair/can_repair_3.png");
        datas.add("file:///android_asset/can_repair/can_repair_4.png");
        datas.add("file:///android_asset/can_repair/can_repair_5.png");
        datas.add("file:///android_asset/can_repair/can_repair_6.png");
        datas.add("file:///android_asset/can_repair/can_repair_7.png");
        datas.add("file:///android_asset/can_repair/can_repair_8.png");
        datas.add("file:///android_asset/can_repair/can_repair_9.png");
        datas.add("file:///android_asset/can_repair/can_repair_10.png");
        datas.add("file:///android_asset/can_repair/can_repair_11.png");
        datas.add("file:///android_asset/can_repair/can_repair_12.png");
        datas.add("file:///android_asset/can_repair/can_repair_13.png");
        datas.add("file:///android_asset/can_repair/can_repair_14.png");
        datas.add("file:///android_asset/can_repair/can_repair_15.png");
        datas.add("file:///android_asset/can_repair/can_repair_16.png");
        datas.add("file:///android_asset/can_repair/can_repair_17.png");
        datas.add("file:///android_asset/can_repair/can_repair_18.png");
        datas.add("file:///android_asset/can_repair/can_repair_19.png");
        datas.add("file:///android_asset/can_repair/can_repair_20.png");

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // LinearLayoutManager defaults to vertical, so without this line the images would stack
        // instead of scrolling sideways.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ai_example_list.setLayoutManager(layoutManager);

        aiExampleAdapter = new ExampleAdapter(datas);
        ai_example_list.setAdapter(aiExampleAdapter);

        // The method reference fits the adapter's callback of an int position and an ArrayList of
        // paths; because both strips share this handler, only the list it receives tells them
        // apart.
        aiExampleAdapter.setExampleItem(this::onItemPosClick);

    }

    private ExampleAdapter artificialExampleAdapter;

    private void initArtificialExample(Context context) {

        ArrayList<String> datas = new ArrayList<>();
        // Same scheme as the can_repair strip, with 16 files that must exist under
        // assets/not_repair, shown in numeric order.
        datas.add("file:///android_asset/not_repair/not_repair_1.png");
        datas.add("file:///android_asset/not_repair/not_repair_2.png");
        datas.add("file:///android_asset/not_repair/not_repair_3.png");
        datas.add("file:///android_asset/not_repair/not_repair_4.png");
        datas.add("file:///android_asset/not_repair/not_repair_5.png");
        datas.add("file:///android_asset/not_repair/not_repair_6.png");
        datas.add("file:///android_asset/not_repair/not_repair_7.png");
        datas.add("file:///android_asset/not_repair/not_repair_8.png");
        datas.add("file:///android_asset/not_repair/not_repair_9.png");
        datas.add("file:///android_asset/not_repair/not_repair_10.png");
        datas.add("file:///android_asset/not_repair/not_repair_11.png");
        datas.add("file:///android_asset/not_repair/not_repair_12.png");
        datas.add("file:///android_asset/not_repair/not_repair_13.png");
        datas.add("file:///android_asset/not_repair/not_repair_14.png");
        datas.add("file:///android_asset/not_repair/not_repair_15.png");
        datas.add("file:///android_asset/not_repair/not_repair_16.png");

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        artificial_example_list.setLayoutManager(layoutManager);

        artificialExampleAdapter = new ExampleAdapter(datas);
        artificial_example_list.setAdapter(artificialExampleAdapter);

        artificialExampleAdapter.setExampleItem(this::onItemPosClick);

    }


    private void onItemPosClick(int pos, ArrayList<String> mDatas) {
    }

    public void setQualityContent(String isLossContent) {
    }
}
