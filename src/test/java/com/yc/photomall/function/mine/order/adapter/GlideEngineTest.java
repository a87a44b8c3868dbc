/*
 * Checks through Robolectric that the picker's image engine is one shared instance and that it
 * decodes a small PNG into an ImageView, with native graphics mode so real bitmaps are decoded.
 * setUp writes a 40 by 30 solid red PNG to the cache directory before each test and keeps its
 * absolute path in path, which both load tests hand to the engine. The plain load must keep the
 * picture's own size, while the grid load must come out 200 by 200. awaitBitmap polls the view and
 * idles the main looper until Glide's result has been set.
 */
package com.yc.photomall.function.mine.order.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.ImageEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideEngineTest {
    /**
     * Built and set up fresh before every test; it is both the context given to the engine and the
     * parent of the test views.
     */
    private FragmentActivity activity;
    /**
     * Absolute path of the PNG written in setUp; the engine is given a plain file path, not a URI.
     */
    private String path;

    @Before
    public void setUp() throws IOException {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A 40 x 30 picture, as the picker would hand over from the device.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // One solid colour, so a pixel sampled after any scaling or cropping can be compared with
        // Color.RED.
        bitmap.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the decoded pixels stay exactly Color.RED for the
            // equality checks.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        path = file.getAbsolutePath();
    }

    @Test
    public void thePickersGetOneGlideImageEngine() {
        ImageEngine engine = GlideEngine.createGlideEngine();
        // assertSame compares references: both calls must return the very same object.
        assertSame(engine, GlideEngine.createGlideEngine());
    }

    @Test
    public void loadImageShowsThePictureInTheImageView() throws InterruptedException {
        // A laid-out view of the picture's own size, so Glide does not wait for a size and has
        // nothing to scale.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        FrameLayout root = new FrameLayout(activity);
        root.addView(imageView, new FrameLayout.LayoutParams(40, 30));
        activity.setContentView(root);
        // Idling runs the pending layout, so the view already has its 40 by 30 size when the load
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        GlideEngine.createGlideEngine().loadImage(activity, path, imageView);

        Bitmap shown = awaitBitmap(imageView);
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        // (20, 15) is the centre of the 40 by 30 picture.
        assertEquals(Color.RED, shown.getPixel(20, 15));
    }

    @Test
    public void gridImagesAreCroppedToA200Square() throws InterruptedException {
        ImageView imageView = new ImageView(activity);
        // This view is never attached or laid out, so the 200 by 200 size below can only come from
        // the engine's own request.
        GlideEngine.createGlideEngine().loadGridImage(activity, path, imageView);

        Bitmap shown = awaitBitmap(imageView);
        assertEquals(200, shown.getWidth());
        assertEquals(200, shown.getHeight());
        // (100, 100) is the centre of the square; red there shows it holds the picture, not a
        // placeholder.
        assertEquals(Color.RED, shown.getPixel(100, 100));
    }

    /**
     * Glide decodes on its own threads and sets the result from the main looper; until then the
     * view holds nothing or the placeholder.
     */
    private static Bitmap awaitBitmap(ImageView imageView) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 seconds in all, stopping as soon as a BitmapDrawable
        // is set.
        for (int i = 0; i < 100 && !(imageView.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            // Idling after each sleep delivers the result Glide posted to the main looper in the
            // meantime.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // When the loop runs out, this fails the test with an assertion instead of a
        // ClassCastException on the next line.
        assertTrue(imageView.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }
}
