package standin;

import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * STAND-IN for the app's server, which can't be had here (see README, "Stand-ins in stubs/").
 * A plain HTTP server on a free loopback port inside this process: each request is answered with
 * its endpoint's JSON file, data/<path>[__<m>].json, where <path> is the request's path with the
 * base's path taken off ("/mobile_api/" of baseUrl, else "/" of newbaseUrl) and empty segments
 * dropped, and <m> is the request's m parameter (query, else form) where one is sent. An unknown
 * endpoint gets 404. Each request is logged (method, path, parameters) for a test or a run to read.
 * The data folder is stubs/server/data under the working directory, the project's root.
 */
public final class StandInServer {

    /** One logged request; params holds the query and form parameters, the first value of each. */
    public static final class Entry {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Entry(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private static final String BASE_PATH = "/mobile_api/";
    /** The folder of the data files; a test may point it elsewhere. */
    public static File dataDir = new File("stubs/server/data");
    private static final List<Entry> LOG = Collections.synchronizedList(new ArrayList<Entry>());
    private static HttpServer server;

    private StandInServer() {
    }

    /**
     * Starts the server once per process and points ConstantUrl.baseUrl and newbaseUrl at it; a
     * request that names another host goes to it too. Returns the server's root url.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
        }
        final int port = server.getAddress().getPort();
        String root = "http://127.0.0.1:" + port + "/";
        ConstantUrl.baseUrl = root + BASE_PATH.substring(1);
        ConstantUrl.newbaseUrl = root;
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // the server here refuses a path with "//" in it: empty segments are dropped
                Request request = chain.request();
                HttpUrl.Builder url = request.url().newBuilder().encodedPath("/");
                for (String segment : request.url().encodedPathSegments()) {
                    if (!segment.isEmpty()) {
                        url.addEncodedPathSegment(segment);
                    }
                }
                if (!"127.0.0.1".equals(request.url().host())) {
                    url.scheme("http").host("127.0.0.1").port(port);
                }
                return chain.proceed(request.newBuilder().url(url.build()).build());
            }
        }).build());
        return root;
    }

    /** The requests received so far, oldest first. */
    public static List<Entry> log() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    public static void clearLog() {
        LOG.clear();
    }

    /** The data file that answers a request to path with the given m (null where none is sent). */
    private static File dataFile(String path, String m) {
        String rel = path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : path;
        StringBuilder name = new StringBuilder();
        for (String segment : rel.split("/")) {
            if (!segment.isEmpty()) {
                name.append(name.length() == 0 ? "" : "/").append(segment);
            }
        }
        if (m != null && !m.isEmpty()) {
            name.append("__").append(m);
        }
        return new File(dataDir, name + ".json");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parse(uri.getRawQuery(), params);
        if ("POST".equals(method)) {
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        LOG.add(new Entry(method, path, params));

        File file = dataFile(path, params.get("m"));
        byte[] body;
        int code;
        if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            code = 200;
        } else {
            body = "{\"status\":\"404\",\"msg\":\"no data file\"}".getBytes(StandardCharsets.UTF_8);
            code = 404;
        }
        System.out.println("stand-in server: " + method + " " + path + " " + params + " -> " + code + " " + file.getPath());
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> params) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!params.containsKey(key)) {
                params.put(key, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
