// Stand-in for the app's backend server (the real one can't be had): an HTTP server on 127.0.0.1
// that speaks the app's protocol and answers from the seed data in /backend.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Protocol: GET requests carry the headers token, lat, lng; POST bodies are forms. Every reply is
 * {"data": DES("{code, msg, content}")} with DES/ECB/PKCS5Padding, key = UTF-8 of "SIGN_KEY",
 * Base64 without line breaks. GET img/NAME.png gives a small solid-colour PNG (or an uploaded
 * avatar). Unknown paths get HTTP 404 with an empty body.
 */
public class BackendStub {
    static final String SIGN_KEY = "SIGN_KEY";

    private final HttpServer server;
    private final BackendApi api;

    private BackendStub(HttpServer server) {
        this.server = server;
        this.api = new BackendApi();
    }

    /** Starts the stub on 127.0.0.1:port (0 = a free port). */
    public static BackendStub start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final BackendStub stub = new BackendStub(server);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    stub.serve(exchange);
                } catch (Exception e) {
                    e.printStackTrace();
                    exchange.sendResponseHeaders(500, -1);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return stub;
    }

    /** "http://127.0.0.1:PORT/", the base URL the app appends its paths to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        System.out.println(start(port).url());
    }

    private void serve(HttpExchange ex) throws IOException {
        BackendApi.Req req = new BackendApi.Req();
        req.method = ex.getRequestMethod();
        req.path = path(ex.getRequestURI());
        req.lat = ex.getRequestHeaders().getFirst("lat");
        req.lng = ex.getRequestHeaders().getFirst("lng");
        req.form = parseForm(readAll(ex.getRequestBody()));
        // NetHelperImpl sends a fixed literal token header with some POSTs; the form carries the real one
        req.token = req.form.containsKey("token") ? req.form.get("token") : ex.getRequestHeaders().getFirst("token");

        if ("GET".equals(req.method) && req.path.startsWith("img/") && req.path.endsWith(".png")) {
            String name = req.path.substring(4, req.path.length() - 4);
            byte[] image = api.upload(name);
            boolean jpeg = image != null && image.length > 1 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8;
            send(ex, 200, jpeg ? "image/jpeg" : "image/png", image != null ? image : png(name));
            return;
        }
        BackendApi.Reply reply = api.handle(req);
        if (reply == null) {
            send(ex, 404, null, null);
            return;
        }
        JSONObject body = new JSONObject(true);
        body.put("code", reply.code);
        body.put("msg", reply.msg);
        body.put("content", absolute(reply.content));
        JSONObject envelope = new JSONObject();
        envelope.put("data", encrypt(JSON.toJSONString(body)));
        send(ex, 200, "application/json; charset=utf-8", envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** The request path without leading slashes, percent-decoded; "//api/..." (a path taken from a banner URL) included. */
    private static String path(URI uri) throws UnsupportedEncodingException {
        String raw = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            raw = uri.getRawAuthority() + raw;
        }
        String p = URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8").trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    private static Map<String, String> parseForm(byte[] body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        String s = new String(body, StandardCharsets.UTF_8);
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** Copies the content, turning relative links of the data (img/, api/, web/, video/) into URLs of this stub. */
    private Object absolute(Object value) {
        if (value instanceof Map) {
            JSONObject copy = new JSONObject(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                copy.put(String.valueOf(e.getKey()), absolute(e.getValue()));
            }
            return copy;
        }
        if (value instanceof Iterable) {
            JSONArray copy = new JSONArray();
            for (Object o : (Iterable<?>) value) {
                copy.add(absolute(o));
            }
            return copy;
        }
        if (value instanceof String) {
            String s = (String) value;
            if (s.startsWith("img/") || s.startsWith("api/") || s.startsWith("web/") || s.startsWith("video/")) {
                return url() + s;
            }
        }
        return value;
    }

    static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** A 48x48 PNG in one colour taken from the name's hash. */
    static byte[] png(String name) throws IOException {
        int size = 48;
        int h = name.hashCode() * 0x9E3779B1;
        byte r = (byte) (0x40 | (h >> 16)), g = (byte) (0x40 | (h >> 8)), b = (byte) (0x40 | h);
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = r;
                raw[i++] = g;
                raw[i++] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            zipped.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0}; // 8-bit RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
