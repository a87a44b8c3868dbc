/*
 * Runs the folder flow in the photo manager. A picture is first put into the emulated media store,
 * so the app's local picker has something to list, and read permission is granted. The user then
 * creates a folder, opens it and uploads the picture. The checks read store(): exactly one photo
 * row whose client name starts with the picture's name, tied to the new folder's id, with file
 * bytes held under the last segment of its imgPath. Native graphics mode lets the PNG be encoded
 * and decoded for real.
 */
package com.yc.photomall.function.mine.picmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yc.mallapi.Util;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.picmanager.view.FolderDetailActivity;
import com.yc.photomall.function.mine.picmanager.view.LocalPicActivity;
import com.yc.photomall.function.mine.picmanager.view.PicManagementActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The user makes a photo folder and uploads a photo from the phone's gallery into it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFoldersTest extends ShopTest {

    @Test
    public void creatingAFolderAndUploadingAPhotoIntoIt() throws Exception {
        // Must come before the picker opens, because it reads the media store when it shows.
        addGalleryPhoto("IMG_2001.png");
        // Granted before any screen opens, so the gallery is read without a permission prompt.
        shadowOf(MallApp.mallApp).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        login("13800138000");
        driver.open(new Intent(MallApp.mallApp, PicManagementActivity.class));
        driver.selectTab("主题相册");

        driver.current().findViewById(R.id.btn_add_folder_float).performClick();
        driver.run(500);
        ((EditText) driver.find(R.id.et_name)).setText("毕业照");
        driver.click("确定");
        driver.run(1000);
        // The new folder is listed with a count of zero photos.
        assertTrue(driver.texts().contains("0张"));

        driver.tap("毕业照");
        assertTrue(driver.current() instanceof FolderDetailActivity);
        driver.tap("上传照片");
        driver.run(1000);
        assertTrue(driver.current() instanceof LocalPicActivity);
        RecyclerView gallery = driver.current().findViewById(R.id.rv_list);
        // The first child is the only gallery picture added above.
        gallery.getChildAt(0).performClick();
        // The confirm label carries the number of selected pictures, 1 here.
        driver.click("确定(1)");
        driver.run(2000);

        // Back in the folder, the uploaded photo is listed, and the stand-in keeps the file.
        assertTrue(driver.current() instanceof FolderDetailActivity);
        // Matched on the original file name as a prefix, and exactly one upload must result.
        List<JsonObject> photos = store().where("photos", p -> Util.str(p, "clientImgName").startsWith("IMG_2001"));
        assertEquals(1, photos.size());
        JsonObject folder = store().find("folders", "folderName", "毕业照");
        assertEquals(Util.str(folder, "id"), Util.str(photos.get(0), "folderId"));
        String imgPath = Util.str(photos.get(0), "imgPath");
        // The file is looked up by the last path segment of imgPath: a path ending in "/x.png"
        // gives "x.png". It must hold some bytes.
        assertTrue(store().file(imgPath.substring(imgPath.lastIndexOf('/') + 1)).length > 0);
        RecyclerView list = driver.current().findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Puts a picture into the device's media store, as the camera would.
     */
    private static void addGalleryPhoto(String name) throws Exception {
        ContentResolver resolver = MallApp.mallApp.getContentResolver();
        ContentValues values = new ContentValues();
        // DISPLAY_NAME is what the uploaded record's clientImgName is matched against later.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH places the row under DCIM/Camera in shared storage.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
        // DATE_MODIFIED is in seconds, hence the division of the millisecond clock.
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        // The insert only creates a row; the DATA column gives the file path, and the picture
        // bytes must be written there by hand.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            // The parent folder may not exist yet in the emulated storage.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
