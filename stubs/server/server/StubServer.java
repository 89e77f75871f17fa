/*
 * Stand-in for the app's backend server (app.readhub.example, paths v1/...), which can't be had.
 * A small working replacement on a loopback port: it answers in the app's envelope
 * {"header":{"result":0,"message":""},"body":...}, keeps its state in memory (Store), starts from
 * stubs/server/data.json and stores what the app posts. Each area of the app registers its
 * endpoints from its own route table (an Area), listed in AREAS.
 *
 * Started by the tests that need it and by the app's start (AppLauncher) through start(port); the
 * app is pointed at it by the system property quatetix.server = the returned base URL. Alone, on
 * port 8123 (or the port given as argument):
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=server.StubServer
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The route tables, one an area of the app; a screen part adds its own here. */
    private static final List<Area> AREAS = List.of(new StartArea(), new LookArea(), new ImageArea(), new ReaderArea(),
            new DiscoverArea(), new ShelfArea(), new ReviewArea(), new CommunityArea(), new MediaArea(), new AccountArea(), new AuthorArea(),
            new SignArea(), new WalletArea(), new ShopArea(), new FanArea(), new GuildArea(), new OldArea(), new OldWalletArea(),
            new OldUserArea(), new OldMeArea());

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static StubServer running;

    private final HttpServer http;
    private final Routes routes = new Routes();
    private final Store store;
    private final String baseUrl;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        for (Area area : AREAS) {
            area.register(routes, store);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread, so its dispatcher is one too and a JVM whose work is done
        // may end with the server running.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Starts the server on the loopback port (0 = any free port) and returns its base URL, e.g.
     * http://127.0.0.1:8123/. One server a JVM: a second call returns the running one's URL.
     */
    public static synchronized String start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("stub server: cannot listen on port " + port, e);
            }
        }
        return running.baseUrl;
    }

    /** The running server's state, for a test that sets up what only the test may (e.g. coins). */
    public static synchronized Store store() {
        return running == null ? null : running.store;
    }

    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("stub server: " + url + "  (run the app with -Dquatetix.server=" + url + ")");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        Object reply;
        int status = 200;
        try {
            Routes.Match match = routes.find(method, path);
            if (match == null) {
                System.err.println("stub server: no endpoint " + method + " " + path);
                status = 404;
                reply = envelope(404, "no such endpoint: " + path, null);
            } else {
                Request req = new Request(ex, path, match.params);
                synchronized (store) {
                    reply = match.handler.handle(req);
                }
                if (!(reply instanceof Raw)) {
                    reply = envelope(0, "", GSON.toJsonTree(reply));
                } else {
                    status = ((Raw) reply).status;
                }
            }
        } catch (ApiError e) {
            reply = envelope(e.result, e.getMessage(), e.body == null ? null : GSON.toJsonTree(e.body));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = envelope(500, String.valueOf(e), null);
        }
        Raw raw = reply instanceof Raw ? (Raw) reply
                : new Raw("application/json; charset=utf-8", GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        ex.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    /** The app's envelope; result 0 = success, 3 = not enough coins, -2 = phone already bound. */
    static JsonObject envelope(int result, String message, JsonElement body) {
        JsonObject header = new JsonObject();
        header.addProperty("result", result);
        header.addProperty("message", message == null ? "" : message);
        JsonObject env = new JsonObject();
        env.add("header", header);
        if (body != null) {
            env.add("body", body);
        }
        return env;
    }

    /** One area's route table (StartArea, ...): registers its endpoints on the shared routes. */
    public interface Area {
        void register(Routes routes, Store store);
    }

    /** A reply sent as it is, outside the envelope (a file, an image, an old-style JSON). */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this(200, contentType, bytes);
        }

        /** A reply with another HTTP status, e.g. 403 for a file the user may not have. */
        public Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Ends a handler with a non-zero result (the app raises it as a ServerException). */
    public static final class ApiError extends RuntimeException {
        final int result;
        final Object body;

        public ApiError(int result, String message) {
            this(result, message, null);
        }

        public ApiError(int result, String message, Object body) {
            super(message);
            this.result = result;
            this.body = body;
        }
    }
}
