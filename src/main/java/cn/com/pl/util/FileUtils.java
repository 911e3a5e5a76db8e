package cn.com.pl.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * File helpers for uploads and saved pictures.
 */
public class FileUtils {

    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /**
     * Last part of a path, e.g. "/a/b/c.jpg" gives "c.jpg".
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Size of a file, or of everything in a folder, in the unit sizeType (SIZETYPE_B .. _GB),
     * rounded to two decimals. 0 for a missing path.
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        File file = new File(path);
        long bytes = file.isDirectory() ? getFolderSize(file) : file.length();
        BigDecimal size = new BigDecimal(bytes);
        switch (sizeType) {
            case SIZETYPE_KB:
                size = size.divide(new BigDecimal(1024), 2, RoundingMode.HALF_UP);
                break;
            case SIZETYPE_MB:
                size = size.divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP);
                break;
            case SIZETYPE_GB:
                size = size.divide(new BigDecimal(1024 * 1024 * 1024), 2, RoundingMode.HALF_UP);
                break;
            default:
                break;
        }
        return size.doubleValue();
    }

    /**
     * A byte count as the file host gives it, in KB rounded to two decimals like getFileOrFilesSize.
     */
    public static double getKbSize(String bytes) {
        return new BigDecimal(bytes).divide(new BigDecimal(1024), 2, RoundingMode.HALF_UP).doubleValue();
    }

    private static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    /**
     * Extension (with dot) for a picture file, read from its content since cached downloads have
     * none: ".png", ".gif", ".webp", ".bmp", otherwise ".jpg".
     */
    public static String getImageFileExt(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        if (mime != null && mime.startsWith("image/")) {
            String type = mime.substring("image/".length());
            if (type.equals("png") || type.equals("gif") || type.equals("webp") || type.equals("bmp")) {
                return "." + type;
            }
        }
        return ".jpg";
    }

    /**
     * Copies src to dest, creating dest's folder when needed.
     */
    public static void copy(File src, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
