/*
 * Edits one text frame of a photo book page, bound to an EditTextDto that it reads for styling and
 * writes back to as the user types. Construction runs init(), which installs the emoji filter, a
 * click or focus handler and a TextWatcher, then calls setup() to apply content and style from the
 * item. Every setText passes through getCustomText, which attaches an ExcludeInnerLineSpaceSpan
 * sized from item.rowledge, and the watcher re-attaches it when typing leaves the last line
 * uncovered. After each edit, and after the layout that follows a font-size change, the text is
 * measured against the frame. The overflow state is reported through textOverChange and shown as a
 * background. Style setters also forward to an optional bound PhotoBookTextView.
 */
package com.yc.photomall.function.photoedit.widget.book;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.R;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.util.PhotoBookFormatUtil;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;
import com.yc.photomall.function.photoedit.view.PhotoTextEditActivity;
import com.yc.photomall.function.photoedit.widget.EmojiInputFilter;
import com.yc.photomall.function.photoedit.widget.ExcludeInnerLineSpaceSpan;

/**
 * 相册册页封面文字Text
 *
 */
public class PhotoBookEditText extends AppCompatEditText implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Passed to the text edit screen by the click handler; getCustomText adds no spacing span
     * while it is null.
     */
    public EditInfoDto data;
    public EditTextDto item;
    private float scale;
    private int index;
    private boolean canEdit;
    /**
     * Receives this view and its new focus state; the focus listener that calls it is only
     * installed when canEdit is true.
     */
    private ValueChangedCallback<Pair<PhotoBookEditText, Boolean>> onFocusChanged;
    private VoidCallback voidCallback;
    /**
     * The span most recently attached by getCustomText, kept so it can be removed before a new one
     * is added.
     */
    private ExcludeInnerLineSpaceSpan lastSpan;
    /**
     * Paint flags captured in init() before any style is applied; setBold builds on this value
     * rather than on the current flags.
     */
    private int defPaintFlag;
    private PhotoBookTextView bindTextView;
    private ValueChangedCallback<Boolean> textOverChange;

    public PhotoBookTextView getBindTextView() {
        return bindTextView;
    }

    public void bindTextView(PhotoBookTextView bindTextView) {
        this.bindTextView = bindTextView;
    }

    /**
     * Shows the bound text view and has it refresh from the item; does nothing when no view is
     * bound.
     */
    public void setupTextView() {
        if (bindTextView != null) {
            bindTextView.setVisibility(View.VISIBLE);
            bindTextView.setup();
        }
    }

    public void setTextOverChange(ValueChangedCallback<Boolean> textOverChange) {
        this.textOverChange = textOverChange;
    }

    public PhotoBookEditText(@NonNull Context context, EditInfoDto data, float scale, int index, EditTextDto item, boolean canEdit) {
        super(context);
        this.data = data;
        this.scale = scale;
        this.index = index;
        this.item = item;
        this.canEdit = canEdit;
        init();
    }

    public PhotoBookEditText(@NonNull Context context, EditInfoDto data, float scale, int index, EditTextDto item, boolean canEdit, ValueChangedCallback<Pair<PhotoBookEditText, Boolean>> onFocusChanged, VoidCallback voidCallback) {
        super(context);
        this.data = data;
        this.scale = scale;
        this.index = index;
        this.item = item;
        this.canEdit = canEdit;
        this.onFocusChanged = onFocusChanged;
        this.voidCallback = voidCallback;
        init();
    }

    /**
     * The XML constructors do not run init(), so data and item stay null and the style methods,
     * which read item, cannot be used on such an instance.
     */
    public PhotoBookEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoBookEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        setBackgroundResource(R.drawable.shape_d0d3d7_dotted_a5aab8);
        setFilters(new InputFilter[]{new EmojiInputFilter()});
        defPaintFlag = getPaintFlags();
        // Handlers are chosen once, here: read-only frames open the separate text edit screen on
        // click, and editable frames report focus changes instead.
        if (isEnabled()) {
            if (!canEdit) {
                setOnClickListener(v -> {
                    Context context = getContext();
                    if (context instanceof APhotoEditActivity) {
                        ((APhotoEditActivity) context).toTextEdit(PhotoTextEditActivity.newIntent(getContext(), data, item, index));
                    }
                });
            } else {
                setOnFocusChangeListener((v, hasFocus) -> {
                    if (onFocusChanged != null) {
                        onFocusChanged.valueChanged(Pair.create(this, hasFocus));
                    }
                });
            }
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
                // Re-apply the line spacing span when the last line lost it
                if (s.length() > 0 && (!(s instanceof SpannableStringBuilder) || s.getSpans(s.toString().lastIndexOf('\n') + 1, s.length(), ExcludeInnerLineSpaceSpan.class).length == 0)) {
                    // The span is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed after a trailing newline
                    // falls outside it. For example, "ab" is spanned over 0..2; typing "\nc"
                    // leaves the last line, 3..4, uncovered, so the whole text is set again with a
                    // fresh span over 0..4. Clearing and then appending fires this watcher again,
                    // and that second pass finds the span and stores the content.
                    setText("");
                    append(PhotoBookEditText.this.getCustomText(s));
                } else {
                    // Only text that already carries the span is written back, so item.content is
                    // updated on the re-entrant pass and not on the pass that re-spans.
                    item.content = s.toString();
                    // Stores a markup copy of the text: newlines become "<br>" and spaces become
                    // "&nbsp".
                    item.contentDiv = s.toString().replaceAll("\\n", "<br>").replaceAll(" ", "&nbsp");
                }
                // Overflow test: the line count is the larger of the laid-out count and the number
                // of lines the text needs as one run wrapped to the view width. Width 100 and text
                // measuring 250 need ceil(2.5) = 3 lines. With item.rowledge 28.3 at scale 2, each
                // line takes 20 px, so 3 lines fit a height of 60 but not 50. A first character
                // wider than the view also counts as overflow.
                if (s.toString().length() > 0) {
                    boolean singleWordOver = getPaint().measureText(String.valueOf(s.charAt(0))) > getWidth();
                    int minLineCount = (int) Math.ceil(getPaint().measureText(s.toString()) / getWidth());
                    int lineCount = Math.max(getLineCount(), minLineCount);
                    if (pxToScreenPx(item.rowledge) * lineCount <= getHeight() && !singleWordOver) {
                        if (textOverChange != null) {
                            textOverChange.valueChanged(false);
                        }
                        // Within the limit the background depends on whether input is enabled; a
                        // TYPE_NULL input type gets the dotted background.
                        if (getInputType() == InputType.TYPE_NULL) {
                            setBackgroundResource(R.drawable.shape_d0d3d7_dotted_a5aab8);
                        } else {
                            setBackgroundResource(R.drawable.shape_d0d3d7_round_0dc599);
                        }
                    } else {
                        if (textOverChange != null) {
                            textOverChange.valueChanged(true);
                        }
                        // Overflow shows the same background whatever the input type.
                        setBackgroundResource(R.drawable.shape_d0d3d7_round_bf363b);
                    }
                } else {
                    if (textOverChange != null) {
                        textOverChange.valueChanged(false);
                    }
                    if (getInputType() == InputType.TYPE_NULL) {
                        setBackgroundResource(R.drawable.shape_d0d3d7_dotted_a5aab8);
                    } else {
                        setBackgroundResource(R.drawable.shape_d0d3d7_round_0dc599);
                    }
                }
                // Runs after every text change, including empty text and both passes of a
                // re-spanning change.
                if (voidCallback != null) {
                    voidCallback.voidCallback();
                }
            }
        });
        setup();
    }

    /**
     * Bold adds FAKE_BOLD_TEXT_FLAG to the flags captured in init(). Non-bold restores the flags
     * captured in init().
     */
    public void setBold() {
        if (item.isBold == 1) {
            setPaintFlags(defPaintFlag | Paint.FAKE_BOLD_TEXT_FLAG);
        } else {
            // The flags are replaced, not OR-ed, so any underline or strike-through flag added
            // after init() is cleared here; setup() therefore calls this before adding them.
            setPaintFlags(defPaintFlag);
        }
        if (bindTextView != null) {
            bindTextView.setBold();
        }
    }

    public void setGravity() {
        // Maps item.align through PhotoBookFormatUtil; the bound view then applies its own
        // alignment.
        setGravity(PhotoBookFormatUtil.formatGravity(item.align));
        if (bindTextView != null) {
            bindTextView.setGravity();
        }
    }

    public void setColor() {
        setColor(PhotoBookFormatUtil.formatColor(item.color));
        if (bindTextView != null) {
            bindTextView.setColor();
        }
    }

    /**
     * Text and hint share one color, so an empty frame's placeholder shows in the item's color.
     */
    public void setColor(int color) {
        setTextColor(color);
        setHintTextColor(color);
    }

    public void setFontSize(boolean isClearText) {
        // Font size goes through the same scaling as line spacing; for example, 56.6 at scale 1
        // gives 20 px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, pxToScreenPx(item.fontSize));
        // Registers a one-shot layout listener; onGlobalLayout removes it and checks for overflow
        // again once the new size has been laid out.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Clearing and re-appending the text as a plain string strips the old span, so the watcher
        // re-spans it with the current rowledge.
        if (isClearText) {
            Editable text = getText();
            setText("");
            if (text != null) {
                append(text.toString());
            }
        }
        if (bindTextView != null) {
            bindTextView.setFontSize(isClearText);
        }
    }

    public void setup() {
        // The watcher installed earlier in init() fires here, writes the text back to item.content
        // and runs the overflow check.
        setText(item.content);
        setHint(item.placeholder);
        setBold();
        // setBold ran first because it replaces the paint flags; the italic skew and the underline
        // and strike flags are applied to the paint after it.
        if (item.isItalic == 1) {
            getPaint().setTextSkewX(-0.25f);
        }
        if (item.isUnderline == 1) {
            getPaint().setFlags(getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        if (item.isLineThrough == 1) {
            getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (item.isOverLine == 1) {

        }
        // Padding is cleared so the text uses the whole frame the parent assigns.
        setPadding(0, 0, 0, 0);
        setGravity();
        setColor();
        setFontSize(false);
    }

    /**
     * Attaches one ExcludeInnerLineSpaceSpan over the whole text, spaced by the scaled
     * item.rowledge. A SpannableStringBuilder argument is changed in place and returned; any other
     * CharSequence is copied into a new builder. Null or empty text, or null data, is returned
     * unchanged and so carries no span.
     */
    public CharSequence getCustomText(CharSequence sequence) {
        if (sequence == null || data == null || sequence.length() == 0) {
            return sequence;
        }
        int spacing = pxToScreenPx(item.rowledge);
        SpannableStringBuilder spannableString = null;
        if (sequence instanceof SpannableStringBuilder) {
            spannableString = (SpannableStringBuilder) sequence;
        } else {
            spannableString = new SpannableStringBuilder(sequence);
        }
        // Removing the previous span keeps a reused builder from holding two spacing spans.
        if (lastSpan != null) {
            spannableString.removeSpan(lastSpan);
        }
        lastSpan = new ExcludeInnerLineSpaceSpan(spacing);
        spannableString.setSpan(lastSpan, 0, sequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Routing every setText through getCustomText makes text set in code carry the spacing
        // span too.
        super.setText(getCustomText(text), type);
    }

    /**
     * Divides by 2.83, multiplies by scale and rounds to whole pixels; for example, 28.3 at scale
     * 1.5 gives 15.
     */
    private int pxToScreenPx(float px) {
        return Math.round(px / 2.83f * scale);
    }

    @Override
    public void onGlobalLayout() {
        // Removed at once, so the check runs once for each setFontSize call.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Clears any scroll left over from the previous size so the text starts at the top.
        if (getScrollY() > 0) {
            setScrollY(0);
        }
        boolean singleWordOver = false;
        if (!(getText() == null || getText().toString().length() <= 0)) {
            singleWordOver = getPaint().measureText(String.valueOf(getText().charAt(0))) > getWidth();
        }
        int minLineCount = (int) Math.ceil(getPaint().measureText(getText().toString()) / getWidth());
        int lineCount = Math.max(getLineCount(), minLineCount);
        // Same overflow test as the watcher, except that empty text always counts as fitting.
        if (lineCount * pxToScreenPx(item.rowledge) <= getHeight() && !singleWordOver || TextUtils.isEmpty(getText())) {
            if (textOverChange != null) {
                textOverChange.valueChanged(false);
            }
            if (getInputType() == InputType.TYPE_NULL) {
                setBackgroundResource(R.drawable.shape_d0d3d7_dotted_a5aab8);
            } else {
                setBackgroundResource(R.drawable.shape_d0d3d7_round_0dc599);
            }
        } else {
            if (textOverChange != null) {
                textOverChange.valueChanged(true);
            }
            setBackgroundResource(R.drawable.shape_d0d3d7_round_bf363b);
        }
    }
}
