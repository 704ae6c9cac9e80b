/*
 * Base class for a page in the style pager. It keeps the SingleTouchView passed to setDragView and
 * requires each subclass to accept an OnTextEditPageListener and to roll itself back through
 * EmptyingState. setEditDialog does nothing here.
 */
package com.syvonia.android.view.edit_page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.syvonia.android.dialog.TextEditDialog;
import com.syvonia.android.view.touch.SingleTouchView;

public abstract class TextEditViewOnPage extends LinearLayout implements DragViewTouchListener {
    SingleTouchView dragView;

    @Override
    public void setDragView(SingleTouchView view) {
        this.dragView = view;
    }

    public TextEditViewOnPage(Context context) {
        super(context);
    }

    public TextEditViewOnPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextEditViewOnPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setOnTextEditPageListener(OnTextEditPageListener onTextEditPageListener);

    /**
     * TextEditView calls this on each page when the close button is pressed.
     */
    public abstract void EmptyingState();

    public void setEditDialog(TextEditDialog editDialog){

    }
}
