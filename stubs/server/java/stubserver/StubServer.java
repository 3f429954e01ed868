// Stand-in for the app's backend server (the REST API behind ApiService, the FCM send call and the
// image host), which cannot be had here. Serves http://127.0.0.1:PORT/api/... from an in-memory store
// seeded from stubserver/seed.json; POST /fcm/send records notifications; GET /stub/NAME reads a stored
// collection back (e.g. notifications, checkIns, feedbacks); other GETs serve uploads, images and PDFs.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static HttpServer server;
    private static ExecutorService pool;
    private static CountDownLatch stopped;
    private static Api api;

    private StubServer() {
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with a fresh store; returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        int actual = s.getAddress().getPort();
        try {
            api = new Api(Store.load("http://127.0.0.1:" + actual + "/"));
        } catch (IOException | RuntimeException e) {
            s.stop(0);
            throw e;
        }
        s.createContext("/", StubServer::handle);
        pool = Executors.newFixedThreadPool(4);
        s.setExecutor(pool);
        s.start();
        server = s;
        stopped = new CountDownLatch(1);
        return actual;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        stopped.countDown();
    }

    /** The live store, for in-process checks (e.g. recorded notifications, check-ins, OTP codes). */
    public static synchronized Store store() {
        return api == null ? null : api.db;
    }

    public static void main(String[] args) throws Exception {
        int port = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubserver.port", "8089")));
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        System.out.println("Stub server on http://127.0.0.1:" + port + "/api/ (Ctrl-C stops it)");
        CountDownLatch latch;
        synchronized (StubServer.class) {
            latch = stopped;
        }
        latch.await();
    }

    /** Thrown by handlers to answer with an HTTP error status. */
    static final class Http extends RuntimeException {
        final int code;

        Http(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: path parameters, query, body (JSON or multipart parts) and the user (Basic auth, else the session cookie's). */
    static final class Req {
        String method;
        String[] seg;
        final Map<String, String> p = new HashMap<>();
        final Map<String, String> q = new LinkedHashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        byte[] raw = new byte[0];
        String auth, session, setCookie;
        JsonObject user;

        String body() {
            return new String(raw, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            String b = body().trim();
            return b.isEmpty() ? new JsonObject() : JsonParser.parseString(b);
        }

        JsonObject obj() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** A multipart part parsed as JSON (the app sends its objects as JSON parts). */
        JsonObject partObj(String name) {
            Part part = parts.get(name);
            if (part == null) return new JsonObject();
            JsonElement e = JsonParser.parseString(new String(part.data, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    static final class Part {
        String name, filename, type;
        byte[] data;
    }

    /** Raw answer (gzip, image, PDF) instead of JSON. */
    static final class Raw {
        final String type;
        final byte[] data;

        Raw(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    private static void handle(HttpExchange ex) {
        int code = 200;
        Object out;
        Req r = new Req();
        try (InputStream in = ex.getRequestBody()) {
            r.method = ex.getRequestMethod();
            r.raw = in.readAllBytes();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) r.q.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) parseMultipart(r, ct);
            r.auth = ex.getRequestHeaders().getFirst("Authorization");
            r.session = session(ex.getRequestHeaders().getFirst("Cookie"));
            String path = ex.getRequestURI().getRawPath();
            Api a;
            synchronized (StubServer.class) {
                a = api;
            }
            synchronized (a) {
                r.user = r.auth != null ? a.authUser(r.auth) : a.sessions.get(r.session);
                out = dispatch(a, r, path);
            }
        } catch (Http h) {
            code = h.code;
            out = Json.o("code", String.valueOf(h.code), "message", h.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = Json.o("code", "500", "message", String.valueOf(e));
        }
        byte[] bytes;
        String type;
        if (out instanceof Raw) {
            bytes = ((Raw) out).data;
            type = ((Raw) out).type;
        } else {
            bytes = Json.GSON.toJson(out instanceof JsonElement ? (JsonElement) out : Json.el(out)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        try (OutputStream os = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", type);
            if (r.setCookie != null) ex.getResponseHeaders().set("Set-Cookie", r.setCookie);
            ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            os.write(bytes);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static Object dispatch(Api a, Req r, String path) {
        if (path.startsWith("/api/")) {
            r.seg = path.substring(5).split("/", -1);
            for (int i = 0; i < r.seg.length; i++) r.seg[i] = dec(r.seg[i]);
            return a.route(r);
        }
        if (path.equals("/fcm/send") && r.method.equals("POST")) return a.fcmSend(r);
        if (path.startsWith("/stub/") && r.method.equals("GET")) return a.db.all(path.substring(6));
        if (r.method.equals("GET")) return file(a, dec(path));
        throw new Http(404, "Not found");
    }

    /** Uploaded files by their path, PDFs as a one-page document, anything else with an image name as a PNG. */
    private static Raw file(Api a, String path) {
        byte[] up = a.db.uploads.get(path);
        if (up != null) return new Raw("application/octet-stream", up);
        String lower = path.toLowerCase();
        // Any path ending in .pdf gets a one-page PDF built here that shows only the file name,
        // whether or not such a document was ever stored, where a real file host would answer 404
        // for a missing file.
        if (lower.endsWith(".pdf")) return new Raw("application/pdf", pdf(path.substring(path.lastIndexOf('/') + 1)));
        // Any other path with an image extension gets a generated 64x64 solid-colour PNG, sent as
        // image/png even for .jpg or .gif names, instead of a stored picture or a 404.
        if (lower.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) return new Raw("image/png", png(path));
        throw new Http(404, "Not found");
    }

    /** A small solid-colour PNG whose colour follows the name, so different images look different. */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        float hue = (name.hashCode() & 0xffff) / 65535f;
        int rgb = Color.HSBtoRGB(hue, 0.35f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", bo);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bo.toByteArray();
    }

    /** A minimal one-page PDF showing the file name. */
    static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 40 740 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offs = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offs[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offs) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void parseMultipart(Req r, String ct) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) throw new Http(400, "Missing multipart boundary");
        String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String chunk : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int he = chunk.indexOf("\r\n\r\n");
            if (he < 0) continue;
            Part part = new Part();
            for (String line : chunk.substring(0, he).split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.filename = attr(line, "filename");
                } else if (l.startsWith("content-type:")) part.type = line.substring(13).trim();
            }
            String data = chunk.substring(he + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            part.data = data.getBytes(StandardCharsets.ISO_8859_1);
            if (part.name == null) continue;
            boolean field = part.filename == null && (part.type == null || part.type.contains("json") || part.type.startsWith("text/"));
            if (field) r.parts.put(part.name, part);
            else r.files.add(part);
        }
    }

    private static String attr(String header, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    static String dec(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** The SESSION cookie's value from a Cookie header, or null. */
    static String session(String cookies) {
        if (cookies != null) for (String c : cookies.split(";")) if (c.trim().startsWith("SESSION=")) return c.trim().substring(8);
        return null;
    }

    /** "user:pass" from a Basic header, or null. */
    static String[] basic(String auth) {
        if (auth == null || !auth.startsWith("Basic ")) return null;
        try {
            String up = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            int c = up.indexOf(':');
            return c < 0 ? null : new String[]{up.substring(0, c), up.substring(c + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
