/*
 * Drawing-board operations that DrawingBoardView implements: undo and redo, pen or eraser, stroke
 * width, colour and alpha, and rendering the drawing into a Bitmap.
 */
package com.syvonia.android.view.drawing_board;

import android.graphics.Bitmap;

public interface DrawingBoardListener {

    void withdraw();

    void revoked();

    void setPaintWidth(float paintWidth);

    void changePen();

    void changeRubber();

    void setViewAlpha(float paintAlpha);

    void setColor(int paintColor);

    float getViewAlpha();

    int getColor();

    void generateBitmap();

    Bitmap onDrawBitmap();

    boolean hasRevoked();

    boolean hasWithdraw();
}
