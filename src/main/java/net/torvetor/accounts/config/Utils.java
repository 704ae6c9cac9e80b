/*
 * Tests whether a string has the shape of a mainland Chinese mobile number.
 */
package net.torvetor.accounts.config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * 按中国的规则判断大陆地区的手机号是否有效
     *
     * @param str 待验证的手机号
     * @return true表示可能有效，false表示无效
     */
    public static boolean isMobileNO(String str) {
        // Rejects any length other than 11 before compiling the pattern; a null argument throws
        // NullPointerException here.
        if (str.length() != 11) {
            return false;
        }
        // Requires a leading 1, a second digit from 3 to 9, then nine more digits: 13812345678
        // passes, while 12812345678 fails on its second digit.
        String cm = "^1[3-9]\\d{9}$";
        Pattern pattern;
        Matcher matcher;
        pattern = Pattern.compile(cm);
        matcher = pattern.matcher(str);
        return matcher.find();
    }
}
