/*
 * Completes the extended profile from the Mine tab over a details screen and then three tag
 * screens, each moved on by its save button. The test checks which screen follows each save. It
 * also checks that the store's userExts record for this user holds the name, the age as a number
 * and the chosen tag keys. The two preferences are kept as one comma-joined string in list order.
 */
package com.yc.photomall.function.mine.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yc.mallapi.Util;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.userinfo.view.UserIntoExtActivity;
import com.yc.photomall.function.mine.userinfo.view.UserTag1Activity;
import com.yc.photomall.function.mine.userinfo.view.UserTag2Activity;
import com.yc.photomall.function.mine.userinfo.view.UserTag3Activity;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;

/**
 * Completing the profile from the Mine tab: personal details, then photography tags.
 */
public class ExtendedProfileTest extends ShopTest {

    @Test
    public void completingTheProfileSavesDetailsAndTags() throws Exception {
        // The userId from the login reply keys the userExts lookup below.
        String userId = login("13900005555").userInfo.userId;
        driver.open(new Intent(MallApp.mallApp, MainActivity.class));
        driver.current().findViewById(R.id.layout_mine).performClick();
        driver.run(1000);
        Thread.sleep(1000); // Mine entries take one tap a second
        driver.click("去完善");

        assertTrue(driver.current() instanceof UserIntoExtActivity);
        ((EditText) driver.current().findViewById(R.id.et_user_name)).setText("张三");
        ((EditText) driver.current().findViewById(R.id.et_user_age)).setText("30");
        driver.click("保存");

        assertTrue(driver.current() instanceof UserTag1Activity);
        // All three taps are on the first tag screen: one identity and two preferences.
        driver.tap("摄影爱好者");
        driver.tap("人像");
        driver.tap("街拍");
        driver.click("保存");

        assertTrue(driver.current() instanceof UserTag2Activity);
        driver.tap("微单");
        driver.click("保存");

        assertTrue(driver.current() instanceof UserTag3Activity);
        JsonObject ext = store().find("userExts", "userId", userId);
        assertEquals("张三", Util.str(ext, "name"));
        // The age typed as the text "30" is stored as a number.
        assertEquals(30, Util.integer(ext, "age", 0));
        assertEquals("photography_identity_1", Util.str(ext, "photographyIdentity"));
        // Two chosen preferences, the first and the third, are saved as one comma-joined string.
        assertEquals("photography_preference_1,photography_preference_3", Util.str(ext, "photographyPreference"));
        // The one tap on the second tag screen is saved as the equipment key.
        assertEquals("photography_equipment_2", Util.str(ext, "photographyEquipment"));
        // The first text on the last screen is a completion percentage.
        assertTrue(driver.texts().get(0).endsWith("%"));

        driver.click("进入首页");
        assertTrue(driver.current() instanceof MainActivity);
    }
}
