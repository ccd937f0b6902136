// Stand-in for the weather server, which cannot be had: a tiny HTTP server on 127.0.0.1 that answers
// a POST of a Weather.GetWeatherRequest to /weather/get_weather with a Weather.GetWeatherResponse
// made from the weather it is given (400 for bytes that don't parse, 404 for another path).
// Run alone: java app.weather.server.WeatherServer <port> <code> <text> <temperature>
package app.weather.server;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import local.http.LocalHttpServer;
import nano.Weather;

public final class WeatherServer extends LocalHttpServer {
    public static final String PATH = "/weather/get_weather";

    private final String code;
    private final String text;
    private final int temperature;
    /** Weather requests answered so far. */
    public final AtomicInteger requests = new AtomicInteger();

    /** Port 0 takes a free port. */
    public WeatherServer(int port, String code, String text, int temperature) throws IOException {
        super(port, "weather-server");
        this.code = code;
        this.text = text;
        this.temperature = temperature;
    }

    /** The address the app posts to. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + PATH;
    }

    @Override
    protected Response answer(String method, String path, byte[] body) {
        if (!"POST".equals(method) || !PATH.equals(path)) {
            return new Response("404 Not Found", new byte[0]);
        }
        try {
            MessageNano.mergeFrom(new Weather.GetWeatherRequest(), body);
        } catch (InvalidProtocolBufferNanoException e) {
            return new Response("400 Bad Request", new byte[0]);
        }
        Weather.GetWeatherResponse response = new Weather.GetWeatherResponse();
        response.code = code;
        response.text = text;
        response.temperature = temperature;
        requests.incrementAndGet();
        return new Response("200 OK", MessageNano.toByteArray(response));
    }

    public static void main(String[] args) throws Exception {
        WeatherServer server = new WeatherServer(Integer.parseInt(args[0]), args[1], args[2], Integer.parseInt(args[3]));
        System.out.println("weather server on " + server.getUrl());
        Thread.currentThread().join();
    }
}
