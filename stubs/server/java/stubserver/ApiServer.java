// Stand-in for the app's backend API server (not the real service): start, stop and routing.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's API paths (relative to the base URL, e.g. "GET content/album/list"), the media
 * and web pages its responses point to, and a few /stub/ helpers. State lives in memory, seeded
 * from stubs/server/data.json (or the file named by the system property stubserver.data).
 */
public final class ApiServer {
    interface Handler {
        void handle(Http h) throws Exception;
    }

    private static final Pattern CODE = Pattern.compile("^\\{\"result\":\"[^\"]*\",\"code\":\"([^\"]*)\"");
    final Map<String, Handler> routes = new HashMap<>();
    /** Handlers for every path under a prefix such as "GET media/". */
    final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final Store store;
    /** Each request answered, as "METHOD path code" (the code of a JSON reply), for tests to read. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private ExecutorService pool;

    private ApiServer(Store store) {
        this.store = store;
        new Members(store).routes(this);
        new Albums(store).routes(this);
        new Customer(store).routes(this);
    }

    public static ApiServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            ApiServer s = new ApiServer(Store.load());
            s.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            s.pool = Executors.newFixedThreadPool(8);
            s.server.setExecutor(s.pool);
            s.server.createContext("/", s::dispatch);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e.getMessage(), e);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("Stub API server on http://localhost:" + port + "/");
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try (ex) {
            Http h;
            try {
                h = new Http(ex);
                String key = h.method + " " + h.path;
                Handler handler = routes.get(key);
                if (handler == null) {
                    for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                        if (key.startsWith(e.getKey())) handler = e.getValue();
                    }
                }
                if (handler == null) {
                    h.reply("99", "Unknown API: " + key, null);
                    h.status = 404;
                }
                else synchronized (store) {
                    handler.handle(h);
                }
                Matcher code = CODE.matcher(new String(h.body, 0, Math.min(h.body.length, 64), StandardCharsets.UTF_8));
                calls.add(key + (code.find() ? " " + code.group(1) : ""));
            } catch (Exception e) {
                e.printStackTrace();
                ex.sendResponseHeaders(500, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", h.type);
            ex.sendResponseHeaders(h.status, h.body.length == 0 ? -1 : h.body.length);
            if (h.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(h.body);
                }
            }
        }
    }
}
