/*
 * Computes a file's MD5 digest and turns digest bytes into a lowercase hex string.
 */
package com.yc.framework.lib.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class MD5Util {

    public static String getFileMD5(File file) {
        // A missing path or a directory returns null, and so does any stream or digest failure
        // below.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in;
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads 1024-byte chunks and hashes only the len bytes actually read on each pass.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bytesToHexString(digest.digest());
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (byte b : src) {
            // Masking maps a signed byte to 0..255, so -1 becomes 255 and gives "ff".
            int v = b & 0xFF;
            String hv = Integer.toHexString(v);
            // A single hex digit gets a leading zero, so 10 gives "0a" and a 16-byte MD5 digest
            // gives 32 characters.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
}
