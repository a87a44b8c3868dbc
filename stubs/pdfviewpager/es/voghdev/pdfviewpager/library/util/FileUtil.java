/*
 * Stand-in for es.voghdev.pdfviewpager (not served here): FileUtil, file name helpers.
 */
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** The last path segment of url, e.g. "a.pdf" for "https://host/doc/a.pdf". */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
