/*
 * Checks that the application wires up at start: Robolectric's application is a CBApplication, its
 * static context is that application, and the session shares the same context. Also checks that
 * the static session facade follows the user flag and the stored money.
 */
package com.valvovio.fyread.whole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.entity.UserInfo;
import com.valvovio.fyread.recomment.lib.BookRecommendData;
import com.valvovio.fyread.recomment.lib.LinearRecommendFragment;
import com.valvovio.fyread.recomment.lib.RecommendFragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CBApplicationTest {

    @Test
    public void appStartsWithSessionAndSectionFactory() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CBApplication);
        assertSame(RuntimeEnvironment.getApplication(), CBApplication.mContext);
        assertSame(CBApplication.mContext, UserSession.appContext);
        BookRecommendData data = new BookRecommendData();
        data.setUi_type(1001);
        // ui_type 1001 must map to the linear recommend fragment.
        assertTrue(RecommendFragmentFactory.createFragment(data) instanceof LinearRecommendFragment);
    }

    @Test
    public void sessionFacadeFollowsUserFlagAndMoney() {
        // With no flag set the user is not logged in; setting flag "1" logs them in.
        assertFalse(CBApplication.isLogin());
        CBApplication.setUserFlag("1");
        assertTrue(CBApplication.isLogin());
        CBApplication.setmUserInfo(new Gson().fromJson("{\"money\":500}", UserInfo.class));
        // With the second argument false, 120 is subtracted, taking 500 down to 380.
        CBApplication.changeUserMoney(120, false);
        assertEquals(380, CBApplication.getmUserInfo().getMoney());
    }
}
