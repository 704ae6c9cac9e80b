/*
 * Declares setters for a selected time and its start and end bounds, all as longs.
 */
package com.syvonia.android.view.touch;

public interface DragViewSelectTime {
    void setSelectTime(long selectTime);

    void setSelectStart(long selectStart);

    void setSelectEnd(long selectEnd);
}
