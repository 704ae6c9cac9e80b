/*
 * Drives the shell's view models against the in-process server that the base class starts, as a
 * user who is signed in before each test. Every request is asynchronous, so each step starts a
 * call and then runs the main looper until a LiveData value, callback flag or server answer shows
 * the result. Each test then checks the view model, the shared DataRepository flags or the
 * server's state.json. Server-side changes such as VIP status are made by rewriting state.json
 * between requests.
 */
package com.syvonia.android.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.syvonia.android.beans.PayInfo;
import com.syvonia.android.datasource.DataRepository;

import net.torvetor.accounts.AccountsServerTestBase;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.repository.Repository;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The shell's view models against the server replacement in-process: start data keeps the stored
 * login/VIP flags in step, check-in adds coins, a VIP order is created but never paid, logout ends
 * the session on the server.
 */
public class ShellViewModelsTest extends AccountsServerTestBase {

    private Activity activity;
    /**
     * Shared by the refresh helper and the assertions within one test, so later refreshes update
     * the same LiveData that earlier steps read.
     */
    private final MainViewModel main = new MainViewModel();

    @Before
    public void signIn() {
        // The server's token tok-1 maps to user 100001, and the client sends the same token, so
        // every request below counts as that user's.
        serverHasUser("13800000000", "secret1", "tok-1");
        Repository.getInstance().setUserToken("tok-1");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void refresh() {
        // The previous stamp is kept because a second refresh would otherwise satisfy a plain
        // non-null check at once. On the first call before is null, so any new stamp ends the
        // wait.
        Long before = main.getInitRefreshTime().getValue();
        main.refreshInit(activity);
        waitUntil(() -> main.getInitRefreshTime().getValue() != null && !main.getInitRefreshTime().getValue().equals(before));
    }

    private void makeVip() throws Exception {
        JsonObject state = serverState();
        // 86_400_000 ms is one day, so the expiry lies a day ahead. The following refresh is
        // expected to report VIP.
        state.getAsJsonObject("users").getAsJsonObject("100001").addProperty("vip_expire", System.currentTimeMillis() + 86_400_000L);
        Files.write(new File(dataDir, "state.json").toPath(), state.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void startDataKeepsLoginAndVipFlagsInStep() throws Exception {
        refresh();
        assertTrue(main.login());
        assertTrue(DataRepository.getInstance().isLogin());
        // serverHasUser writes no vip_expire, so the user starts signed in but not VIP.
        assertFalse(DataRepository.getInstance().vip());

        makeVip();
        refresh();
        assertTrue(main.vip());
        assertTrue(DataRepository.getInstance().vip());

        // With an empty token both stored flags must drop, including the VIP flag set by the
        // previous refresh.
        Repository.getInstance().setUserToken("");
        refresh();
        assertFalse(main.login());
        assertFalse(DataRepository.getInstance().isLogin());
        assertFalse(DataRepository.getInstance().vip());
    }

    @Test
    public void checkInAddsCoins() {
        refresh();
        // Unboxes the coin count, so it relies on refresh having filled getFreeNum.
        int coins = main.getFreeNum().getValue();
        TaskCenterViewModel tasks = new TaskCenterViewModel();
        AtomicBoolean done = new AtomicBoolean();
        tasks.reqCheckIn(activity, () -> done.set(true));
        waitUntil(done::get);
        // Check-in does not update main itself, so the count is fetched again and must become
        // exactly coins + 1.
        main.refreshFreeNum(activity, null);
        waitUntil(() -> main.getFreeNum().getValue() == coins + 1);

        tasks.refresh(activity, null, false);
        // checkIn is filled when refresh's answer arrives, and getIs_check_in 1 marks today's
        // check-in.
        waitUntil(() -> tasks.checkIn.get() != null);
        assertEquals(1, tasks.checkIn.get().getIs_check_in());
        assertNotNull(tasks.data.getValue());
    }

    @Test
    public void vipOrderIsCreatedButNeverPaid() {
        BuyVipViewModel vip = new BuyVipViewModel();
        vip.requestGoodsList(activity);
        waitUntil(() -> vip.goodsList.getValue() != null);
        assertEquals(3, vip.goodsList.getValue().size());
        assertEquals("alipay", vip.payWays.get().get(0).getCode());

        // Moves the selection from the first pay way to the second; the order's platform below
        // reflects that choice.
        vip.payWay0.set(false);
        vip.payWay1.set(true);
        AtomicReference<PayInfo> pay = new AtomicReference<>();
        // The second of the three goods, which the server records as goods_id 2.
        vip.requestCreateOrder(vip.goodsList.getValue().get(1).getId(), new ResponseCallback<PayInfo>(activity) {
            @Override
            public void onSuccess(int errCode, String message, PayInfo data) {
                pay.set(data);
            }
        });
        waitUntil(() -> pay.get() != null);
        assertEquals("wechat", pay.get().getPlatform());
        JsonObject order = serverState().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(2, order.get("goods_id").getAsInt());
        assertEquals("unpaid", order.get("status").getAsString());

        refresh();
        // An unpaid order does not grant VIP.
        assertFalse(main.vip());
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() {
        SettingsViewModel settings = new SettingsViewModel();
        AtomicBoolean out = new AtomicBoolean();
        // The error callback is empty, so a failed logout leaves out false and waitUntil fails
        // after ten seconds.
        settings.logout(activity, new SettingsViewModel.Callback() {
            @Override
            public void onLogoutSuccess() {
                out.set(true);
            }

            @Override
            public void onLogoutError(String message) {
            }
        });
        waitUntil(out::get);
        assertNull(serverState().getAsJsonObject("tokens").get("tok-1"));
    }
}
