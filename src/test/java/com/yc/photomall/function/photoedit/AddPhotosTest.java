/*
 * Checks how the editor of work 3 gains photos through the picker, either from the cloud history
 * tab or from the phone album tab after the chosen files are uploaded. The album is faked by
 * registering the nested Album provider under MediaStore's authority. Its query returns whatever
 * cursor the static rows field holds, so each album test sets rows before creating the provider
 * and opening the picker. phoneAlbumTab and pictureCells reach the album fragment's view and its
 * picture cells. deliverResult hands the picker's result back to the editor, whose rv_content item
 * count is then asserted.
 */
package com.yc.photomall.function.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.photoedit.adapter.ImageSelectAdapter;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;
import com.yc.photomall.function.photoedit.view.PhotoEditImagePickerActivity;
import com.yc.photomall.function.photoedit.view.PhotoEditImagePickerAllFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * "添加照片" opens the picker; photos picked from the cloud history, or from the phone's
 * album after uploading them, come back into the editor's photo strip.
 */
public class AddPhotosTest extends ShopTest {
    @Test
    public void photosPickedFromTheCloudHistoryJoinTheEditorsPhotoStrip() throws Exception {
        shadowOf(MallApp.mallApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800138000");
        driver.open(APhotoEditActivity.newIntent(MallApp.mallApp, 3));
        driver.run(1000);
        APhotoEditActivity editor = (APhotoEditActivity) driver.current();
        // The strip starts empty, so the item count asserted at the end comes only from what the
        // picker returns.
        assertTrue(driver.texts().contains("暂无内容"));

        driver.tap("添加照片");
        driver.run(1000);
        Activity picker = driver.current();
        assertTrue(String.valueOf(picker), picker instanceof PhotoEditImagePickerActivity);
        // The tab not shown has a white label, which stands on the black bar.
        assertEquals(Color.BLACK, ((ColorDrawable) ((View) picker.findViewById(R.id.layout_tab).getParent()).getBackground()).getColor());
        // The history tab lists the cloud photos by upload day: a date row, then its photos.
        RecyclerView history = picker.findViewById(R.id.rv_content);
        assertTrue(driver.texts().toString(), driver.texts().contains("上传时间"));
        int picked = 0;
        // Only ImageSelectAdapter.ViewHolder children are clicked, because the date rows use other
        // holders. The loop stops after two clicks, which is why the editor must end with exactly
        // 2 items. It needs at least two photo cells among the laid-out children.
        for (int i = 0; i < history.getChildCount() && picked < 2; i++) {
            if (history.getChildViewHolder(history.getChildAt(i)) instanceof ImageSelectAdapter.ViewHolder) {
                history.getChildAt(i).performClick();
                picked++;
            }
        }
        driver.tap("确定");

        // The current activity is checked only after the picker's result has been handed to the
        // editor here.
        driver.deliverResult(picker);
        assertEquals(editor, driver.current());
        assertFalse(driver.texts().toString(), driver.texts().contains("暂无内容"));
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    @Test
    public void photosPickedFromThePhoneAlbumAreUploadedAndJoinTheEditorsPhotoStrip() throws Exception {
        shadowOf(MallApp.mallApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The phone's album: two pictures in the media index.
        MatrixCursor album = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED});
        for (int i = 0; i < 2; i++) {
            // Each row is backed by a real PNG in the cache directory. The widths are 40 + i,
            // giving 40 and 41 pixels, so the two files differ.
            File file = new File(MallApp.mallApp.getCacheDir(), "IMG_" + i + ".png");
            BufferedImage image = new BufferedImage(40 + i, 30, BufferedImage.TYPE_INT_RGB);
            ImageIO.write(image, "png", file);
            album.addRow(new Object[]{file.getPath(), "Camera", System.currentTimeMillis() / 1000});
        }
        // Set before the provider is created. The field is static, so whatever cursor it holds is
        // shared by every Album instance and stays set between tests until the next assignment.
        Album.rows = album;
        // Registering under MediaStore.AUTHORITY makes resolver queries for the media index land
        // in Album.query.
        Robolectric.buildContentProvider(Album.class).create(MediaStore.AUTHORITY);
        login("13800138000");
        // Counts the stored photos before the upload; the assertion below expects exactly two
        // more, one per picked album picture.
        int photos = store().all("photos").size();
        driver.open(APhotoEditActivity.newIntent(MallApp.mallApp, 3));
        driver.run(1000);
        APhotoEditActivity editor = (APhotoEditActivity) driver.current();

        driver.tap("添加照片");
        driver.run(1000);
        FragmentActivity picker = (FragmentActivity) driver.current();
        View all = phoneAlbumTab(picker);
        for (View cell : pictureCells(all)) {
            cell.performClick();
        }
        all.findViewById(R.id.layout_ok).performClick();
        // Gives the uploads 2000 ms to finish before the result is delivered and the store is
        // counted.
        driver.run(2000);

        driver.deliverResult(picker);
        assertEquals(photos + 2, store().all("photos").size());
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    @Test
    public void aRetriedUploadAfterOneAlbumPictureFailedBringsEachPhotoOnce() throws Exception {
        shadowOf(MallApp.mallApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The phone's album: a picture, then a damaged file that the upload turns down.
        File good = new File(MallApp.mallApp.getCacheDir(), "IMG_good.png");
        ImageIO.write(new BufferedImage(52, 30, BufferedImage.TYPE_INT_RGB), "png", good);
        File damaged = new File(MallApp.mallApp.getCacheDir(), "IMG_damaged.jpg");
        // Writes plain text under a .jpg name, so the file is not a decodable image.
        Files.write(damaged.toPath(), "not a picture".getBytes());
        MatrixCursor album = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED});
        album.addRow(new Object[]{good.getPath(), "Camera", System.currentTimeMillis() / 1000});
        album.addRow(new Object[]{damaged.getPath(), "Camera", System.currentTimeMillis() / 1000});
        Album.rows = album;
        Robolectric.buildContentProvider(Album.class).create(MediaStore.AUTHORITY);
        login("13800138000");
        driver.open(APhotoEditActivity.newIntent(MallApp.mallApp, 3));
        driver.run(1000);
        APhotoEditActivity editor = (APhotoEditActivity) driver.current();

        driver.tap("添加照片");
        driver.run(1000);
        FragmentActivity picker = (FragmentActivity) driver.current();
        View all = phoneAlbumTab(picker);
        List<View> cells = pictureCells(all);
        // The test treats cell 0 as the good picture and cell 1 as the damaged one, following the
        // cursor's row order.
        cells.get(0).performClick();
        cells.get(1).performClick();
        all.findViewById(R.id.layout_ok).performClick();
        driver.run(2000);
        // The good picture went up, the damaged one did not; the picker stays for another try.
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // The picker staying current means no result was returned after the partial failure.
        assertEquals(picker, driver.current());

        // Leave the damaged file out and upload again.
        cells.get(1).performClick();
        all.findViewById(R.id.layout_ok).performClick();
        driver.run(2000);

        driver.deliverResult(picker);
        assertEquals(editor, driver.current());
        // The count must be exactly 1. The good picture went up in the first attempt, and the
        // retry must not add it a second time.
        assertEquals(1, ((RecyclerView) editor.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    /**
     * Taps the picker's 手机相册 tab and gives that tab's view.
     */
    private View phoneAlbumTab(FragmentActivity picker) {
        driver.tap("手机相册");
        driver.run(1000);
        // Returns the view of the last PhotoEditImagePickerAllFragment found among the attached
        // fragments, or null when there is none.
        View all = null;
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoEditImagePickerAllFragment) {
                all = fragment.getView();
            }
        }
        return all;
    }

    /**
     * The picture cells of the album tab's list, in order.
     */
    private static List<View> pictureCells(View all) {
        // Visits only the children the RecyclerView has laid out, so off-screen items are not
        // returned. Holders other than ImageSelectAdapter.ViewHolder are skipped.
        RecyclerView images = all.findViewById(R.id.rv_content);
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < images.getChildCount(); i++) {
            if (images.getChildViewHolder(images.getChildAt(i)) instanceof ImageSelectAdapter.ViewHolder) {
                cells.add(images.getChildAt(i));
            }
        }
        return cells;
    }

    /**
     * The media index of the phone, as far as the picker asks it.
     */
    public static class Album extends ContentProvider {
        /**
         * Set by each test before the provider is created. Query hands back this same cursor for
         * every uri, projection, selection and sort order.
         */
        static Cursor rows;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; there is no state to set up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not served: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
