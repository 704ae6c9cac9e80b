package com.syvonia.android.bean;

/**
 * Declaration order sets ordinal() and values() order, grouped by hue family from light to dark.
 */
public enum Colors
{
  
  /**
   * color is a packed ARGB int with alpha FF, and red, green and blue repeat its lower three
   * bytes. For 0xFFEA5F59 they are EA=234, 5F=95 and 59=89. Edit all four together or the two
   * forms disagree. Because the alpha byte sets the sign bit, these ints are negative; 0xFFFFFFFF
   * is -1 and 0xFF000000 is -16777216.
   */
  COLOR_FFFFFF(0xFFFFFFFF,255,255,255),//白色
  COLOR_CCCCCC(0xFFCCCCCC,204,204,204),//灰色
  COLOR_999999(0xFF999999,153,153,153),//灰色
  COLOR_666666(0xFF666666,102,102,102),//灰色
  COLOR_000000(0xFF000000,0,0,0),//黑色
  
  
  COLOR_F7CFD3(0xFFF7CFD3,247,207,211),//浅红
  COLOR_F09184(0xFFF09184,240,145,132),//浅红
  COLOR_EA5F59(0xFFEA5F59,234,95,89),//浅红
  COLOR_D42F42(0xFFD42F42,212,47,66),//浅红
  COLOR_892334(0xFF892334,137,35,52),//浅红
  
  
  COLOR_F9DAC9(0xFFF9DAC9, 249,218,201),//橙色
  COLOR_F4B491(0xFFF4B491, 244,180,145),//橙色
  COLOR_E4732D(0xFFE4732D, 228,115,45),//橙色
  COLOR_9E403B(0xFF9E403B, 158,64,59),//橙色
  
  COLOR_FEFAC9(0xFFFEFAC9, 254,250,201),//黄色
  COLOR_FEFE9B(0xFFFEFE9B, 254,254,155),//黄色
  COLOR_F5DA7D(0xFFF5DA7D, 245,218,125),//黄色
  COLOR_F5BE41(0xFFF5BE41, 245,190,65),//黄色
  COLOR_A3763F(0xFFA3763F, 163,118,63),//黄色
  
  
  COLOR_F2CAE0(0xFFF2CAE0, 242,202,224),//粉色
  COLOR_E79CBE(0xFFE79CBE, 231,156,190),//粉色
  COLOR_DB6994(0xFFDB6994, 219,105,148),//粉色
  COLOR_BE3578(0xFFBE3578, 190,53,120),//粉色
  COLOR_83294A(0xFF83294A, 131,41,74),//粉色
  
  
  COLOR_E6E2FD(0xFFE6E2FD, 230,226,253),//紫色
  COLOR_C5C4FA(0xFFC5C4FA, 197,196,250),//紫色
  COLOR_8080D4(0xFF8080D4, 128,128,212),//紫色
  COLOR_624EC6(0xFF624EC6, 98,78,198),//紫色
  COLOR_423A69(0xFF423A69, 66,58,105),//紫色
  
  
  COLOR_BEDBF3(0xFFBEDBF3, 190,219,243),//天蓝色
  COLOR_9AC1F4(0xFF9AC1F4, 154,193,244),//天蓝色
  COLOR_5E9BED(0xFF5E9BED, 94,155,237),//天蓝色
  COLOR_3E83CF(0xFF3E83CF, 62,131,207),//天蓝色
  COLOR_394C7C(0xFF394C7C, 57,76,124),//天蓝色
  
  
  COLOR_C8F6FE(0xFFC8F6FE, 200,246,254),//浅蓝
  COLOR_88DFEE(0xFF88DFEE, 136,223,238),//浅蓝
  COLOR_5EC5DB(0xFF5EC5DB, 94,197,219),//浅蓝
  COLOR_4BA1B3(0xFF4BA1B3, 75,161,179),//浅蓝
  COLOR_335E72(0xFF335E72, 51,94,114),//浅蓝
  
  
  COLOR_D9F0E9(0xFFD9F0E9, 217,240,233),//绿青色
  COLOR_ACD4C7(0xFFACD4C7, 172,212,199),//绿青色
  COLOR_53B09E(0xFF53B09E, 83,176,158),//绿青色
  COLOR_3F8E7E(0xFF3F8E7E, 63,142,126),//绿青色
  COLOR_29604C(0xFF29604C, 41,96,76),//绿青色
  
  
  COLOR_E9EACB(0xFFE9EACB, 233,234,203),//灰绿色
  COLOR_C5CF5E(0xFFC5CF5E, 197,207,94),//灰绿色
  COLOR_8D9E3C(0xFF8D9E3C, 141,158,60),//灰绿色
  COLOR_5A783C(0xFF5A783C, 90,120,60),//灰绿色
  COLOR_435B3B(0xFF435B3B, 67,91,59),//灰绿色
  
  
  COLOR_D8D0CE(0xFFD8D0CE, 216,208,206),//灰褐色
  COLOR_B1A6A1(0xFFB1A6A1, 177,166,161),//灰褐色
  COLOR_85786E(0xFF85786E, 133,120,110),//灰褐色
  COLOR_685B51(0xFF685B51, 104,91,81),//灰褐色
  COLOR_494239(0xFF494239, 73,66,57),//灰褐色
  
  
  COLOR_EAD3CD(0xFFEAD3CD, 234,211,205),//肉色
  COLOR_C77D74(0xFFC77D74, 199,125,116),//肉色
  COLOR_9B545A(0xFF9B545A, 155,84,90),//肉色
  
  
  COLOR_E9C39B(0xFFE9C39B, 233,195,155),//砖色
  COLOR_D39A7B(0xFFD39A7B, 211,154,123),//砖色
  COLOR_B2805C(0xFFB2805C, 178,128,92),//砖色
  
  
  COLOR_E6D9AA(0xFFE6D9AA, 230,217,170),//麦色
  COLOR_E7C76E(0xFFE7C76E, 231,199,110),//麦色
  COLOR_C5B06D(0xFFC5B06D, 197,176,109),//麦色
  COLOR_C1C386(0xFFC1C386, 193,195,134),//麦色
  COLOR_8C9A77(0xFF8C9A77, 140,154,119),//麦色
  COLOR_566E5A(0xFF566E5A, 86,110,90),//麦色
  
  
  COLOR_7BA09D(0xFF7BA09D, 123,160,157),//灰青色
  COLOR_409188(0xFF409188, 64,145,136),//灰青色
  COLOR_427C73(0xFF427C73, 66,124,115),//灰青色
  
  
  COLOR_9AC1CB(0xFF9AC1CB, 154,193,203),//灰蓝色
  COLOR_82BCC1(0xFF82BCC1, 130,188,193),//灰蓝色
  COLOR_3B7C9B(0xFF3B7C9B, 59,124,155),//灰蓝色
  
  
  COLOR_A9BCD1(0xFFA9BCD1, 169,188,209),//水蓝色
  COLOR_728EBD(0xFF728EBD, 114,142,189),//水蓝色
  COLOR_495671(0xFF495671, 73,86,113),//水蓝色
  
  
  COLOR_CAB8C8(0xFFCAB8C8, 202,184,200),//蕊色
  COLOR_A594A7(0xFFA594A7, 165,148,167),//蕊色
  COLOR_78546C(0xFF78546C, 120,84,108);//蕊色

  private int color;
  private int red;
  private int green;
  private int blue;
  
  Colors(final int color, final int red, final int green, final int blue)
  {
    this.color  = color;
    this.red  = red;
    this.green  = green;
    this.blue  = blue;
  }
  
  /**
   * Returns the packed ARGB value; the channel getters below return 0 to 255 each.
   */
  public int getColor()
  {
    return color;
  }
  
  public int getRed()
  {
    return red;
  }
  
  
  public int getGreen()
  {
    return green;
  }
  
  public int getBlue()
  {
    return blue;
  }
}
