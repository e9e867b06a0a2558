/*
 * Checks an 18-character ID in a fixed order and returns the message of the first rule that fails.
 * The rules are: length, 17 leading digits, a parseable birth date at positions 6 to 13 that is
 * not in the future, a listed two-digit region prefix, and then the check character.
 */
package cn.mellavan.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 18 位居民身份证号校验：有效返回 ""，否则返回错误提示
 */
public class IDCard {

    private static final String PROVINCES = " 11 12 13 14 15 21 22 23 31 32 33 34 35 36 37 41 42 43 44 45 46 50 51 52 53 54 61 62 63 64 65 71 81 82 91 ";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static String IDCardValidate(String id) {
        if (id.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        String id17 = id.substring(0, 17);
        if (!id17.matches("\\d{17}")) {
            return "身份证号码除最后一位外，都应为数字";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects impossible dates, such as day 30 of month 02, instead of rolling
        // them over.
        format.setLenient(false);
        String birth = id.substring(6, 14);
        if (!birth.matches("(19|20)\\d{6}")) {
            return "身份证生日无效";
        }
        Date date;
        try {
            date = format.parse(birth);
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (date.after(new Date())) {
            return "身份证生日不在有效范围";
        }
        // The prefix is wrapped in spaces, so only a whole two-digit entry of the list matches.
        if (!PROVINCES.contains(" " + id.substring(0, 2) + " ")) {
            return "身份证地区编码错误";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id17.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight and summed. The sum mod 11 picks
        // the expected character: a remainder of 2 gives 'X'. A lowercase 'x' also passes.
        if (Character.toUpperCase(id.charAt(17)) != CHECK_CODES.charAt(sum % 11)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "";
    }
}
