package com.yc.photomall.function.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.login.view.LoginFragment;
import com.yc.photomall.function.main.main.view.HomeOperationFragment;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A user looks through the home tab.
 */
@Config(qualifiers = "h1200dp")
public class HomeFeedTest extends ShopTest {

    @Test
    public void homeShowsTheSeededModulesFloatingAdsAndThePopUp() throws Exception {
        openHome();
        View home = homeFragment().getView();

        // Seeded modules by sort; after the first three rows the small operation modules (2, 4, 5
        // and 3) are gathered into one operation row (0) at the fourth place.
        RecyclerView list = home.findViewById(R.id.rv_list);
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.getAdapter().getItemViewType(i));
        }
        assertEquals(Arrays.asList(1, 12, 11, 0, 6, 7, 13, 14, 15), rows);
        assertTrue(driver.texts().containsAll(Arrays.asList("照片云相册", "热销榜单", "经典照片冲印")));

        // The right and bottom floating ads are seeded, the left one is not.
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_floating_right).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_floating_bottom).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_floating_left).getVisibility());

        // With no update the first-page pop-up follows; its package needs a login first.
        DialogFragment pop = driver.dialogs().get(driver.dialogs().size() - 1);
        assertTrue(pop instanceof HomeOperationFragment);
        pop.getDialog().findViewById(R.id.iv_pic).performClick();
        driver.run(500);
        assertTrue(driver.dialogs().get(driver.dialogs().size() - 1) instanceof LoginFragment);

        // So does the right floating ad's member centre.
        driver.dialogs().get(driver.dialogs().size() - 1).dismiss();
        driver.run(500);
        Thread.sleep(600); // the login dialog opens at most once in 500 ms
        home.findViewById(R.id.layout_floating_right).performClick();
        driver.run(500);
        assertTrue(driver.current() instanceof MainActivity);
        assertTrue(driver.dialogs().get(driver.dialogs().size() - 1) instanceof LoginFragment);
    }

    @Test
    public void aModuleOfAKindThisAppHasNoLayoutForIsLeftOut() {
        JsonObject unknown = new JsonObject();
        unknown.addProperty("id", 99);
        unknown.addProperty("appAssemblyId", 8);
        unknown.addProperty("sort", 0);
        unknown.add("moduleList", new JsonArray());
        store().add("homeTemplates", unknown);
        openHome();
        RecyclerView list = homeFragment().getView().findViewById(R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertTrue(driver.texts().contains("照片云相册"));

        // Closed, so that its bus observers don't answer the other case's taps.
        store().remove("homeTemplates", unknown);
        driver.current().finish();
        driver.run(100);
    }
}
