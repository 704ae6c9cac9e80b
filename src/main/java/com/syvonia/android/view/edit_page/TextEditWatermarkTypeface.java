/*
 * Lets the user pick the typeface of the text on a SingleTouchView from a three-column grid of
 * fonts. initView receives the font list and adds a leading default-font entry. Clicks come back
 * through onDefFont and onFontItem, which set the font id on the drag view and the page listener.
 * The font id loaded by setDragView or setFontId is the baseline that EmptyingState restores.
 */
package com.syvonia.android.view.edit_page;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.adapter.FontListAdapter;
import com.syvonia.android.bean.Font;
import com.syvonia.android.bean.FontItemBean;
import com.syvonia.android.module.viewinterface.InitHttpBeanView;
import com.syvonia.android.util.SystemUtil;
import com.syvonia.android.view.touch.SingleTouchView;

import java.util.ArrayList;
import java.util.List;

public class TextEditWatermarkTypeface extends TextEditViewOnPage implements InitHttpBeanView<ArrayList<Font>>, FontListAdapter.FontItemOnClickListener {
    RecyclerView fontList;
    FontListAdapter fontListAdapter;
    /**
     * Font id to restore on EmptyingState. 0 is the id sent for the default font.
     */
    int defFontId;
    private OnTextEditPageListener onTextEditPageListener;

    public TextEditWatermarkTypeface(Context context) {
        this(context,null);
    }

    public TextEditWatermarkTypeface(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TextEditWatermarkTypeface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.text_edit_view_watermark_typeface, this, true);
        fontList = view.findViewById(R.id.font_list);
        fontList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // 14 dp of spacing, with the column count passed so the decoration can tell the first
        // column apart.
        fontList.addItemDecoration(new SpacesItemDecoration(SystemUtil.dip2px(getContext(), 14.0F), 3));
        fontListAdapter = new FontListAdapter(getContext());
        fontList.setAdapter(fontListAdapter);
        fontListAdapter.setFontItemOnClickListener(this);
    }

    @Override
    public void EmptyingState(){
        // The drag view and adapter selection are reset only if a drag view has been set, but the
        // listener is told in either case.
        if (dragView!=null){
            dragView.setStringViewTypeface(defFontId);
            fontListAdapter.setSelFontId(defFontId);
        }
        if (onTextEditPageListener!=null){
            onTextEditPageListener.setTextEditFont(defFontId);
        }
    }

    @Override
    public void setOnTextEditPageListener(OnTextEditPageListener onTextEditPageListener) {
        this.onTextEditPageListener=onTextEditPageListener;
    }

    @Override
    public void setDragView(SingleTouchView dragView) {
        super.setDragView(dragView);
        // The adapter highlights the drag view's current font, which also becomes the restore
        // point.
        defFontId=dragView.getFontId();
        fontListAdapter.setSelFontId(defFontId);
    }

    /**
     * Sets a new baseline and selection and notifies the listener, but does not change the drag
     * view's typeface.
     */
    public void setFontId(int fontId) {
        this.defFontId=fontId;
        fontListAdapter.setSelFontId(fontId);
        if (onTextEditPageListener!=null){
            onTextEditPageListener.setTextEditFont(fontId);
        }
    }

    /**
     * The default entry maps to font id 0 on both the drag view and the listener.
     */
    @Override
    public void onDefFont() {
        if (dragView!=null){
            dragView.setStringViewTypeface(0);
        }
        if (onTextEditPageListener!=null){
            onTextEditPageListener.setTextEditFont(0);
        }
    }

    @Override
    public void onFontItem(Font font) {
        if (dragView!=null){
            dragView.setStringViewTypeface(font.getId());
        }
        if (onTextEditPageListener!=null){
            onTextEditPageListener.setTextEditFont(font.getId());
        }
    }

    @Override
    public void onError(Exception error){

    }

    @Override
    public void initView(ArrayList<Font> fontArrayList) {
        List<FontItemBean> fontItemBeans = new ArrayList<>();
        // A FontItemBean built with no arguments is the default-font cell, placed first so it sits
        // at adapter position 0. An empty font list leaves only that cell.
        fontItemBeans.add(new FontItemBean());
        for (Font font : fontArrayList) {
            fontItemBeans.add(new FontItemBean(font));
        }
        fontListAdapter.setFontListBean(fontItemBeans);
    }

    public void refreshFontList() {
        fontListAdapter.refresh();
    }

    /**
     * Adds a left gap before every column except the first, and half a gap below each cell.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        private int count;

        public SpacesItemDecoration(int space, int count) {
            this.space = space;
            this.count = count;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space / 2;
            // Only the first cell of each row gets no left gap. With a count of 3, positions 0, 3
            // and 6 get 0 and the others get the full space.
            if ((parent.getChildLayoutPosition(view)) % count == 0) {
                outRect.left = 0;
            }
        }
    }

}
