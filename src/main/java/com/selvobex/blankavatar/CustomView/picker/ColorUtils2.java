package com.selvobex.blankavatar.CustomView.picker;

/**
 * 颜色代码转文字：#RRGGBB → rgb(r, g, b)，#AARRGGBB → argb(a, r, g, b)。
 * Text that is not such a code (e.g. the placeholder "未选择颜色") comes back unchanged.
 */
public class ColorUtils2 {

    public static String hex2Rgb(String hex) {
        if (!hex.matches("#[0-9A-Fa-f]{6}")) {
            return hex;
        }
        return "rgb(" + channels(hex) + ")";
    }

    public static String hex2aRgb(String hex) {
        if (!hex.matches("#[0-9A-Fa-f]{8}")) {
            return hex;
        }
        return "argb(" + channels(hex) + ")";
    }

    // "#" 之后每两位一个通道，按顺序以 ", " 连接
    private static String channels(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < hex.length(); i += 2) {
            sb.append(i > 1 ? ", " : "").append(Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }
}
