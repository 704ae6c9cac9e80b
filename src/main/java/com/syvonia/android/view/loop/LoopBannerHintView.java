package com.syvonia.android.view.loop;

/**
 * Has no members; the banner's dots come from LoopBanner.HideViewAdapter.
 */
public class LoopBannerHintView {
}
