/*
 * Turns a phone number and a timestamp's day of month into a 32-character lowercase hex MD5
 * digest. The parity of the last two digits picks a head and tail length of 5 or 4. Each digit of
 * the head and reversed tail gets a day-shifted letter in front of it, and one of the two mapped
 * strings becomes the salt. The same number on the same calendar day gives the same digest.
 */
package com.jalbetec.android.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class PhoneNumberEncryptionUtil {
    public static String encryptPhoneNumber(String phoneNumber, long dateTimeStamp) {
        String originalPhoneNumber = phoneNumber;
        //将收货人电话中的0隐私替换为1
        phoneNumber = phoneNumber.replace('0','1');
        // 获取字符数组最后一位和倒数第二位
        int lastTwoDigitsSum = Character.getNumericValue(phoneNumber.charAt(phoneNumber.length() - 1)) + Character.getNumericValue(phoneNumber.charAt(phoneNumber.length() - 2));

        // 确定前几位和后几位的长度
        int length = (lastTwoDigitsSum % 2 == 0) ? 5 : 4;

        // 获取前几位和后几位
        String prefix = phoneNumber.substring(0, length);
        String suffix = new StringBuilder(phoneNumber.substring(phoneNumber.length() - length)).reverse().toString();

        // 定义字母数组和时间戳对应的日
        char[] alphabets = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        // The day comes from the device's default time zone, so the same instant can map to
        // different days on different devices.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTimeStamp);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // 生成前几位和后几位的加密字符串
        StringBuilder prefixMap = new StringBuilder();
        StringBuilder suffixMap = new StringBuilder();

        for (char c : prefix.toCharArray()) {
            int digit = Character.getNumericValue(c);
            // Day plus digit can reach 40, and mod 26 wraps it. With day 3, prefix "1234" maps to
            // "e1f2g3h4".
            int alphabetIndex = (currentDay + digit) % 26;
            prefixMap.append(alphabets[alphabetIndex]).append(c);
        }

        for (char c : suffix.toCharArray()) {
            int digit = Character.getNumericValue(c);
            int alphabetIndex = (currentDay + digit) % 26;
            suffixMap.append(alphabets[alphabetIndex]).append(c);
        }

        // 生成用于 MD5 加密的密钥
        String key = (lastTwoDigitsSum % 2 == 1) ? prefixMap.toString() : suffixMap.toString();

        // MD5 加密并返回
        String encryptedText = prefixMap + originalPhoneNumber + suffixMap;
        return getMD5Hash(encryptedText, key);
    }

    private static String getMD5Hash(String text, String salt) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update((text + salt).getBytes());
            byte[] digest = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF turns the signed byte into 0 to 255, and a single hex digit is
                // padded with '0' so each byte is two characters.
                String hex = Integer.toHexString(0xFF & b);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
