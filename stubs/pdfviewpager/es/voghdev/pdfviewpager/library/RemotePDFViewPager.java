/*
 * Stand-in for es.voghdev.pdfviewpager (not served here): RemotePDFViewPager, a ViewPager for PDF
 * pages. Made with a URL, it downloads the PDF into the app's cache dir under the URL's file name
 * (FileUtil.extractFileNameFromURL) and tells the listener; a PDFPagerAdapter then shows the file.
 */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        File destination = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        new DownloadFile(listener).download(url, destination);
    }
}
