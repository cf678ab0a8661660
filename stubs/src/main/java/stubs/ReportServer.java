// Stand-in for the usage report endpoint that AndroidLauncher.reportUsage calls: a small server on
// 127.0.0.1 that takes GET /reportUsage with packageID, userid, androidID, code and hash, keeps
// each report with its Authorization header, and answers {"msg":"Done"}, or
// {"msg":"Missing <field>"} when one is absent or empty.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportServer {
    private static final String[] FIELDS = {"packageID", "userid", "androidID", "code", "hash"};
    private final HttpServer server;
    /** Each report taken: its fields, and the Authorization header under "Authorization". */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<Map<String, String>>();

    public ReportServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/reportUsage", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/reportUsage";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> report = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) report.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String msg = "Done";
        for (String field : FIELDS) {
            String value = report.get(field);
            if (value == null || value.isEmpty()) {
                msg = "Missing " + field;
                break;
            }
        }
        if (msg.equals("Done")) {
            report.put("Authorization", exchange.getRequestHeaders().getFirst("Authorization"));
            reports.add(report);
        }
        byte[] body = ("{\"msg\":\"" + msg + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
