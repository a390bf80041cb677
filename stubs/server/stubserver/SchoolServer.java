// Stand-in for the school's servers, which can't be had here: one HTTP server for every address the app calls.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Keeps students (phone, password), sessions (a token per login), schools and the school's data in memory,
 * seeded from seed.json, and answers each request from that state in the shape the app reads:
 * {"code":200,"message":"...","data":...}, or another code and a message when the request can't be served.
 * It knows the student by the "token" header and the chosen school by the "ids" header. Addresses that it
 * hands out (/files/..., /pages/..., /videos/...) point at itself. There is no SMS: a login code that it
 * issues is written to its log and kept for checking.
 */
public class SchoolServer {

    private static final Logger LOG = Logger.getLogger("SchoolServer");

    /** A request that can't be served: its code and message go back to the app. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req req);
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        SchoolServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("school server at " + server.url());
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static SchoolServer start(int port) throws IOException {
        return new SchoolServer(port);
    }

    private SchoolServer(int port) throws IOException {
        try (InputStream in = SchoolServer.class.getResourceAsStream("seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Routes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state: tests may change it. */
    public JsonObject data() {
        return data;
    }

    /** The last login code issued for phone, or null. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        LOG.info("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks the code issued for phone; a code is good once. */
    boolean useCode(String phone, String code) {
        return code != null && codes.remove(phone, code);
    }

    String newSession(JsonObject student) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        sessions.put(token.toString(), student.get("studentId").getAsString());
        return token.toString();
    }

    JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && value.equals(v.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** One request: its path, parameters (query or form) and headers. */
    class Req {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final HttpExchange exchange;
        String body = "";

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] raw = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            body = new String(raw, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(body);
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        String param(String name) {
            return params.get(name);
        }

        /** A parameter that must be there and not be empty. */
        String need(String name, String message) {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) throw new Fail(400, message);
            return value.trim();
        }

        int intParam(String name, int otherwise) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return otherwise;
            }
        }

        /** The signed-in student, by the token header (or parameter). */
        JsonObject student() {
            String token = exchange.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) token = params.get("token");
            String id = token == null ? null : sessions.get(token);
            JsonObject student = find("students", "studentId", id);
            if (student == null) throw new Fail(401, "登录已失效，请重新登录");
            return student;
        }

        /** The school chosen in the app (ids header), which must be one of the student's when one is signed in. */
        JsonObject school(JsonObject student) {
            String ids = exchange.getRequestHeaders().getFirst("ids");
            if (ids == null || ids.isEmpty()) ids = params.get("ids");
            if (student != null) {
                JsonArray mine = student.getAsJsonArray("schools");
                if (ids == null || ids.isEmpty() || !mine.contains(new JsonPrimitive(ids))) ids = mine.get(0).getAsString();
            }
            JsonObject school = find("schools", "ids", ids);
            if (school == null) school = data.getAsJsonArray("schools").get(0).getAsJsonObject();
            return school;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Req req = new Req(exchange);
            if (req.path.startsWith("/files/")) {
                send(exchange, HttpURLConnection.HTTP_OK, "image/png", Png.solid(req.path));
                return;
            }
            if (req.path.startsWith("/pages/") || req.path.startsWith("/videos/")) {
                String name = req.path.substring(req.path.lastIndexOf('/') + 1);
                send(exchange, HttpURLConnection.HTTP_OK, "text/html; charset=utf-8",
                        ("<html><body><h3>" + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = routes.get(req.path);
            if (handler == null) {
                send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", ("no such address " + req.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer = new JsonObject();
            try {
                Object result = handler.handle(req);
                answer.addProperty("code", 200);
                answer.addProperty("message", "成功");
                if (result != null) answer.add("data", absolute(new Gson().toJsonTree(result)));
            } catch (Fail fail) {
                answer.addProperty("code", fail.code);
                answer.addProperty("message", fail.getMessage());
            }
            send(exchange, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A copy of element whose own addresses (/files/..., /pages/..., /videos/...) are made absolute. */
    private JsonElement absolute(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) copy.add(e.getKey(), absolute(e.getValue()));
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) copy.add(absolute(e));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String s = element.getAsString();
            if (s.startsWith("/files/") || s.startsWith("/pages/") || s.startsWith("/videos/")) return new JsonPrimitive(url() + s);
        }
        return element;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Solid-colour PNG pictures for the image addresses it hands out, the colour taken from the address. */
    static class Png {
        static byte[] solid(String name) throws IOException {
            int size = 64;
            int rgb = name.hashCode() & 0xFFFFFF;
            byte[] raw = new byte[size * (size * 3 + 1)];
            for (int y = 0; y < size; y++) {
                int row = y * (size * 3 + 1);
                for (int x = 0; x < size; x++) {
                    raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                    raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                    raw[row + 3 + x * 3] = (byte) rgb;
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) zipped.write(buffer, 0, deflater.deflate(buffer));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, size);
            writeInt(header, size);
            header.write(new byte[]{8, 2, 0, 0, 0});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", zipped.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
            writeInt(out, body.length);
            byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
            out.write(typeBytes);
            out.write(body);
            CRC32 crc = new CRC32();
            crc.update(typeBytes);
            crc.update(body);
            writeInt(out, (int) crc.getValue());
        }

        private static void writeInt(ByteArrayOutputStream out, int v) {
            out.write(v >>> 24);
            out.write(v >>> 16);
            out.write(v >>> 8);
            out.write(v);
        }
    }
}
