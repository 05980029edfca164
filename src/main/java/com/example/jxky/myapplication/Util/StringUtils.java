package com.example.jxky.myapplication.Util;

import android.text.InputType;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Checks and conversions of the text that the forms send. */
public class StringUtils {

    /**
     * There is one weight for each of the first 17 digits. The weighted sum mod 11 indexes
     * ID_CHECK_CODES: a remainder of 0 gives '1' and a remainder of 2 gives 'X'.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /** A mainland mobile number: 11 digits starting with 1 and 3 to 9. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    /** An 18-character resident ID number whose last character is its check code. */
    public static boolean isRealIDCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // A lower-case x is accepted as the check code X.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    /** A plate number: province abbreviation, a letter, then 5 (or 6 for new-energy) letters or digits. */
    public static boolean isPlateNumber(String plate) {
        // Upper-casing first lets lower-case letters pass. A match is 7 or 8 characters long, and
        // its last character may be one of the listed suffix characters.
        return plate != null && plate.toUpperCase().matches(
                "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{4,5}[A-Z0-9挂学警港澳]");
    }

    /** The lower-case hex MD5 of the UTF-8 text. */
    public static String stringToMD5(String string) {
        try {
            // A null string throws a NullPointerException. MD5 and UTF-8 are always present, so
            // the checked exceptions are only rethrown unchecked.
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // The mask stops negative bytes from sign-extending, and %02x keeps the leading
                // zero, so 0x0a gives "0a" and the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text with the case of each letter swapped (a lower-case MD5 comes back in upper case). */
    public static StringBuilder UpperLowerCase(String str) {
        StringBuilder sb = new StringBuilder(str.length());
        // Digits and other non-letters come through unchanged.
        for (char c : str.toCharArray()) {
            sb.append(Character.isLowerCase(c) ? Character.toUpperCase(c) : Character.toLowerCase(c));
        }
        return sb;
    }

    /** Lets the field take any text (a password). */
    public static void InputString(EditText editText) {
        setInputType(editText, InputType.TYPE_CLASS_TEXT);
    }

    /** Lets the field take digits only (a phone number or a code). */
    public static void InputNumbers(EditText editText) {
        setInputType(editText, InputType.TYPE_CLASS_NUMBER);
    }

    private static void setInputType(EditText editText, int type) {
        if (editText.getInputType() != type) {
            editText.setInputType(type);
        }
    }

    /** A distance in metres as kilometres with one decimal (1234 gives "1.2"). */
    public static String rounding(double metres) {
        // valueOf takes the double's shortest decimal form, so 1250 gives exactly 1.25 and rounds
        // to "1.3". Dividing by 1000 always terminates, so divide cannot throw. A NaN or infinite
        // distance throws NumberFormatException.
        return BigDecimal.valueOf(metres).divide(BigDecimal.valueOf(1000))
                .setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
