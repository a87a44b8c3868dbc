/*
 * Opens the "相册书" H5 page from the home module and checks the URL the WebView loaded and the page
 * served there. It then calls the page's bridge methods directly. Answers come back as javascript:
 * URLs, which the WebView shadow records as its last loaded URL. Because of this, each call is
 * followed by driver.run before the check. The bridge must report the login state, open the login
 * dialog, hand over the user after login and open the search screen with a keyword.
 */
package com.yc.photomall.function.main.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.login.bean.LoginBean;
import com.yc.photomall.function.login.view.LoginFragment;
import com.yc.photomall.function.main.h5.activity.H5StandardPageActivity;
import com.yc.photomall.function.main.search.view.SearchActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A user opens an operator's H5 page from the home tab; the page talks to the app through
 * the "app" bridge (its calls are made here as the page's script would).
 */
public class H5PageTest extends ShopTest {

    @Test
    public void aThemePageLoadsAndItsBridgeAnswersLogsInAndOpensAppScreens() throws Exception {
        openHome();
        driver.tap(homeModule(13), "相册书");
        assertTrue(driver.current() instanceof H5StandardPageActivity);
        H5StandardPageActivity page = (H5StandardPageActivity) driver.current();
        WebView web = page.findViewById(R.id.webView);
        String url = api.getUrl() + "/h5/books.html";
        // The page address is built from the API server's base URL.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The same URL is fetched over the network to check the content the server actually
        // returns.
        try (InputStream html = new URL(url).openStream()) {
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>books</h1>"));
        }

        page.isLogin();
        driver.run(200);
        // While logged out, loginStatus is called with '0'.
        assertEquals("javascript:loginStatus('0')", shadowOf(web).getLastLoadedUrl());
        page.jsCallNativeFunc("yachang://app?page=login_page");
        driver.run(500);
        assertTrue(driver.dialogs().get(driver.dialogs().size() - 1) instanceof LoginFragment);

        LoginBean user = login("13800138000");
        page.getUserInfo();
        driver.run(200);
        // After login, setUserInfo receives a JSON argument that includes the new token.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:setUserInfo('{"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains(user.token));

        // The keyword is percent-encoded in the link and must reach the search field decoded, as
        // the check on ed_search shows.
        page.jsCallNativeFunc("yachang://app?page=search_page&keyword=%E5%8F%B0%E5%8E%86");
        driver.run(1000);
        assertTrue(driver.current() instanceof SearchActivity);
        assertEquals("台历", ((EditText) driver.current().findViewById(R.id.ed_search)).getText().toString());
    }
}
