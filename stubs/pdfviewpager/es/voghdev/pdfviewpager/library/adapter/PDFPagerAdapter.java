/*
 * Stand-in for es.voghdev.pdfviewpager (not served here): PDFPagerAdapter, one page of a PDF
 * (android.graphics.pdf.PdfRenderer) per ViewPager page, each rendered into an ImageView.
 * The file name is taken relative to the app's cache dir, where RemotePDFViewPager downloads.
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

public class PDFPagerAdapter extends PagerAdapter {
    /** Pages are rendered at twice their size in points (1/72 inch). */
    private static final int RENDER_SCALE = 2;

    private final Context context;
    private PdfRenderer renderer;

    public PDFPagerAdapter(Context context, String fileName) {
        this.context = context;
        try {
            File file = new File(context.getCacheDir(), fileName);
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException e) {
            // An unreadable file shows no pages.
            renderer = null;
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page goes into a plain ImageView with no pinch zoom, whereas the library's adapter
        // lets the user zoom into the page.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        try (PdfRenderer.Page page = renderer.openPage(position)) {
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * RENDER_SCALE, page.getHeight() * RENDER_SCALE, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            imageView.setImageBitmap(bitmap);
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
