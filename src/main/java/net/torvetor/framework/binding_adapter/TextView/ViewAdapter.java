package net.torvetor.framework.binding_adapter.TextView;

import android.content.res.ColorStateList;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text colours per view state from layout attributes.
 */
public class ViewAdapter {

    /**
     * Text colour by state: pressed, disabled, checked, focused and selected colours apply in that
     * state when set (non-zero); otherwise the normal colour.
     */
    public static void textColor(TextView textView, int normal, int pressed, int disabled, int checked,
                                 int focused, int selected) {
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        add(states, colors, android.R.attr.state_pressed, pressed);
        add(states, colors, -android.R.attr.state_enabled, disabled);
        add(states, colors, android.R.attr.state_checked, checked);
        add(states, colors, android.R.attr.state_focused, focused);
        add(states, colors, android.R.attr.state_selected, selected);
        states.add(new int[]{});
        colors.add(normal);
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) colorArray[i] = colors.get(i);
        textView.setTextColor(new ColorStateList(states.toArray(new int[0][]), colorArray));
    }

    private static void add(List<int[]> states, List<Integer> colors, int state, int color) {
        if (color == 0) return;
        states.add(new int[]{state});
        colors.add(color);
    }
}
