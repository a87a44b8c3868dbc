/*
 * Drives the photo-book editor of work 3, plus one standalone photo, through Robolectric and
 * checks both the screens and the stored work. The layout tests switch to edit mode, tap page 3
 * and click a layout card in rv_model, then read the page's photo count or the saved draft's
 * editList. The title test uses textOn to reach the first page text and goes through
 * PhotoTextEditActivity and back before saving. The enhance test reads the result intent that
 * PhotoImageEditActivity sets when 完成 is tapped.
 */
package com.yc.photomall.function.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.work.view.WorkActivity;
import com.yc.framework.lib.router.bean.ActivityResultDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;
import com.yc.photomall.function.photoedit.view.PhotoImageEditActivity;
import com.yc.photomall.function.photoedit.view.PhotoTextEditActivity;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookTextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * In the photo-book editor the user picks a page, puts another layout on it from the
 * templates, and saves the work as a draft; a title is set larger in the text editor; a photo
 * is enhanced in the photo adjuster.
 */
public class EditPhotoBookTest extends ShopTest {
    @Test
    public void aNewPageLayoutSavedAsDraftIsKeptAndListedFirstUnderDrafts() throws Exception {
        login("13800138000");
        driver.open(APhotoEditActivity.newIntent(MallApp.mallApp, 3));
        driver.run(2000);
        // The book opens on its page-turn view alone; the other containers of pages stay hidden.
        ViewGroup pages = (ViewGroup) driver.find(R.id.view_content).getParent();
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Compares two booleans, so the check fails if view_content is hidden or if any
            // sibling container is shown.
            assertEquals(pages.getChildAt(i).getId() == R.id.view_content, pages.getChildAt(i).isShown());
        }

        driver.tap("模板");
        driver.click("编辑模式");
        // 0/7 means no photo is placed yet in the seven photo slots.
        assertTrue(driver.texts().toString(), driver.texts().contains("已添加0/7张照片"));
        // The count's number is drawn white: its row has a dark ground and grey text.
        TextView count = (TextView) driver.find("已添加0/7张照片");
        assertEquals(Color.parseColor("#1d1d1f"), ((ColorDrawable) ((View) count.getParent()).getBackground()).getColor());
        assertEquals(Color.parseColor("#949497"), count.getCurrentTextColor());
        // Tapping the page number 3 selects that page and loads its layout choices into rv_model.
        driver.tap("3");
        driver.run(1000);
        RecyclerView models = driver.current().findViewById(R.id.rv_model);
        // Page 3 offers three layouts here, but only two after switching to single-page mode in
        // the next test.
        assertEquals(3, models.getAdapter().getItemCount());
        // The third layout of the stand-in is the four-photo grid.
        models.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout_root).performClick();
        driver.run(500);
        driver.click("存草稿");
        driver.run(1000);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Counts the saved pages whose formatId is 3. There must be exactly one, holding four
        // photo slots, so the layout went onto a single page.
        int grids = 0;
        for (JsonElement page : store().find("works", "3").getAsJsonArray("editList")) {
            JsonObject p = page.getAsJsonObject();
            if (p.get("formatId").getAsInt() == 3) {
                grids++;
                assertEquals(4, p.getAsJsonArray("editPicList").size());
            }
        }
        assertEquals(1, grids);

        driver.open(WorkActivity.newIntent(MallApp.mallApp));
        driver.tap("草稿作品");
        driver.run(1000);
        Fragment drafts = null;
        for (Fragment fragment : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            // The drafts tab is taken to be the fragment whose KEY_TYPE argument is 1; fragments
            // without arguments are skipped.
            if (fragment.getArguments() != null && fragment.getArguments().getInt("KEY_TYPE") == 1) {
                drafts = fragment;
            }
        }
        ViewGroup list = drafts.getView().findViewById(R.id.rv_list);
        // Row 0 of the drafts list must show the saved work, so the fresh draft is listed first.
        assertEquals("精装硬壳相册", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aSpreadLayoutOnAnOddPageCountsItsPhotoSlots() throws Exception {
        login("13800138000");
        driver.open(APhotoEditActivity.newIntent(MallApp.mallApp, 3));
        driver.run(2000);
        driver.tap("模板");
        driver.click("编辑模式");
        assertTrue(driver.texts().toString(), driver.texts().contains("已添加0/7张照片"));
        driver.click("单页模式");
        driver.tap("3");
        driver.run(1000);
        RecyclerView models = driver.current().findViewById(R.id.rv_model);
        assertEquals(2, models.getAdapter().getItemCount());
        // The stand-in's second spread layout has three photos. It takes the place of page 3 (one
        // photo) and of page 2 before it (two photos): 7 - 1 - 2 + 3.
        models.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_root).performClick();
        driver.run(500);
        assertTrue(driver.texts().toString(), driver.texts().contains("已添加0/7张照片"));
        // The first, with one photo, then takes the place of that spread: 7 - 3 + 1.
        models.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_root).performClick();
        driver.run(500);
        assertTrue(driver.texts().toString(), driver.texts().contains("已添加0/5张照片"));
    }

    @Test
    public void anEnhancedPhotoComesBackWithItsImprovedPicture() throws Exception {
        login("13800138000");
        // The photo's URL is built on api.getUrl(), so the editor loads the picture from that
        // address.
        String url = api.getUrl() + "/img/photo-1.png";
        // The photo is parsed with the app's own Gson. It enters with improve set to 1, and the
        // assertion below expects 2 after 照片优化.
        EditPicDto photo = MallApp.mallApp.appComponent.gson.fromJson("{\"imgType\":1,\"improve\":1,\"frameWidth\":560,\"frameHeight\":560,"
                + "\"imgPath\":\"" + url + "\",\"thumbnailUrl\":\"" + url + "\",\"originalImgWidth\":400,\"originalImgHeight\":400}", EditPicDto.class);
        driver.open(PhotoImageEditActivity.newIntent(MallApp.mallApp, photo));
        driver.run(1000);
        PhotoImageEditActivity editor = (PhotoImageEditActivity) driver.current();

        driver.tap("照片优化");
        driver.run(2000);
        driver.tap("完成");

        // The editor returns the edited photo inside an ActivityResultDto under the key_data
        // extra.
        ActivityResultDto<EditPicDto> result = shadowOf(editor).getResultIntent().getParcelableExtra("key_data");
        assertEquals(2, result.data.improve);
        assertTrue(result.data.improveImgUrl, result.data.improveImgUrl.contains("/uploads/improve-"));
    }

    @Test
    public void aLargerTitleSetInTheTextEditorIsSavedWithTheDraft() throws Exception {
        login("13800138000");
        driver.open(APhotoEditActivity.newIntent(MallApp.mallApp, 3));
        driver.run(1000);
        // textOn returns the first PhotoBookTextView in depth-first child order. Clicking it must
        // open PhotoTextEditActivity.
        textOn(driver.current().getWindow().getDecorView()).performClick();
        driver.run(1000);
        Activity text = driver.current();
        assertTrue(String.valueOf(text), text instanceof PhotoTextEditActivity);
        // One tap on A+ only; the stored fontSize after saving is pinned at 37.
        driver.tap("A+");
        driver.tap("确定");
        // The text editor's result reaches the book editor here, before 存草稿, so the saved draft
        // carries the new size.
        driver.deliverResult(text);
        driver.click("存草稿");
        driver.run(1000);

        // editList[0].editTextList[0] is the first text of the first page, read back from the
        // stored work.
        JsonObject title = store().find("works", "3").getAsJsonArray("editList").get(0).getAsJsonObject()
                .getAsJsonArray("editTextList").get(0).getAsJsonObject();
        assertEquals(37, title.get("fontSize").getAsInt());
    }

    /**
     * The first text of the pages (the cover's title).
     */
    private static View textOn(View view) {
        // Searches depth-first. A PhotoBookTextView is returned as soon as it is reached, children
        // are visited in index order, and null means the subtree has none.
        if (view instanceof PhotoBookTextView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textOn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
