/*
 * Wraps an in-memory 20000-byte body in ProgressResponseBody, reads it whole and collects every
 * progress callback. The checks: the bytes pass through unchanged, the reported counts never
 * shrink and end at the full length, and done is false first and true last.
 */
package com.yc.photomall.utils.downloadapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBodyTest {

    @Test
    public void reportsTheBytesReadSoFarAndDoneAtTheEnd() throws IOException {
        byte[] apk = new byte[20000];
        // A non-zero last byte lets the content comparison see whether the tail really passes
        // through.
        apk[19999] = 7;
        List<long[]> updates = new ArrayList<>();
        List<Boolean> dones = new ArrayList<>();
        ProgressResponseBody body = new ProgressResponseBody(
                ResponseBody.create(apk, MediaType.get("application/vnd.android.package-archive")),
                (bytesRead, contentLength, done) -> {
                    updates.add(new long[]{bytesRead, contentLength});
                    dones.add(done);
                });

        // Reading with bytes() drives all the callbacks before the checks below.
        assertArrayEquals(apk, body.bytes());

        long[] last = updates.get(updates.size() - 1);
        assertEquals(20000, last[0]);
        assertEquals(20000, last[1]);
        assertTrue(dones.get(dones.size() - 1));
        for (int i = 1; i < updates.size(); i++) {
            assertTrue(updates.get(i)[0] >= updates.get(i - 1)[0]);
        }
        // The first callback is not done, so progress was reported before the end.
        assertFalse(dones.get(0));
    }
}
