/*
 * Checks that CacheManager keeps user values and app values apart and writes both through to
 * SharedPreferences, read back here with SpUtil. Clearing the user cache must remove user values
 * from memory and preferences while app values stay.
 */
package com.yc.framework.lib.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yc.framework.lib.FrameworkTestApp;
import com.yc.framework.lib.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = FrameworkTestApp.class)
public class CacheManagerTest {

    @Test
    public void keepsUserAndAppValuesAndClearsOnlyTheUsersOnLogout() {
        CacheManager cache = BaseApp.app.appComponent.getCacheManager();
        cache.putUser("key_token", "abc");
        cache.putUser("key_count", 3);
        cache.putApp("key_agree", true);
        assertEquals("abc", cache.getUser("key_token", ""));
        assertEquals(Integer.valueOf(3), cache.getUser("key_count", 0));
        // The given default comes back for a key that was never put.
        assertEquals("default for a key never set", "none", cache.getApp("key_missing", "none"));

        // Values survive the memory cache: read back from the preferences.
        assertEquals("abc", SpUtil.getUserString(BaseApp.app, "key_token"));
        assertEquals(Boolean.TRUE, SpUtil.getAppBoolean(BaseApp.app, "key_agree"));

        // After this, key_token reads as the default "" and is gone from preferences, while
        // key_agree is still true.
        cache.clearUserCache();
        assertEquals("", cache.getUser("key_token", ""));
        assertNull(SpUtil.getUserString(BaseApp.app, "key_token"));
        assertEquals(Boolean.TRUE, cache.getApp("key_agree", false));
    }
}
