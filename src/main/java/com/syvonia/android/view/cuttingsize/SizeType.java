/*
 * Preset crop aspect ratios, each with a display title, width and height terms, and a precomputed
 * width-to-height proportion. For example, 16:9 stores 16f / 9f, about 1.778, and 9:16 stores
 * 0.5625. size_diy stores zero for all three numbers, so its proportion is not a usable ratio.
 */
package com.syvonia.android.view.cuttingsize;

public enum SizeType {
    size_diy("自由", 0, 0, 0),
    size_1_1("1:1", 1, 1, 1),
    size_9_16("9:16", 9, 16, 0.5625f),
    size_16_9("16:9", 16, 9, 16f / 9f),
    size_3_4("3:4", 3, 4, 0.75f),
    size_4_3("4:3", 4, 3, 4f / 3f),
    size_2_1("2:1", 2, 1, 2f),
    size_235_1("2.35:1", 2.35f, 1, 2.35f),
    size_185_1("1.85:1", 1.85f, 1, 1.85f);

    public String title;
    public float width;
    public float height;
    public float proportion;

    SizeType(String title, float width, float height, float proportion) {
        this.title = title;
        this.width = width;
        this.height = height;
        this.proportion = proportion;
    }
}
