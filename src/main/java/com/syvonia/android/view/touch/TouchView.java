/*
 * Contract for an on-screen item exposing its Android view, position, size, and editable and
 * operable flags.
 */
package com.syvonia.android.view.touch;

import android.view.View;

public interface TouchView {

    void setEditable(boolean editiable);

    boolean isEditable();

    int getViewX();

    int getViewY();

    View getView();

    int getViewH();

    int getViewW();

    boolean canOperable();

    void setOperable(boolean operable);
}
