/*
 * Pins the mapping from weather code strings to drawable ids in WeatherIconMapper.toIconRes.
 * Cloudy is the fallback for empty, null and unlisted codes. It runs as a plain JVM test without
 * Robolectric, because only resource ids are compared and no drawable is loaded.
 */
package app.weather;

import static org.junit.Assert.assertEquals;

import com.dalritor.server.ctswireless.R;

import org.junit.Test;

public class WeatherIconMapperTest {

    @Test
    public void emptyOrMissingCodeGivesCloudy() {
        // Both empty and null input must fall back to cloudy rather than throw.
        assertEquals(R.drawable.weather_icon_cloudy, WeatherIconMapper.toIconRes(""));
        assertEquals(R.drawable.weather_icon_cloudy, WeatherIconMapper.toIconRes(null));
    }

    @Test
    public void listedCodesMapToTheirIcons() {
        assertEquals(R.drawable.weather_icon_sunny, WeatherIconMapper.toIconRes("1"));
        // Codes from separate ranges are sampled so that each branch of the lookup is reached at
        // least once.
        assertEquals(R.drawable.weather_icon_snowy, WeatherIconMapper.toIconRes("28"));
        assertEquals(R.drawable.weather_icon_heavyrain, WeatherIconMapper.toIconRes("49"));
    }

    @Test
    public void codesPastTheFirstSwitchReachTheInnerOne() {
        assertEquals(R.drawable.weather_icon_haze, WeatherIconMapper.toIconRes("53"));
        assertEquals(R.drawable.weather_icon_heavyrain, WeatherIconMapper.toIconRes("58"));
    }

    @Test
    public void casesWrittenAfterDefaultStillMatch() {
        assertEquals(R.drawable.weather_icon_mostlight, WeatherIconMapper.toIconRes("301"));
        assertEquals(R.drawable.weather_icon_thunder_and_rain, WeatherIconMapper.toIconRes("302"));
    }

    @Test
    public void unlistedCodeGivesCloudy() {
        // "99" is not a listed code, so the default branch gives cloudy.
        assertEquals(R.drawable.weather_icon_cloudy, WeatherIconMapper.toIconRes("99"));
    }
}
