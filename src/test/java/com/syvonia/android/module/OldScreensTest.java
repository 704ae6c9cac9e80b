/*
 * Opens each older screen in Robolectric from an explicit intent, checks that a given list of view
 * IDs gets laid out and shown, and saves a snapshot of the window. The single test first clears
 * shared preferences, agrees to the privacy policy, puts a user with a token on the test server
 * and the same token in the repository, and installs a test media store holding one image, so
 * screens that need a login or a picture find one. `screen` builds the intent, `shows` starts the
 * activity named by that intent, and `shown` runs the wait, assert and snapshot loop, which is
 * also used for the user fragment on the main screen.
 */
package com.syvonia.android.module;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.syvonia.android.R;
import com.syvonia.android.imgtext.ImgTextTestBase;
import com.syvonia.android.module.view.HistoryRecordActivity;
import com.syvonia.android.module.view.InputEmailCodeActivity;
import com.syvonia.android.module.view.LoginActivity;
import com.syvonia.android.module.view.MainActivity;
import com.syvonia.android.module.view.NewBuyActivity;
import com.syvonia.android.module.view.PasswordActivity;
import com.syvonia.android.module.view.PlayAudioActivity;
import com.syvonia.android.module.view.PreviewVideoActivity;
import com.syvonia.android.module.view.RegisterActivity;
import com.syvonia.android.module.view.RetrieveActivity;
import com.syvonia.android.module.view.SettingActivity;
import com.syvonia.android.module.view.StainRepairActivity;
import com.syvonia.android.module.view.SuccessActivity;
import com.syvonia.android.module.view.TestActivity;
import com.syvonia.android.module.view.VideoEditTextActivity;
import com.syvonia.android.module.view.main.UserFragment;
import com.syvonia.android.module.view.selector.MediaType;
import com.syvonia.android.module.view.selector.module.view.SelectActivity;
import com.syvonia.android.module.view.tool.ExtractVideoActivity;
import com.syvonia.android.module.view.tool.SaveActivity;

import net.torvetor.accounts.AccountsServerTestBase;
import net.torvetor.framework.repository.Repository;
import net.torvetor.photopicker.TestMediaStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;

/** The older MVP screens: each opens from an explicit intent and shows its controls. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = ImgTextTestBase.ShadowIoBridge.class)
public class OldScreensTest extends AccountsServerTestBase {

    /**
     * Extras are read as pairs, a key at each even index followed by its value, so `screen(X,
     * "type", "1", "phone", p)` adds two string extras; an odd count makes `extras[i + 1]` throw
     * ArrayIndexOutOfBoundsException. The `Intent(Context, Class)` constructor always sets the
     * component, which `classOf` relies on.
     */
    private static Intent screen(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /** Opens the screen from its intent, waits for the views to show and saves its picture. */
    private static Activity shows(Intent intent, int... ids) {
        // The activity class is taken back out of the intent's component, so every caller's intent
        // must name one; `setup()` takes the activity through create, start, postCreate, resume
        // and visible before any view is looked up.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                (Class<? extends Activity>) classOf(intent), intent).setup();
        Activity activity = controller.get();
        // The snapshot is named after the activity's simple class name, and `shown` adds the
        // "old-" prefix.
        shown(activity.getWindow().getDecorView(), activity.getClass().getSimpleName(), ids);
        return activity;
    }

    /**
     * Checks each ID in turn and takes one snapshot after all of them pass, so a failing view
     * stops the loop before any picture is saved.
     */
    private static void shown(View root, String name, int... ids) {
        for (int id : ids) {
            try {
                // A view that has not been through layout reports width 0, so this waits for a
                // real layout pass; an ID missing from the tree makes `findViewById` return null
                // and the lambda throw.
                waitUntil(() -> root.findViewById(id).getWidth() > 0);
            } catch (AssertionError timedOut) {
                // told below, with the view
            }
            // A timeout is swallowed above so that this assertion reports the problem against the
            // view itself.
            assertShown(root.findViewById(id));
        }
        snap(root, "old-" + name);
    }

    /**
     * Turns a missing class into an AssertionError, which fails the test without a checked
     * exception on every caller.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachOldScreenOpensAndShowsItsViews() throws IOException {
        // Clears preferences left by earlier tests in the same process, so login and policy state
        // start from this test's setup alone.
        SPUtils.getInstance().clear();
        Repository.getInstance().agreePrivacyPolicy();
        // The server's token and the repository's token are the same value, so screens that call
        // the server with the stored token are accepted as signed in.
        serverHasUser("13800000000", "secret1", "tok-1");
        Repository.getInstance().setUserToken("tok-1");
        TestMediaStore.install();
        // The returned path is passed as the picture extra to the stain repair and preview
        // screens.
        String image = TestMediaStore.addImage("Camera", "photo.png", 100);
        // The host plays no sound: each file it opens is known as one second long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Only a path under the cache directory; nothing is written to it here, and the save
        // screen receives it under both of its keys.
        String video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4").getPath();

        // The main screen's tabs: the Me tab shows the user page; the older user page is shown by itself.
        Activity main = shows(screen(MainActivity.class), R.id.tab_layout, R.id.view_pager);
        // Index 1 selects the second tab through its custom view, and the next line waits for the
        // pager to reach that page.
        click(((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).getCustomView());
        // After the pager has moved, a new user fragment instance is added over the content with
        // `commitNow`, so its views exist before `shown` looks them up.
        waitUntil(() -> ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem() == 1);
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserFragment.getInstance()).commitNow();
        // The name is passed explicitly because `shown` would otherwise have no activity class
        // name for this fragment's snapshot.
        shown(main.getWindow().getDecorView(), "UserFragment", R.id.user_icon, R.id.user_name, R.id.vip_wrapper,
                R.id.options_tasks_center, R.id.options_share_friends, R.id.options_settings, R.id.qq_group_btn,
                R.id.wechat_number_btn);

        shows(screen(LoginActivity.class), R.id.account_edit, R.id.password_edit, R.id.login_btn,
                R.id.register_btn, R.id.retrieve_btn, R.id.qq_login, R.id.wechat_login, R.id.open_protocol);
        // All three extras are strings, matching the pair form of `screen`.
        shows(screen(PasswordActivity.class, "type", "1", "phone", "13800000001", "captcha_sms", "1234"),
                R.id.tip_msg, R.id.password_edit, R.id.ok_btn);
        shows(screen(InputEmailCodeActivity.class, "type", "1", "phone", "13800000001"), R.id.phone_text,
                R.id.code_1_layout, R.id.code_2_layout, R.id.code_3_layout, R.id.code_4_layout, R.id.resend_btn, R.id.keyboard_key);
        shows(screen(RegisterActivity.class), R.id.phone_edit, R.id.register_btn, R.id.open_protocol);
        shows(screen(RetrieveActivity.class), R.id.phone_edit, R.id.retrieve_btn, R.id.open_protocol);
        shows(screen(NewBuyActivity.class), R.id.pay_alipay, R.id.pay_wechat, R.id.buy_vip_new_btn);
        shows(screen(SettingActivity.class), R.id.setting_clear_item_view, R.id.setting_feedback_item_view,
                R.id.setting_about_item_view, R.id.setting_agreement_item_view, R.id.setting_policy_item_view,
                R.id.setting_log_off_user_item_view, R.id.version_code, R.id.logout_btn);
        // The image path from the test store is given as the picture to repair.
        shows(screen(StainRepairActivity.class, "imagePath", image), R.id.back, R.id.save, R.id.stain_tuyaview,
                R.id.drawSeek, R.id.drawConfirm);
        shows(screen(HistoryRecordActivity.class), R.id.back, R.id.refresh_layout, R.id.history_list);
        shows(screen(SuccessActivity.class, "task_id", "1"), R.id.back, R.id.close, R.id.preview_view,
                R.id.composite_video, R.id.share_wechat__friend, R.id.share_wechat__friendCriclr);
        shows(screen(PreviewVideoActivity.class, "original", image, "result", image), R.id.back, R.id.save,
                R.id.video_play, R.id.video_play_video, R.id.video_islogo, R.id.video_edittext, R.id.video_music);
        shows(screen(PlayAudioActivity.class), R.id.back, R.id.cancelAudio, R.id.play_recycler);
        shows(screen(VideoEditTextActivity.class, "lastContent", "水印文字"), R.id.back, R.id.save,
                R.id.random_text, R.id.random_btn, R.id.video_number);
        shows(screen(TestActivity.class), R.id.qq_login, R.id.wechat_login, R.id.md5, R.id.update_md5, R.id.desc);
        // `screen` only takes string pairs, so the non-string media type extra is added afterwards
        // with `putExtra` on the returned intent.
        shows(screen(SelectActivity.class).putExtra("MediaType", MediaType.image), R.id.close_btn,
                R.id.open_album_btn, R.id.media_name, R.id.media_list);
        shows(screen(ExtractVideoActivity.class), R.id.action_back, R.id.url_edit, R.id.extract_video_btn, R.id.md5_switch);
        // The same path is given under both keys.
        shows(screen(SaveActivity.class, "videoPath", video, "oldVideoPath", video), R.id.black_view,
                R.id.go_main_btn, R.id.ijk_player, R.id.save_button);
    }
}
