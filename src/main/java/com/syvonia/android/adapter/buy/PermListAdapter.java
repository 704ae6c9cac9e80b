/*
 * Lists every PermList enum constant in declaration order in a ListView-style adapter, one row
 * each, with the icon loaded through Glide and the name and tip shown as text. The position
 * doubles as the item id.
 */
package com.syvonia.android.adapter.buy;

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

public class PermListAdapter extends BaseAdapter {

    Context context;

    public PermListAdapter(Context context) {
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

        // A new row is inflated on every call and convertView is not reused; the null parent means
        // the root's XML layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.perm_list_item,null);

        ImageView icon = view.findViewById(R.id.icon);
        TextView tip = view.findViewById(R.id.tip);
        TextView name = view.findViewById(R.id.name);

        Glide.with(icon.getContext())
                .load(getItem(position).getIcon())
                .into(icon);

        name.setText(getItem(position).getName());

        tip.setText(getItem(position).getTip());

        return view;
    }
}
