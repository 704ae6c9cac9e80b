/*
 * Shows a looping image banner with a row of page dots under it, plus an optional close button.
 * setData hands the list to both adapters through notifyData, which also decides whether the
 * banner or a placeholder layout is visible. The pager's page changes reach the dot adapter
 * through a hint-view delegate, and page clicks are mapped back to the matching InitLoop item.
 * Closing is confirmed in a dialog, stored as a timestamp in SPModel and then applied by calling
 * notifyData again.
 */
package com.syvonia.android.view.loop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvonia.android.MyApplication;
import com.syvonia.android.R;
import com.syvonia.android.beans.InitLoop;
import com.syvonia.android.module.model.SPModel;
import com.syvonia.android.util.ListUtils;
import com.syvonia.android.util.SystemUtil;
import com.syvonia.android.view.rollviewpager.HintView;
import com.syvonia.android.view.rollviewpager.LoopPagerAdapter;
import com.syvonia.android.view.rollviewpager.RollPagerView;

import java.util.List;

import net.torvetor.framework.utils.ListUtil;

public class LoopBanner extends LinearLayout {

    RollPagerView viewPager;

    RecyclerView hintView;

    private View view;

    LoopBanner.MyPagerAdapter mAdapter;

    OnItemClickLoopBannerListener mOnItemClickListener;

    /**
     * Last non-empty list given to setData; shared by the click handler and notifyData.
     */
    List<InitLoop> data;

    ImageView close_btn;

    LoopBanner.HideViewAdapter hideViewAdapter;

    FrameLayout close_banner_layout;

    LinearLayout banner_layout;

    public LoopBanner(Context context) {
        this(context, null);
    }

    public LoopBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates loop_banner into this view itself, then connects the pager and the horizontal dot
     * list to their adapters before any data arrives.
     */
    public LoopBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.loop_banner, this);
        viewPager = view.findViewById(R.id.banner_list);
        close_btn = view.findViewById(R.id.close_btn);
        hintView = view.findViewById(R.id.hint_view);
        close_banner_layout = view.findViewById(R.id.close_banner_layout);
        banner_layout = view.findViewById(R.id.banner_layout);
        mAdapter = new MyPagerAdapter(viewPager);
        viewPager.setAdapter(mAdapter);
        hideViewAdapter = new HideViewAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        hintView.setLayoutManager(linearLayoutManager);
        hintView.setAdapter(hideViewAdapter);
        // The pager gets no HintView; the page indicator is the RecyclerView row, driven by the
        // delegate below.
        viewPager.setHintView(null);

        // Pager positions index straight into data, so a listener is expected to be set through
        // setOnItemClickListener before pages are clicked.
        viewPager.setOnItemClickListener(position -> {
            mOnItemClickListener.setOnItemClickLoopBannerListener(data.get(position));
        });
        viewPager.setHintViewDelegate(new RollPagerView.HintViewDelegate() {
            @Override
            public void setCurrentPosition(int currentPosition, HintView hintView) {
                // The looping adapter reports positions beyond the real count, so the modulo folds
                // them back: with 3 banners, position 7 gives 7 % 3 = 1 and lights the second dot.
                hideViewAdapter.setSelect(currentPosition % mAdapter.getRealCount());
            }

            @Override
            public void initView(int length, int gravity, HintView hintView) {

            }
        });

        close_btn.setOnClickListener(view -> {
            // The dialog is not cancelable, so only its two buttons close it.
            new MaterialDialog.Builder(context)
                    .limitIconToDefaultSize()
                    .cancelable(false)
                    .title(R.string.info_title)
                    .content("确认关闭轮播图吗？")
                    .positiveText("确认")
                    .negativeText("取消")
                    .stackingBehavior(StackingBehavior.ADAPTIVE)
                    .onPositive((dialog, which) -> {
                        // The close time in milliseconds is saved first so that notifyData below
                        // sees an elapsed time near zero and switches to the placeholder layout.
                        SPModel.setCloseLoopBannerState(System.currentTimeMillis());
                        notifyData();
                    })
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        });
    }

    public void setOnItemClickListener(OnItemClickLoopBannerListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * A null or empty list is ignored and the previously shown banners stay in place.
     */
    public void setData(List<InitLoop> data) {
        if (ListUtil.isEmpty(data)) {
            return;
        }
        this.data = data;
        notifyData();
    }

    /**
     * Pushes data to the pager and dot adapters, then picks the visible layout. Only when the
     * install channel name contains the checked string does the close button show and the two-hour
     * rule apply; on every other channel the banner is always shown.
     */
    private void notifyData() {
        mAdapter.setData(data);
        hideViewAdapter.setSize(data.size());
        if (SystemUtil.getInstallChannelName(getContext()).contains("xiaomi")) {
            close_btn.setVisibility(View.VISIBLE);
            long currTime = System.currentTimeMillis();
            // 1000 * 60 * 60 * 2 = 7,200,000 ms, two hours; the banner returns once that long has
            // passed since the stored close time. INVISIBLE rather than GONE keeps the hidden
            // layout's space.
            if (currTime - SPModel.getCloseLoopBannerState() >= 1000 * 60 * 60 * 2) {
                banner_layout.setVisibility(VISIBLE);
                close_banner_layout.setVisibility(INVISIBLE);
            } else {
                banner_layout.setVisibility(INVISIBLE);
                close_banner_layout.setVisibility(VISIBLE);
            }
        } else {
            close_btn.setVisibility(View.GONE);
            banner_layout.setVisibility(VISIBLE);
            close_banner_layout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Supplies one page per InitLoop; LoopPagerAdapter handles the looping while getRealCount
     * gives the count before looping.
     */
    private class MyPagerAdapter extends LoopPagerAdapter {

        private List<InitLoop> mViewdataList;

        public MyPagerAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        public void setData(List<InitLoop> viewdataList) {
            this.mViewdataList = viewdataList;
            notifyDataSetChanged();
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            // The passed container is replaced with a freshly inflated item on each call, so no
            // page view is reused here.
            container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.loop_banner_item, null);
            RoundedImageView img = container.findViewById(R.id.date);
            // Glide loads with the application context; disallowHardwareConfig keeps the bitmap
            // out of hardware memory so it can still be read in software.
            Glide.with(MyApplication.getContext()).load(mViewdataList.get(position).getImage())
                    .disallowHardwareConfig()
                    .into(img);
            return container;
        }

        @Override
        public int getRealCount() {
            // The real count is taken from ListUtils.toLength on the current list.
            return ListUtils.toLength(mViewdataList);
        }
    }

    /**
     * One dot per banner; select starts at 0, so the first dot is lit until the pager reports a
     * position.
     */
    private class HideViewAdapter extends RecyclerView.Adapter<LoopBanner.HideView> {

        private int select;
        private int size = 0;

        public HideViewAdapter() {
        }

        public void setSize(int size) {
            this.size = size;
            // Rebinds every dot so the count change shows at once.
            notifyDataSetChanged();
        }

        @Override
        public HideView onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.hide_view_item,
                    parent, false);
            return new HideView(itemView);
        }

        @Override
        public void onBindViewHolder(HideView holder, int position) {
            // Exactly one of the two state views is visible per dot, chosen by comparing the bound
            // position with select.
            if (position == select) {
                holder.selectState.setVisibility(View.VISIBLE);
                holder.unSelectState.setVisibility(View.GONE);
            } else {
                holder.unSelectState.setVisibility(View.VISIBLE);
                holder.selectState.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return size;
        }

        public void setSelect(int select) {
            this.select = select;
            // A full refresh is used so the old selected dot is rebound too, not just the new one.
            notifyDataSetChanged();
        }

    }

    /**
     * Holds the selected and unselected child views of one dot item.
     */
    private class HideView extends RecyclerView.ViewHolder {

        View unSelectState;
        View selectState;

        public HideView(View itemView) {
            super(itemView);
            unSelectState = itemView.findViewById(R.id.un_select_state);
            selectState = itemView.findViewById(R.id.select_state);
        }
    }

    /**
     * Receives the InitLoop item behind the clicked banner page.
     */
    public interface OnItemClickLoopBannerListener {
        void setOnItemClickLoopBannerListener(InitLoop data);
    }
}
