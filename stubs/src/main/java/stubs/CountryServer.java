// Stand-in for the IP country lookup service that AndroidLauncher.detectCountry calls: a small
// server on 127.0.0.1. GET /json looks up the caller's address, GET /json/<address> that address,
// in the range table countries.tsv beside this file, and answers in the lookup's JSON.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CountryServer {
    private final HttpServer server;
    /** Rows of {first address, last address}, with the code ("-" for a reserved range) in codes. */
    private final List<long[]> ranges = new ArrayList<long[]>();
    private final List<String> codes = new ArrayList<String>();

    public CountryServer() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                CountryServer.class.getResourceAsStream("countries.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] cols = line.split("\t");
                String[] cidr = cols[0].split("/");
                long first = address(cidr[0]);
                long size = 1L << (32 - Integer.parseInt(cidr[1]));
                ranges.add(new long[] {first, first + size - 1});
                codes.add(cols[1]);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/json", this::handle);
        server.start();
    }

    /** The lookup URL for the caller's own address. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/json";
    }

    public void stop() {
        server.stop(0);
    }

    String lookup(String query) {
        long ip = address(query);
        // Only dotted IPv4 passes; the public service also takes IPv6 addresses and host names,
        // which here get invalid query.
        if (ip < 0) return "{\"status\":\"fail\",\"message\":\"invalid query\",\"query\":\"" + query + "\"}";
        for (int i = 0; i < ranges.size(); i++) {
            if (ip < ranges.get(i)[0] || ip > ranges.get(i)[1]) continue;
            if (codes.get(i).equals("-")) break;
            // Answers only status, countryCode and query; the public service's default answer also
            // carries country, region, city, timezone and more.
            return "{\"status\":\"success\",\"countryCode\":\"" + codes.get(i) + "\",\"query\":\"" + query + "\"}";
        }
        // Addresses in no row also fail as a reserved range, where the public service would know
        // any public address.
        return "{\"status\":\"fail\",\"message\":\"reserved range\",\"query\":\"" + query + "\"}";
    }

    /** A dotted IPv4 address as a number, or -1 when it isn't one. */
    private static long address(String text) {
        String[] parts = text.split("\\.", -1);
        if (parts.length != 4) return -1;
        long ip = 0;
        for (String part : parts) {
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) return -1;
            ip = ip * 256 + Integer.parseInt(part);
        }
        return ip;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = path.startsWith("/json/")
                ? path.substring("/json/".length())
                : exchange.getRemoteAddress().getAddress().getHostAddress();
        byte[] body = lookup(query).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
