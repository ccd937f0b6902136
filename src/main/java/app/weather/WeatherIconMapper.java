/*
 * Maps a numeric weather code string to a drawable resource id for its icon. Several codes share
 * one icon; an empty or null code and any unlisted number fall back to the cloudy icon.
 */
package app.weather;

import android.text.TextUtils;

import com.dalritor.server.ctswireless.R;

public final class WeatherIconMapper {
    public static final int toIconRes(String code) {
        if (TextUtils.isEmpty(code)) {
            return R.drawable.weather_icon_cloudy;
        }
        // Integer.parseInt throws NumberFormatException for text that is not a whole number, such
        // as "3a" or " 3", so callers must pass digits only.
        switch (Integer.parseInt(code)) {
            // 0 maps to the same cloudy icon used for missing codes.
            case 0:
                return R.drawable.weather_icon_cloudy;
            case 9:
            case 10:
            case 11:
            case 12:
            case 23:
            case 24:
            case 25:
                return R.drawable.weather_icon_clear;
            case 15:
            case 27:
                return R.drawable.weather_icon_thunder_and_rain;
            case 1:
                return R.drawable.weather_icon_sunny;
            case 2:
                return R.drawable.weather_icon_cloudymini;
            case 3:
                return R.drawable.weather_icon_mostcloudy;
            case 4:
                return R.drawable.weather_icon_thunder;
            case 5:
                return R.drawable.weather_icon_thunderandlight;
            case 6:
            case 19:
                return R.drawable.weather_icon_thundershower;
            case 7:
            case 21:
                return R.drawable.weather_icon_light;
            case 8:
            case 22:
                return R.drawable.weather_icon_mostlight;
            case 13:
            case 14:
            case 26:
                return R.drawable.weather_icon_rainy;
            case 16:
            case 17:
            case 28:
                return R.drawable.weather_icon_snowy;
            case 18:
            case 35:
                return R.drawable.weather_icon_heavyrain;
            case 20:
            case 30:
                return R.drawable.weather_icon_foggy;
            case 29:
            case 31:
                return R.drawable.weather_icon_sand;
            case 32:
            case 34:
                return R.drawable.weather_icon_windy;
            case 33:
                return R.drawable.weather_icon_tornado;
            // 49 shares the heavy rain icon with 18, 35, 57 and 58.
            case 49:
                return R.drawable.weather_icon_heavyrain;
            // Cases written after default still match, so "301" reaches the mostlight icon; only
            // numbers missing from every case land here.
            default:
                // The code is parsed again for a second lookup: "55" gives haze, "57" heavy rain,
                // and "100" falls through to cloudy.
                switch (Integer.parseInt(code)) {
                    case 53:
                    case 54:
                    case 55:
                    case 56:
                        return R.drawable.weather_icon_haze;
                    case 57:
                    case 58:
                        return R.drawable.weather_icon_heavyrain;
                    default:
                        return R.drawable.weather_icon_cloudy;
                }
            case 301:
                return R.drawable.weather_icon_mostlight;
            case 302:
                return R.drawable.weather_icon_thunder_and_rain;
        }
    }
}
