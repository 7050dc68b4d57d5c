/*
 * Static helpers shared across the app: checking and masking phone numbers, cutting and parsing
 * timestamp strings, turning coordinate strings into LatLng points, reading the installed version
 * name, converting sp and dp to pixels, and hashing text to hex MD5. The methods keep no state and
 * do not call each other. All three coordinate parsers read longitude before latitude, and two of
 * them pass the point through CoordinateConverter. Several helpers handle failure by printing the
 * stack trace and returning a fallback such as 0, null or an empty string, while the
 * string-slicing and coordinate helpers throw.
 */
package com.solrevo.aladdin.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Matches the whole string: a three-digit prefix starting 13, 14, 15, 17 or 18 (the 15 group
     * leaves out 154), followed by exactly eight digits, so only 11-character input can pass; a
     * null argument throws from matcher.
     */
    public static boolean isPhoneNumber(String mobiles) {
        String phoneRegex = "^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0,0-9])|(18[0,0-9]))\\d{8}$";
        Pattern p = Pattern.compile(phoneRegex);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 从字符串2015-07-01 10:01:33中截取出hour：minute来
     */
    public static String getHourMinute(String timeStr){
        // Relies on fixed positions: "2014-09-04 13:54" gives "13:54", and input shorter than 16
        // characters throws StringIndexOutOfBoundsException.
        return timeStr.substring(11,16);
    }

    /**
     * 将字符串"109.299973,34.509806"转为LatLng对象
     * @return LatLng
     */
    public static LatLng toLatLng(String strLatLng){
        // The first value is longitude and the second latitude, the reverse of the LatLng
        // constructor's order. A missing second value throws ArrayIndexOutOfBoundsException, and
        // non-numeric text throws NumberFormatException.
        String [] arr = strLatLng.split(",");
        Double lng = Double.valueOf(arr[0]);
        Double lat = Double.valueOf(arr[1]);
        return new LatLng(lat, lng);
    }

    public static LatLng toLatLngFromSpaces(String strLatLng){
        // The pattern splits on each single whitespace character, so two spaces in a row leave an
        // empty element and Double.valueOf throws NumberFormatException.
        String[] arr = strLatLng.split("\\s");
        Double lng = Double.valueOf(arr[0]);
        Double lat = Double.valueOf(arr[1]);
        return CoordinateConverter.toLatLng(new LatLng(lat, lng));
    }

    /**
     * Same parsing as toLatLng, but the point goes through CoordinateConverter.toLatLng before it
     * is returned.
     */
    public static LatLng toConvertedLatLng(String strLatLng){
        String [] arr = strLatLng.split(",");
        Double lng = Double.valueOf(arr[0]);
        Double lat = Double.valueOf(arr[1]);
        return CoordinateConverter.toLatLng(new LatLng(lat, lng));
    }



    /**
     * Returns null, after printing the stack trace, when the package manager cannot find the app's
     * own package.
     */
    public static String getVersionName(Context context){
        String versionName = null;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(),0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * Replaces the characters at indices 3 through 6 with '*', so "13812345678" becomes
     * "138****5678". Strings of six characters or fewer come back unchanged, and a null argument
     * throws.
     */
    public static String maskPhone(String phone){
        if(phone.length() > 6){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char ch = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(ch);
                }
            }
            return sb.toString();
        }else{
            return phone;
        }
    }
    /** 获取字符串时间的毫秒数 格式为2014-09-04 13:54:44*/
    public static long parseDateTimeMillis(String s){
        // 0 is also the fallback on failure, so a result of 0 cannot be told apart from the epoch
        // itself.
        long millis = 0l;
        try{
            Calendar cl = Calendar.getInstance();
            SimpleDateFormat smft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Parsing uses the device's default time zone and locale. Text that does not begin
            // with the pattern throws ParseException, and the broad catch also turns a null
            // argument into the fallback.
            cl.setTime(smft.parse(s));
            millis = cl.getTimeInMillis();
        }catch (Exception e){
            e.printStackTrace();
        }
        return millis;
    }
    /** 获取字符串时间的毫秒数 格式为2014-09-04 13:54*/
    public static long parseMinuteMillis(String s){
        // Same as parseDateTimeMillis, but the pattern has no seconds, so "2015-07-01 08:05"
        // parses to that minute with zero seconds.
        long millis = 0l;
        try{
            Calendar cl = Calendar.getInstance();
            SimpleDateFormat smft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            cl.setTime(smft.parse(s));
            millis = cl.getTimeInMillis();
        }catch (Exception e){
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Gives the same value as System.currentTimeMillis(), read through a fresh Calendar instance.
     */
    public static long currentTimeMillis(){
        Calendar c = Calendar.getInstance();
        return c.getTimeInMillis();
    }

    public static int spToPx(float sp){
        // The int cast truncates instead of rounding: 13.5 sp at a scaled density of 2.5 gives
        // 33.75, returned as 33.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,AppContext.getContext().getResources().getDisplayMetrics());
    }

    public static int dp2px(float dp){
        // Same truncation for dp: 1.5 dp at a density of 3.0 gives 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,AppContext.getContext().getResources().getDisplayMetrics());
    }

    public static String md5(String s){
        // Null or empty input yields an empty string, not the hash of empty text.
        if(TextUtils.isEmpty(s)){
            return "" ;
        }
        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() without a charset uses the platform default encoding, which decides the
            // hash of any non-ASCII input.
            byte[] digest = messageDigest.digest(s.getBytes());

            String out = "";
            for (byte b : digest){
                String str = Integer.toHexString(0xFF & b);
                // Integer.toHexString drops leading zeros, so byte 0x0a would give "a". Padding
                // keeps every byte at two digits and the whole result at 32 hex characters.
                if (str.length()==1)str = "0"+str;
                out += str;
            }
            return out;
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        // Reached only when the MD5 algorithm is unavailable.
        return "";
    }
}
