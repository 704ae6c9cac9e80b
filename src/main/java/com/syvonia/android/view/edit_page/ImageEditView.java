/*
 * Image-overlay toolbar: it inflates close and confirm buttons and a transparency picker that
 * together control the alpha of the SingleTouchView passed to setDragView. setDragView saves that
 * view's current alpha so close can restore it, and sets the picker to the same value. Picker
 * changes apply to the drag view straight away once one is attached, while button clicks go
 * through onViewClick only while an EditViewOnClickListener is set.
 */
package com.syvonia.android.view.edit_page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvonia.android.R;
import com.syvonia.android.view.touch.SingleTouchView;

/**
 * 图片对应的操作布局
 */
public class ImageEditView extends LinearLayout implements DragViewTouchListener {
    /**
     * 事件监听
     */
    EditViewOnClickListener editViewOnClickListener;

    /**
     * 布局
     */
    ImageView close, confirm;
    TransparencyPicker img_transparency_view;

    /**
     * 初始化透明度
     */
    int alpha;
    /**
     * 可拖动view
     */
    SingleTouchView dragView;

    public ImageEditView(Context context) {
        this(context, null);
    }

    public ImageEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ImageEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the parent makes the buttons and picker children of this layout.
        View layout = inflater.inflate(R.layout.img_edit_view, this);

        //布局实例化
        close = layout.findViewById(R.id.img_close_btn);
        confirm = layout.findViewById(R.id.img_confirm_btn);
        img_transparency_view = layout.findViewById(R.id.img_transparency_view);

        /**
         * 事件监听
         */
        close.setOnClickListener(this::onViewClick);
        confirm.setOnClickListener(this::onViewClick);
        // Until setDragView has run, picker changes are ignored. After that, the value is cast to
        // int, dropping any fraction.
        img_transparency_view.setValueChangeListener((value) -> {
            if (dragView!=null){
                dragView.setImageBitmapAlpha((int) value);
            }
        });
    }

    /**
     * 监听事件
     */
    public void onViewClick(View view) {
        // While no EditViewOnClickListener is set, neither button does anything here.
        if (editViewOnClickListener != null) {
            switch (view.getId()) {
                case R.id.img_close_btn:
                    /**
                     * 关闭图片时要回到默认状态
                     */
                    dragView.setImageBitmapAlpha(alpha);
                    // By this point the drag view's alpha has been set back to the value saved in
                    // setDragView, which undoes any picker changes.
                    editViewOnClickListener.editViewClose(view);
                    break;
                case R.id.img_confirm_btn:
                    // Confirm leaves the drag view at whatever alpha the picker last set.
                    editViewOnClickListener.editViewConfirm(view);
                    break;
            }
        }
    }

    /**
     * 设置点击监听接口
     */
    public void setEditViewOnClickListener(EditViewOnClickListener editViewOnClickListener) {
        this.editViewOnClickListener = editViewOnClickListener;
    }

    /**
     * 设置操作的可拖动view
     */
    @Override
    public void setDragView(SingleTouchView view) {
        // Replaces any earlier drag view, and the saved alpha below is taken again from the new
        // view.
        this.dragView = view;

        /**
         * 透明度组件的默认值
         */
        alpha = dragView.getImageBitmapAlpha();
        // The picker starts at the view's current alpha, so the picker, the view and the saved
        // restore value all begin equal.
        img_transparency_view.setDefaultValue(dragView.getImageBitmapAlpha());
    }

}
