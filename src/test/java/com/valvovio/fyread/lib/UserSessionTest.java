/*
 * Checks that UserSession keeps what is stored on it: after an id, token, flag and a Gson-built
 * UserInfo are set, calling init again on the same Application must give back the same values and
 * login state.
 */
package com.valvovio.fyread.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.valvovio.fyread.lib.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        UserSession.init(app);
    }

    @Test
    public void sessionIsKeptAcrossInit() {
        UserSession.setUserId("1001");
        UserSession.setToken("5f2b9c1e7a3d4b60");
        UserSession.setUserFlag("1");
        // UserInfo is filled from JSON keys user_name and vip_type, read back through its getters
        // below.
        UserSession.setUserInfo(new Gson().fromJson("{\"user_name\":\"书友小飞\",\"vip_type\":\"1\"}", UserInfo.class));
        // A second init stands for a restart; all reads below must still hold after it.
        UserSession.init(app);
        assertEquals("1001", UserSession.getUserId());
        assertEquals("5f2b9c1e7a3d4b60", UserSession.getToken());
        // With the id, token and flag "1" set above, isLogin is expected to be true.
        assertTrue(UserSession.isLogin());
        assertEquals("书友小飞", UserSession.getUserInfo().getUser_name());
        assertEquals("1", UserSession.getUserInfo().getVip_type());
    }
}
