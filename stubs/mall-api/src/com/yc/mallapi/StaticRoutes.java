// Part of the stand-in for the shop's API server (stubs/mall-api): placeholder images, files and H5 pages.
package com.yc.mallapi;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * GET img/NAME.png    a solid PNG (400x400, or w/h query) tinted from NAME.
 * GET files/NAME      a small placeholder file (the APK of the version check, video URLs).
 * GET h5/NAME.html    a one-line HTML page for operator H5 links.
 */
public class StaticRoutes {
    /** Mid-tone colours, readable under white or black text. */
    private static final int[] PALETTE = {
            0x6A8CAF, 0xC97B63, 0x7FA36B, 0xB08CC4, 0xD4A84F, 0x5E9E9A,
            0xC4687E, 0x8C8C5A, 0x6F7FC9, 0xA87B56, 0x5F9FCC, 0x9A6A9E
    };

    public void register(Router router) {
        router.prefix("GET", "img/", this::image);
        router.prefix("GET", "files/", this::file);
        router.prefix("GET", "h5/", this::page);
    }

    private Reply image(Request req) throws IOException {
        String name = req.path.substring("img/".length());
        if (name.endsWith(".png")) {
            name = name.substring(0, name.length() - 4);
        }
        int w = Math.max(1, Math.min(2000, req.intParam("w", 400)));
        int h = Math.max(1, Math.min(2000, req.intParam("h", 400)));
        return Reply.file("image/png", placeholder(name, w, h));
    }

    /**
     * The PNG that img/NAME.png answers.
     */
    static byte[] placeholder(String name, int w, int h) throws IOException {
        return png(w, h, PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)]);
    }

    private Reply file(Request req) {
        String name = req.path.substring("files/".length());
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        StringBuilder text = new StringBuilder();
        while (text.length() < 1024) {
            text.append("placeholder ").append(name).append('\n');
        }
        return Reply.file(type, text.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Reply page(Request req) {
        String name = req.path.substring("h5/".length()).replace(".html", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>" + name + "</h1></body></html>";
        return Reply.file("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) {
                out.write(row);
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(w);
        ihdr.writeInt(h);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
