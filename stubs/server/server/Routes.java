package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's route table. A path is the app's relative path, e.g. "v1/book/read"; a segment
 * "{name}" matches any one segment and is read back with Request.param(name).
 */
public final class Routes {

    /** Does the work behind one endpoint and returns the envelope's body (or a Raw reply). */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }
    }

    static final class Match {
        final Handler handler;
        final Map<String, String> params;

        Match(Handler handler, Map<String, String> params) {
            this.handler = handler;
            this.params = params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    /** The first route of that method whose segments fit; a literal route wins over a "{name}" one. */
    Match find(String method, String path) {
        String[] parts = path.split("/");
        Match best = null;
        int bestLiterals = -1;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.segments.length != parts.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            int literals = 0;
            boolean fits = true;
            for (int i = 0; i < parts.length && fits; i++) {
                String s = r.segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), Request.decode(parts[i]));
                } else {
                    fits = s.equals(parts[i]);
                    literals++;
                }
            }
            if (fits && literals > bestLiterals) {
                best = new Match(r.handler, params);
                bestLiterals = literals;
            }
        }
        return best;
    }
}
