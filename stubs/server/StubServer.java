package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in of the game's server (the real one can't be had here): a plain HTTP server on
 * 127.0.0.1 that answers the paths of the app's ApiService interfaces, GET and POST alike.
 * <p>
 * Data: one JSON file per path in the data folder (stubs/server/data by default), named after the
 * path without its leading and trailing "/": api/inset/top/ reads data/api/inset/top.json. A
 * query the path carries adds "/" and the query, e.g. m/u.php?from=app&oauth=get_user_info reads
 * data/m/u.php/from=app&oauth=get_user_info.json; the file naming the most leading query fields
 * wins, so a file may leave off trailing fields such as sign=....
 * <p>
 * A file holds the whole JsonResult envelope, e.g. {"data": ..., "page": ...}; status, errorCode
 * and message left out are filled with 1, 20000 and "ok" (NetManager.isSuccess takes both codes).
 * "{base}" in a file becomes this server's base URL, e.g. "{base}files/img/work1.png". A path
 * with no file answers status 0, errorCode 40400 and "no data for /path?query in the stand-in server".
 * <p>
 * Files: /files/... serves data/files/... as they are (images, fonts, zip books, APKs).
 * Each request is logged to stdout: method, path, form fields and multipart part names.
 */
public final class StubServer {

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer mServer;
    private volatile File mDataDir;

    private StubServer(HttpServer server, File dataDir) {
        mServer = server;
        mDataDir = dataDir;
    }

    /** Answers from another data folder from now on (each part's tests keep their own). */
    public void setDataDir(File dataDir) {
        mDataDir = dataDir;
    }

    /**
     * Port 0 takes any free port; see port().
     */
    public static StubServer start(int port, File dataDir) {
        try {
            HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(httpServer, dataDir);
            httpServer.createContext("/", exchange -> {
                try {
                    server.handle(exchange);
                } catch (RuntimeException e) {
                    System.out.println("[stub-server] " + e);
                    server.send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
            });
            httpServer.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The URI's own text, since a path joined as BASE_URL + "/" + name starts with "//" and
        // would parse as an authority.
        String uri = exchange.getRequestURI().toString();
        int q = uri.indexOf('?');
        String query = q < 0 ? null : uri.substring(q + 1);
        String path = URLDecoder.decode((q < 0 ? uri : uri.substring(0, q)).replace("+", "%2B"), "UTF-8")
                .replaceAll("/+", "/").replaceAll("^/|/$", "");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String line = exchange.getRequestMethod() + " /" + path + (query == null ? "" : "?" + query)
                + fields(exchange.getRequestHeaders().getFirst("Content-Type"), body);

        if (path.startsWith("files/")) {
            File file = new File(mDataDir, path);
            boolean found = file.isFile() && !path.contains("..");
            System.out.println("[stub-server] " + line + (found ? " -> " : " -> no file ") + path);
            if (found) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
            }
            return;
        }

        File file = dataFile(path, query);
        JsonObject result;
        if (file == null) {
            result = new JsonObject();
            result.addProperty("status", 0);
            result.addProperty("errorCode", 40400);
            result.addProperty("message", "no data for /" + path + (query == null ? "" : "?" + query) + " in the stand-in server");
            result.add("data", null);
        } else {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{base}", baseUrl());
            result = JsonParser.parseString(text).getAsJsonObject();
            if (!result.has("status")) result.addProperty("status", 1);
            if (!result.has("errorCode")) result.addProperty("errorCode", 20000);
            if (!result.has("message")) result.addProperty("message", "ok");
        }
        String name = path + (query == null ? "" : "/" + query) + ".json";
        System.out.println("[stub-server] " + line + " -> "
                + (file == null ? "no data (" + name + ")" : mDataDir.toPath().relativize(file.toPath())));
        send(exchange, 200, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The file for path and the most leading fields of query, or null.
     */
    private File dataFile(String path, String query) {
        List<String> fields = new ArrayList<>();
        if (query != null) {
            for (String field : query.split("&")) {
                if (!field.isEmpty()) fields.add(field);
            }
        }
        for (int n = fields.size(); n >= 0; n--) {
            String name = n == 0 ? path : path + "/" + String.join("&", fields.subList(0, n));
            File file = new File(mDataDir, name + ".json");
            if (file.isFile()) return file;
        }
        return null;
    }

    /**
     * The body for the log: form fields decoded, multipart parts by name (files with their size).
     */
    private static String fields(String contentType, byte[] body) throws IOException {
        if (body.length == 0) return "";
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            List<String> list = new ArrayList<>();
            for (String field : new String(body, StandardCharsets.UTF_8).split("&")) {
                list.add(URLDecoder.decode(field, "UTF-8"));
            }
            return " " + list;
        }
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (contentType != null && contentType.startsWith("multipart/") && b >= 0) {
            // ISO-8859-1 keeps one char per byte, so part lengths are byte counts.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            List<String> list = new ArrayList<>();
            for (String part : text.split("--" + Pattern.quote(contentType.substring(b + 9).replace("\"", "")))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String headers = part.substring(0, end);
                String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
                Matcher name = NAME.matcher(headers);
                Matcher fileName = FILE_NAME.matcher(headers);
                list.add((name.find() ? name.group(1) : "?") + (fileName.find()
                        ? "=<" + fileName.group(1) + ", " + content.length() + " bytes>"
                        : "=" + new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
            }
            return " multipart " + list;
        }
        return " <" + body.length + " bytes>";
    }

    private void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Runs on the port of system property server.port (8780) with the data folder of server.data
     * (stubs/server/data) until the process is ended.
     */
    public static void main(String[] args) throws InterruptedException {
        File dataDir = new File(System.getProperty("server.data", "stubs/server/data"));
        StubServer server = start(Integer.getInteger("server.port", 8780), dataDir);
        System.out.println("[stub-server] stand-in of the game's server on " + server.baseUrl()
                + ", data " + dataDir.getAbsolutePath());
        Thread.currentThread().join();
    }
}
