package anet.channel.util;

/**
 * Stand-in for StringUtils of Alibaba's anet.channel network library (not served here): the one
 * member this project calls.
 */
public class StringUtils {
    /** True when s holds a character other than white space. */
    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }
}
