/*
 * Calls DataRepository.init against the local server and checks the user info in its answer for
 * the current token: none with an empty token, and user 100001 of type 0 with tok-1.
 */
package com.syvonia.android.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.syvonia.android.beans.InitData;

import net.torvetor.accounts.AccountsServerTestBase;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.repository.Repository;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/** The app's repository asks the server replacement (in-process) for the start data. */
public class DataRepositoryInitTest extends AccountsServerTestBase {

    /**
     * Turns the callback call into a blocking one: onSuccess stores the data in an
     * AtomicReference, which makes the value visible to the test thread polling it. Only onSuccess
     * is handled, so an error answer leaves it null.
     */
    private InitData init(Activity activity) {
        AtomicReference<InitData> answer = new AtomicReference<>();
        DataRepository.getInstance().init(new ResponseCallback<InitData>(activity) {
            @Override
            public void onSuccess(int errCode, String message, InitData data) {
                answer.set(data);
            }
        });
        waitUntil(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void initReturnsTheSignedInUsersInfo() {
        serverHasUser("13800000000", "secret1", "tok-1");
        // A plain Activity is enough to host the callback.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The same activity serves both calls; only the token set on Repository changes between
        // them.
        Repository.getInstance().setUserToken("");
        assertNull(init(activity).getUserinfo());

        Repository.getInstance().setUserToken("tok-1");
        InitData data = init(activity);
        assertEquals("100001", data.getUserinfo().getId());
        assertEquals(0, data.getUserinfo().getUser_type());
    }
}
