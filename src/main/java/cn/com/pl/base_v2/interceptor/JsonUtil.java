/*
 * Helpers for the request log: formatJson indents JSON in a single pass that tracks nesting depth
 * and whether it is inside a quoted string, and decodeUnicode replaces six-character escapes with
 * their characters.
 */
package cn.com.pl.base_v2.interceptor;

/**
 * Makes JSON readable in the request log.
 */
public class JsonUtil {

    /**
     * Indents JSON text by its braces and brackets, a line per value; text in quotes stays as it is.
     */
    public static String formatJson(String json) {
        StringBuilder out = new StringBuilder();
        int level = 0;
        boolean inString = false;
        boolean escaped = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            // A quote flips the string state unless the character before it was an unescaped
            // backslash.
            if (c == '"' && !escaped) {
                inString = !inString;
            }
            // True only right after a lone backslash inside a string, so in a run of two
            // backslashes the second clears it and a following quote still closes the string.
            escaped = inString && c == '\\' && !escaped;
            if (inString) {
                out.append(c);
            } else if (c == '{' || c == '[') {
                out.append(c).append('\n');
                // Example: {"a":1} becomes a brace line, then four spaces and "a":1, then a
                // closing brace at depth zero.
                indent(out, ++level);
            } else if (c == '}' || c == ']') {
                out.append('\n');
                indent(out, --level);
                out.append(c);
            } else if (c == ',') {
                out.append(c).append('\n');
                indent(out, level);
            } else if (!Character.isWhitespace(c)) {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static void indent(StringBuilder out, int level) {
        for (int i = 0; i < level; i++) {
            out.append("    ");
        }
    }

    /**
     * Turns \\uXXXX escapes back into the characters they stand for.
     */
    public static String decodeUnicode(String text) {
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            if (text.startsWith("\\u", i) && i + 6 <= text.length()) {
                try {
                    out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            out.append(text.charAt(i++));
        }
        return out.toString();
    }
}
