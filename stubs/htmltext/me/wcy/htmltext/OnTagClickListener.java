/*
 * Stand-in for me.wcy:htmltext (not served here): OnTagClickListener, told about clicks on the
 * images and links of a text shown by HtmlText.
 */
package me.wcy.htmltext;

import android.content.Context;

import java.util.List;

public interface OnTagClickListener {
    /** imageList holds the sources of all images of the text, position the clicked one. */
    void onImageClick(Context context, List<String> imageList, int position);

    void onLinkClick(Context context, String url);
}
