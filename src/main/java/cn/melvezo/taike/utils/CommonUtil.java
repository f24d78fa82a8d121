/*
 * Puts an HTML line break between the two characters of two-character strings; other strings are
 * returned unchanged.
 */
package cn.melvezo.taike.utils;

public class CommonUtil {

    public static String stringToHtml (String str){
        char[] chars = str.toCharArray();
        if(chars.length == 2) {
            str = chars[0] + "<br>" + chars[1];
        }
        return str;
    }

}
