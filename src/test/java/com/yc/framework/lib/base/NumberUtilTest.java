/*
 * Pins NumberUtil's duration splitting, lenient parsing and number formatting.
 */
package com.yc.framework.lib.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yc.framework.lib.base.util.NumberUtil;

import org.junit.Test;

public class NumberUtilTest {

    @Test
    public void splitsADurationIntoPaddedParts() {
        long span = 90_061_000L; // 1 day 1 h 1 min 1 s
        // With days on, the span splits into 1 day and zero-padded 01 h, 01 min and 01 s. With
        // days off, the day folds into the hours: 24 + 1 = 25.
        assertArrayEquals(new String[]{"1", "01", "01", "01"}, NumberUtil.getDuringTime(1000L, 1000L + span, true));
        assertArrayEquals(new String[]{"25", "01", "01"}, NumberUtil.getDuringTime(1000L, 1000L + span, false));
        assertNull("end before start", NumberUtil.getDuringTime(2000L, 1000L, true));
        assertNull("unset start", NumberUtil.getDuringTime(0L, 1000L, true));
    }

    @Test
    public void parsesAndFormatsNumbers() {
        // A string that is not wholly a number gives the default.
        assertEquals(7, NumberUtil.stringToIntOrDefault("12a", 7));
        assertNull(NumberUtil.stringToIntOrNull(null));
        assertEquals(1.5f, NumberUtil.stringToFloatOrDefault("1.5", 0f), 0f);
        assertEquals("2.00", NumberUtil.floatTo2decimal(2f));
        assertEquals("", NumberUtil.countParseText(0));
        assertEquals("9999", NumberUtil.countParseText(9999));
        // Counts above 9999 are shown in units of 10000 with one decimal, so 12345 gives 1.2万.
        assertEquals("1.2万", NumberUtil.countParseText(12345));
        // Converting millimetres to pixels and back keeps the value within 0.001.
        assertEquals(10f, NumberUtil.pxToMm(NumberUtil.mmToPx(10)), 0.001f);
    }
}
