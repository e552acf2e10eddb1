package com.netflix.nfgsdk.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.netflix.nfgsdk.stub.server.Json.o;

/**
 * Stand-in back end for the SDK's GraphQL operations (stubs/server). A plain HTTP server on
 * 127.0.0.1 that answers every operation of graphql/data/*.kt from the in-memory {@link State}.
 *
 * <p>Request: HTTP POST to any path, body = the Apollo JSON request
 * {@code {"operationName":..,"variables":{..},"query":..}}; "query" may be left out (persisted
 * queries): the server routes by operationName only. Reply: HTTP 200,
 * {@code {"data":{..}}} shaped like the operation's document, or
 * {@code {"data":null,"errors":[{"message":..,"extensions":{"errorType":..}}]}} with errorType
 * UNAUTHENTICATED (no caller known), BAD_REQUEST (unknown operation, missing variable) or
 * UNAVAILABLE (operation switched off in the seed's "unavailableOperations" or
 * {@code state().unavailable}). A body that is not JSON gets HTTP 400.
 *
 * <p>Who is calling (both optional; operations that need a caller fail without one):
 * <ul>
 * <li>{@code X-Netflix-Profile-Guid: <profile guid>} header (or a top-level body field
 *     "profileGuid") names the profile. It stands in for the message-security user
 *     authentication and is trusted as sent.</li>
 * <li>{@code Authorization: Bearer <access token>} carries the last access token the server
 *     issued. NgpLogin and NgpSSOLogin issue an account token (no profile yet), ProfileSwitch
 *     and NgpCheckAccess issue profile tokens. Each issued token is also sent back in the
 *     response header {@code X-Netflix-Access-Token}; ProfileSwitch and NgpCheckAccess replace the
 *     token the request carried, NgpLogout ends every token of the account.</li>
 * </ul>
 * When both are sent they must name the same account; the profile header then wins.
 *
 * <p>Start: {@code java -jar stub-server-1.0.jar PORT [seed.json]}; in-process:
 * {@link #start(int)} / {@link #stop()}.
 */
public final class StubServer {
    public static final String PROFILE_HEADER = "X-Netflix-Profile-Guid";
    public static final String TOKEN_HEADER = "X-Netflix-Access-Token";

    interface Op {
        Object answer(Call c);
    }

    /** A GraphQL error for the whole operation. */
    static final class Fail extends RuntimeException {
        final String type;

        Fail(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    /** One request: its variables, who sent it, and the headers to send back. */
    static final class Call {
        final State st;
        final Map<String, Object> vars;
        final String bearer, profileGuid;
        final Map<String, String> replyHeaders = new LinkedHashMap<>();

        Call(State st, Map<String, Object> vars, String bearer, String profileGuid) {
            this.st = st;
            this.vars = vars;
            this.bearer = bearer;
            this.profileGuid = profileGuid;
        }

        Object var(String k) {
            return vars.get(k);
        }

        String opt(String k) {
            Object v = vars.get(k);
            return v == null ? null : v.toString();
        }

        String str(String k) {
            String v = opt(k);
            if (v == null) throw new Fail("BAD_REQUEST", "variable $" + k + " is required");
            return v;
        }

        int num(String k, int dflt) {
            return State.num(vars.get(k), dflt);
        }

        /** The caller, or null when the request names nobody (or names two accounts). */
        State.Session who() {
            State.Session s = bearer == null ? null : st.accessTokens.get(bearer);
            if (profileGuid != null) {
                State.Profile p = st.profiles.get(profileGuid);
                if (p == null || (s != null && s.account() != p.account)) return null;
                return new State.Session(p.account, p, Long.MAX_VALUE);
            }
            return s;
        }

        State.Account account() {
            State.Session s = who();
            if (s == null) throw new Fail("UNAUTHENTICATED", "no signed-in account");
            return s.account();
        }

        State.Profile profile() {
            State.Session s = who();
            if (s == null || s.profile() == null) throw new Fail("UNAUTHENTICATED", "no selected profile");
            return s.profile();
        }

        void issued(String token) {
            replyHeaders.put(TOKEN_HEADER, token);
        }
    }

    private static StubServer running;

    final State state;
    private final HttpServer http;
    private final Map<String, Op> ops = new HashMap<>();

    StubServer(State state, int port) throws IOException {
        this.state = state;
        AccountOps.register(ops);
        GameOps.register(ops);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    int port() {
        return http.getAddress().getPort();
    }

    /** Starts the server in-process with the bundled seed; port 0 picks a free port. */
    public static int start(int port) throws IOException {
        return start(port, null);
    }

    /** As {@link #start(int)}, with a seed file path (null = the bundled seed.json). */
    public static synchronized int start(int port, String seedPath) throws IOException {
        stop();
        running = new StubServer(new State(readSeed(seedPath)), port);
        return running.port();
    }

    public static synchronized void stop() {
        if (running != null) running.http.stop(0);
        running = null;
    }

    /** The state of the server started by {@link #start}, for tests. */
    public static synchronized State state() {
        return running == null ? null : running.state;
    }

    static String readSeed(String path) throws IOException {
        if (path != null) return Files.readString(Path.of(path));
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java -jar stub-server-1.0.jar PORT [seed.json]");
            System.exit(2);
        }
        StubServer s = new StubServer(new State(readSeed(args.length > 1 ? args[1] : null)), Integer.parseInt(args[0]));
        System.out.println("listening on 127.0.0.1:" + s.port());
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, error("BAD_REQUEST", "POST a GraphQL request"));
                return;
            }
            Map<String, Object> req;
            try {
                req = (Map<String, Object>) Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                send(ex, 400, error("BAD_REQUEST", String.valueOf(e.getMessage())));
                return;
            }
            String name = (String) req.get("operationName");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            String guid = ex.getRequestHeaders().getFirst(PROFILE_HEADER);
            if (guid == null) guid = (String) req.get("profileGuid");
            Call c = new Call(state, State.map(req.get("variables")), bearer, guid);
            Op op = ops.get(name);
            Object reply;
            synchronized (state) {
                if (op == null) reply = error("BAD_REQUEST", "unknown operation " + name);
                else if (state.unavailable.contains(name)) reply = error("UNAVAILABLE", name + " is unavailable");
                else {
                    try {
                        reply = o("data", op.answer(c));
                    } catch (Fail f) {
                        reply = error(f.type, f.getMessage());
                    } catch (RuntimeException e) { // variables of the wrong shape
                        reply = error("BAD_REQUEST", e.toString());
                    }
                }
            }
            c.replyHeaders.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            send(ex, 200, reply);
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> error(String type, String message) {
        return o("data", null, "errors", List.of(o("message", message, "extensions", o("errorType", type))));
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
