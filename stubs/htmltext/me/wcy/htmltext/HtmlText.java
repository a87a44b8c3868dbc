/*
 * Stand-in for me.wcy:htmltext (not served here): HtmlText, shows HTML in a TextView through
 * android.text.Html. <img> images come from the HtmlImageLoader (the default drawable until they
 * load), and clicks on images and links go to the OnTagClickListener. The TextView needs a
 * LinkMovementMethod for the clicks.
 */
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HtmlText {
    private final String source;
    private HtmlImageLoader imageLoader;
    private OnTagClickListener onTagClickListener;

    private HtmlText(String source) {
        this.source = source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public HtmlText setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
        return this;
    }

    public void into(TextView textView) {
        Html.ImageGetter imageGetter = imageLoader == null ? null : src -> loadImage(src, textView);
        // No tag handler is passed, so only tags android.text.Html knows are styled; the library
        // adds its own handler for tags such as lists.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source, imageGetter, null));
        if (onTagClickListener != null) {
            List<String> images = new ArrayList<>();
            for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
                final int position = images.size();
                images.add(span.getSource());
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onTagClickListener.onImageClick(widget.getContext(), images, position);
                    }
                }, text.getSpanStart(span), text.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                int start = text.getSpanStart(span), end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onTagClickListener.onLinkClick(widget.getContext(), span.getURL());
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
    }

    private Drawable loadImage(String src, TextView textView) {
        ImageHolder holder = new ImageHolder();
        holder.show(imageLoader.getDefaultDrawable());
        imageLoader.loadImage(src, new HtmlImageLoader.Callback() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                textView.post(() -> update(new BitmapDrawable(textView.getResources(), bitmap)));
            }

            @Override
            public void onLoadFailed() {
                textView.post(() -> update(imageLoader.getErrorDrawable()));
            }

            private void update(Drawable drawable) {
                holder.show(drawable);
                // Setting the text again lays it out with the image's new size.
                textView.setText(textView.getText());
            }
        });
        return holder;
    }

    /** The drawable Html keeps for one image; it draws whichever image is current. */
    private class ImageHolder extends Drawable {
        private Drawable image;

        void show(Drawable drawable) {
            image = drawable;
            int width = 0, height = 0;
            if (drawable != null) {
                width = drawable.getIntrinsicWidth();
                height = drawable.getIntrinsicHeight();
                int maxWidth = imageLoader.getMaxWidth();
                if (width > 0 && height > 0 && (imageLoader.fitWidth() || width > maxWidth)) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
            }
            setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
        }

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
