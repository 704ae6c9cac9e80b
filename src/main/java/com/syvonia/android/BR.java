/*
 * Integer ids for data binding variables and bindable properties. Generated bindings use them to
 * tell names apart at run time: ViewDataBinding.setVariable(id, value) sets the variable with that
 * id in the inflated layout, and notifyPropertyChanged(id) refreshes only the expressions that
 * read that property. The class only holds constants and has no state or calls of its own.
 */
package com.syvonia.android;

/**
 * BR
 *
 **/
public class BR {
  /**
   * Data binding ids for bindable names. _all = 0 is the data binding id meaning every property,
   * used to notify a full refresh.
   */
  public static final int _all = 0;
  /**
   * Ids are consecutive and follow the alphabetical order of the names. Adding or removing a name
   * shifts every later value, so the numbers must not be stored or hard-coded elsewhere; refer to
   * the constants.
   */
  public static final int adapter = 1;
  public static final int agree = 2;
  public static final int album = 3;
  public static final int apkUrl = 4;
  public static final int appname = 5;
  public static final int audioDuration = 6;
  public static final int audioFilename = 7;
  public static final int audioPlayTime = 8;
  public static final int bgColor = 9;
  public static final int bitmap = 10;
  public static final int canAllSelect = 11;
  public static final int canGifSelect = 12;
  public static final int canImageSelect = 13;
  public static final int canVideoSelect = 14;
  /**
   * A bindable id is just the name's position in the sorted list, whatever the name means in code.
   * check (15) sits between canVideoSelect (14) and color (16) only because of its spelling.
   */
  public static final int check = 15;
  public static final int color = 16;
  public static final int colorAdapter = 17;
  public static final int consumeHint = 18;
  public static final int consumeText = 19;
  public static final int contact = 20;
  public static final int content = 21;
  public static final int cover = 22;
  public static final int currentPosition = 23;
  public static final int dailyGroup = 24;
  public static final int dialogCancel = 25;
  public static final int dialogConfirm = 26;
  public static final int dialogTitle = 27;
  public static final int downloadProgress = 28;
  public static final int downloading = 29;
  public static final int duration = 30;
  /**
   * This shows the sort rule on prefixes. empty gets 31 and emptyView gets 32 because a name that
   * is a prefix of a longer one sorts first. Whole names are compared, so related names share no
   * part of their id.
   */
  public static final int empty = 31;
  public static final int emptyView = 32;
  /**
   * This is only a bindable name. It has no link to the static AppConfig.filePath, even though the
   * spelling is the same.
   */
  public static final int filePath = 33;
  public static final int font = 34;
  public static final int freeNumText = 35;
  public static final int gifSelected = 36;
  public static final int goods = 37;
  public static final int goodsAdapter = 38;
  public static final int goodsDecoration = 39;
  public static final int gridAdapter = 40;
  /**
   * This is the id behind the homeTool variable that FunctionAdapter sets on each row with
   * setHomeTool.
   */
  public static final int homeTool = 41;
  public static final int hotItem = 42;
  public static final int imageModel = 43;
  public static final int imageUrl = 44;
  public static final int incomplete = 45;
  public static final int isCompleted = 46;
  public static final int isFirstPlay = 47;
  public static final int isForce = 48;
  public static final int isFullscreen = 49;
  public static final int isOpenBrowser = 50;
  public static final int isPlaying = 51;
  public static final int isPrepared = 52;
  public static final int isSingle = 53;
  public static final int itemDecoration = 54;
  public static final int layout = 55;
  public static final int light = 56;
  /**
   * This is the id behind binding.listener in SaveDialog and setListener in FunctionAdapter. Any
   * layout that declares a variable named listener gets this same id, whatever the variable's
   * type.
   */
  public static final int listener = 57;
  public static final int loadError = 58;
  public static final int longClickPosition = 59;
  public static final int maxRows = 60;
  public static final int md5 = 61;
  public static final int message = 62;
  public static final int newlyGroup = 63;
  public static final int numAdapter = 64;
  public static final int obtainText = 65;
  public static final int permAdapter = 66;
  public static final int platform = 67;
  public static final int playTime = 68;
  public static final int playing = 69;
  public static final int position = 70;
  public static final int pr = 71;
  public static final int privacyPolicy = 72;
  public static final int progress = 73;
  public static final int q = 74;
  public static final int ratio = 75;
  public static final int ratioAdapter = 76;
  public static final int record = 77;
  public static final int refuse = 78;
  public static final int saveStatus = 79;
  public static final int seekListener = 80;
  public static final int seekMax = 81;
  public static final int seekProgress = 82;
  public static final int selected = 83;
  public static final int selectedGoodsId = 84;
  public static final int selectedPosition = 85;
  public static final int showMenu = 86;
  public static final int showSelected = 87;
  public static final int ssb = 88;
  public static final int taskInfo = 89;
  public static final int text = 90;
  public static final int tips = 91;
  public static final int title = 92;
  public static final int total = 93;
  public static final int type = 94;
  public static final int updateDescription = 95;
  public static final int veriCode = 96;
  public static final int veriMessage = 97;
  public static final int versionName = 98;
  public static final int video = 99;
  public static final int videoFullscreen = 100;
  public static final int videoSelected = 101;
  public static final int vip = 102;
  /**
   * Because one id per name is shared by every layout, a generic setVariable(BR.vm, model) call
   * works on any binding that declares vm. On a binding that does not declare it, the call returns
   * false.
   */
  public static final int vm = 103;
  public static final int webTitle = 104;
  public static final int webUrl = 105;
  public static final int weight = 106;
  /**
   * The highest id; the table holds 108 ids, 0 through 107.
   */
  public static final int words = 107;
}
