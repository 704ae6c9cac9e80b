package net.torvetor.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import net.torvetor.accounts.activity.LoginSmsActivity;
import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.accounts.config.AccountsConfig;
import net.torvetor.accounts.dialog.LoginTipDialog;
import net.torvetor.accounts.repository.AccountsRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountsJobsTest extends AccountsServerTestBase {

    @Test
    public void loginHubAsksForTheAgreementAndWechatFailsCleanlyWithoutTheApp() {
        // one-tap sign-in is not available here, so the hub itself is the login screen
        AccountsConfig.getInstance().initMiaoYan();
        QuickLoginActivity hub = open(QuickLoginActivity.class, null);

        // no WeChat app: SMS login is the recommended one, and needs the agreement ticked
        click(find(hub, LoginMode.mobile.getName()));
        assertEquals("请先勾选同意《用户服务协议》及《隐私政策》", ShadowToast.getTextOfLatestToast());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof LoginTipDialog && tip.isShowing());
        assertNull(nextScreen(hub));
        click(find(tip.getWindow().getDecorView(), "取消"));

        click(hub.findViewById(R.id.checkedAgreement));
        assertTrue(AccountsRepository.getInstance().getAgreement());
        click(find(hub, "微信登录"));
        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(hub));

        click(find(hub, LoginMode.mobile.getName()));
        Intent next = nextScreen(hub);
        assertEquals(LoginSmsActivity.class.getName(), next.getComponent().getClassName());
    }
}
