/*
 * Stand-in for the app's ad-config server (Api_Manage.php), which can't be had here.
 * A small HTTP server on this machine: POST /Api_Manage.php with a form field pkg_name answers
 * a flat JSON object with the settings kept for that package in ad-settings.properties beside
 * this file (keys "<package>.<setting>"); a package with no settings gets {}.
 */
package adconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.TreeSet;

public class AdConfigServer {
    public static final String SETTINGS = "stubs/server/adconfig/ad-settings.properties";

    private final Properties settings = new Properties();
    private final HttpServer server;

    public AdConfigServer() throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(SETTINGS), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Api_Manage.php", this::answer);
        server.start();
    }

    // The address the app's "ad_config_url" setting points at
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Api_Manage.php";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "");
            return;
        }
        String pkg = "";
        try (InputStream in = exchange.getRequestBody()) {
            for (String field : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals("pkg_name")) {
                    pkg = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
                }
            }
        }
        StringBuilder json = new StringBuilder("{");
        for (String key : new TreeSet<>(settings.stringPropertyNames())) {
            if (key.startsWith(pkg + ".") && !pkg.isEmpty()) {
                if (json.length() > 1) {
                    json.append(',');
                }
                json.append(quote(key.substring(pkg.length() + 1))).append(':').append(quote(settings.getProperty(key)));
            }
        }
        send(exchange, 200, json.append('}').toString());
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
