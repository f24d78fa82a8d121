/*
 * Runs two console checks: prints what Util.insertSpaceIntoText returns for a fixed two-character
 * name with 1, then prints a fixed compact date reformatted with dashes.
 */
import cn.melvezo.taike.ui.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class Test {

    public static void main(String[] args) {
        System.out.print(Util.insertSpaceIntoText("张三",1));
        printFormattedBirthday();
    }

    public static void printFormattedBirthday() {
        String birthday = "19900701";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat source = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Both formats share the GMT+8 zone, so parsing 19900701 and formatting it again gives
        // 1990-07-01 with no day shift.
        source.setTimeZone(format.getTimeZone());
        // Stays empty if parsing fails, so bad input prints nothing after the stack trace.
        String formatBirthday = "";
        try {
            formatBirthday = format.format(source.parse(birthday));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.print(formatBirthday);
    }
}
