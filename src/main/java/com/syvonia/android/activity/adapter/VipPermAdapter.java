/*
 * Feeds a list or grid view with one row per PermList value, in enum order. A position indexes
 * straight into PermList.values(), and each row shows that entry's icon, name and tip.
 */
package com.syvonia.android.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvonia.android.R;
import com.syvonia.android.config.PermList;

public class VipPermAdapter extends BaseAdapter {

    Context context;

    public VipPermAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return PermList.values().length;
    }

    @Override
    public PermList getItem(int position) {
        return PermList.values()[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused.
        View view = LayoutInflater.from(context).inflate(R.layout.perm_list_item, null);
        ImageView iv = view.findViewById(R.id.icon);
        TextView tip = view.findViewById(R.id.tip);
        TextView name = view.findViewById(R.id.name);
        // Wrapping the icon in an Integer makes Glide load it as a drawable resource id.
        Glide.with(iv.getContext()).load(Integer.valueOf(getItem(position).getIcon())).into(iv);
        name.setText(getItem(position).getName());
        tip.setText(getItem(position).getTip());
        return view;
    }
}
