package cn.com.pl.util;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by key, ascending, to build the string that is signed.
 */
public class AscKeyComparator implements Comparator<Map.Entry<String, String>> {

    @Override
    public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
        return o1.getKey().compareTo(o2.getKey());
    }
}
