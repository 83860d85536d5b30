/*
 * Masks phone numbers by keeping the first three characters and everything from the eighth onward.
 */
package com.jalbetec.android.util;

/**
 * 手机号脱敏显示。
 */
public class PhoneNumberUtils {

    /**
     * 隐藏第 4-7 位，如 13812345678 显示为 138****5678；不足 7 位原样返回。
     */
    public static String hideMiddleFourDigits(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // A seven-character input such as 1234567 gives 123****, since substring(7) is empty.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
