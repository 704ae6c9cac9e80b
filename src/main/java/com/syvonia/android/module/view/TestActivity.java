/*
 * A test screen with a QQ login button and two MD5 tools that work on a video chosen from the
 * system picker. One tool shows the chosen file's MD5. The other writes a copy through
 * `MD5Utils.newMD5` into a "ceshi" folder and shows the MD5 before and after. Each picker flow
 * first requests storage permission and receives its result through `AvoidOnResult`.
 * `onActivityResult` forwards results to the Tencent SDK with `qqLoginListener`.
 */
package com.syvonia.android.module.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.AppConfig;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.R;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.qqapi.QQLoginListener;
import com.syvonia.android.qqapi.QQUtil;
import com.syvonia.android.util.GetPathFromUri;
import com.syvonia.android.util.MD5Utils;
import com.syvonia.android.util.PermissionsUtil;
import com.tencent.tauth.Tencent;

import io.github.solrera.avoidonresult.AvoidOnResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

public class TestActivity extends SimpleActivity {

    Button qq_login;
    EditText qq_login_edit;
    Button wechat_login;
    EditText wechat_login_edit;
    Button md5;
    EditText md5_edit;
    Button update_md5;
    EditText old_update_md5_edit;
    EditText new_update_md5_edit;

    FrameLayout banner_layout;
    TextView desc;

    /**
     * Overrides nothing; passed to `QQUtil.login` and to the SDK calls in `onActivityResult`.
     */
    QQLoginListener qqLoginListener = new QQLoginListener() {
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `initView` must run before `initCenter`, which writes to `desc`, and `initAction` last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        initView();
        initCenter(savedInstanceState);
        initAction();

    }

    private void initView() {
        qq_login = findViewById(R.id.qq_login);
        qq_login_edit = findViewById(R.id.qq_login_edit);
        wechat_login = findViewById(R.id.wechat_login);
        wechat_login_edit = findViewById(R.id.wechat_login_edit);
        md5_edit = findViewById(R.id.md5_edit);
        md5 = findViewById(R.id.md5);
        old_update_md5_edit=findViewById(R.id.old_update_md5_edit);
        new_update_md5_edit=findViewById(R.id.new_update_md5_edit);
        update_md5 = findViewById(R.id.update_md5);

        banner_layout = findViewById(R.id.banner_layout);
        desc = findViewById(R.id.desc);


    }

    private void initCenter(Bundle savedInstanceState) {
        desc.setText(Html.fromHtml("<s>原价120元</s>"));
        // Replaces the text set just above, so only this colored text is displayed.
        desc.setText(Html.fromHtml("<font color=\"red\">设置了字号和颜色</font>"));
    }

    private void initAction() {
        qq_login.setOnClickListener(v -> {
            QQUtil.getInstance(mActivity).login(mActivity, qqLoginListener);
        });
        wechat_login.setOnClickListener(v -> {
        });
        md5.setOnClickListener(v -> {
            // The picker opens only from `onSuccess`, that is, after the "STORAGE" permission is
            // granted.
            PermissionsUtil.permissionsRequest(mActivity, "", new PermissionsUtil.PermissionsUtilSuccessListener() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("video/*"); //"video/*" 选择本地视频 "image/*"选择本地图片
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // `AvoidOnResult` delivers the picker result to this lambda, apart from
                    // `onActivityResult` below.
                    new AvoidOnResult(mActivity).startForResult(intent, (resultCode, data) -> {
                        // Cancelling the picker, or getting no URI back, does nothing.
                        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                            String path = "";
                            try {
                                path = GetPathFromUri.getPath(mActivity,data.getData());
                                // Turns a URI that cannot be resolved to a path into an exception,
                                // so the catch shows the wrong-file toast and stops.
                                Objects.requireNonNull(path);
                            }catch (Exception e){
                                ToastUtils.showShort("请选择正确的视频文件");
                                return;
                            }
                            try {
                                String md5 = MD5Utils.encode(new FileInputStream(new File(path)));
                                md5_edit.setText(md5);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                ToastUtils.showShort("获取MD5值错误");
                            }

                        }
                    });
                }
            }, "STORAGE");

        });

        update_md5.setOnClickListener(v -> {
            // Same permission and picker flow as the MD5 button, but compares the MD5 before and
            // after `newMD5` copies the file.
            PermissionsUtil.permissionsRequest(mActivity, "", new PermissionsUtil.PermissionsUtilSuccessListener() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("video/*"); //"video/*" 选择本地视频 "image/*"选择本地图片
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    new AvoidOnResult(mActivity).startForResult(intent, (resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                            String path = "";
                            try {
                                path = GetPathFromUri.getPath(mActivity, data.getData());
                                Objects.requireNonNull(path);
                            }catch (Exception e){
                                ToastUtils.showShort("请选择正确的视频文件");
                                return;
                            }
                            try {


                                File oldFile = new File(path);
                                String oldMD5 = MD5Utils.encode(new FileInputStream(oldFile));

                                // The copy keeps the source's suffix as returned by
                                // `getFileSuffixName` and is named by timestamp inside
                                // `PUBLIC_SD_FILE/ceshi`.
                                String tempPath= AppConfig.PUBLIC_SD_FILE + "/ceshi/" + System.currentTimeMillis() + FFmpegEditor.getFileSuffixName(path);

                                 File newFile = new File( tempPath);
                                 old_update_md5_edit.setText(oldMD5);
                                 // Creates the "ceshi" folder before `newMD5` writes into it.
                                 newFile.getParentFile().mkdirs();
                                 MD5Utils.newMD5(path, tempPath);


                                // Reads the new file only after `newMD5` has written it, so this
                                // order must be kept.
                                String newMD5 = MD5Utils.encode(new FileInputStream(newFile));
                                new_update_md5_edit.setText(newMD5);

                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtils.showShort("获取MD5值错误");
                            }

                        }
                    });
                }
            }, "STORAGE");

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the SDK so QQ login completes on `qqLoginListener`.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        // Only request code 10100 with one of the three listed result codes is also passed to
        // `handleResultData`.
        if (requestCode == 10100) {
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                Tencent.handleResultData(data, qqLoginListener);
            }
        }
    }


}
