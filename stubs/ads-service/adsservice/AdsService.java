/*
 * Stand-in for the maker's ads service (an ad service, which this project does not rebuild): a
 * small HTTP server on the JDK alone. check_version_code answers {"flag":..} with the flag it was
 * started with; app_list answers the apps of the JSON file it was given
 * ({"top":[{"name":..,"package_name":..}],"side":[..],"bottom":[..]}).
 * Run: java stubs/ads-service/adsservice/AdsService.java [port] [flag] [apps file]
 * Tests start it in-process.
 */
package adsservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdsService implements AutoCloseable {

    private final HttpServer server;

    public AdsService(int port, boolean flag, Path appsFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/check_version_code", exchange -> answer(exchange, "{\"flag\":" + flag + "}"));
        server.createContext("/app_list", exchange -> answer(exchange, Files.readString(appsFile)));
        server.start();
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        exchange.getRequestBody().readAllBytes();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        boolean flag = args.length > 1 && Boolean.parseBoolean(args[1]);
        Path apps = Path.of(args.length > 2 ? args[2] : "stubs/ads-service/apps.json");
        new AdsService(port, flag, apps);
        System.out.println("ads service stand-in on http://localhost:" + port + "/ (update flag " + flag + ")");
    }
}
