/*
 * Cuts card numbers and passwords, typed or pasted as one run of characters, into fixed-length
 * pieces: once for showing in an input box and once as a list for submission. Lengths arrive as
 * decimal strings; a pair record is noMax characters then passMax characters. Each method first
 * strips spaces and line breaks, so formatting already formatted text gives the same layout. The
 * submit methods fall back to existing line breaks when a length is empty and drop empty entries.
 */
package com.example.jhuishou.tools;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class CardFormatTools {
    //格式化多条卡密单卷号 显示输入框
    public static String formatMulInput(String str, String noMax, String passMax) {
        str = str.replace(" ", "").replace("\n", "");
        StringBuffer result = new StringBuffer();
        int NO = Integer.parseInt(noMax);
        int PASS = Integer.parseInt(passMax);
        int COUNT = NO + PASS;
        // Record count rounded up so a partial tail gets an iteration; noMax "3", passMax "2" and
        // "abcdefgh" give COUNT 5 and count 2. A zero sum makes the modulo throw
        // ArithmeticException.
        int count = str.length() % COUNT == 0 ? str.length() / COUNT : str.length() / COUNT + 1;
        int index = 0;
        for (int i = 0; i < count; i++) {
            int NO_INDEX = index + NO;
            // Fewer than NO characters remain, so the rest is copied without a separator and the
            // loop stops.
            if (NO_INDEX > str.length()) {
                result.append(str.substring(index));
                break;
            }
            result.append(str.substring(index, NO_INDEX));
            // A space splits number from password and a newline ends the record; the example
            // yields "abc de\n", then "fgh " with an empty password tail.
            result.append(" ");
            index = NO_INDEX;
            int PASS_INDEX = index + PASS;
            if (PASS_INDEX > str.length()) {
                result.append(str.substring(index));
                break;
            }
            result.append(str.substring(index, PASS_INDEX));
            result.append("\n");
            index = PASS_INDEX;
        }
        return result + "";
    }

    //格式化多条卡密单卷号 提交表单
    public static ArrayList<String> formatMulFormSubmit(String str, String noMax, String passMax) {
        ArrayList<String> charList = new ArrayList<>();
        // Without both lengths, each existing line is taken as one record and is not re-chunked.
        if (TextUtils.isEmpty(noMax) || TextUtils.isEmpty(passMax)) {
            String[] split = str.split("\n");
            charList.addAll(Arrays.asList(split));
        } else {
            str = str.replace(" ", "").replace("\n", "").replace("\n", "").replace("\r", "");
            StringBuffer result = new StringBuffer();
            int NO = Integer.parseInt(noMax);
            int PASS = Integer.parseInt(passMax);
            int COUNT = NO + PASS;
            int count = str.length() % COUNT == 0 ? str.length() / COUNT : str.length() / COUNT + 1;
            int index = 0;
            for (int i = 0; i < count; i++) {
                int NO_INDEX = index + NO;
                if (NO_INDEX > str.length()) {
                    result.append(str.substring(index));
                    break;
                }
                result.append(str.substring(index, NO_INDEX));
                result.append(" ");
                index = NO_INDEX;
                int PASS_INDEX = index + PASS;
                if (PASS_INDEX > str.length()) {
                    result.append(str.substring(index));
                    break;
                }
                result.append(str.substring(index, PASS_INDEX));
                result.append("\n");
                index = PASS_INDEX;
            }
            // Same chunking as formatMulInput; each "number password" line becomes one entry,
            // giving "abc de" and "fgh " for the example.
            String[] split = result.toString().split("\n");
            charList.addAll(Arrays.asList(split));
        }
        // Drops empty strings, such as those left by leading or doubled newlines.
        ArrayList<String> nonEmptyList = new ArrayList<>();
        for (String s : charList) {
            if (!TextUtils.isEmpty(s)) {
                nonEmptyList.add(s);
            }
        }
        return nonEmptyList;
    }

    //格式化单条卡密单卷号 显示输入框
    public static String formatSingleInput(String str, String noMax) {
        str = str.replace(" ", "").replace("\n", "").replace("\r", "");
        StringBuffer result = new StringBuffer();
        int NO = Integer.parseInt(noMax);
        // noMax "4" with "abcdefghij" gives count 3 and "abcd\nefgh\nij", the short tail left
        // without a newline.
        int count = str.length() % NO == 0 ? str.length() / NO : str.length() / NO + 1;
        int index = 0;
        for (int i = 0; i < count; i++) {
            int NO_INDEX = index + NO;
            if (NO_INDEX > str.length()) {
                result.append(str.substring(index));
                break;
            }
            result.append(str.substring(index, NO_INDEX));
            result.append("\n");
            index = NO_INDEX;
        }
        return result + "";
    }

    //格式化单条卡密单卷号 提交表单
    public static ArrayList<String> formatSingleFormSubmit(String str, String noMax) {
        ArrayList<String> charList = new ArrayList<>();
        // With a length, each NO-character chunk, the short tail too, goes into the list.
        if (!TextUtils.isEmpty(noMax)) {
            str = str.replace(" ", "").replace("\n", "").replace("\r", "");
            StringBuffer result = new StringBuffer();
            int NO = Integer.parseInt(noMax);
            int count = str.length() % NO == 0 ? str.length() / NO : str.length() / NO + 1;
            int index = 0;
            for (int i = 0; i < count; i++) {
                int NO_INDEX = index + NO;
                if (NO_INDEX > str.length()) {
                    result.append(str.substring(index));
                    charList.add(str.substring(index));
                    break;
                }
                charList.add(str.substring(index, NO_INDEX));
                result.append(str.substring(index, NO_INDEX));
                result.append("\n");
                index = NO_INDEX;
            }
        } else {
            String[] split = str.split("\n");
            charList.addAll(Arrays.asList(split));
        }
        ArrayList<String> nonEmptyList = new ArrayList<>();
        for (String s : charList) {
            if (!TextUtils.isEmpty(s)) {
                nonEmptyList.add(s);
            }
        }
        return nonEmptyList;
    }
}
