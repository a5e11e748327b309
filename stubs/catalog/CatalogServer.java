// Stand-in for the app catalog server behind AppConfig.BASE_URL, which can't be had: serves the
// lists of stubs/catalog.json on 127.0.0.1. GET /<list path>/<build code> answers status true with
// the list's apps and the catalog's two links, or status false for a list the catalog lacks.
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CatalogServer implements HttpHandler {
    private final JSONObject catalog;
    private final HttpServer server;

    public CatalogServer(String catalogFile) throws Exception {
        catalog = new JSONObject(new String(Files.readAllBytes(Paths.get(catalogFile)), "UTF-8"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
    }

    /** Starts serving and gives the base URL to set as AppConfig.BASE_URL. */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String list = path.substring(1, Math.max(1, path.lastIndexOf('/')));
        JSONObject answer = new JSONObject();
        try {
            JSONObject lists = catalog.getJSONObject("lists");
            answer.put("status", lists.has(list));
            if (lists.has(list)) {
                answer.put("privacy_link", catalog.getString("privacy_link"));
                answer.put("ac_link", catalog.getString("ac_link"));
                answer.put("data", lists.getJSONArray(list));
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
