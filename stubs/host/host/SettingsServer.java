// Stand-in for the maker's settings server that ApiClient points at: answers VideoCall/api/setting
// and MoreApp/api/apps on this machine from the JSON data file stubs/host/settings.json.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class SettingsServer {
    /** Kept in the system properties, which every Robolectric sandbox of this JVM shares. */
    private static final String STARTED = "host.SettingsServer.started";

    /** Starts the server once per JVM, on the address of the freejiyomusic.api setting. */
    public static synchronized void start() throws IOException {
        if (System.getProperty(STARTED) != null) return;
        JsonObject data;
        try (Reader reader = new FileReader("stubs/host/settings.json")) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        URI api = URI.create(System.getProperty("freejiyomusic.api"));
        HttpServer server = HttpServer.create(new InetSocketAddress(api.getHost(), api.getPort()), 0);
        server.createContext("/VideoCall/api/setting", exchange -> {
            JsonObject reply = new JsonObject();
            reply.add("package", data.getAsJsonObject("settings").get(askingPackage(exchange)));
            send(exchange, reply);
        });
        server.createContext("/MoreApp/api/apps", exchange -> {
            askingPackage(exchange);
            send(exchange, data.get("apps"));
        });
        server.start();
        System.setProperty(STARTED, "true");
    }

    /** The form field "package" of the POSTed body. */
    private static String askingPackage(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String field : body.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && pair[0].equals("package")) {
                return URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, JsonElement reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
