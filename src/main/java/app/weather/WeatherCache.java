package app.weather;

import com.dalritor.server.ctswireless.App;

import java.util.concurrent.TimeUnit;

import nano.Weather;

public final class WeatherCache {
    public static final WeatherCache INSTANCE = null;
    public static Weather.GetWeatherResponse cachedResponse;
    public static long cachedAt;
    public static final long CACHE_DURATION;

    static {
        long millis = TimeUnit.HOURS.toMillis(1);
        CACHE_DURATION = millis;
    }

    public static final Weather.GetWeatherResponse fetchWeather() {
        // A response is reused while it is within one hour (3,600,000 ms) of cachedAt. Math.abs
        // also counts a clock set backwards within that hour as fresh.
        if (cachedResponse != null && Math.abs(System.currentTimeMillis() - cachedAt) <= CACHE_DURATION) {
            return cachedResponse;
        }
        App app = App.Companion.getInstance();
        Weather.GetWeatherRequest getWeatherRequest = new Weather.GetWeatherRequest();
        try {
            cachedResponse = (Weather.GetWeatherResponse) h.l.b.c.a(app, "https://weather-api.example/weather/get_weather", getWeatherRequest, Weather.GetWeatherResponse.class).c_3;
        } catch (Exception unused) {
        }
        // cachedAt is updated even when the request throws. A non-null old response is then served
        // for another hour, while a null one is retried on the next call.
        cachedAt = System.currentTimeMillis();
        return cachedResponse;
    }
}
