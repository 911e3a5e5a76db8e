/*
 * Gives file helpers for chat attachments: reading an image's pixel size from its path without
 * loading the pixels, and turning a byte count into a short B, KB, MB or GB label.
 */
package com.drareza.module_im_chat.ui.utils;

import android.graphics.BitmapFactory;

public class IMUtils {

    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 为true时不返回bitmap，只返回尺寸。
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If the file can't be decoded, outWidth and outHeight hold whatever BitmapFactory put
        // there, usually -1.
        return new int[]{options.outWidth, options.outHeight};
    }

    public static String getSize(final long length) {
        // Uses whole kibibytes, for example 1536 bytes gives K=1, so the result is "1KB" with no
        // decimal part.
        long K = length / 1024;
        if (K < 1) {
            return String.valueOf(length) + "B";
        } else if (K < 1024) {
            return String.valueOf(K) + "KB";
        } else {
            // For 1572864 bytes, K=1536, k1=512 and M=1, so the decimals are 512*100/1024=50 and
            // the result is "1.50MB".
            long k1 = K % 1024;
            long M = K / 1024;
            if (M < 1024) {
                return String.valueOf(M * 100 / 100) + "."
                        + String.format("%02d", (k1 * 100) / 1024 % 100) + "MB";
            } else {
                // 进行 GB 数据的格式化
                long g1 = M * 100 / 1024;
                return String.valueOf(g1 / 100) + "."
                        + String.format("%02d", g1 % 100) + "GB";
            }
        }
    }
}
