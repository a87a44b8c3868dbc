// Part of the stand-in for the shop's API server (stubs/mall-api): the parts of a multipart/form-data body.
package com.yc.mallapi;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The parts of a request's multipart body, in order. A file part has a filename; a plain field is
 * read with {@link #text}.
 */
public class Multipart {

    public static class Part {
        public final String name;
        public final String filename;
        public final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public final List<Part> parts = new ArrayList<>();

    public Multipart(Request req) {
        int at = req.contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = req.contentType.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] body = req.rawBody;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, delimiter, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            parts.add(new Part(attribute(headers, "name"), attribute(headers, "filename"), content));
            start = next;
        }
    }

    /**
     * The first file part, or null.
     */
    public Part file() {
        for (Part part : parts) {
            if (part.filename != null) {
                return part;
            }
        }
        return null;
    }

    /**
     * The value of a plain field; "" when absent.
     */
    public String text(String name) {
        for (Part part : parts) {
            if (name.equals(part.name) && part.filename == null) {
                return new String(part.bytes, StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String attribute(String headers, String key) {
        String marker = " " + key + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + key + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
