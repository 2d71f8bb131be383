/*
 * Stand-in for the court's web API server, which can't be had here. A small working server on
 * this machine (the JDK's HTTP server) that serves every endpoint the app calls, at the paths of
 * app.util.ApiClient, from the sample data in stubs/server/sample-data.json. Each reply is worked
 * out from the request and the data, which the server keeps and changes as the requests ask.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class CourtServer {

    public static final String DATA_FILE = "stubs/server/sample-data.json";

    /** Works out the reply to one request: a JSON text, or an element that is sent as JSON. */
    public interface Route {
        Object reply(Request request) throws Exception;
    }

    /** One request: its method, query and form fields (one map), and its raw body. */
    public static class Request {
        public String method;
        public Map<String, String> params = new HashMap<>();
        public byte[] body;

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** A reply with an HTTP status other than 200, e.g. a file that isn't there. */
    public static class Failure extends Exception {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static CourtServer running;

    public final String basePath;
    /** The address the server was started at, ending in "/", for replies that link to its files. */
    public final String baseUrl;
    public final HttpServer server;
    public final Map<String, Route> routes = new HashMap<>();
    public JsonObject data;

    /** Starts the server at the address of baseUrl once; later calls give the running one. */
    public static synchronized CourtServer start(String baseUrl) throws IOException {
        if (running == null) {
            running = new CourtServer(URI.create(baseUrl));
        }
        return running;
    }

    CourtServer(URI base) throws IOException {
        basePath = base.getPath().endsWith("/") ? base.getPath() : base.getPath() + "/";
        baseUrl = base.resolve(basePath).toString();
        reset();
        new AccountRoutes(this);
        new CauseListRoutes(this);
        new JudgementRoutes(this);
        new ContactRoutes(this);
        new CalendarRoutes(this);
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    /** Puts the sample data back as it ships. */
    public synchronized void reset() throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(DATA_FILE), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Serves path (relative to the base; anything from a '?' on is left out) with route. */
    public void route(String path, Route route) {
        int query = path.indexOf('?');
        routes.put(query < 0 ? path : path.substring(0, query), route);
    }

    /** The user with this mobile number, or null. */
    public JsonObject user(String mobileNo) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("mobileno").getAsString().equals(mobileNo)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonObject status(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.body = read(exchange.getRequestBody());
            parse(exchange.getRequestURI().getRawQuery(), request.params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(request.body, StandardCharsets.UTF_8), request.params);
            }
            String path = exchange.getRequestURI().getPath();
            Route route = path.startsWith(basePath) ? routes.get(path.substring(basePath.length())) : null;
            if (route == null) {
                throw new Failure(404, "No such endpoint: " + path);
            }
            Object reply;
            synchronized (this) {
                reply = route.reply(request);
            }
            if (reply instanceof byte[]) {
                out = (byte[]) reply;
                type = "application/octet-stream";
            } else {
                out = (reply instanceof JsonElement ? new Gson().toJson((JsonElement) reply) : String.valueOf(reply))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Failure e) {
            code = e.code;
            out = e.getMessage().getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static void parse(String fields, Map<String, String> into) throws IOException {
        if (fields == null || fields.isEmpty()) {
            return;
        }
        for (String field : fields.split("&")) {
            int eq = field.indexOf('=');
            String name = eq < 0 ? field : field.substring(0, eq);
            String value = eq < 0 ? "" : field.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
