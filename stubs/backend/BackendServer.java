// Stands in for the app's backend: answers RetrofitService's api/ calls on loopback, users and play
// counts in memory, and serves public/storage/ files (uploaded photos, tracks and their images it
// makes itself).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldemex.life_sound.retrofit.Const;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static BackendServer local;

    private final HttpServer server;
    private final JsonObject data;
    private final Map<Integer, Map<String, Object>> users = new HashMap<>();
    private final Map<Integer, Integer> plays = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int lastUserId;
    private int lastPhoto;

    private BackendServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of("stubs/backend/backend-data.json"))).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("musics")) {
            JsonObject m = e.getAsJsonObject();
            plays.put(m.get("id").getAsInt(), 0);
            files.put(m.get("audio").getAsString(), wav(330 + 110 * m.get("id").getAsInt()));
            files.put(m.get("image").getAsString(), png(Color.HSBtoRGB(m.get("id").getAsInt() / 5f, 0.6f, 0.8f)));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/public/storage/", this::storage);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend at " + new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).base());
    }

    public static synchronized BackendServer startLocal() {
        if (local == null) {
            try {
                local = new BackendServer(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("life_sound.base", local.base());
        }
        return local;
    }

    public synchronized int playCount(int musicId) {
        return plays.getOrDefault(musicId, 0);
    }

    public synchronized Map<String, Object> user(String identity) {
        return find(identity);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private Map<String, Object> find(String identity) {
        for (Map<String, Object> u : users.values()) if (u.get("identity").equals(identity)) return u;
        return null;
    }

    private synchronized void api(HttpExchange ex) throws IOException {
        Map<String, String> f = form(ex);
        if (!Const.APIKEY.equals(ex.getRequestHeaders().getFirst(Const.ApiParams.apikey))) {
            json(ex, 401, answer(false, "Invalid api key"));
            return;
        }
        try {
            json(ex, 200, call(ex.getRequestURI().getPath().substring(5), f));
        } catch (RuntimeException e) {
            json(ex, 400, answer(false, "Bad request"));
        }
    }

    private Map<String, Object> call(String name, Map<String, String> f) {
        switch (name) {
            case Const.ApiParams.registerUser: {
                String identity = Objects.requireNonNull(text(f, Const.ApiParams.identity));
                Map<String, Object> u = find(identity);
                if (u == null) {
                    u = new LinkedHashMap<>();
                    u.put("id", ++lastUserId);
                    u.put("identity", identity);
                    u.put("image", "");
                    u.put("liked_music_ids", "");
                    users.put(lastUserId, u);
                }
                u.putIfAbsent("fullname", text(f, Const.ApiParams.fullname));
                u.put("login_type", Integer.parseInt(text(f, Const.ApiParams.login_type)));
                u.put("device_token", text(f, Const.ApiParams.device_token));
                return answer(true, "User registered", "data", u);
            }
            case Const.ApiParams.fetchAllData:
                return answer(true, "Data fetched", "settings", data.get("settings"), "musics", data.get("musics"));
            case Const.ApiParams.editProfile: {
                Map<String, Object> u = users.get(Integer.parseInt(text(f, Const.ApiParams.user_id)));
                if (u == null) return answer(false, "User not found");
                for (String k : new String[]{Const.ApiParams.fullname, Const.ApiParams.liked_music_ids}) {
                    if (f.containsKey(k)) u.put(k, text(f, k));
                }
                String image = f.get(Const.ApiParams.image);
                if (image != null) {
                    String file = "photo" + ++lastPhoto;
                    files.put(file, image.getBytes(ISO_8859_1));
                    u.put("image", file);
                }
                return answer(true, "Profile updated", "data", u);
            }
            case Const.ApiParams.logout:
            case Const.ApiParams.deleteMyAccount: {
                int id = Integer.parseInt(text(f, Const.ApiParams.user_id));
                if (!users.containsKey(id)) return answer(false, "User not found");
                if (name.equals(Const.ApiParams.deleteMyAccount)) {
                    users.remove(id);
                    return answer(true, "Account deleted");
                }
                return answer(true, "Logged out");
            }
            case Const.ApiParams.playSound: {
                int id = Integer.parseInt(text(f, Const.ApiParams.music_id));
                if (!plays.containsKey(id)) return answer(false, "Music not found");
                plays.merge(id, 1, Integer::sum);
                return answer(true, "Play counted");
            }
            default:
                return answer(false, "No such api: " + name);
        }
    }

    private synchronized void storage(HttpExchange ex) throws IOException {
        byte[] file = files.get(ex.getRequestURI().getPath().substring("/public/storage/".length()));
        if (file == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
        send(ex, 200, type == null ? "application/octet-stream" : type, file);
    }

    /** Fields of a urlencoded or multipart body, each value's bytes kept in an ISO-8859-1 string. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> f = new HashMap<>();
        if (type.startsWith("multipart/")) {
            for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(part.substring(0, Math.max(end, 0)));
                if (end < 0 || !name.find()) continue;
                f.put(name.group(1), part.substring(end + 4, part.length() - 2));
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                f.put(URLDecoder.decode(kv[0], ISO_8859_1), kv.length > 1 ? URLDecoder.decode(kv[1], ISO_8859_1) : "");
            }
        }
        return f;
    }

    private static String text(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? null : new String(v.getBytes(ISO_8859_1), UTF_8);
    }

    private static Map<String, Object> answer(boolean status, String message, Object... more) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        for (int i = 0; i < more.length; i += 2) m.put((String) more[i], more[i + 1]);
        return m;
    }

    private static void json(HttpExchange ex, int code, Map<String, Object> answer) throws IOException {
        send(ex, code, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] wav(int hz) {
        int n = 8000 * 6;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(ISO_8859_1)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(ISO_8859_1)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(ISO_8859_1)).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / 8000)));
        return b.array();
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
