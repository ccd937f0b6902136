/*
 * Checks WeatherCache's fetch rules. The first fetch goes to the server. A repeat inside
 * CACHE_DURATION returns the same object with no new request. After expiry, a failed request
 * leaves the cached response in place. WeatherCache keeps its state in static fields, so setUp
 * clears them before each test.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import app.weather.server.WeatherServer;

import com.dalritor.server.ctswireless.R;
import com.zenralix.policy.MPSharedPreferences;

import nano.Weather;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherCacheTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The static cache would otherwise survive from an earlier test in the same process, and
        // the first fetch could skip the server.
        WeatherCache.cachedResponse = null;
        WeatherCache.cachedAt = 0;
    }

    @Test
    public void asksTheServerOnceAnHourAndKeepsTheOldAnswerWhenItFails() throws Exception {
        Weather.GetWeatherResponse first;
        // Port 0 picks a free port; the server answers with code "1", its text and temperature 26,
        // which the assertions below read back.
        try (WeatherServer server = new WeatherServer(0, "1", "晴", 26)) {
            new MPSharedPreferences(app).edit().putString("weather_server_url", server.getUrl()).apply();

            first = WeatherCache.fetchWeather();
            assertEquals("晴", first.text);
            assertEquals(26, first.temperature);
            assertEquals(R.drawable.weather_icon_sunny, WeatherIconMapper.toIconRes(first.code));

            assertSame(first, WeatherCache.fetchWeather());
            // A request count of one proves that the second fetch was served from the cache.
            assertEquals(1, server.requests.get());
        }

        // An hour later the server is gone: the request fails and the old answer stays.
        WeatherCache.cachedAt = System.currentTimeMillis() - WeatherCache.CACHE_DURATION - 1;
        assertSame(first, WeatherCache.fetchWeather());
    }
}
