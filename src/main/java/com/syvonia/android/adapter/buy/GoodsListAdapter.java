/*
 * Shows a selectable list of goods in a RecyclerView and reports the chosen one to a listener.
 * setGoods_list stores the list, reports the item at the current selection index (0 at first) and
 * redraws. Tapping a row moves that index, reports the row's bean and redraws every row, so only
 * one row shows as selected. getSelGoodId reads the id at the same index, so the list must be set
 * before it is called.
 */
package com.syvonia.android.adapter.buy;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.http.bean.GoodsBean;
import com.syvonia.android.util.ListUtils;
import com.syvonia.android.util.MoneyUtil;
import com.syvonia.android.util.StringUtil;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {

    Context context;
    OnSelectedGoodListener onSelectedGoodListener;

    /**
     * Index into goods_list of the selected row; setGoods_list does not reset it, so after a new
     * list it still points at the same position.
     */
    int selPos = 0;
    List<GoodsBean.DataBean.GoodsListBean> goods_list;

    public GoodsListAdapter(Context context, OnSelectedGoodListener onSelectedGoodListener) {
        this.context = context;
        this.onSelectedGoodListener = onSelectedGoodListener;
    }

    /**
     * Fails if goods_list has not been set yet or has no element at selPos.
     */
    public int getSelGoodId(){
        return goods_list.get(selPos).getId();
    }

    public void setGoods_list(List<GoodsBean.DataBean.GoodsListBean> goods_list) {
        this.goods_list = goods_list;

        // Reports the selection before the redraw; with an empty list, get(selPos) fails because
        // selPos starts at 0.
        onSelectedGoodListener.onSelectedGood(goods_list.get(selPos));

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.goods_list_item,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsListAdapter.ViewHolder holder, int position) {
        GoodsBean.DataBean.GoodsListBean bean = goods_list.get(position);
        holder.itemView.setSelected(selPos == position);
        // position is captured at bind time; the full redraw after each click rebinds every row,
        // so the captured positions match the rows again.
        holder.itemView.setOnClickListener(v -> {
            selPos = position;
            onSelectedGoodListener.onSelectedGood(bean);
            notifyDataSetChanged();
        });
        holder.name.setText(bean.getName());
        holder.price.setText(MoneyUtil.roundingChangeF2YInt(bean.getPrice()));
        if(StringUtil.isString(bean.getTips())) {
            holder.flag.setVisibility(View.VISIBLE);
            holder.flag.setText(bean.getTips());
        }else{
            holder.flag.setVisibility(View.GONE);
        }
        //替换价格和显示
        if(bean.getDiscount() == null){
            holder.old_price.setVisibility(View.INVISIBLE);
        }else{
            holder.old_price.setVisibility(View.VISIBLE);
            holder.old_price.setText(bean.getDiscount().getDesc());
            //是否需要中划线
            if(bean.getDiscount().isStrike())
                holder.old_price.getPaint(). setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.toLength(goods_list);
    }

    /**
     * Looks up the row's text views once per created view, so binding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView old_price;
        TextView yuan;
        TextView price;
        TextView name;
        TextView flag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            old_price = itemView.findViewById(R.id.old_price);
            yuan = itemView.findViewById(R.id.yuan);
            price = itemView.findViewById(R.id.price);
            name = itemView.findViewById(R.id.name);
            flag = itemView.findViewById(R.id.flag);
        }
    }

    /**
     * Called with the selected row's bean when a list is loaded and on each tap.
     */
    public interface OnSelectedGoodListener {
        void onSelectedGood(GoodsBean.DataBean.GoodsListBean goods);
    }
}
