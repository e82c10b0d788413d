package com.valvovio.fyread.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.lib.entity.UserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;

import backend.Backend;
import okhttp3.mockwebserver.MockWebServer;

public class UserInfoApiTest {
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.shutdown();
    }

    private HttpResult<UserInfo> getUserInfo(String userId, String sign) throws IOException {
        return ApiFactory.create(UserInfoApi.class).getUserInfo(userId, sign, "1", "4.0").execute().body();
    }

    @Test
    public void rightSignGivesTheUser() throws IOException {
        HttpResult<UserInfo> result = getUserInfo("1002", "c84e1a07d2b95f31");
        assertTrue(result.isFlag());
        assertEquals("月读者", result.getContent().getUser_name());
        assertEquals(1200, result.getContent().getMoney());
        assertEquals("1", result.getContent().getVip_type());
        assertEquals(server.url("/img/avatar_1002.png").toString(), result.getContent().getUser_image());
    }

    @Test
    public void wrongOrMissingSignGetsTheErrorShape() throws IOException {
        HttpResult<UserInfo> wrong = getUserInfo("1002", "5f2b9c1e7a3d4b60");
        assertFalse(wrong.isFlag());
        assertEquals(Backend.WRONG_CREDENTIALS, wrong.getCode());
        assertNotNull(wrong.getMsg());
        assertNull(wrong.getContent());

        HttpResult<UserInfo> missing = getUserInfo("1002", null);
        assertFalse(missing.isFlag());
        assertEquals(Backend.MISSING, missing.getCode());
    }
}
