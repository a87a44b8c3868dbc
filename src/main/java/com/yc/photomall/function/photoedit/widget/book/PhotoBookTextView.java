/*
 * Renders one text entry of a photo book page from its EditTextDto. Horizontal text uses normal
 * TextView drawing with an ExcludeInnerLineSpaceSpan carrying the entry's line spacing. Vertical
 * text is drawn in onDraw one character at a time. The constructor posts init 100 ms later, which
 * installs a text watcher and calls setup to apply the entry's styling. The watcher writes edits
 * back into item.content and item.contentDiv, keeps the spacing span applied, and checks whether
 * the text overflows its frame; onGlobalLayout repeats that check once after each setFontSize
 * call. Both checks report overflow through textOverChange and switch the background drawable.
 */
package com.yc.photomall.function.photoedit.widget.book;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.R;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.util.PhotoBookFormatUtil;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;
import com.yc.photomall.function.photoedit.view.PhotoTextEditActivity;
import com.yc.photomall.function.photoedit.widget.ExcludeInnerLineSpaceSpan;

import java.util.Objects;

public class PhotoBookTextView extends AppCompatTextView implements ViewTreeObserver.OnGlobalLayoutListener {
    private float scale;
    private int index;
    public EditInfoDto data;
    public EditTextDto item;
    private boolean canEdit;
    private ValueChangedCallback<Boolean> textOverChange;
    /**
     * The span set by the last getCustomText call. It is removed from the incoming builder before
     * a new one is set, so re-wrapping the same builder does not stack spans.
     */
    private ExcludeInnerLineSpaceSpan lastSpan;
    /**
     * A vertical line from the top-left corner down the left edge, built once from the height at
     * first draw. Characters drawn along it run downwards.
     */
    private Path path;
    /**
     * Paint used for centre- or right-aligned vertical text. setup and setBold mirror the style
     * flags onto it so it matches the view's own paint.
     */
    private final Paint verticalTextPaint = new Paint();

    public PhotoBookTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoBookTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhotoBookTextView(Context context, EditInfoDto data, float scale, int index, EditTextDto item, boolean canEdit) {
        super(context);
        this.data = data;
        this.scale = scale;
        this.index = index;
        this.item = item;
        this.canEdit = canEdit;
        // Until init runs, the view carries no text, hint, style or watcher from item.
        postDelayed(this::init, 100);
    }

    public void setTextOverChange(ValueChangedCallback<Boolean> textOverChange) {
        this.textOverChange = textOverChange;
    }

    private void init() {
        setBackgroundResource(R.drawable.shape_d0d3d7_dotted_a5aab8);
        // Tapping opens the separate text-edit screen only when the view is enabled and not
        // editable in place, and only when hosted in an APhotoEditActivity.
        if (isEnabled() && !canEdit) {
            setOnClickListener(view -> {
                Context context = getContext();
                if (context instanceof APhotoEditActivity) {
                    ((APhotoEditActivity) context).toTextEdit(PhotoTextEditActivity.newIntent(getContext(),
                            data, item, index));
                }
            });
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because && binds tighter than ||, the text is rewritten when it is not a
                // SpannableStringBuilder, or when no spacing span reaches its last line and it is
                // not vertical. The rewrite calls this watcher again, and once the span is found,
                // the else branch stores the text.
                if (s.length() > 0 && (!(s instanceof SpannableStringBuilder) ||
                        s.getSpans(s.toString().lastIndexOf('\n') + 1, s.length(), ExcludeInnerLineSpaceSpan.class).length == 0 && !Objects.equals(item.orientationCode, "vertical"))) {
                    setText("");
                    append(getCustomText(s));
                } else {
                    item.content = s.toString();
                    // For example, "a b\nc" becomes "a&nbspb<br>c".
                    item.contentDiv = s.toString().replaceAll("\\n", "<br>").replaceAll(" ", "&nbsp");
                }
                if (s.toString().length() > 0) {
                    // A first character wider than the whole view cannot fit on any line, so it
                    // counts as overflow.
                    boolean assert_ = getPaint().measureText(String.valueOf(s.charAt(0))) > getWidth();
                    // Estimated line count is the total text width over the view width, rounded
                    // up: 650 px of text in a 300 px view gives 3.
                    int line = (int) Math.ceil(getPaint().measureText(s.toString()) / getWidth());
                    int maxLine = Math.max(getLineCount(), line);
                    // line now holds a height in pixels, lines times the truncated line spacing.
                    // For example, 3 × 40 = 120 against a height of 100 overflows.
                    line = maxLine * (int) pxToScreenPx(item.rowledge);
                    if (line > getHeight() || assert_) {
                        if (textOverChange != null) textOverChange.valueChanged(true);
                        setBackgroundResource(R.drawable.shape_d0d3d7_round_bf363b);
                    } else {
                        if (textOverChange != null) textOverChange.valueChanged(false);
                        // TYPE_NULL input selects the non-editing background, and any other input
                        // type selects the editing one.
                        if (getInputType() == InputType.TYPE_NULL) {
                            setBackgroundResource(R.drawable.shape_d0d3d7_dotted_a5aab8);
                        } else {
                            setBackgroundResource(R.drawable.shape_d0d3d7_round_0dc599);
                        }
                    }
                } else {
                    if (textOverChange != null) textOverChange.valueChanged(false);
                    if (getInputType() == InputType.TYPE_NULL) {
                        setBackgroundResource(R.drawable.shape_d0d3d7_dotted_a5aab8);
                    } else {
                        setBackgroundResource(R.drawable.shape_d0d3d7_round_0dc599);
                    }
                }
            }
        });
        setup();
    }

    public void setBold() {
        getPaint().setFakeBoldText(item.isBold == 1);
        verticalTextPaint.setFakeBoldText(item.isBold == 1);
    }

    public void setGravity() {
        // Maps item.align to a gravity through PhotoBookFormatUtil.
        setGravity(PhotoBookFormatUtil.formatGravity(item.align));
    }

    public void setColor() {
        int color = PhotoBookFormatUtil.formatColor(item.color);
        setColor(color);
    }

    public void setColor(int textColor) {
        setTextColor(textColor);
        // The hint gets the text colour too, so the placeholder looks like content.
        setHintTextColor(textColor);
    }

    public void setFontSize(boolean needUpdateText) {
        // Font size is converted to screen pixels through pxToScreenPx. The layout listener
        // registered next is one-shot, since onGlobalLayout removes it.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, pxToScreenPx(item.fontSize));
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        if (needUpdateText) {
            CharSequence text = getText();
            // Clearing and appending runs the watcher and spacing span again for the new size.
            setText("");
            if (text != null) append(text.toString());
        }
    }

    /**
     * Characters in these blocks are drawn upright in vertical text; all others, for example Latin
     * letters, are drawn turned along the path.
     */
    private boolean isChinese(char c) {
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
        return unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (path == null && getHeight() != 0) {
            path = new Path();
            path.lineTo(0, getHeight());
        }
        boolean vertical = Objects.equals(item.orientationCode, "vertical");
        if (vertical) {
            CharSequence text = getText();
            if (TextUtils.isEmpty(text)) text = getHint();
            if (TextUtils.isEmpty(text)) return;
            // The extra line spacing in screen pixels becomes the column's x position and the base
            // of each upright step. charSize adds the ascent's magnitude: with a spacing of 10 and
            // an ascent of -28, each upright character advances 38.
            float offset = pxToScreenPx(item.rowledge - item.fontSize);
            float charSize = offset;
            float start = 0;
            boolean centerOrRight = Objects.equals(item.align, "center") || Objects.equals(item.align, "right");
            Paint.FontMetrics fontMetrics;
            Paint paint;
            // Left or top alignment uses the view's own paint and starts at 0. Centre or right
            // alignment first measures the whole column to find where to start.
            if (!centerOrRight) {
                paint = getPaint();
                fontMetrics = paint.getFontMetrics();
                paint.setColor(getCurrentTextColor());
                charSize += -fontMetrics.ascent;
            } else {
                paint = verticalTextPaint;
                paint.setTextSize(pxToScreenPx(item.fontSize));
                fontMetrics = paint.getFontMetrics();
                paint.setColor(getCurrentTextColor());
                charSize += -fontMetrics.ascent;
                boolean lastChinese = false;
                float totalHeight = 0;
                // Measurement uses the same steps as the draw loop below, so the total matches the
                // drawn height.
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (isChinese(c)) {
                        lastChinese = true;
                        totalHeight += charSize;
                    } else {
                        if (lastChinese) {
                            totalHeight += fontMetrics.descent;
                        }
                        float width = paint.measureText(text, i, i + 1);
                        totalHeight += width * 1.2f;
                        lastChinese = false;
                    }
                }
                // Right alignment pushes the column to the bottom, and centre splits the spare
                // space. Height 300 with a total of 200 gives 100 or 50. Text taller than the view
                // starts at 0.
                if (totalHeight < getHeight()) {
                    if (Objects.equals(item.align, "right")) {
                        start = getHeight() - totalHeight;
                    } else {
                        start = (getHeight() - totalHeight) / 2f;
                    }
                }
            }
            boolean lastChinese = false;
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                float width;
                if (isChinese(c)) {
                    lastChinese = true;
                    start += charSize;
                    // start is advanced before drawing because it is the baseline of the upright
                    // character.
                    canvas.drawText(String.valueOf(c), 0, 1, offset, start, paint);
                } else {
                    width = (paint.measureText(text, i, i + 1)) * 1.2f;
                    if (lastChinese) {
                        start += fontMetrics.descent;
                    }
                    lastChinese = false;
                    // non-CJK characters are drawn rotated along the vertical path
                    canvas.drawTextOnPath(String.valueOf(c), path, start, -fontMetrics.descent / 2 - offset, paint);
                    // Turned characters advance by 1.2 times their width, leaving a gap after
                    // each.
                    start += width;
                }
            }
        } else {
            super.onDraw(canvas);
        }
    }

    public void setup() {
        // setText goes through the override below, so horizontal content gets the spacing span.
        setText(item.content);
        setHint(item.placeholder);
        setBold();
        // A flag value of 1 switches an effect on. setup never switches effects off, so any other
        // value leaves the paint as it was.
        if (item.isItalic == 1) {
            getPaint().setTextSkewX(-0.25f);
            verticalTextPaint.setTextSkewX(-0.25f);
        }
        if (item.isUnderline == 1) {
            getPaint().setUnderlineText(true);
            verticalTextPaint.setUnderlineText(true);
        }
        if (item.isLineThrough == 1) {
            getPaint().setStrikeThruText(true);
            verticalTextPaint.setStrikeThruText(true);
        }
        setPadding(0, 0, 0, 0);
        setGravity();
        setColor();
        // With needUpdateText false only the size changes, but the layout listener is still
        // registered, so overflow is checked after the first layout.
        setFontSize(false);
    }

    /**
     * Returns the input unchanged for null or empty text, missing data, or vertical orientation.
     * Otherwise it sets one span over the whole text with line spacing from item.rowledge; a
     * passed-in SpannableStringBuilder is modified in place. With rowledge 56.6 and scale 1, the
     * spacing is 20 px.
     */
    public CharSequence getCustomText(CharSequence sequence) {
        if (sequence == null || data == null || sequence.length() == 0 || Objects.equals(item.orientationCode, "vertical")) {
            return sequence;
        }
        int lineSpacing = (int) pxToScreenPx(item.rowledge);
        SpannableStringBuilder stringBuilder;
        if (sequence instanceof SpannableStringBuilder) {
            stringBuilder = ((SpannableStringBuilder) sequence);
        } else {
            stringBuilder = new SpannableStringBuilder(sequence);
        }
        if (lastSpan != null) stringBuilder.removeSpan(lastSpan);
        lastSpan = new ExcludeInnerLineSpaceSpan(lineSpacing);
        stringBuilder.setSpan(lastSpan, 0, sequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // TextView's constructor can reach setText before data is assigned; the data null check in
        // getCustomText returns the text unchanged then.
        super.setText(getCustomText(text), type);
    }

    private float pxToScreenPx(float px) {
        // Converts item units to screen pixels: 28.3 at scale 2 gives 20.
        return px / 2.83f * scale;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes this run once per setFontSize registration.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (getScrollY() > 0) {
            setScrollY(0);
        }
        boolean assert_ = getText() != null && getText().toString().length() > 0 && getPaint().measureText(String.valueOf(getText().charAt(0))) > getWidth();
        int line = (int) Math.ceil(getPaint().measureText(getText().toString()) / getWidth());
        int maxLine = Math.max(getLineCount(), line);
        line = maxLine * (int) pxToScreenPx(item.rowledge);
        // Empty text always counts as fitting. Here the fitting case always uses the dotted
        // background, whatever the input type.
        if (line <= getHeight() && !assert_ || TextUtils.isEmpty(getText())) {
            if (textOverChange != null) textOverChange.valueChanged(false);
            setBackgroundResource(R.drawable.shape_d0d3d7_dotted_a5aab8);
        } else {
            if (textOverChange != null) textOverChange.valueChanged(true);
            setBackgroundResource(R.drawable.shape_d0d3d7_round_bf363b);
        }
    }
}
