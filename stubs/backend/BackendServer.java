/*
 * Loads the data file once at start and serves every request from that in-memory table, keyed by
 * the decoded value of the one query parameter each path names. Edits to the file take effect only
 * after a restart.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the IM server: a loopback HTTP server answering PGService's two calls from
 * stubs/backend/data.json, groups by id and users' real-name status. An unknown id answers 404.
 */
public class BackendServer {

    public static HttpServer start(int port) throws IOException {
        final JsonObject data;
        try (Reader reader = new FileReader("stubs/backend/data.json", StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/group/getGroupById", lookUp(data.getAsJsonObject("groups"), "groupId"));
        server.createContext("/php/authcheck", lookUp(data.getAsJsonObject("auth"), "userId"));
        server.start();
        return server;
    }

    private static HttpHandler lookUp(final JsonObject table, final String key) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonElement found = table.get(queryValue(exchange.getRequestURI().getRawQuery(), key));
                byte[] body = (found != null ? found.toString() : "{\"error\":\"unknown " + key + "\"}")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(found != null ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        };
    }

    private static String queryValue(String query, String key) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2 && keyValue[0].equals(key))
                return URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8);
        }
        return "";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        start(port);
        System.out.println("IM server stand-in on http://127.0.0.1:" + port + "/");
    }
}
