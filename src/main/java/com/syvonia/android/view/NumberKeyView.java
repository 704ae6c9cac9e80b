/*
 * Custom numeric keypad that inflates number_keyboard_view into itself, finds the twelve
 * LinearLayout keys by id and sends every key click to onViewClicked. onViewClicked maps the
 * clicked view's id to a Key constant and passes it to setOnClicked. setOnClicked forwards digits
 * to KeyBoardListener.setNum and the delete key to onDel. Callers register a listener with
 * setKeyBoardListener to receive input; until one is set, key presses have no effect.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

public class NumberKeyView extends FrameLayout {
    LinearLayout num1View;
    LinearLayout num2View;
    LinearLayout num3View;
    LinearLayout num4View;
    LinearLayout num5View;
    LinearLayout num6View;
    LinearLayout num7View;
    LinearLayout num8View;
    LinearLayout num9View;
    LinearLayout numPointView;
    LinearLayout num0View;
    LinearLayout deleteView;

    public NumberKeyView(@NonNull Context context) {
        super(context);
        initView(context,null,0);
    }

    public NumberKeyView(@NonNull Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs,0);
    }

    public NumberKeyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr);
    }

    /**
     * Passing this as the root attaches the inflated layout as a child of this FrameLayout, and
     * inflate then returns this view. The second initView therefore searches the whole keypad.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.number_keyboard_view,this);
        initView(view);
    }

    /**
     * Every findViewById result is used without a null check, so the layout must define all twelve
     * ids or construction throws NullPointerException.
     */
    private void initView(View view) {
        num1View=view.findViewById(R.id.num_1_view);
        num2View=view.findViewById(R.id.num_2_view);
        num3View=view.findViewById(R.id.num_3_view);
        num4View=view.findViewById(R.id.num_4_view);
        num5View=view.findViewById(R.id.num_5_view);
        num6View=view.findViewById(R.id.num_6_view);
        num7View=view.findViewById(R.id.num_7_view);
        num8View=view.findViewById(R.id.num_8_view);
        num9View=view.findViewById(R.id.num_9_view);
        numPointView=view.findViewById(R.id.num_point_view);
        num0View=view.findViewById(R.id.num_0_view);
        deleteView=view.findViewById(R.id.delete_view);


        num1View.setOnClickListener(this::onViewClicked);
        num2View.setOnClickListener(this::onViewClicked);
        num3View.setOnClickListener(this::onViewClicked);
        num4View.setOnClickListener(this::onViewClicked);
        num5View.setOnClickListener(this::onViewClicked);
        num6View.setOnClickListener(this::onViewClicked);
        num7View.setOnClickListener(this::onViewClicked);
        num8View.setOnClickListener(this::onViewClicked);
        num9View.setOnClickListener(this::onViewClicked);
        numPointView.setOnClickListener(this::onViewClicked);
        num0View.setOnClickListener(this::onViewClicked);
        deleteView.setOnClickListener(this::onViewClicked);
    }
    /**
     * Delete is checked first, and the digit and point keys go through the switch. A view whose id
     * matches none of the twelve keys falls through without any call.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.delete_view) {

            setOnClicked(Key.DELETE);
        } else
            switch (id) {
                case R.id.num_1_view:
                    setOnClicked(Key.num1);
                    break;
                case R.id.num_2_view:
                    setOnClicked(Key.num2);
                    break;
                case R.id.num_3_view:
                    setOnClicked(Key.num3);
                    break;
                case R.id.num_4_view:
                    setOnClicked(Key.num4);
                    break;
                case R.id.num_5_view:
                    setOnClicked(Key.num5);
                    break;
                case R.id.num_6_view:
                    setOnClicked(Key.num6);
                    break;
                case R.id.num_7_view:
                    setOnClicked(Key.num7);
                    break;
                case R.id.num_8_view:
                    setOnClicked(Key.num8);
                    break;
                case R.id.num_9_view:
                    setOnClicked(Key.num9);
                    break;
                // The point key sends Key.OK, which setOnClicked drops, so pressing it passes
                // nothing to the listener.
                case R.id.num_point_view:
                    setOnClicked(Key.OK);
                    break;
                case R.id.num_0_view:
                    setOnClicked(Key.num0);
                    break;

            }
    }

    /**
     * Each constant carries in num the string that setNum receives. Digits carry their decimal
     * text, so num7 gives "7". The two command keys carry "ok" and "delete".
     */
    public enum Key{
        num1(1),
        num2(2),
        num3(3),
        num4(4),
        num5(5),
        num6(6),
        num7(7),
        num8(8),
        num9(9),
        num0(0),
        OK("ok"),
        DELETE("delete");
        public  String num;
        /**
         * Concatenating with an empty string turns the int into its decimal text, so num0 stores
         * "0".
         */
        Key(int x) {
            num = x+"";
        }
        Key(String x) {
            num = x;
        }
    };
    /**
     * DELETE calls onDel, OK is ignored and every other key calls setNum with its num. With no
     * listener set, presses are dropped; a null key throws NullPointerException.
     */
    public void setOnClicked(Key key){
        if (key.equals(Key.DELETE)) {
            if (keyBoardListener!=null)
                keyBoardListener.onDel();
        }else if (!key.equals(Key.OK)) {
            if (keyBoardListener!=null)
                keyBoardListener.setNum(key.num);
        }
    }


    /**
     * Only one listener is held: setting another replaces it, and setting null turns key presses
     * off.
     */
    KeyBoardListener keyBoardListener;
    public interface KeyBoardListener{
        void setNum(String x);
        void onDel();
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener){
        this.keyBoardListener=keyBoardListener;
    }
}
