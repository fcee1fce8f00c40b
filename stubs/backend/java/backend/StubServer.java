/*
 * Stand-in for the app's backend host and for WeChat's sign-in server: a small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver). POST ApiV1/index.php takes a JSON body, form fields,
 * query params (reget_rv) or multipart/form-data (ajaxfile); everything else is a GET served by
 * Backend.get (pages, images, uploads, face check pages, sns/...). State lives in Backend.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static ExecutorService pool;
    private static Backend backend;
    private static String baseUrl;
    private static int lastPort = 0;

    private StubServer() {
    }

    /**
     * Starts on a free loopback port (after a stop, the previous one when still free) with fresh
     * state; returns "http://127.0.0.1:PORT/". The two System properties stay set after stop().
     */
    public static synchronized String start() {
        if (server != null) return baseUrl;
        // 重启时先试上次的端口，已按旧地址建好的客户端仍然可用
        for (int port : new int[]{lastPort, 0}) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
                break;
            } catch (IOException e) {
                if (port == 0) throw new IllegalStateException("stub server did not start", e);
            }
        }
        lastPort = server.getAddress().getPort();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        backend = new Backend(baseUrl, catalogue());
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", StubServer::serve);
        server.start();
        System.setProperty("jhuishou.host", baseUrl);
        System.setProperty("jhuishou.wx.host", baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        backend = null;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Stub backend at " + start() + " (Ctrl+C to stop)");
        Thread.currentThread().join();
    }

    private static JsonObject catalogue() {
        try (InputStream in = StubServer.class.getResourceAsStream("/backend/catalogue.json")) {
            if (in == null) throw new IllegalStateException("backend/catalogue.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            Backend b = backend;
            if (b == null) {
                send(ex, 503, "text/plain", "stopped".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("ApiV1/index.php")) {
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                Backend.Upload file = null;
                if (type.startsWith("multipart/form-data")) {
                    file = multipart(body, type, params);
                } else if (type.contains("json") && body.length > 0) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                } else if (body.length > 0) {
                    params.putAll(form(new String(body, StandardCharsets.UTF_8)));
                }
                Map<String, Object> reply = b.api(params, ex.getRequestHeaders().getFirst("Apptoken"), file);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                Backend.Page page = b.get(path, params);
                send(ex, page.status, page.type, page.body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            String msg = GSON.toJson(Backend.m("code", "500", "msg", "服务器错误：" + e, "data", new HashMap<>()));
            send(ex, 200, "application/json; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> r = new HashMap<>();
        if (raw == null || raw.isEmpty()) return r;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            r.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts go into fields; the part with a filename is returned as the upload. */
    private static Backend.Upload multipart(byte[] body, String contentType, Map<String, String> fields) {
        String boundary = contentType.replaceFirst(".*boundary=", "").replaceFirst(";.*", "").replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Backend.Upload file = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(head), filename = FILENAME.matcher(head);
            if (filename.find()) {
                String type = null;
                try {
                    type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(content));
                } catch (IOException ignored) {
                }
                if (type == null) type = URLConnection.guessContentTypeFromName(filename.group(1));
                file = new Backend.Upload(type == null ? "application/octet-stream" : type, content);
            } else if (name.find()) {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return file;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
