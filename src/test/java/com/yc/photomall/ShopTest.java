/*
 * Base for tests that drive the app through AppDriver against a local shop API server. The server
 * starts once per test class, and its URL is put in the KEY_API_URL property. Each test gets a
 * fresh driver and a stored privacy consent. Helpers log in through the app's own API service,
 * open the main screen, and find home rows and the shown headlines list.
 */
package com.yc.photomall;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.api.ApiManager;
import com.yc.framework.lib.api.ApiServiceCacheManager;
import com.yc.mallapi.MallApiServer;
import com.yc.mallapi.Store;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.headlines.main.view.HeadLinesFragment;
import com.yc.photomall.function.login.api.LoginApiService;
import com.yc.photomall.function.login.bean.LoginBean;
import com.yc.photomall.function.main.main.view.HomeFragment;
import com.yc.photomall.function.splash.viewmodel.SplashViewModel;
import com.yc.photomall.main.view.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A job's test: the app runs against the shop API stand-in, started for the test class, as a user
 * who has accepted the privacy terms.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    /**
     * Shared by every test of the class; started in startApi and stopped in stopApi.
     */
    protected static MallApiServer api;

    /**
     * A new driver for each test, since JUnit builds one instance per test method.
     */
    protected final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startApi() throws Exception {
        api = MallApiServer.start(0);
        System.setProperty(ApiManager.KEY_API_URL, api.getUrl());
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    @Before
    public void acceptPrivacy() {
        // Written into the app cache before each test opens any screen.
        MallApp.mallApp.appComponent.getCacheManager().putApp(SplashViewModel.KEY_PRIVACY_AGREEMENT_STATE, true);
    }

    protected Store store() {
        return api.getStore();
    }

    /**
     * Logs in with a code from the stand-in's SMS log, and keeps the user as LoginViewModel does.
     */
    protected LoginBean login(String phone) throws Exception {
        // Uses the app's cached service and Gson, so requests go to the configured server through
        // the app's own converter.
        LoginApiService service = ApiServiceCacheManager.getCacheManager()
                .getApiService(MallApp.mallApp, LoginApiService.class, MallApp.mallApp.appComponent.gson);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", "code");
        // The code is requested first, so the server's store records one for this phone. The same
        // map, with the code added, then serves as the login body.
        service.sendVerifyCode(body(params)).execute();
        // lastCaptcha reads the code that the store logged for this phone.
        params.put("code", store().lastCaptcha(phone));
        ApiResponse<LoginBean> response = service.login(body(params)).execute().body();
        // Saving the user and setting the token are the steps that make later app requests run as
        // this user.
        MallApp.mallApp.saveUserInfo(response.data);
        MallApp.mallApp.token = response.data.token;
        return response.data;
    }

    /**
     * Opens the main screen on the home tab, with the seeded update turned off so that no update
     * dialog comes first.
     */
    protected MainActivity openHome() {
        store().object("appVersion").addProperty("versionCode", 1);
        driver.open(new Intent(MallApp.mallApp, MainActivity.class));
        // An extra second on top of open()'s, so the home tab's feed can load.
        driver.run(1000);
        return (MainActivity) driver.current();
    }

    /**
     * The home feed row built from the module with this appAssemblyId (0: the operation rows),
     * scrolled into view.
     */
    protected View homeModule(int appAssemblyId) {
        // The home feed's adapter uses appAssemblyId as each row's view type, so the first row of
        // that type is chosen.
        RecyclerView list = homeFragment().getView().findViewById(R.id.rv_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == appAssemblyId) {
                list.scrollToPosition(i);
                // Scrolling only requests a layout. Running the looper lays out and binds the row,
                // so its view holder exists for the lookup below.
                driver.run(300);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no home module " + appAssemblyId);
    }

    protected HomeFragment homeFragment() {
        for (Fragment fragment : ((MainActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * The list of the headlines page shown on the Headlines tab.
     */
    protected RecyclerView shownHeadlinesList() {
        for (Fragment tab : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (tab instanceof HeadLinesFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    // Of the Headlines tab's child pages, only the resumed one is taken as the
                    // page being shown.
                    if (page.isResumed()) {
                        return page.getView().findViewById(R.id.rv_list);
                    }
                }
            }
        }
        throw new AssertionError("no headlines page shown");
    }

    private static RequestBody body(HashMap<String, Object> params) {
        // Gson turns the map into a JSON object, which is sent as application/json.
        return RequestBody.create(MallApp.mallApp.appComponent.gson.toJson(params), MediaType.parse("application/json"));
    }
}
