/*
 * Entry activity with no members; all its behavior comes from WXBaseActivity.
 */
package com.syvonia.android.wxapi;

import net.torvetor.framework.wxapi.WXBaseActivity;

public class WXEntryActivity extends WXBaseActivity {

}
