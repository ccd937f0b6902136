/*
 * Serializes the request with nano protobuf, sends it in one fixed-length POST and checks for a
 * 200 status. It then builds an empty response instance by reflection and merges the body's bytes
 * into it. readFully drains and closes the response stream. The connection is disconnected in
 * finally, whether the call returns or throws.
 */
package app.common;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Protobuf over HTTP: posts a request message's bytes and parses the answer into a response
 * message. Runs on the calling thread.
 */
public final class ProtoHttp {
    private ProtoHttp() {
    }

    /** The parsed answer. */
    public static final class Result<T extends MessageNano> {
        public final T response;

        Result(T response) {
            this.response = response;
        }
    }

    /**
     * Posts {@code request} to {@code url} and parses the body of a 200 answer into a new
     * {@code responseClass}. The context is the caller's; the request needs nothing from it.
     *
     * @throws IOException when the server can't be reached, answers another code or sends bytes
     *                     that don't parse
     */
    public static <T extends MessageNano> Result<T> post(Context context, String url, MessageNano request,
                                                         Class<T> responseClass) throws IOException {
        // The request is serialized before the connection opens, so its length is known for
        // fixed-length streaming.
        byte[] body = MessageNano.toByteArray(request);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each give up after 10 seconds with a SocketTimeoutException,
            // which is an IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Fixed-length mode sends the body without buffering it and sets Content-Length.
            // Writing more or fewer than body.length bytes fails.
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            OutputStream out = connection.getOutputStream();
            out.write(body);
            // Closing the stream finishes the request body before the status is read.
            out.close();
            // getResponseCode reads the status line. Any code other than 200 throws, including
            // other 2xx codes.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException(url + " answered " + code);
            }
            T response;
            try {
                // Instantiation failures are rethrown as IllegalArgumentException rather than
                // IOException, so callers catching only IOException do not see them.
                response = responseClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(responseClass + " has no public no-arg constructor", e);
            }
            // mergeFrom throws InvalidProtocolBufferNanoException, an IOException, when the bytes
            // don't parse.
            return new Result<>(MessageNano.mergeFrom(response, readFully(connection.getInputStream())));
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readFully(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1. A 20,000-byte body therefore takes at
            // least three reads before the end.
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            // The stream is closed even when a read fails.
            in.close();
        }
    }
}
