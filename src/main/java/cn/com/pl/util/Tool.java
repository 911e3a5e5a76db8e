package cn.com.pl.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

/**
 * Common helpers. Amounts from the server are in fen (1 yuan = 100 fen, 1 万 = 1,000,000 fen);
 * timestamps are handled by DateUtils.
 */
public class Tool {

    private static final BigDecimal FEN_PER_YUAN = new BigDecimal(100);
    private static final BigDecimal FEN_PER_WAN = new BigDecimal(1000000);

    /**
     * A new id for every request: 32 lower-case hex digits, safe in a query string.
     */
    public static String getRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Typed spaces and line breaks are dropped. Longer text set by code (for example a phone
     * number formatted as "138 0000 0000") passes.
     */
    public static void setEditTextInputSpace(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        };
        addFilter(editText, filter);
    }

    /**
     * Limits the number of characters; filters already on the field are kept.
     */
    public static void setEditTextMaxLength(EditText editText, int maxLength) {
        addFilter(editText, new InputFilter.LengthFilter(maxLength));
    }

    /**
     * type 1: a decimal amount; any other type: digits only. The length is limited to maxLength.
     */
    public static void setEditTextType(EditText editText, int maxLength, int type) {
        if (type == 1) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setEditTextMaxLength(editText, maxLength);
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    /**
     * Amount typed in 万 to fen for the server, e.g. "1.5" gives "1500000".
     */
    public static String amountConversion(String wan) {
        return new BigDecimal(wan.trim()).multiply(FEN_PER_WAN)
                .setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Same conversion as amountConversion (万 typed in a node form to fen).
     */
    public static String amountConversionTwo(String wan) {
        return amountConversion(wan);
    }

    /**
     * Fen to 万 without trailing zeros, e.g. "1500000" gives "1.5". Empty or null gives "0".
     */
    public static String amountConversion1(String fen) {
        if (TextUtils.isEmpty(fen)) {
            return "0";
        }
        BigDecimal wan = new BigDecimal(fen.trim()).divide(FEN_PER_WAN, 6, RoundingMode.HALF_UP);
        if (wan.signum() == 0) {
            return "0";
        }
        return wan.stripTrailingZeros().toPlainString();
    }

    /**
     * Fen to 万 with two decimals, e.g. "1500000" gives "1.50". Empty or null gives "0.00".
     */
    public static String formatFenToWan(String fen) {
        if (TextUtils.isEmpty(fen)) {
            return "0.00";
        }
        BigDecimal wan = new BigDecimal(fen.trim()).divide(FEN_PER_WAN, 2, RoundingMode.HALF_UP);
        return new DecimalFormat("0.00").format(wan);
    }

    /**
     * Fen to yuan with two decimals, e.g. "12345" gives "123.45". Empty or null gives "0.00".
     */
    public static String formatFenToYuan(String fen) {
        if (TextUtils.isEmpty(fen)) {
            return "0.00";
        }
        BigDecimal yuan = new BigDecimal(fen.trim()).divide(FEN_PER_YUAN, 2, RoundingMode.HALF_UP);
        return new DecimalFormat("0.00").format(yuan);
    }

    /**
     * Fen to a text with its unit: 万 from 1万 yuan up (either sign), 元 below, e.g. "2500000"
     * gives "2.50万" and "12345" gives "123.45元".
     */
    public static String formatFenToWanAndYuan(String fen) {
        if (TextUtils.isEmpty(fen)) {
            return "0.00元";
        }
        BigDecimal value = new BigDecimal(fen.trim());
        if (value.abs().compareTo(FEN_PER_WAN) >= 0) {
            return formatFenToWan(fen) + "万";
        }
        return formatFenToYuan(fen) + "元";
    }

    /**
     * Metres to kilometres with two decimals, e.g. 12345 gives "12.35".
     */
    public static String formatMiToKm(long metres) {
        return new DecimalFormat("0.00").format(new BigDecimal(metres).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP));
    }

    /**
     * A percent text such as "66.5" rounded for a progress bar (67). Empty or null gives 0.
     */
    public static int getPercent(String percent) {
        if (TextUtils.isEmpty(percent)) {
            return 0;
        }
        return (int) Math.round(Double.parseDouble(percent.trim()));
    }

    /**
     * True when the file name ends with a picture extension.
     */
    public static boolean isImageFile(String fileName) {
        if (TextUtils.isEmpty(fileName) || !fileName.contains(".")) {
            return false;
        }
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("gif")
                || ext.equals("bmp") || ext.equals("webp");
    }

    /**
     * True when every character of the text can be written in GB2312 (Chinese, letters, digits,
     * common punctuation).
     */
    public static boolean isGB2312(String text) {
        return Charset.forName("GB2312").newEncoder().canEncode(text);
    }

    /**
     * versionCode of this app, 0 if it can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A filled rounded rectangle (card background) in the given colour.
     */
    public static GradientDrawable getShapeColorDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                Resources.getSystem().getDisplayMetrics()));
        return drawable;
    }

    /**
     * The device id (IMEI) where the phone permission allows it, otherwise ANDROID_ID.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            // no READ_PHONE_STATE permission (or no IMEI access on Android 10+)
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    /**
     * Saves the bitmap as a JPEG under DCIM/Camera and lets the media scanner add it to the
     * gallery.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showShort(success ? "保存成功" : "保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
        }
    }
}
