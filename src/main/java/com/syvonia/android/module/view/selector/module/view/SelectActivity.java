/*
 * Runs a media picker screen that shows a four-column grid of media items and a slide-in panel
 * listing folders. The MediaType passed in the intent goes to SelectPre, which reports each found
 * item through onNext and then the complete folder list through onEnd. Choosing an item hands it
 * to the listener held by SelectUtils and closes the screen. The close button and back both report
 * a cancel instead. Tapping a folder fills the grid with that folder's media.
 */
package com.syvonia.android.module.view.selector.module.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.module.view.selector.MediaType;
import com.syvonia.android.module.view.selector.SelectUtils;
import com.syvonia.android.module.view.selector.adapter.FolderListAdapter;
import com.syvonia.android.module.view.selector.adapter.MediaListAdapter;
import com.syvonia.android.module.view.selector.bean.FolderBean;
import com.syvonia.android.module.view.selector.bean.MediaBean;
import com.syvonia.android.module.view.selector.module.presenter.SelectPre;
import com.syvonia.android.module.view.selector.module.viewinterface.InitSelectQueryNextListener;
import com.syvonia.android.util.SystemUtil;

import java.util.List;

public class SelectActivity extends SimpleActivity implements InitSelectQueryNextListener {

    LinearLayout uiTitleImmersiveBar;

    SelectPre selectPre;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        // Order matters: initCenter and initAction use the views found here, and initAction also
        // needs the adapters that initCenter creates.
        initView();
        initCenter(savedInstanceState);
        initAction();
    }

    MediaListAdapter mediaListAdapter;
    FolderListAdapter fileListAdapter;
    RecyclerView file_list;
    RecyclerView mediaList;

    FrameLayout album_list_view;
    LinearLayout open_album_btn;
    FrameLayout close_album_btn;

    ImageView close_btn;

    TextView media_name;
    TextView loading;
    private void initView() {
        uiTitleImmersiveBar = findViewById(R.id.ui_title_immersive_bar);
        media_name = findViewById(R.id.media_name);
        loading = findViewById(R.id.loading);
        mediaList = findViewById(R.id.media_list);
        file_list = findViewById(R.id.file_list);
        open_album_btn = findViewById(R.id.open_album_btn);
        close_album_btn = findViewById(R.id.close_album_btn);
        close_btn = findViewById(R.id.close_btn);
        album_list_view = findViewById(R.id.album_list_view);
    }

    /**
     * The translate animations slide the folder panel in and out, and the alpha animations fade
     * the close button.
     */
    Animation displayAnimation, hideAnimation, displayAlpha, hideAlpha;
    private void initCenter(Bundle savedInstanceState) {

        displayAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.display_translate);
        hideAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.hide_translate);
        displayAlpha = AnimationUtils.loadAnimation(mActivity, R.anim.display_alpha);
        hideAlpha = AnimationUtils.loadAnimation(mActivity, R.anim.hide_alpha);

        // The translucent status bar and layout-fullscreen flags let content draw behind the
        // status bar. Padding the title bar by the status bar height keeps its contents below it.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        uiTitleImmersiveBar.setPadding(0, SystemUtil.getStatusBarHeight(mActivity),0,0);
        mActivity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        selectPre = new SelectPre(mActivity);
        // The caller must put a MediaType under the "MediaType" key. Its name becomes the screen
        // title, and the presenter answers through onNext and onEnd on this activity.
        MediaType mediaType = (MediaType) getIntent().getSerializableExtra("MediaType");
        media_name.setText(mediaType.getName());
        selectPre.getList(this, mediaType);


        mediaListAdapter = new MediaListAdapter(mActivity);
        mediaList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mediaList.setAdapter(mediaListAdapter);

        fileListAdapter = new FolderListAdapter(mActivity);
        file_list.setLayoutManager(new LinearLayoutManager(mActivity));
        file_list.setAdapter(fileListAdapter);
    }

    private void initAction() {
        // Tapping the panel background, the open button or the close-album button all toggle the
        // panel through updateFolderView.
        album_list_view.setOnClickListener(view -> updateFolderView());
        // The chosen item goes to the shared listener's onSuccess before the activity finishes.
        mediaListAdapter.setOnItemClickListener(mediaBean -> {
            SelectUtils.getInstance(SelectActivity.this).getSelectListener()
                .onSuccess(mediaBean);
            finish();
        });
        // A folder click replaces the grid's contents with that folder's items, then collapses the
        // panel.
        fileListAdapter.setOnItemClickListener(mediaBeans -> {
            mediaListAdapter.setData(mediaBeans);
            updateFolderView();
        });
        close_btn.setOnClickListener(view -> {
            SelectUtils.getInstance(SelectActivity.this).getSelectListener().onCancel();
            finish();
        });
        close_album_btn.setOnClickListener(view -> updateFolderView());
        open_album_btn.setOnClickListener(view -> updateFolderView());
    }

    @Override
    public void onBackPressed() {
        // Back reports onCancel before the default back handling closes the activity.
        SelectUtils.getInstance(SelectActivity.this).getSelectListener().onCancel();
        super.onBackPressed();
    }

    /**
     * Toggles the folder panel based on its current visibility. Visibility is set first and the
     * animation is then played on top of that state. After each call exactly one of open_album_btn
     * and close_album_btn is visible, and close_btn is shown only while the panel is hidden.
     */
    private void updateFolderView() {
        if (album_list_view.getVisibility() == View.VISIBLE) {
            album_list_view.setVisibility(View.GONE);
            album_list_view.startAnimation(hideAnimation);

            close_btn.setVisibility(View.VISIBLE);
            close_btn.startAnimation(displayAlpha);

            open_album_btn.setVisibility(View.VISIBLE);
            close_album_btn.setVisibility(View.GONE);
        } else {
            album_list_view.setVisibility(View.VISIBLE);
            album_list_view.startAnimation(displayAnimation);

            close_btn.setVisibility(View.GONE);
            close_btn.startAnimation(hideAlpha);

            open_album_btn.setVisibility(View.GONE);
            close_album_btn.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onNext(MediaBean mediaBean) {
        // The first arriving item swaps the loading text for the grid. Later calls leave both
        // views as they are.
        loading.setVisibility(View.GONE);
        mediaList.setVisibility(View.VISIBLE);
        // Items are appended one at a time as the presenter streams them.
        mediaListAdapter.addItem(mediaBean);
    }

    @Override
    public void onEnd(List<FolderBean> folderBeans) {
        // The folder list becomes visible only once the query has ended and the full list is
        // known.
        file_list.setVisibility(View.VISIBLE);
        fileListAdapter.setDate(folderBeans);
    }
}
