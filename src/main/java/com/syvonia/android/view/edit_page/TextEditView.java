/*
 * Bottom editing panel for a text sticker. It builds four style pages (color, stroke, background
 * color, shadow) in a pager with custom tabs, plus a typeface view that takes the pager's place
 * when shown. setDragView hands the selected SingleTouchView to every page and to the typeface
 * view. The color and background-color pages report back through the TextEditPageOnListener
 * methods here, which show or hide the dot on the matching tab. Button clicks go through
 * onViewClick to an EditViewOnClickListener, and nothing happens until that listener is set.
 */
package com.syvonia.android.view.edit_page;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.TextWatermarkStyleAdapter;
import com.syvonia.android.bean.TextWatermarkStyle;
import com.syvonia.android.view.touch.SingleTouchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextEditView extends LinearLayout implements DragViewTouchListener, TextEditPageOnListener {

    EditViewOnClickListener editViewOnClickListener;
    SingleTouchView dragView;
    private ImageButton text_edit_view_close;
    private ImageButton text_edit_view_confirm;

    private Button text_edit_view_edit;
    private Button text_edit_view_color;
    private Button text_edit_view_typeface;

    private LinearLayout text_edit_viewpager;
    private TextEditWatermarkTypeface typeface_view;
    private TextEditViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * The order pages are added below fixes the tab indexes 0 to 3 used by the four set...Change
     * methods and the tab names taken from data by index.
     */
    private ArrayList<TextEditViewOnPage> mViewList = new ArrayList<>();
    /**
     * Tab labels come from these enum values by position, so there must be at least as many values
     * as pages in mViewList, or data.get(i) throws in the tab loop.
     */
    private List<TextWatermarkStyle> data = Arrays.asList(TextWatermarkStyle.values());

    public TextEditView(Context context) {
        this(context, null);
    }
    public TextEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public TextEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.text_edit_view, this);

        viewPager=view.findViewById(R.id.view_pager);
        tabLayout=view.findViewById(R.id.tab_layout);

        text_edit_view_close=view.findViewById(R.id.text_edit_view_close);
        text_edit_view_confirm=view.findViewById(R.id.text_edit_view_confirm);
        text_edit_view_edit=view.findViewById(R.id.text_edit_view_edit);
        text_edit_view_color=view.findViewById(R.id.text_edit_view_color);
        text_edit_view_typeface=view.findViewById(R.id.text_edit_view_typeface);
        text_edit_viewpager=view.findViewById(R.id.text_edit_viewpager);
        typeface_view=view.findViewById(R.id.typeface_view);

        // Posted so it runs after layout, when the pager's height is known. Giving the typeface
        // view at least that height keeps the panel from shrinking when the two are swapped.
        post(()-> typeface_view.setMinimumHeight(text_edit_viewpager.getHeight()));

        mViewList.add(new TextEditWatermarkColor(context,this));
        mViewList.add(new TextEditWatermarkStroke(context,this));
        mViewList.add(new TextEditWatermarkBackgroundColor(context,this));
        mViewList.add(new TextEditWatermarkShadow(context,this));
        viewPager.setAdapter(new TextWatermarkStyleAdapter(mViewList));
        // Setting the offscreen limit to the number of styles keeps every page alive, so a page's
        // control state survives tab switches.
        viewPager.setOffscreenPageLimit(data.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The tab count comes from the adapter. Each tab gets a custom view with its name and the
        // unselected text color, and its dot starts hidden.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
            TextView name = tabView.findViewById(R.id.tab_name);
            View state = tabView.findViewById(R.id.tab_state);
            name.setText(data.get(i).getTabName());
            name.setTextColor(getContext().getResources().getColor(R.color.tab_state_sel_def));
            state.setVisibility(INVISIBLE);
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
        ((TextView)tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_name)).setTextColor(getContext().getResources().getColor(R.color.tab_state_sel));
        // The dot's background marks selection and its visibility marks a change, so a tab can be
        // selected while its dot stays invisible.
        tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_state).setBackgroundResource(R.drawable.tab_state_sel_circle);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with a tab tap; the text color and dot background then
                // follow the selection.
                viewPager.setCurrentItem(tab.getPosition());
                ((TextView)tab.getCustomView().findViewById(R.id.tab_name)).setTextColor(getContext().getResources().getColor(R.color.tab_state_sel));
                tab.getCustomView().findViewById(R.id.tab_state).setBackgroundResource(R.drawable.tab_state_sel_circle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView)tab.getCustomView().findViewById(R.id.tab_name)).setTextColor(getContext().getResources().getColor(R.color.tab_state_sel_def));
                tab.getCustomView().findViewById(R.id.tab_state).setBackgroundResource(R.drawable.tab_state_sel_circle_def);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // All five buttons share one handler, which tells them apart by view id.
        text_edit_view_close.setOnClickListener(this::onViewClick);
        text_edit_view_confirm.setOnClickListener(this::onViewClick);
        text_edit_view_edit.setOnClickListener(this::onViewClick);
        text_edit_view_color.setOnClickListener(this::onViewClick);
        text_edit_view_typeface.setOnClickListener(this::onViewClick);

    }

    public void setEditViewOnClickListener(EditViewOnClickListener editViewOnClickListener) {
        this.editViewOnClickListener = editViewOnClickListener;
    }

    /**
     * Each page reads its starting values from the given view when it receives it, so this must be
     * called before the pages are used.
     */
    @Override
    public void setDragView(SingleTouchView dragView) {
        this.dragView = dragView;
        for (int i = 0; i < mViewList.size(); i++) {
            mViewList.get(i).setDragView(dragView);
        }
        typeface_view.setDragView(dragView);
    }

    /**
     * The whole switch is skipped while editViewOnClickListener is null, including the local
     * color/typeface toggle. Confirm only notifies the listener, so the pages keep their current
     * values; close first resets them.
     */
    public void onViewClick(View view) {
        if (editViewOnClickListener != null) {
            switch (view.getId()) {
                case R.id.text_edit_view_color:
                    text_edit_view_color.setTextColor(Color.parseColor("#FFFFFF"));
                    text_edit_view_typeface.setTextColor(Color.parseColor("#989898"));
                    text_edit_viewpager.setVisibility(VISIBLE);
                    typeface_view.setVisibility(GONE);
                    break;
                case R.id.text_edit_view_typeface:
                    text_edit_view_color.setTextColor(Color.parseColor("#989898"));
                    text_edit_view_typeface.setTextColor(Color.parseColor("#FFFFFF"));
                    typeface_view.setVisibility(VISIBLE);
                    text_edit_viewpager.setVisibility(GONE);
                    break;
                case R.id.text_edit_view_close:
                    // Resetting before editViewClose means the drag view already shows its
                    // baseline styling when the listener runs.
                    for (int i = 0; i < mViewList.size(); i++) {
                        mViewList.get(i).EmptyingState();
                    }

                    typeface_view.EmptyingState();
                    editViewOnClickListener.editViewClose(view);
                    break;
                case R.id.text_edit_view_confirm:
                    editViewOnClickListener.editViewConfirm(view);
                    break;
                case R.id.text_edit_view_edit:
                    // Passes dragView as set by setDragView; it is still null if that was never
                    // called.
                    editViewOnClickListener.editViewConfirmTextEdit(dragView);
                    break;
            }
        }
    }
    public TextEditWatermarkTypeface getTypeface_view() {
        return typeface_view;
    }

    /**
     * Tabs 0 to 3 match the order of the pages: color, stroke, background color, shadow. Each of
     * these four setters shows or hides that tab's dot.
     */
    @Override
    public void setTextEditColorChange(boolean isChange) {
        if(isChange)
            tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_state).setVisibility(VISIBLE);
        else
            tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_state).setVisibility(INVISIBLE);
    }

    @Override
    public void setTextEditStrokeChange(boolean isChange) {
        if(isChange)
            tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab_state).setVisibility(VISIBLE);
        else
            tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab_state).setVisibility(INVISIBLE);
    }

    @Override
    public void setTextEditBackgroundColorChange(boolean isChange) {
        if(isChange)
            tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tab_state).setVisibility(VISIBLE);
        else
            tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tab_state).setVisibility(INVISIBLE);
    }

    @Override
    public void setTextEditShadowChange(boolean isChange) {
        if(isChange)
            tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tab_state).setVisibility(VISIBLE);
        else
            tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tab_state).setVisibility(INVISIBLE);
    }

    /**
     * Delegates to the typeface view, which owns the font list.
     */
    public void refreshFontList(){
        typeface_view.refreshFontList();
    }
}
