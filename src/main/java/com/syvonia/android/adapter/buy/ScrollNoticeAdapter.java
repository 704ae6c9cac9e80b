/*
 * Turns a list of notice strings into centred grey 12dp TextViews for an adapter-backed view,
 * building a new TextView on each getView call. The one-argument constructor leaves the list
 * unset, so getView would read a null list if it were asked for a row.
 */
package com.syvonia.android.adapter.buy;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvonia.android.util.ListUtils;

import java.util.List;

public class ScrollNoticeAdapter extends BaseAdapter {

    Context context;
    List<String> scrollNotice;

    public ScrollNoticeAdapter(Context context) {
        this.context = context;
    }

    public ScrollNoticeAdapter(Context context, List<String> scrollNotice) {
        this.context = context;
        this.scrollNotice = scrollNotice;
    }

    @Override
    public int getCount() {
        return ListUtils.toLength(scrollNotice);
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the notice string; the text has to be read from the
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView textView = new TextView(context);
        textView.setText(scrollNotice.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#C5C7CC"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        return textView;
    }
}
