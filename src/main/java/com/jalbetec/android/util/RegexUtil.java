/*
 * Format checks done by regular expression; the ID check adds a weighted checksum over the first
 * seventeen digits.
 */
package com.jalbetec.android.util;

import android.text.TextUtils;

/**
 * 手机号、密码、身份证号格式校验。
 */
public class RegexUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位。
     */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 密码：6-16 位，须同时包含字母和数字。
     */
    public static boolean isPsw(String psw) {
        return !TextUtils.isEmpty(psw) && psw.matches("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}$");
    }

    /**
     * 18 位身份证号，末位按 GB 11643 校验码校验（X 不区分大小写）。
     */
    public static boolean isSfz(String sfz) {
        if (TextUtils.isEmpty(sfz) || !sfz.matches("^[1-9]\\d{16}[\\dXx]$")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        // Each digit is multiplied by its weight and the products are summed, and sum mod 11 picks
        // the check character. For example, a sum of 35 gives 35 % 11 = 2, which requires X.
        for (int i = 0; i < 17; i++) {
            sum += (sfz.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(sfz.charAt(17)) == checks[sum % 11];
    }
}
