/*
 * Keeps the weather server's last reply in static fields for one hour: fetchWeather returns it
 * while fresh, else posts a new GetWeatherRequest to the serverUrl address and keeps the answer.
 */
package app.weather;

import android.content.Context;

import app.common.ProtoHttp;
import app.library.AppContextHolder;

import com.dalritor.server.ctswireless.R;
import com.zenralix.policy.MPSharedPreferences;

import java.util.concurrent.TimeUnit;

import nano.Weather;

public final class WeatherCache {
    public static final WeatherCache INSTANCE = null;
    public static Weather.GetWeatherResponse cachedResponse;
    public static long cachedAt;
    public static final long CACHE_DURATION;

    static {
        CACHE_DURATION = TimeUnit.HOURS.toMillis(1);
    }

    public static final Weather.GetWeatherResponse fetchWeather() {
        // With Math.abs, a reply stays fresh within an hour of cachedAt even if the clock was set
        // back.
        if (cachedResponse != null && Math.abs(System.currentTimeMillis() - cachedAt) <= CACHE_DURATION) {
            return cachedResponse;
        }
        Context app = AppContextHolder.getContext();
        Weather.GetWeatherRequest request = new Weather.GetWeatherRequest();
        try {
            cachedResponse = ProtoHttp.post(app, serverUrl(app), request, Weather.GetWeatherResponse.class).response;
        } catch (Exception unused) {
        }
        // The timestamp moves even when the post fails; the old reply, or null, is returned then,
        // and a null reply is refetched on the next call.
        cachedAt = System.currentTimeMillis();
        return cachedResponse;
    }

    /**
     * The weather server's address: the preference weather_server_url, else the string resource of
     * that name (this machine).
     */
    static String serverUrl(Context context) {
        return new MPSharedPreferences(context).getString("weather_server_url", context.getString(R.string.weather_server_url));
    }
}
