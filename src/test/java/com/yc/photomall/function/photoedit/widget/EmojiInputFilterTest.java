/*
 * Strips emoji from typed text: called directly, the filter returns null when nothing has to go,
 * and otherwise the text without its emoji; set on an EditText, it runs after a length filter.
 */
package com.yc.photomall.function.photoedit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.InputFilter;
import android.text.SpannedString;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmojiInputFilterTest {
    private final EmojiInputFilter filter = new EmojiInputFilter();

    /**
     * Offers the whole string as new input replacing the empty range 0..0 of an empty destination,
     * as a first keystroke batch would.
     */
    private CharSequence filter(String text) {
        return filter.filter(text, 0, text.length(), new SpannedString(""), 0, 0);
    }

    @Test
    public void keepsTextAsItIs() {
        // Null is the InputFilter answer for keeping the source unchanged; Chinese, Latin letters,
        // digits, spaces and punctuation all pass.
        assertNull(filter("我的相册 Album-2024, ok!"));
    }

    @Test
    public void dropsEmojiAndKeepsTheRest() {
        assertEquals("ab", filter("a\uD83D\uDE00b").toString());                 // 😀
        assertEquals("爱", filter("爱\u2764\uFE0F").toString());                  // ❤️
        assertEquals("", filter("\uD83C\uDDE8\uD83C\uDDF3").toString());          // 🇨🇳
        assertEquals("家", filter("\uD83D\uDC68\u200D\uD83D\uDC69家").toString()); // 👨‍👩
    }

    @Test
    public void worksAsAnEditTextFilter() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), filter});
        // The text is ten chars, two of them the surrogate pair, so LengthFilter(10) lets it
        // through before the emoji filter removes the pair.
        editText.setText("hi\uD83D\uDE00 there");
        assertEquals("hi there", editText.getText().toString());
    }
}
