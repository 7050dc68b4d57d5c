/*
 * Converts date and time strings between formats and measures the gaps between them in days or
 * minutes, with Chinese day labels such as 今天 and 明天. Most methods read shared static
 * SimpleDateFormat instances. Several of them also write intermediate results into static fields,
 * so when parsing fails the next return can be a value left over from an earlier call.
 * formatDayTime builds on getDayDiff and getDayName, and the other methods stand alone.
 */
package com.solrevo.aladdin.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * Scratch fields reused by getDayDiff, the minute-difference methods and formatHourMinute.
     * They keep the last parsed dates between calls.
     */
    private static Date fromDate, toDate = null;
    public static String getDayLabel(long time) {
        try {
            String current = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
            // Today's date is formatted and parsed back to get local midnight, and the day count
            // is floored. Tomorrow at 08:00 is 32 hours ahead, which is 1.33 days, floored to 1,
            // giving "明天". Earlier times give negative counts and an empty label.
            int days = (int) Math.floor((time - dayFormat.parse(current).getTime()) / 86400000.0);
            if (days == 0)
                return "今天";
            else if (days == 1)
                return "明天";
            else if (days == 2)
                return "后天";
            else
                return "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static long diffMillis = 0L;
    private static long diffDays = 0L;
    /**
     * dayFormat parses only the leading yyyy-MM-dd and ignores any trailing time. The millisecond
     * gap divided by one day truncates toward zero, so "2015-07-01" to "2015-07-03" gives 2.
     */
    public static long getDayDiff(String start,String end){
        try {
            fromDate = dayFormat.parse(start);
            toDate = dayFormat.parse(end);
            diffMillis = toDate.getTime() - fromDate.getTime();
            diffDays = diffMillis/(24*60*60*1000);
        } catch (ParseException e) {
            // After a parse failure the method returns diffDays from the last successful call, or
            // 0 if there was none.
            e.printStackTrace();
        }
        return diffDays;
    }

    private static long diffSeconds, diffMinutes;
    public static long getMinuteDiffFromNow(String to){
        Date data = new Date();
        // Formatting now as HH:mm:ss and parsing it back drops the date, so only the time of day
        // is compared. A target just past midnight, such as now 23:50 with target 00:10, therefore
        // comes out negative.
        String now = timeFormat.format(data);
        try {
            fromDate = timeFormat.parse(now);
            toDate = timeFormat.parse(to);
            diffMillis = toDate.getTime() - fromDate.getTime();
            diffSeconds = diffMillis/1000;
            // A gap of under a minute in either direction reports 1 minute. For example, 45
            // seconds gives 1, 125 seconds gives 2 and -90 seconds gives -1.
            if((diffSeconds / 60L) == 0L){
                diffMinutes = 1L;
            }else{
                diffMinutes = diffSeconds / 60L;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffMinutes;
    }


    /**
     * Same rule as getMinuteDiffFromNow with both times given as HH:mm:ss text: "10:00:00" to
     * "10:30:45" is 1845 seconds, giving 30. After a parse failure the previous diffMinutes is
     * returned.
     */
    public static long getMinuteDiff(String from,String to){
        try {

            fromDate = timeFormat.parse(from);
            toDate = timeFormat.parse(to);

            diffMillis = toDate.getTime() - fromDate.getTime();
            diffSeconds = diffMillis/1000;
            if((diffSeconds / 60L) == 0L){
                diffMinutes = 1L;
            }else{
                diffMinutes = diffSeconds / 60L;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffMinutes;
    }

    /**
     * Reads the first comma-separated field as whole seconds and returns whole minutes as text,
     * never below "1": "125,x" gives "2" and "30" gives "1". The field must fit in an int, or
     * parseInt throws NumberFormatException.
     */
    public static String getMinuteText(String msgNum){
        String [] infoArr = msgNum.split(",");
        LogUtils.log(infoArr[0], "" + Long.parseLong(infoArr[0]));
        int vehicleInfoMsgNum = Integer.parseInt(infoArr[0]) / 60;
        if (vehicleInfoMsgNum > 0) {
            return vehicleInfoMsgNum + "";
        }
        return "1";
    }


    private static String dateText, timeText;
    private static long dayDiff, timestamp = 0L;
    private static String targetText;
    private static String formattedText ;
    /**
     * Shared formatters. DateFormat.parse(String) reads from the start of the text and may stop
     * before its end, so minuteFormat accepts "2015-07-01 10:01:33" and ignores the seconds.
     */
    private static DateFormat
            fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
            minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm"),
            dayFormat = new SimpleDateFormat("yyyy-MM-dd"),
            slashMinuteFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm"),
            timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Holds the last output of formatSlashMinute or formatHourMinute; formatHourMinute returns it
     * unchanged after a parse failure.
     */
    private static String result = null;
    public static String formatSlashMinute(String s){
        try {
            // The round trip through minuteFormat drops the seconds before the slash form is
            // written, so "2015-07-01 10:01:33" becomes "2015/07/01 10:01".
            dateText = minuteFormat.format(minuteFormat.parse(s));
            result = slashMinuteFormat.format(minuteFormat.parse(dateText));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return result;
    }

    public static String formatDayTime(String from) {
        try {
            String currentTime = minuteFormat.format(new Date());
            targetText = minuteFormat.format(minuteFormat.parse(from));

            // Both strings are in yyyy-MM-dd HH:mm form, and getDayDiff compares only their dates,
            // so this is a count of calendar days.
            dayDiff = getDayDiff(currentTime, targetText);

            formattedText = slashMinuteFormat.format(minuteFormat.parse(targetText));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // The slash form holds the date in characters 0 to 9 and the time in 11 to 15. A target of
        // "2015-07-02 08:30" seen on 2015-07-01 gives "2015/07/02明天 08:30", and on any other day
        // the label is empty.
        return formattedText.substring(0,10) + getDayName(Integer.parseInt(String.valueOf(dayDiff))) + " " + formattedText.substring(11, 16);
    }

    public static String formatHourMinute(String from) {
        try {
            fromDate = minuteFormat.parse(from);
            diffMillis = fromDate.getTime();
            timeText = String.valueOf(diffMillis);
            // The first ten digits of the millisecond value are read back as seconds, which drops
            // the milliseconds of a 13-digit value. The time is then shown as HH:mm in the default
            // time zone.
            dateText = timeText.substring(0,10);
            SimpleDateFormat smft = new SimpleDateFormat("HH:mm");
            timestamp = Long.valueOf(dateText);
            result = smft.format(new Date(timestamp * 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }



    /**
     * Only a one-day difference has a label; 0 and every other value return an empty string.
     */
    public static String getDayName(int diff) {
        switch (diff) {
            case 0:
                return "" ;
            case 1:
                return "明天";
            default:
                return "";
        }
    }
}
