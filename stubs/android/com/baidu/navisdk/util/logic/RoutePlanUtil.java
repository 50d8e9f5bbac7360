// Stand-in for the navigation SDK's route text formatting (the SDK is not served): distances
// and times in Chinese units.
package com.baidu.navisdk.util.logic;

public final class RoutePlanUtil {

    public enum UnitLangEnum {
        ZH
    }

    private RoutePlanUtil() {
    }

    /**
     * Metres below a kilometre as 米, else kilometres with one decimal as 公里: 500米, 1.5公里, 2公里.
     */
    public static void formatDistance(int metres, UnitLangEnum lang, StringBuffer out) {
        if (metres < 1000) {
            out.append(metres).append("米");
        } else {
            int tenths = Math.round(metres / 100f);
            out.append(tenths / 10);
            if (tenths % 10 != 0) {
                out.append('.').append(tenths % 10);
            }
            out.append("公里");
        }
    }

    /**
     * Seconds as hours and minutes, minutes rounded up: 1小时30分钟, 1小时, 5分钟.
     */
    public static String formatTime2(int seconds, int style) {
        int minutes = (seconds + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
    }
}
