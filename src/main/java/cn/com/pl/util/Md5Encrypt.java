/*
 * Computes an MD5 digest of a string, encoded in the requested charset, and returns it as
 * uppercase hex.
 */
package cn.com.pl.util;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apaches.commons.codec.digest.DigestUtils;

public class Md5Encrypt {
    /**
     * Concurrent map sized for 500 entries, written and read only by main.
     */
    static private Map<String,String> m = new ConcurrentHashMap<>(500);
    /**
     * 签名字符串
     * @param text 需要签名的字符串
     * @param input_charset 编码格式
     * @return 签名结果
     */
    public static String md5(String text, String input_charset) {
        return DigestUtils.md5Hex(getContentBytes(text, input_charset)).toUpperCase();
    }

    private static byte[] getContentBytes(String content, String charset) {
        // A null or empty charset falls back to the platform default encoding.
        if (charset == null || "".equals(charset)) {
            return content.getBytes();
        }
        try {
            return content.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            // Turns the checked exception into an unchecked one so md5 needs no throws clause.
            throw new RuntimeException("MD5签名过程中出现错误,指定的编码集不对,您目前指定的编码集是:" + charset);
        }
    }

    public static void main(String[] args) {
        System.out.println(md5("188071695741470968836960","utf-8").toUpperCase());
        m.put("1","11");
        // Overwrites the value under the same key, so the line below prints "1,null".
        m.put("1","22");
        System.out.println(m.size()+","+m.get("3"));

    }
}
