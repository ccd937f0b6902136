// Plumbing of the stand-in servers (policy, weather): a tiny HTTP/1.1 server on 127.0.0.1 that
// reads one request per connection and lets the stand-in answer it.
package local.http;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public abstract class LocalHttpServer implements Closeable {
    private final ServerSocket serverSocket;
    private final Thread thread;
    private volatile boolean closed;

    /** Port 0 takes a free port. */
    protected LocalHttpServer(int port, String name) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        thread = new Thread(this::serve, name);
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** The answer to one request: a status such as "200 OK" and the body. */
    protected static final class Response {
        final String status;
        final byte[] body;

        public Response(String status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    protected abstract Response answer(String method, String path, byte[] body);

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                // A connection that raced with close() is dropped unanswered.
                if (!closed) {
                    handle(socket);
                }
            } catch (IOException e) {
                // Closed, or a broken request: go on with the next one.
            }
        }
    }

    private void handle(Socket socket) throws IOException {
        InputStream in = new BufferedInputStream(socket.getInputStream());
        String[] requestLine = readLine(in).split(" ");
        int length = 0;
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                // Only a Content-Length header sizes the body, so a body sent with chunked
                // transfer coding and no Content-Length is read here as empty, unlike a full
                // HTTP/1.1 server, which must accept chunked request bodies.
                length = Integer.parseInt(line.substring("content-length:".length()).trim());
            }
        }
        byte[] body = new byte[length];
        for (int read = 0; read < length; ) {
            int n = in.read(body, read, length - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
        Response response = requestLine.length < 2
                ? new Response("400 Bad Request", new byte[0])
                : answer(requestLine[0], requestLine[1], body);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + response.status + "\r\nContent-Type: application/octet-stream\r\nContent-Length: "
                + response.body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(response.body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new EOFException();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    @Override
    public void close() throws IOException {
        closed = true;
        serverSocket.close();
        try {
            thread.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
