// Stands for XDroidMvp's date kit (not served): parses the server's date-times and formats them for the screens.
package cn.droidlover.xdroidmvp.f;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class a_2 {

    private a_2() {
    }

    /** Day of month, e.g. "7". */
    public static String a(long millis) {
        return format("d", millis);
    }

    /**
     * Parses a server date-time, "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-ddTHH:mm:ss" (fractions of a
     * second ignored), without seconds, or a bare "yyyy-MM-dd"; null when the text is none of these.
     */
    public static Date b(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim().replace('T', ' ');
        if (s.length() > 19) {
            s = s.substring(0, 19);
        }
        return parse(s.length() <= 10 ? "yyyy-MM-dd" : s.length() <= 16 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm:ss", s);
    }

    /** Parses a date such as "2024-3-01". */
    public static Date c(String text) {
        return parse("yyyy-MM-dd", text);
    }

    /** Time of day, "HH:mm". */
    public static String d(long millis) {
        return format("HH:mm", millis);
    }

    /** Class dates, "yyyy.MM.dd". */
    public static String e(long millis) {
        return format("yyyy.MM.dd", millis);
    }

    /** End of a validity, "yyyy.MM.dd HH:mm". */
    public static String f(long millis) {
        return format("yyyy.MM.dd HH:mm", millis);
    }

    /** Start of a lesson, "MM月dd日 HH:mm". */
    public static String g(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }

    /** A last day, "yyyy-MM-dd". */
    public static String h(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** A server date (or date-time) shown as "yyyy-MM-dd"; the text itself when it can't be read. */
    public static String i(String text) {
        Date date = b(text);
        return date == null ? text : format("yyyy-MM-dd", date.getTime());
    }

    /** Start of a range, "yyyy.MM.dd HH:mm". */
    public static String j(long millis) {
        return format("yyyy.MM.dd HH:mm", millis);
    }

    /** A date-time as the server takes it, "yyyy-MM-dd HH:mm:ss". */
    public static String k(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /** A date, "yyyy.MM.dd". */
    public static String l(long millis) {
        return format("yyyy.MM.dd", millis);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
