/*
 * Shows a full-width dialog for editing a text watermark. The edited text lives in an
 * ObservableField bound into the layout, and the dialog passes itself as the binding's click
 * listener. Four style pages (color, stroke, background color, shadow) and a typeface view start
 * from the dragged view's current values and call back into this class. Those callbacks push each
 * change to the preview and mark the matching tab. The layout int picks the lower panel: 0 while
 * the keyboard shows, 1 after the style button, 2 after the font button. Confirm reads the final
 * values back from the preview, reports them to the listener, then dismisses.
 */
package com.syvonia.android.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.TextWatermarkStyleAdapter;
import com.syvonia.android.bean.Font;
import com.syvonia.android.bean.TextWatermarkStyle;
import com.syvonia.android.config.ColorBean;
import com.syvonia.android.databinding.ViewDialogTextEditBinding;
import com.syvonia.android.util.KeyboardStateObserver;
import com.syvonia.android.view.PreviewTextWatermark;
import com.syvonia.android.view.edit_page.OnTextEditPageListener;
import com.syvonia.android.view.edit_page.TextEditPageOnListener;
import com.syvonia.android.view.edit_page.TextEditViewOnPage;
import com.syvonia.android.view.edit_page.TextEditViewPager;
import com.syvonia.android.view.edit_page.TextEditWatermarkBackgroundColor;
import com.syvonia.android.view.edit_page.TextEditWatermarkColor;
import com.syvonia.android.view.edit_page.TextEditWatermarkShadow;
import com.syvonia.android.view.edit_page.TextEditWatermarkStroke;
import com.syvonia.android.view.edit_page.TextEditWatermarkTypeface;
import com.syvonia.android.view.touch.SingleTouchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.torvetor.framework.base.BaseDialog;
import net.torvetor.framework.base.DataBindingConfig;

public class TextEditDialog extends BaseDialog implements TextEditPageOnListener, OnTextEditPageListener {

    /**
     * Seeded in the constructor from the dragged view's text and bound as BR.text, so clearing it
     * here clears the bound input.
     */
    private final ObservableField<String> text = new ObservableField<>("");
    /**
     * Bound as BR.layout: 0 is set when the keyboard shows or is requested, 1 by the style button,
     * 2 by the font button.
     */
    private final ObservableInt layout = new ObservableInt(0);
    private LinearLayoutCompat rootView, inputLayout;
    private PreviewTextWatermark previewView;
    private TabLayout tabLayout;
    private TextEditViewPager viewPager;
    private EditText inputView;
    private View keyboardView;
    private LinearLayout styleView;
    private TextEditWatermarkTypeface typefaceView;
    private final ArrayList<TextEditViewOnPage> pages = new ArrayList<>();
    private final List<TextWatermarkStyle> styles = Arrays.asList(TextWatermarkStyle.values());
    private final ArrayList<Font> fonts = new ArrayList<>();
    private TextEditWatermarkColor watermarkColor;
    private TextEditWatermarkStroke watermarkStroke;
    private TextEditWatermarkBackgroundColor watermarkBackgroundColor;
    private TextEditWatermarkShadow watermarkShadow;
    /**
     * The panel to return to when the keyboard hides; 0 means none was chosen, which
     * onKeyboardHide turns into 1.
     */
    private int lastLayout = 0;
    private Window window;

    /**
     * Tab 0 holds the color page, because pages are added color, stroke, background, shadow in
     * initView. The tab_state marker is shown when the page reports an empty value and hidden
     * otherwise.
     */
    @Override
    public void setTextEditColorChange(boolean isEmpty) {
        if (tabLayout != null && tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_state).setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Same marker logic for tab 1, the stroke page, shown when no stroke is set.
     */
    @Override
    public void setTextEditStrokeChange(boolean isNoStroke) {
        if (tabLayout != null && tabLayout.getTabAt(1) != null) {
            tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab_state).setVisibility(isNoStroke ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Same marker logic for tab 2, the background color page.
     */
    @Override
    public void setTextEditBackgroundColorChange(boolean isEmpty) {
        if (tabLayout != null && tabLayout.getTabAt(2) != null) {
            tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tab_state).setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Same marker logic for tab 3, the shadow page.
     */
    @Override
    public void setTextEditShadowChange(boolean isEmpty) {
        if (tabLayout != null && tabLayout.getTabAt(3) != null) {
            tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tab_state).setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Page callbacks like this one only restyle the preview; nothing reaches the caller's listener
     * until confirm.
     */
    @Override
    public void setTextEditColor(ColorBean bean) {
        previewView.setColor(bean);
    }

    @Override
    public void setTextEditStroke(ColorBean bean) {
        previewView.setStrokeColor(bean);
    }

    @Override
    public void setTextEditBackgroundColor(ColorBean bean) {
        previewView.setBgColor(bean);
    }

    @Override
    public void setTextEditShadow(ColorBean bean) {
        previewView.setShadowColor(bean);
    }

    /**
     * Called by typefaceView; the preview keeps the font id, and confirm reads it back from the
     * preview.
     */
    @Override
    public void setTextEditFont(int fontId) {
        previewView.setTypeface(fontId);
    }

    public interface OnTextEditListener {

        /**
         * -文字发生变化
         */
        void onTextEdit(String text, ColorBean textColor, ColorBean backgroundColor, ColorBean strokeColor, ColorBean shadowColor, int fontId);

        /**
         * -弹窗关闭
         */
        void onDismiss();

    }

    /**
     * Used without a null check in dismiss and confirm, so callers must pass a non-null listener.
     */
    private final OnTextEditListener listener;
    private SingleTouchView dragView;

    /**
     * The dragged view supplies the starting text here and, in initView, the starting colors and
     * font; the font list is copied into this dialog's own list.
     */
    public TextEditDialog(Context context, SingleTouchView dragView, ArrayList<Font> fonts, OnTextEditListener listener) {
        super(context, R.style.TextWatermarkDialog);
        this.listener = listener;
        this.dragView = dragView;
        this.text.set(dragView.getStringViewText().toString());
        this.fonts.addAll(fonts);
    }

    @Override
    protected float widthScale() {
        return 1f;
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.view_dialog_text_edit)
                .addBindingParams(BR.text, text)
                .addBindingParams(BR.layout, layout)
                .addBindingParams(BR.listener, this);
    }

    /**
     * Reads the display's pixel width and fills in the window attributes object with center
     * gravity, that width and full height.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Window window = getWindow();
        WindowManager wm = window.getWindowManager();
        Display d = wm.getDefaultDisplay();
        d.getMetrics(displayMetrics);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = displayMetrics.widthPixels;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Focus goes to the input field after the show call.
     */
    private void showSoftInput() {
        KeyboardUtils.showSoftInput();
        inputView.requestFocus();
    }

    /**
     * Setting SOFT_INPUT_STATE_ALWAYS_HIDDEN first keeps the window from bringing the keyboard
     * back, then the IME is told to hide for inputLayout's window. Needs initView to have set
     * window and inputLayout.
     */
    private void hideSoftInput() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputLayout.getWindowToken(), 0);
    }

    /**
     * The listener hears onDismiss before the dialog closes. On confirm it therefore gets
     * onTextEdit first, then onDismiss.
     */
    @Override
    public void dismiss() {
        listener.onDismiss();
        super.dismiss();
    }

    @Override
    protected void initView() {
        window = getWindow();
        // The context is cast to Activity, so the dialog must be built with an Activity context.
        // On hide, the layout goes back to the last chosen panel, or 1 if none was chosen.
        KeyboardStateObserver.getKeyboardStateObserver((Activity) context).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        layout.set(0);
                    }

                    @Override
                    public void onKeyboardHide() {
                        layout.set(lastLayout == 0 ? 1 : lastLayout);
                    }
                });
        rootView = ((ViewDialogTextEditBinding) mBinding).rootView;
        previewView = ((ViewDialogTextEditBinding) mBinding).previewView;
        inputLayout = ((ViewDialogTextEditBinding) mBinding).inputLayout;
        inputView = ((ViewDialogTextEditBinding) mBinding).inputView;
        keyboardView = ((ViewDialogTextEditBinding) mBinding).keyboardView;
        styleView = ((ViewDialogTextEditBinding) mBinding).styleView;
        tabLayout = ((ViewDialogTextEditBinding) mBinding).tabLayout;
        viewPager = ((ViewDialogTextEditBinding) mBinding).viewPager;
        typefaceView = ((ViewDialogTextEditBinding) mBinding).typefaceView;
        // The keyboard is requested at once, so the dialog opens with the input panel (layout 0).
        showSoftInput();
        watermarkColor = new TextEditWatermarkColor(getContext(), this);
        watermarkStroke = new TextEditWatermarkStroke(getContext(), this);
        watermarkBackgroundColor = new TextEditWatermarkBackgroundColor(getContext(), this);
        watermarkShadow = new TextEditWatermarkShadow(getContext(), this);
        // The same starting values go into the pages and the preview, so the two agree before any
        // edit.
        watermarkColor.setColor(dragView.getStringViewColorInt());
        watermarkStroke.setColor(dragView.getStringViewStrokeColor());
        watermarkBackgroundColor.setColor(dragView.getStringViewBackgroundColor());
        watermarkShadow.setColor(dragView.getStringViewShadowColor());
        typefaceView.initView(fonts);
        typefaceView.setFontId(dragView.getFontId());
        previewView.setColor(dragView.getStringViewColorInt());
        previewView.setBgColor(dragView.getStringViewBackgroundColor());
        previewView.setStrokeColor(dragView.getStringViewStrokeColor());
        previewView.setShadowColor(dragView.getStringViewShadowColor());
        previewView.setTypeface(dragView.getFontId());
        pages.add(watermarkColor);
        pages.add(watermarkStroke);
        pages.add(watermarkBackgroundColor);
        pages.add(watermarkShadow);
        TextWatermarkStyleAdapter adapter = new TextWatermarkStyleAdapter(pages);
        viewPager.setAdapter(adapter);
        // Keeps every page alive, one per TextWatermarkStyle value, so switching tabs does not
        // recreate a page and lose its selection.
        viewPager.setOffscreenPageLimit(styles.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Each tab gets a custom view. Its label comes from styles.get(i), so styles must have at
        // least as many entries as there are tabs, in the same order as pages. The marker starts
        // hidden.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
            TextView tabName = view.findViewById(R.id.tab_name);
            View tabState = view.findViewById(R.id.tab_state);
            tabName.setText(styles.get(i).getTabName());
            tabName.setTextColor(getContext().getResources().getColor(R.color.tab_state_sel_def));
            tabState.setVisibility(View.INVISIBLE);
            tabLayout.getTabAt(i).setCustomView(view);
        }
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_name)).setTextColor(getContext().getResources().getColor(R.color.tab_state_sel));
        tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_state).setBackgroundResource(R.drawable.tab_state_sel_circle);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab, then gives the tab the selected text color
                // and dot.
                viewPager.setCurrentItem(tab.getPosition());
                ((TextView) tab.getCustomView().findViewById(R.id.tab_name)).setTextColor(getContext().getResources().getColor(R.color.tab_state_sel));
                tab.getCustomView().findViewById(R.id.tab_state).setBackgroundResource(R.drawable.tab_state_sel_circle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_name)).setTextColor(getContext().getResources().getColor(R.color.tab_state_sel_def));
                tab.getCustomView().findViewById(R.id.tab_state).setBackgroundResource(R.drawable.tab_state_sel_circle_def);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        watermarkColor.setOnTextEditPageListener(this);
        watermarkStroke.setOnTextEditPageListener(this);
        watermarkBackgroundColor.setOnTextEditPageListener(this);
        watermarkShadow.setOnTextEditPageListener(this);
        typefaceView.setOnTextEditPageListener(this);
    }

    /**
     * Only clears the bound text; the styling stays as it is.
     */
    public void onClearInputClick() {
        text.set("");
    }

    /**
     * Work is posted to the preview's queue so it runs after pending UI updates. The result is
     * read from the preview, not from the text field, then the keyboard is hidden and the dialog
     * dismissed.
     */
    public void onConfirmInputClick() {
        previewView.post(() -> {
            KeyboardUtils.hideSoftInput(inputView);
            listener.onTextEdit(previewView.getText(), previewView.getTextColor(), previewView.backgroundColor(), previewView.strokeColor(), previewView.shadowColor(), previewView.getFontId());
            dismiss();
        });
    }

    /**
     * Saves the current panel before switching to 0. Example: from the style panel, lastLayout
     * becomes 1 and layout 0; when the keyboard hides, onKeyboardHide restores 1.
     */
    public void onChangeKeyboardClick() {
        lastLayout = layout.get();
        layout.set(0);
        inputView.requestFocus();
        showSoftInput();
    }

    /**
     * lastLayout is updated too, so a later keyboard hide comes back to the style panel.
     */
    public void onChangeStyleClick() {
        layout.set(1);
        lastLayout = 1;
        hideSoftInput();
    }

    /**
     * Same as the style button, but for panel 2, so a keyboard hide returns to the font panel.
     */
    public void onChangeFontClick() {
        layout.set(2);
        lastLayout = 2;
        hideSoftInput();
    }

}
