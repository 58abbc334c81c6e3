/*
 * Stand-in for the prompt server and the ad server, which can't be had here: a small HTTP server
 * on loopback that serves the files of stubs/standin/www. The URLs the
 * app asks are settings that point at it (http://127.0.0.1:18080/...). The start and the tests
 * start it.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class FileServer {

    public static final int PORT = 18080;

    private static HttpServer server;

    private FileServer() {
    }

    /** Serves the folder on 127.0.0.1:PORT; a second start, or one that finds the port taken, keeps the one running. */
    public static synchronized void start() throws IOException {
        final File root = new File("stubs/standin/www");
        if (server != null) {
            return;
        }
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException taken) {
            return;
        }
        s.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean found = file.isFile() && file.getPath().startsWith(root.getCanonicalPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        s.start();
        server = s;
    }
}
