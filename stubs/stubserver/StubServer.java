// Stand-in server for the two servers the app talks to and that can't be had here: the app's own
// server (string st_api_domain: sign-in, user, goods, pay orders, restore purchase, avatar upload) and
// the content API (string t_api_domain: the day's image and English sentence). A small HTTP server on
// 127.0.0.1 (JDK com.sun.net.httpserver), started by the start command and by the tests that need it.
// Sign-in and billing are plain stand-ins: a phone code is printed here instead of sent by SMS, a pay
// order is never paid, restore answers the user's own VIP state, and only a test's own call of
// makeVip() makes a user VIP. Content comes from content.json beside this file, chosen by date.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class StubServer {
    public static final int PORT = 18080;
    private static final String BASE = "http://127.0.0.1:" + PORT;
    private static final File HOME = new File("stubs/stubserver");
    private static StubServer running;

    private final HttpServer http;
    private final Random random = new Random();
    /** Phone number -> last code sent. */
    private final Map<String, String> codes = new HashMap<>();
    /** User id -> user, as the app's User class reads it. */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** Avatar file id -> bytes. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Pay orders made, never paid: "ali:" or "wx:" and the goods id, by user id. */
    private final Map<String, List<String>> orders = new HashMap<>();
    private int nextUserId = 10001;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) running = new StubServer();
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stub server on " + BASE);
    }

    /** The only way to make a user VIP: a test's own call. */
    public synchronized void makeVip(String userId) {
        users.get(userId).addProperty("vip", "1");
    }

    /** A field of a user as the server keeps it, or null when there is no such user or field. */
    public synchronized String userField(String userId, String key) {
        JsonObject u = users.get(userId);
        return u == null || !u.has(key) ? null : u.get(key).getAsString();
    }

    /** The pay orders a user made, in order, e.g. "ali:2" (all unpaid). */
    public synchronized List<String> ordersOf(String userId) {
        return new ArrayList<>(orders.getOrDefault(userId, new ArrayList<>()));
    }

    /** The code last "sent by SMS" to a phone, as the server prints it. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/txapi/")) {
                send(ex, 200, "application/json", content(path.substring(7)).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                File f = new File(HOME, path.substring(5).replace("..", ""));
                if (f.isFile()) send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
                else send(ex, 404, "text/plain", new byte[0]);
            } else if (path.startsWith("/emmoDiary/file/imageView/")) {
                byte[] b = files.get(path.substring(path.lastIndexOf('/') + 1));
                send(ex, b == null ? 404 : 200, "image/jpeg", b == null ? new byte[0] : b);
            } else if (path.equals("/emmoUpms/file/uploadAvatar")) {
                String id = Integer.toHexString(random.nextInt());
                files.put(id, filePart(body, ex.getRequestHeaders().getFirst("Content-Type")));
                JsonObject data = new JsonObject();
                data.addProperty("avatarUrl", BASE + "/emmoDiary/file/imageView/" + id);
                reply(ex, ok(data));
            } else {
                String text = new String(body, StandardCharsets.UTF_8);
                JsonObject req = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
                reply(ex, st(path.substring(1), req));
            }
        } catch (RuntimeException e) {
            reply(ex, fail(String.valueOf(e.getMessage())));
        }
    }

    private JsonObject st(String cmd, JsonObject req) {
        JsonObject data = new JsonObject();
        switch (cmd) {
            case "emmoUpms/verification/sendPhone": {
                String phone = str(req, "phoneNumber");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[stub server] SMS to " + phone + ": code " + code);
                return ok(data);
            }
            case "emmoUpms/user/login": {
                String phone = str(req, "phoneNumber");
                if (!checkCode(phone, str(req, "verificationCode"))) return fail("wrong verification code");
                JsonObject user = find("mobile", phone);
                return login(user == null ? newUser("mobile", phone) : user, user == null);
            }
            case "emmoUpms/user/authLogin": {
                String source = str(req, "authSource");
                String key = req.has("callback") ? str(req.getAsJsonObject("callback"), "code") : str(req, "openid");
                JsonObject user = find("authId", source + ":" + key);
                boolean isNew = user == null;
                if (isNew) {
                    user = newUser("authId", source + ":" + key);
                    if (req.has("nickname")) user.addProperty("nickname", str(req, "nickname"));
                }
                return login(user, isNew);
            }
            case "emmoUpms/user/getUser":
            case "emmoUpms/user/editUser": {
                JsonObject user = user(req);
                for (String k : new String[]{"nickname", "avatarUrl", "personalSignature"}) {
                    if (cmd.endsWith("editUser") && req.has(k)) user.addProperty(k, str(req, k));
                }
                data.add("user", user);
                return ok(data);
            }
            case "emmoUpms/user/rebindPhone": {
                JsonObject user = user(req);
                String phone = str(req, "phoneNumber");
                if (!checkCode(phone, str(req, "verificationCode"))) return fail("wrong verification code");
                user.addProperty("mobile", phone);
                data.add("user", user);
                return ok(data);
            }
            case "emmoUpms/user/logout":
                user(req);
                return ok(data);
            case "emmoUpms/user/cancelUser":
                users.remove(user(req).get("userId").getAsString());
                return ok(data);
            case "emmoUpms/goods/listGoods": {
                String type = str(req, "goodsType");
                JsonArray list = new JsonArray();
                String[][] tiers = "1".equals(type)
                        ? new String[][]{{"1", "VIP forever", "68.00"}}
                        : new String[][]{{"2", "VIP one year", "38.00"}};
                for (String[] t : tiers) {
                    JsonObject g = new JsonObject();
                    g.addProperty("goodsId", t[0]);
                    g.addProperty("goodsType", type);
                    g.addProperty("appType", str(req, "appType"));
                    g.addProperty("goodsName", t[1]);
                    g.addProperty("price", t[2]);
                    list.add(g);
                }
                data.add("goodsList", list);
                return ok(data);
            }
            case "emmoUpms/user/restorePurchase":
                data.addProperty("userIsVip", user(req).get("vip").getAsString());
                return ok(data);
            case "emmoPay/ali/app": {
                // An order that is never paid: the stand-in PayTask answers unpaid for it.
                order(req, "ali:");
                JsonObject r = ok(data);
                // A real Alipay app order string carries the app id, the method, the order content
                // and a signature over them, but this one holds only a random trade number and the
                // goods id.
                r.addProperty("orderInfo", "out_trade_no=" + Integer.toHexString(random.nextInt()) + "&goods_id=" + str(req, "goodsId"));
                return r;
            }
            case "emmoPay/wxV3/app": {
                order(req, "wx:");
                JsonObject info = new JsonObject();
                // WeChat Pay issues the merchant's own partner id here and a signature over the
                // other fields in sign, but this stub puts fixed words in both partnerId and sign.
                info.addProperty("partnerId", "stub");
                info.addProperty("prepayId", Integer.toHexString(random.nextInt()));
                info.addProperty("mpackage", "Sign=WXPay");
                info.addProperty("nonceStr", Integer.toHexString(random.nextInt()));
                info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                info.addProperty("sign", "unsigned");
                JsonObject r = ok(data);
                r.add("orderInfo", info);
                return r;
            }
            default:
                return fail("unknown api " + cmd);
        }
    }

    private JsonObject content(String cmd) throws IOException {
        JsonObject all = JsonParser.parseString(Files.readString(new File(HOME, "content.json").toPath())).getAsJsonObject();
        JsonObject r = new JsonObject();
        if (!all.has(cmd)) {
            r.addProperty("code", 250);
            r.addProperty("msg", "no such api");
            return r;
        }
        JsonArray days = all.getAsJsonArray(cmd);
        JsonObject day = days.get(LocalDate.now().getDayOfYear() % days.size()).getAsJsonObject().deepCopy();
        if (day.has("imgurl")) day.addProperty("imgurl", BASE + "/img/" + day.get("imgurl").getAsString());
        JsonArray list = new JsonArray();
        list.add(day);
        r.addProperty("code", 200);
        r.addProperty("msg", "success");
        r.add("newslist", list);
        return r;
    }

    private void order(JsonObject req, String method) {
        orders.computeIfAbsent(user(req).get("userId").getAsString(), k -> new ArrayList<>()).add(method + str(req, "goodsId"));
    }

    private boolean checkCode(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    private JsonObject find(String key, String value) {
        for (JsonObject u : users.values()) {
            if (u.has(key) && u.get(key).getAsString().equals(value)) return u;
        }
        return null;
    }

    private JsonObject newUser(String key, String value) {
        JsonObject u = new JsonObject();
        String id = String.valueOf(nextUserId++);
        u.addProperty("userId", id);
        u.addProperty(key, value);
        u.addProperty("nickname", "user" + id);
        u.addProperty("avatarUrl", "");
        u.addProperty("personalSignature", "");
        u.addProperty("vip", "0");
        users.put(id, u);
        return u;
    }

    private JsonObject user(JsonObject req) {
        JsonObject u = users.get(str(req, "userId"));
        if (u == null) throw new IllegalArgumentException("no such user");
        return u;
    }

    private JsonObject login(JsonObject user, boolean isNew) {
        JsonObject data = new JsonObject();
        data.add("user", user);
        data.addProperty("isNew", isNew ? "1" : "0");
        data.addProperty("userId", user.get("userId").getAsString());
        data.addProperty("token", Long.toHexString(random.nextLong()));
        return ok(data);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", "200");
        r.addProperty("msg", "success");
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", "500");
        r.addProperty("msg", msg);
        return r;
    }

    /** The bytes of the first part of a multipart body, or the body itself. */
    private static byte[] filePart(byte[] body, String type) {
        if (type == null || !type.contains("boundary=")) return body;
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        int part = s.indexOf("filename=");
        if (part < 0) part = s.indexOf(boundary);
        int start = s.indexOf("\r\n\r\n", part) + 4;
        int end = s.indexOf("\r\n" + boundary, start);
        return s.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void reply(HttpExchange ex, JsonObject r) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
