/*
 * Hosts the three home tool grids (privilege, creative and function) and receives every tool tap
 * from them through onHomeToolItem. Each HomeTool is routed to a picker flow: video-only,
 * image-only, image-or-video, or a direct start after a permission check. The pickers open
 * ImageSelectorActivity through AvoidOnResult and return the chosen path to the OnItemListener set
 * by the owner, so that listener and an Activity context are needed before any tool is tapped.
 */
package com.syvonia.android.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.R;
import com.syvonia.android.activity.ImageSelectorActivity;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.dialog.ProgressDialog;
import com.syvonia.android.util.CommUtil;

import io.github.solrera.avoidonresult.AvoidOnResult;

import java.io.IOException;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.utils.StringUtil;
import net.torvetor.photopicker.ImagePicker;

public class HomeToolLayout extends LinearLayout implements HomeToolOnClickListener {

    PrivilegeLayout privilege_layout;
    CreativeLayout creative_layout;
    FunctionLayout function_layout;

    /**
     * Owner callbacks; the flows below call it without a null check.
     */
    OnItemListener onItemListener;

    /**
     * onActivity and isLogin let this view ask the owner for login state and an Activity to start
     * login from.
     */
    public interface OnItemListener {
        void onSelImage(HomeTool tool, String image);

        void onSelVideo(HomeTool tool, String video);

        void onSelAll(HomeTool tool, String image, String video);

        void onStart(HomeTool tool);

        Activity onActivity();

        boolean isLogin();
    }

    public HomeToolLayout(Context context) {
        this(context, null);
    }

    public HomeToolLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeToolLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IniItHomeToolLayout(context);
    }

    /**
     * The audit flag is handed only to the privilege grid.
     */
    public void setAudit(boolean audit) {
        privilege_layout.setAudit(audit);
    }

    /**
     * All three child grids report to this view, which makes onHomeToolItem the single routing
     * point.
     */
    private void IniItHomeToolLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.home_tool_layout, this);
        privilege_layout = view.findViewById(R.id.privilege_layout);
        creative_layout = view.findViewById(R.id.creative_layout);
        function_layout = view.findViewById(R.id.function_layout);
        privilege_layout.setFunctionOnClickListener(this);
        creative_layout.setFunctionOnClickListener(this);
        function_layout.setFunctionOnClickListener(this);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Tools needing a video, an image or either go to the matching picker; three tools only need
     * the picker permission before starting; any other tool starts directly without a permission
     * check.
     */
    @Override
    public void onHomeToolItem(HomeTool tool) {
        switch (tool) {
            case videoWm:
            case delWm:
            case trimmingSize:
            case trimmingTime:
            case settingCover:
            case videoReplay:
            case videoCompression:
            case videoTransmission:
            case videoTransmissionAudit:
            case updateMD5:
            case adjust_canvas:
            case video_mirroring:
            case weight_reduction:
                selVideo(tool);
                break;
            case stain_repair:
            case image_add_watermark:
            case text_eliminate:
            case stain_repair_audit:
                selImage(tool);
                break;
            case triplicate_cover:
                selAll(tool);
                break;
            case home_more_xzzm:
            case home_more_video_extract_btn:
            case video_number_download:
                CommUtil.loadPickerPermission(getContext(), () -> {
                    onItemListener.onStart(tool);
                });
                break;
            default:
                onItemListener.onStart(tool);
                break;
        }
    }

    /**
     * With inJustDecodeBounds only the header is read and no pixels are decoded. outWidth is
     * preset to -1, so if the file cannot be decoded as an image it stays -1 and the result is
     * false.
     */
    public static boolean isImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.outWidth = -1;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth != -1;
    }

    /**
     * Asks for picker permission, sets the shared ImagePicker to one image with no camera, and
     * opens the selector. A result is passed on only when it is RESULT_OK, has an image extra and
     * that string passes StringUtil.isString.
     */
    private void selImage(HomeTool tool) {
        CommUtil.loadPickerPermission(getContext(), () -> {
            ImagePicker.getInstance().setMaxCount(1).setType(ImagePicker.IMAGE).setTakePicture(false);
            Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
            // The context is cast to Activity, so this view must be hosted by an Activity.
            new AvoidOnResult((Activity) getContext()).startForResult(intent, (resultCode, data) -> {
                if (resultCode != Activity.RESULT_OK) return;
                if (data != null && data.hasExtra("image")) {
                    String path = data.getStringExtra("image");
                    if (StringUtil.isString(path)) {
                        onItemListener.onSelImage(tool, path);
                    }
                }
            });
        });
    }

    /**
     * triplicate_cover requires login; when not logged in it opens quick login instead of the
     * picker and returns.
     */
    private void selAll(HomeTool tool) {
        if (tool == HomeTool.triplicate_cover && !onItemListener.isLogin()) {
            QuickLoginActivity.startForResult((BasicActivity) onItemListener.onActivity());
            return;
        }
        CommUtil.loadPickerPermission(getContext(), () -> {
            // ALL lets the user pick one image or one video.
            ImagePicker.getInstance().setMaxCount(1).setType(ImagePicker.ALL).setTakePicture(false);
            Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
            new AvoidOnResult((Activity) getContext()).startForResult(intent, (resultCode, data) -> {
                if (resultCode != Activity.RESULT_OK) return;
                if (data != null) {
                    // An image extra takes precedence; the video extra is only read when no image
                    // extra is present. Exactly one of the two paths is non-null in the callback.
                    if (data.hasExtra("image")) {
                        String path = data.getStringExtra("image");
                        if (StringUtil.isString(path)) {
                            onItemListener.onSelAll(tool, path, null);
                        }
                    } else if (data.hasExtra("video")) {
                        String path = data.getStringExtra("video");
                        // A video path must point to an existing file, while an image path only
                        // has to be a non-empty string.
                        if (FileUtils.isFileExists(path)) {
                            onItemListener.onSelAll(tool, null, path);
                        }
                    }
                }
            });
        });
    }

    /**
     * Picks one video, then hands the path, the tool and a ProgressDialog to
     * HomeToolVideo.selectVideo, which reports progress through initProgress.
     */
    private void selVideo(HomeTool tool) {
        CommUtil.loadPickerPermission(getContext(), () -> {
            ImagePicker.getInstance().setMaxCount(1).setType(ImagePicker.VIDEO).setTakePicture(false);
            Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
            new AvoidOnResult((Activity) getContext()).startForResult(intent, (resultCode, data) -> {
                if (resultCode != Activity.RESULT_OK) return;
                if (data != null && data.hasExtra("video")) {
                    String path = data.getStringExtra("video");
                    ProgressDialog progressDialog = new ProgressDialog(getContext());
                    try {
                        HomeToolVideo.selectVideo(getContext(), progressDialog, path, tool, onItemListener, progressDialog::initProgress);
                    } catch (IOException e) {
                        // A HomeToolException shows its own message; any other IOException shows a
                        // generic prompt asking the user to choose a valid video file.
                        if (e instanceof HomeToolException) {
                            ToastUtils.showShort(e.getMessage());
                        } else {
                            ToastUtils.showShort("请选择正确的视频文件");
                        }
                    }
                }
            });
        });
    }

}
