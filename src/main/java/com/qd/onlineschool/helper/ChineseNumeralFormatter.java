/*
 * Spells integers as Chinese numerals in ordinary or capital digits, and pads values below ten to
 * two characters. convertToChinese and convertWithCase both end in toChineseNumber. It walks the
 * decimal digits from the left and pairs each with a place unit from smallUnits and a section unit
 * from getUnit. Runs of zeros collapse into a single zero digit.
 */
package com.qd.onlineschool.helper;

public class ChineseNumeralFormatter {
    // 单位定义
    private static final String[] largeUnits = new String[]{"", "万", "亿", "兆"};
    private static final String[] smallUnits = new String[]{"", "十", "百", "千"};


    private static final char[] digits = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};
    private static final char[] capitalDigits = {'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};


    /**
     * Section unit for a digit position: index 4 gives 万 (4/4%2 is 1), index 8 gives "" plus
     * largeUnits[2] 亿, index 12 gives 万 again, and index 16 gives 兆.
     */
    private static String getUnit(int index) {
        String unit = largeUnits[index / 4 % 2];
        if (index % 8 == 0 && index > 0) {
            unit += largeUnits[index / 8 + 1];
        }
        return unit;
    }

    /**
     * 数字转化为中文数字
     */
    public static String convertToChinese(int num) {
        return convertWithCase(num, false);
    }


    public static String convertWithCase(int num, boolean capital) {
        return toChineseNumber(num, capital);
    }

    public static String toChineseNumber(long num, boolean capital) {
        char[] tchars;
        if (capital) {
            tchars = capitalDigits;
        } else {
            tchars = digits;
        }
        // Zero is handled up front because the loop writes no digit for zeros and would return an
        // empty string for 0.
        if (num == 0) {
            return String.valueOf(tchars[0]);
        }
        String numStr = String.valueOf(num);
        char[] chars = numStr.toCharArray();
        int length = numStr.length();
        StringBuffer sb = new StringBuffer();
        int numOfNull = 0;
        for (int i = 0; i < length; i++) {
            // 循环逐一转换单个数字
            int num1 = Integer.parseInt(String.valueOf(chars[i]));
            int unitIndex = length - i - 1;
            int sectionIndex = unitIndex % 4;
            if (num1 == 0) {
                numOfNull++;
                // At a section boundary a zero still writes that section's unit and resets the
                // count, e.g. 100000 gives 十万; other zeros only count up so that one 零 is written
                // before the next non-zero digit, e.g. 1005 gives 一千零五.
                if ((sectionIndex == 0 && numOfNull < 4) || (unitIndex % 8 == 0 && numOfNull < 8)) {
                    // 在每四位、每八位处补上单位
                    sb.append(getUnit(unitIndex));
                    numOfNull = 0;
                }
                continue;
            } else {
                if (numOfNull > 0) {
                    sb.append(tchars[0]);
                }
                numOfNull = 0;
            }
            // A leading 1 in a tens position drops the digit, so 15 gives 十五; only the first digit
            // qualifies, so 115 gives 一百一十五.
            if (sectionIndex == 0) {
                sb.append(tchars[num1] + smallUnits[sectionIndex] + getUnit(unitIndex));
            } else if (sectionIndex == 1 && i == 0 && num1 == 1) {
                // 特殊处理十位上的一的读法
                sb.append(smallUnits[sectionIndex]);
            } else {
                sb.append(tchars[num1] + smallUnits[sectionIndex]);
            }
        }
        return sb.toString();
    }

    /**
     * Pads single digits with a leading zero, e.g. 7 gives "07", while 12 stays "12".
     */
    public static String formatTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        }
        return value + "";
    }

}
