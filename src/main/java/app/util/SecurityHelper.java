/*
 * Converts between String and UTF-8 bytes through a process-wide instance that exists only after
 * initialize() has run; getInstance() returns null before that.
 */
package app.util;

import java.nio.charset.Charset;

public class SecurityHelper {

    public static SecurityHelper instance;

    /**
     * Safe to call more than once: the first call creates the instance, later calls keep it.
     */
    public static void initialize() {
        if (instance == null) {
            instance = new SecurityHelper();
        }
    }

    public static SecurityHelper getInstance() {
        return instance;
    }

    public byte[] toBytes(String text) {
        return text.getBytes(Charset.forName("UTF-8"));
    }

    public String toText(byte[] bytes) {
        // Malformed byte sequences become the replacement character instead of throwing.
        return new String(bytes, Charset.forName("UTF-8"));
    }
}
