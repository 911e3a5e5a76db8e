/*
 * Signs a parameter map by joining its entries into a query-like string, appending a key and
 * taking the uppercase MD5.
 */
package cn.com.pl.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Set;
import java.util.TreeMap;

public class SignUtils<T> {

    /**
     * TreeMap keeps keys sorted, and the first letter is capitalised only after sorting. So
     * {"b":"2","a":"1"} with hmac "K" hashes "A=1&B=2K". Keys must be Strings or the cast fails,
     * and any "hmac" entry is left out. The "Data" key passes the filter when its JSON form is
     * non-empty, but its toString is what gets appended. If no entry is added, the string is empty
     * and substring(0, -1) throws.
     */
    public static String md5(TreeMap mData, String hmac) {
        StringBuffer sb = new StringBuffer();
        for (String key : (Set<String>) mData.keySet()) {
            Object v = null;
            if (TextUtils.equals(key, "Data")) {
                if (mData.get(key) != null && !TextUtils.isEmpty(JSON.toJSONString(mData.get(key)))) {
                    v = JSON.toJSONString(mData.get(key));
                }
            } else {
                if (mData.get(key) != null && !TextUtils.isEmpty(mData.get(key).toString()))
                    v = mData.get(key).toString();
            }
            if (v != null && !TextUtils.equals(key, "hmac")) {
                sb.append(StringUtils.toUpperCaseFirstOne(key));
                sb.append("=");
                sb.append(mData.get(key).toString());
                sb.append("&");
            }
        }
        String result;
        result = sb.toString();
        // Drops the trailing "&" before the key is appended.
        result = result.substring(0, result.length() - 1);
        result += hmac;
        return Md5Encrypt.md5(result, "utf-8").toUpperCase();
    }
}
