/*
 * An InputFilter that removes code points in the listed emoji ranges from each edit before it
 * reaches the text. filter walks the inserted range backwards by code point. It copies that range
 * into a SpannableStringBuilder only when it finds the first emoji, and deletes each emoji from
 * the copy; isEmoji decides by numeric range alone.
 */
package com.yc.photomall.function.photoedit.widget;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Drops emoji from typed or pasted text and keeps everything else, Chinese included. Emoji
 * joiners and variation selectors go with them.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        SpannableStringBuilder kept = null;
        // Walks backwards so deleting does not move the characters still to be checked.
        for (int i = end; i > start; ) {
            // Surrogate pairs are read as one code point, so a supplementary emoji of two chars is
            // removed whole, with length 2.
            int codePoint = Character.codePointBefore(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (kept == null) {
                    // The copy holds only start..end, so positions in kept are offsets from start,
                    // hence the subtractions below.
                    kept = new SpannableStringBuilder(source, start, end);
                }
                // For example, a one-char letter followed by a two-char emoji, with start 0 and
                // end 3: i is 3, length is 2, and delete(1, 3) leaves only the letter. If every
                // char is an emoji, kept ends empty and the edit inserts nothing.
                kept.delete(i - length - start, i - start);
            }
            i -= length;
        }
        // null accepts the input unchanged.
        return kept;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // pictographs, emoticons, transport, flags
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) // miscellaneous symbols, dingbats
                || (codePoint >= 0x2300 && codePoint <= 0x23FF) // technical symbols such as ⌚ and ⏰
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF) // arrows and stars such as ⬆ and ⭐
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F) // tag characters of flag sequences
                || codePoint == 0x200D                          // zero-width joiner
                || codePoint == 0x20E3                          // combining keycap
                || codePoint == 0xFE0F;                         // emoji presentation selector
    }
}
