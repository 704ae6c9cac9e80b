/*
 * Fixed canvas presets, each with a display title, an output size in pixels and the
 * width-to-height ratio that size was chosen for.
 */
package com.syvonia.android.bean;

/**
 * description:画布尺寸
 */
public enum CanvasSize
{
  /**
   * DEFAULT carries zero size and zero ratios; because the ratios are floats, dividing by them
   * gives NaN or infinity instead of throwing, so callers must handle it first.
   */
  DEFAULT("原比例",0,0, 0.0f, 0.0f),
  RATIO_9_16("9:16", 1440,2560, 9.0f, 16.0f),
  RATIO_16_9("16:9", 2560,1440, 16.0f, 9.0f),
  RATIO_1_1("1:1", 2560,2560, 1.0f, 1.0f),
  /**
   * Example: 1920 divided by 4, times 3, gives the 1440 height.
   */
  RATIO_4_3("4:3", 1920,1440, 4.0f, 3.0f),
  RATIO_2_1("2:1", 2560,1280, 2.0f, 1.0f),
  RATIO_5_8("5:8", 1600,2560, 5f, 8f),
  RATIO_235_1("2.35:1", 2560,1020, 2.35f, 1.0f),
  RATIO_3_4("3:4", 1440,1920, 3.0f, 4.0f),
  RATIO_185_1("1.85:1", 2560,1408, 1.85f, 1.0f);

  private final String title;
  private final int width;
  private final int height;
  private final float widthRatio;
  private final float heightRatio;

  /**
   * The fifth argument is stored as heightRatio.
   */
  CanvasSize(final String title, final int width, final int height, final float widthRatio, final float heightRatio)
  {
    this.title = title;
    this.width = width;
    this.height = height;
    this.widthRatio = widthRatio;
    this.heightRatio = heightRatio;
  }

  public String getTitle()
  {
    return title;
  }

  public int getWidth()
  {
    return width;
  }

  public int getHeight()
  {
    return height;
  }

  public float getWidthRatio()
  {
    return widthRatio;
  }

  public float getHeightRatio()
  {
    return heightRatio;
  }
}
