// Stand-in servers: the app's admin panel (api.php) and an Xtream-Codes-style panel, run on the JDK's HTTP server from catalogue.json.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts both stand-ins on loopback. {@link #main} takes the two ports (0 picks a free one) for
 * the README's start command; tests call {@link #startLocal()} and read {@link #panelUrl} and
 * {@link #xtreamUrl}. The app reaches the panel's fixed ".example" addresses through the system
 * property {@code dana.panel}, which {@link #startLocal()} sets to {@link #panelUrl}.
 */
public final class StandIns {
    public static final Path DEFAULT_CATALOGUE = Paths.get("stubs", "standin", "catalogue.json");

    public final Catalogue catalogue;
    public final String panelUrl;
    public final String xtreamUrl;
    /** What the panel received through post_report, oldest first. */
    public final List<JsonObject> reports;
    /** Bytes a second that both servers send replies at, as over a slow network; 0 sends them at once. */
    public static volatile int rate;
    private final HttpServer panel;
    private final HttpServer xtream;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin");
        t.setDaemon(true);
        return t;
    });

    public StandIns(int panelPort, int xtreamPort, Path cataloguePath) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        xtream = HttpServer.create(new InetSocketAddress(loopback, xtreamPort), 0);
        panel = HttpServer.create(new InetSocketAddress(loopback, panelPort), 0);
        xtreamUrl = "http://127.0.0.1:" + xtream.getAddress().getPort();
        panelUrl = "http://127.0.0.1:" + panel.getAddress().getPort();
        catalogue = new Catalogue(cataloguePath, xtreamUrl, panelUrl);
        new XtreamServer(catalogue, xtream.getAddress().getPort()).register(xtream);
        PanelServer panelServer = new PanelServer(catalogue);
        panelServer.register(panel);
        reports = panelServer.reports;
        xtream.setExecutor(pool);
        panel.setExecutor(pool);
        xtream.start();
        panel.start();
    }

    /** Both servers on free loopback ports, with {@code dana.panel} pointed at the panel. */
    public static StandIns startLocal() throws IOException {
        StandIns s = new StandIns(0, 0, DEFAULT_CATALOGUE);
        System.setProperty("dana.panel", s.panelUrl);
        return s;
    }

    public void stop() {
        rate = 0;
        panel.stop(0);
        xtream.stop(0);
        pool.shutdownNow();
    }

    /** Usage: StandIns [panelPort [xtreamPort [catalogue.json]]]; runs until killed. */
    public static void main(String[] args) throws IOException {
        int panelPort = args.length > 0 ? Integer.parseInt(args[0]) : 8087;
        int xtreamPort = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        Path data = args.length > 2 ? Paths.get(args[2]) : DEFAULT_CATALOGUE;
        StandIns s = new StandIns(panelPort, xtreamPort, data);
        System.out.println("panel  " + s.panelUrl + "/api.php");
        System.out.println("xtream " + s.xtreamUrl + "/player_api.php");
    }

    // ---- request and response helpers shared by both servers ----

    /** Query string and form body (urlencoded or multipart) of a request, merged. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), out);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return out;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (split < 0 || name < 0 || name > split) {
                    continue;
                }
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(split + 4);
                out.put(key, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(text, out);
        }
        return out;
    }

    private static void parseQuery(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                for (int i = 0; i < body.length; i += 256) {
                    out.write(body, i, Math.min(256, body.length - i));
                    pace(out);
                }
            }
        }
        ex.close();
    }

    /** Holds each 256 bytes sent back to the rate of a slow network, when one is set. */
    private static void pace(OutputStream out) throws IOException {
        if (rate > 0) {
            out.flush();
            try {
                Thread.sleep(256_000L / rate);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
    }

    static void sendJson(HttpExchange ex, int status, Object json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
