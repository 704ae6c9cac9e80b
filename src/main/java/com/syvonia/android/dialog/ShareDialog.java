/*
 * Shows a bottom sheet with five share buttons, hiding the copy-link button when the style is
 * unCopyUrl. Every button is routed to onShareClick, which maps the clicked view's id to the
 * matching ShareViewOnClick method and then closes the sheet. The listener comes from the
 * constructor or setShareViewOnClick. When no listener is set, a tap still closes the sheet but
 * reports nothing.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.syvonia.android.R;

public class ShareDialog extends BottomBaseDialog {

    View inflate;
    Context context;
    ShareViewOnClick shareViewOnClick;
    /**
     * Defaults to all, but both constructors overwrite it with the passed style.
     */
    ShareDialogStyle shareDialogStyle = ShareDialogStyle.all;

    public ShareDialog(Context context, View animateView, ShareDialogStyle shareDialogStyle) {
        super(context, animateView);
        this.context = context;
        this.shareDialogStyle = shareDialogStyle;
    }

    public ShareDialog(Context context, View animateView, ShareViewOnClick shareViewOnClick, ShareDialogStyle shareDialogStyle) {
        super(context, animateView);
        this.context = context;
        this.shareViewOnClick = shareViewOnClick;
        this.shareDialogStyle = shareDialogStyle;
    }

    public void setShareViewOnClick(ShareViewOnClick shareViewOnClick){
        this.shareViewOnClick = shareViewOnClick;
    }

    @Override
    public View onCreateView() {
        inflate = View.inflate(context, R.layout.share_dialog, null);

        inflate.findViewById(R.id.share_wechat_btn).setOnClickListener(this::onShareClick);
        inflate.findViewById(R.id.share_wechat_timeline_btn).setOnClickListener(this::onShareClick);
        inflate.findViewById(R.id.share_qq_btn).setOnClickListener(this::onShareClick);
        inflate.findViewById(R.id.share_qzone_btn).setOnClickListener(this::onShareClick);
        inflate.findViewById(R.id.share_url_btn).setOnClickListener(this::onShareClick);

        // Only unCopyUrl changes the layout; all and the default branch leave every button
        // visible.
        switch (shareDialogStyle){
            case all:
                break;
            case unCopyUrl:
                inflate.findViewById(R.id.share_url_btn).setVisibility(View.GONE);
                break;
            default:
                break;
        }

        widthScale(0.95f);
        heightScale(0.25f);

        return inflate;
    }

    public void onShareClick(View view){
        switch (view.getId()){
            // Each case checks for a listener on its own, so a missing listener never skips the
            // dismiss below.
            case R.id.share_wechat_btn:{
                if (shareViewOnClick!=null){
                    shareViewOnClick.shareWechatBtn();
                }
            }
            break;
            case R.id.share_wechat_timeline_btn:{
                if (shareViewOnClick!=null){
                    shareViewOnClick.shareWechatTimelineBtn();
                }
            }
            break;
            case R.id.share_qq_btn:{
                if (shareViewOnClick!=null){
                    shareViewOnClick.shareQQBtn();
                }
            }
            break;
            case R.id.share_qzone_btn:{
                if (shareViewOnClick!=null){
                    shareViewOnClick.shareQzoneBtn();
                }
            }
            break;
            case R.id.share_url_btn:{
                if (shareViewOnClick!=null){
                    shareViewOnClick.shareUrlBtn();
                }
            }
            break;
        }
        // Runs after whichever case matched, and also for any other id, so every tap routed here
        // closes the sheet.
        dismiss();
    }

    @Override
    public void setUiBeforShow() {
    }

    // 微信分享、微信朋友圈分享、QQ分享、QQ空间分享、复制链接
    public interface ShareViewOnClick{
        /**
         * Each method pairs with one button wired in onCreateView; shareUrlBtn is not reached
         * under unCopyUrl because its button is hidden.
         */
        void shareWechatBtn();
        void shareWechatTimelineBtn();
        void shareQQBtn();
        void shareQzoneBtn();
        void shareUrlBtn();
    }

    /**
     * Selects which buttons onCreateView keeps: all shows five, and unCopyUrl hides the copy-link
     * one.
     */
    public enum ShareDialogStyle {
        all,
        unCopyUrl
    }

}
