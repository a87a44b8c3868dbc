package com.yc.photomall;

import com.yc.framework.lib.api.ApiManager;
import com.yc.framework.lib.api.ApiServiceCacheManager;
import com.yc.mallapi.MallApiServer;
import com.yc.mallapi.Store;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.api.LoginApiService;
import com.yc.photomall.function.login.bean.LoginBean;
import com.yc.photomall.function.splash.viewmodel.SplashViewModel;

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
    protected static MallApiServer api;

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
        MallApp.mallApp.appComponent.getCacheManager().putApp(SplashViewModel.KEY_PRIVACY_AGREEMENT_STATE, true);
    }

    protected Store store() {
        return api.getStore();
    }

    /**
     * Logs in with a code from the stand-in's SMS log, and keeps the user as LoginViewModel does.
     */
    protected LoginBean login(String phone) throws Exception {
        LoginApiService service = ApiServiceCacheManager.getCacheManager()
                .getApiService(MallApp.mallApp, LoginApiService.class, MallApp.mallApp.appComponent.gson);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", "code");
        service.sendVerifyCode(body(params)).execute();
        params.put("code", store().lastCaptcha(phone));
        ApiResponse<LoginBean> response = service.login(body(params)).execute().body();
        MallApp.mallApp.saveUserInfo(response.data);
        MallApp.mallApp.token = response.data.token;
        return response.data;
    }

    private static RequestBody body(HashMap<String, Object> params) {
        return RequestBody.create(MallApp.mallApp.appComponent.gson.toJson(params), MediaType.parse("application/json"));
    }
}
