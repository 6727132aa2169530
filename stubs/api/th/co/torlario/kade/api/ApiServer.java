// Stand-in for the app's REST server, which can't be had here: a small working replacement that
// answers every call HttpRequest and MyFirebaseMessagingService make (see the README). Its data
// lives in memory, seeded from a JSON file; the SMS gateway for the OTP is replaced by printing
// the code. Run: java ... th.co.torlario.kade.api.ApiServer <port> [seed.json]
package th.co.torlario.kade.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ApiServer {

    private static final String API = "/api/v1/";
    private static final String[] CADDIE_KEYS = {"venue_id", "caddie_image", "caddie_image_cover", "caddie_firstname",
            "caddie_lastname", "caddie_nickname", "caddie_phone", "caddie_number", "caddie_gender", "caddie_birthday",
            "caddie_weight", "caddie_tall", "caddie_rating", "caddie_degree", "caddie_bio", "caddie_experience",
            "caddie_nationality", "caddie_price_rate"};
    private static final String[] GOLFER_KEYS = {"golfer_image", "golfer_image_cover", "golfer_firstname",
            "golfer_lastname", "golfer_nickname", "golfer_phone", "golfer_gender", "golfer_birthday",
            "golfer_occupation", "golfer_handicap", "golfer_frequency", "golfer_point", "golfer_bio", "golfer_degree"};

    private JsonObject db;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private String base;
    private int nextId = 1000;

    public ApiServer(String seedJson) {
        load(seedJson);
    }

    /** Replaces all data with the seed's, and forgets every token. */
    public synchronized void load(String seedJson) {
        tokens.clear();
        images.clear();
        db = JsonParser.parseString(seedJson).getAsJsonObject();
        for (String list : new String[]{"users", "bookings", "chats", "ratings", "reports", "alerts"}) {
            if (!db.has(list)) {
                db.add(list, new JsonArray());
            }
        }
        // Seed dates are given as days from today, so the bookings keep their place around today.
        for (JsonElement booking : db.getAsJsonArray("bookings")) {
            JsonObject b = booking.getAsJsonObject();
            if (b.has("days_from_today")) {
                b.addProperty("datetime", day(b.get("days_from_today").getAsInt()));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        String seed = args.length > 1 ? args[1] : "stubs/api/seed.json";
        ApiServer api = new ApiServer(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8));
        api.start(Integer.parseInt(args[0]));
        System.out.println("API stand-in listening on " + api.base);
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The data as it stands, for a look at what a call changed. */
    public synchronized JsonObject data() {
        return db;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/images/qr-")) {
            out = qrImage(path.substring(11));
            type = "image/png";
        } else if (path.startsWith("/images/")) {
            out = images.get(path.substring(8));
            type = "image/png";
            if (out == null) {
                out = placeholderImage();
            }
        } else {
            JsonObject body = readBody(ex);
            JsonObject reply;
            try {
                reply = route(ex.getRequestMethod(), path.substring(API.length()), ex.getRequestHeaders().getFirst("usertoken"), body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = answer(0, "Bad request: " + e, null);
            }
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = new JsonObject();
        if (text.isEmpty()) {
            return body;
        }
        if (contentType != null && contentType.contains("json")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            body.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return body;
    }

    private JsonObject route(String method, String path, String token, JsonObject body) {
        switch (method + " " + path) {
            case "POST login":
                return login(body);
            case "POST register":
                return register(body);
            case "POST login_facebook":
                return socialLogin(body, "facebook_id");
            case "POST login_google":
                return socialLogin(body, "google_id");
        }
        JsonObject user = tokens.get(token);
        if (user == null) {
            return answer(-2, "This account has been logged in on another device", null);
        }
        String[] p = path.split("/");
        switch (method + " " + p[0] + (p.length > 1 && !p[0].equals("golfers") && !p[0].equals("caddies") && !p[0].equals("chats") && !p[0].equals("golf_course_score") ? "/" + p[1] : "")) {
            case "POST send_otp":
                return sendOtp(user, body);
            case "POST check_otp":
                return checkOtp(user, body);
            case "PUT user/referrer":
                return referrer(user, body);
            case "GET caddie/main":
                return answer(1, "Success", mainCaddie(user));
            case "GET caddies":
                return caddieProfile(p[1]);
            case "POST golfers":
                return updateGolfer(user, body);
            case "POST albums":
                return addAlbum(user, body);
            case "DELETE albums":
                return deleteAlbums(user, body);
            case "PUT caddies":
                return updateCaddie(user, body);
            case "GET venues":
                return answer(1, "Success", obj("venues", db.get("venues")));
            case "GET bookings":
                return bookings(user);
            case "PUT bookings":
                return bookingUpdate(user, body);
            case "GET booking/request":
                return bookingRequests(user);
            case "GET booking/history":
                return history(user);
            case "DELETE booking/history":
                return deleteHistory(user, body);
            case "GET alerts":
                return alerts(user);
            case "GET chat/last":
                return lastChats(user);
            case "DELETE chat/last":
                return deleteChat(user, body);
            case "GET golfers":
                return golferProfile(p[1]);
            case "GET caddie/rank":
                return rank(user);
            case "GET badges":
                return badges(user);
            case "GET rate_detail":
                return answer(1, "Success", db.get("rate_detail"));
            case "POST rating":
                return rating(user, body);
            case "POST reports":
                return report(user, body);
            case "GET user/qr":
                return qr(user);
            case "GET abouts":
                return answer(1, db.get("about").getAsString(), null);
            case "GET chats":
                return chats(user, p[1]);
            case "POST chats":
                return sendChat(user, body);
            case "GET golf_course_score":
                return scoreCard(user, Integer.parseInt(p[1]));
            case "POST score_card":
                return setScoreCard(user, body);
            default:
                return answer(0, "Unknown call " + method + " " + path, null);
        }
    }

    // ---- accounts ----

    private JsonObject login(JsonObject body) {
        JsonObject user = find("users", "email", str(body, "email"));
        if (user == null || !str(user, "password").equals(str(body, "password"))) {
            return answer(0, "Wrong e-mail or password", null);
        }
        return answer(1, "Login success", loginData(user));
    }

    private JsonObject register(JsonObject body) {
        String email = str(body, "email");
        if (email.isEmpty() || str(body, "password").isEmpty()) {
            return answer(0, "E-mail and password are required", null);
        }
        if (find("users", "email", email) != null) {
            return answer(0, "This e-mail is already registered", null);
        }
        JsonObject friend = find("users", "ref_code", str(body, "caddie_invite"));
        if (!str(body, "caddie_invite").isEmpty() && friend == null) {
            return answer(0, "This code is not valid", null);
        }
        JsonObject user = newUser(body);
        if (friend != null) {
            addPoints(friend, db.get("qr_point").getAsInt());
            addPoints(user, db.get("qr_point").getAsInt());
        }
        user.addProperty("email", email);
        user.addProperty("password", str(body, "password"));
        return answer(1, "Register success", null);
    }

    private JsonObject socialLogin(JsonObject body, String idKey) {
        String id = str(body, idKey);
        if (id.isEmpty()) {
            return answer(0, idKey + " is required", null);
        }
        JsonObject user = find("users", idKey, id);
        int isRegister = 0;
        if (user == null) {
            user = newUser(body);
            user.addProperty(idKey, id);
            user.addProperty("email", str(body, "email"));
            user.getAsJsonObject("caddie").addProperty("caddie_image", str(body, "image"));
            user.getAsJsonObject("caddie").addProperty("caddie_nickname", str(body, "nickname"));
            isRegister = 1;
        }
        JsonObject data = loginData(user);
        data.addProperty("is_register", isRegister);
        data.addProperty("notification", unread(user));
        return answer(1, "Login success", data);
    }

    private JsonObject newUser(JsonObject body) {
        JsonObject user = new JsonObject();
        int id = ++nextId;
        user.addProperty("user_id", id);
        user.addProperty("user_type", body.has("user_type") ? str(body, "user_type") : "caddie");
        user.addProperty("user_point", 0);
        user.addProperty("verify_phone", 0);
        user.addProperty("user_active", 1);
        user.addProperty("ref_code", "KD" + id);
        user.addProperty("user_invite", str(body, "caddie_invite"));
        JsonObject caddie = new JsonObject();
        for (String key : CADDIE_KEYS) {
            caddie.addProperty(key, "");
        }
        caddie.addProperty("venue_id", "0");
        caddie.addProperty("caddie_number", String.valueOf(id));
        caddie.addProperty("caddie_rating", "0");
        caddie.addProperty("caddie_degree", "Rookie");
        caddie.addProperty("caddie_firstname", str(body, "firstname"));
        caddie.addProperty("caddie_lastname", str(body, "lastname"));
        user.add("caddie", caddie);
        user.add("golfer", new JsonObject());
        user.add("albums", new JsonArray());
        user.add("date_available", new JsonArray());
        db.getAsJsonArray("users").add(user);
        return user;
    }

    private JsonObject loginData(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.values().remove(user);
        tokens.put(token, user);
        JsonObject data = new JsonObject();
        data.addProperty("user_email", str(user, "email"));
        data.addProperty("user_invite", str(user, "user_invite"));
        data.addProperty("user_active", user.get("user_active").getAsInt());
        data.addProperty("verify_phone", user.get("verify_phone").getAsInt());
        data.addProperty("user_token", token);
        data.addProperty("refresh_token", UUID.randomUUID().toString());
        data.addProperty("user_type", str(user, "user_type"));
        data.addProperty("user_point", String.valueOf(user.get("user_point").getAsInt()));
        data.add("caddie", caddie(user));
        data.add("golfer", golfer(user));
        return data;
    }

    private JsonObject sendOtp(JsonObject user, JsonObject body) {
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        user.addProperty("otp", code);
        user.addProperty("otp_phone", str(body, "to"));
        System.out.println("OTP for " + str(body, "to") + ": " + code);
        return answer(1, "The code has been sent", null);
    }

    private JsonObject checkOtp(JsonObject user, JsonObject body) {
        if (!user.has("otp") || !str(user, "otp").equals(str(body, "code"))) {
            return answerObject(2, null, null);
        }
        user.remove("otp");
        user.addProperty("verify_phone", 1);
        JsonObject desc = new JsonObject();
        desc.addProperty("message", "Phone verified");
        return answerObject(1, desc, obj("verify_phone", 1));
    }

    private JsonObject referrer(JsonObject user, JsonObject body) {
        String code = str(body, "user_invite");
        JsonObject friend = find("users", "ref_code", code);
        if (friend == null || friend == user) {
            return answer(2, "This code is not valid", null);
        }
        if (!str(user, "user_invite").isEmpty()) {
            return answer(2, "A friend's code has already been applied", null);
        }
        user.addProperty("user_invite", code);
        addPoints(friend, db.get("qr_point").getAsInt());
        addPoints(user, db.get("qr_point").getAsInt());
        return answer(1, "The code has been applied", obj("user_invite", code));
    }

    private JsonObject qr(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("user_qr", base + "images/qr-" + str(user, "ref_code"));
        data.addProperty("qr_point", db.get("qr_point").getAsInt());
        data.addProperty("ref_code", str(user, "ref_code"));
        return answer(1, "Success", data);
    }

    // ---- profiles and albums ----

    private JsonObject caddie(JsonObject user) {
        JsonObject caddie = user.getAsJsonObject("caddie").deepCopy();
        caddie.addProperty("caddie_id", str(user, "user_id"));
        caddie.addProperty("caddie_mail", str(user, "email"));
        caddie.add("date_available", user.get("date_available"));
        caddie.add("albums", user.get("albums"));
        return caddie;
    }

    private JsonObject golfer(JsonObject user) {
        JsonObject golfer = new JsonObject();
        for (String key : GOLFER_KEYS) {
            golfer.addProperty(key, str(user.getAsJsonObject("golfer"), key));
        }
        golfer.addProperty("golfer_id", str(user, "user_id"));
        golfer.addProperty("venue_id", user.getAsJsonObject("golfer").has("venue_id") ? str(user.getAsJsonObject("golfer"), "venue_id") : "0");
        golfer.add("albums", user.get("albums"));
        return golfer;
    }

    private JsonObject mainCaddie(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("user_point", user.get("user_point").getAsInt());
        data.addProperty("rank", rankOf(user));
        data.addProperty("user_notification", unread(user));
        data.addProperty("user_email", str(user, "email"));
        data.addProperty("notificaiton", unread(user));
        data.addProperty("badge", activeBadges(user));
        data.add("caddie", caddie(user));
        return data;
    }

    private JsonObject caddieProfile(String id) {
        JsonObject user = find("users", "user_id", id);
        if (user == null) {
            return answer(0, "No such caddie", null);
        }
        JsonObject data = mainCaddie(user);
        data.addProperty("badge", String.valueOf(activeBadges(user)));
        data.addProperty("notification", unread(user));
        return answer(1, "Success", data);
    }

    private JsonObject golferProfile(String id) {
        JsonObject user = find("users", "user_id", id);
        if (user == null) {
            return answer(0, "No such golfer", null);
        }
        return answer(1, "Success", obj("golfer", golfer(user)));
    }

    private JsonObject updateCaddie(JsonObject user, JsonObject body) {
        JsonObject caddie = user.getAsJsonObject("caddie");
        if (body.has("image_cover")) {
            caddie.addProperty("caddie_image_cover", storeImage(str(body, "image_cover")));
        } else {
            for (String key : CADDIE_KEYS) {
                if (body.has(key)) {
                    caddie.addProperty(key, str(body, key));
                }
            }
            if (body.has("image")) {
                caddie.addProperty("caddie_image", storeImage(str(body, "image")));
            }
            JsonArray days = new JsonArray();
            for (String d : str(body, "date_available_text").split(",")) {
                if (!d.trim().isEmpty()) {
                    days.add(d.trim());
                }
            }
            user.add("date_available", days);
        }
        JsonObject data = new JsonObject();
        data.add("caddie", caddie(user));
        data.add("golfer", golfer(user));
        return answer(1, "Profile updated", data);
    }

    private JsonObject updateGolfer(JsonObject user, JsonObject body) {
        JsonObject golfer = user.getAsJsonObject("golfer");
        for (String key : GOLFER_KEYS) {
            if (body.has(key)) {
                golfer.addProperty(key, str(body, key));
            }
        }
        golfer.addProperty("golfer_image", storeImage(str(body, "image")));
        golfer.addProperty("venue_id", str(body, "venue_id"));
        for (JsonElement image : JsonParser.parseString(str(body, "albums")).getAsJsonArray()) {
            addAlbumImage(user, image.getAsString());
        }
        return answer(1, "Golfer profile updated", null);
    }

    private JsonObject addAlbum(JsonObject user, JsonObject body) {
        if (str(body, "album").isEmpty()) {
            return answer(0, "No image", null);
        }
        addAlbumImage(user, str(body, "album"));
        return answer(1, "Photo added", null);
    }

    private void addAlbumImage(JsonObject user, String image) {
        JsonObject album = new JsonObject();
        album.addProperty("album_id", ++nextId);
        album.addProperty("album_image", storeImage(image));
        user.getAsJsonArray("albums").add(album);
    }

    private JsonObject deleteAlbums(JsonObject user, JsonObject body) {
        List<String> ids = List.of(str(body, "albums_id_text").split(","));
        JsonArray kept = new JsonArray();
        for (JsonElement album : user.getAsJsonArray("albums")) {
            if (!ids.contains(str(album.getAsJsonObject(), "album_id"))) {
                kept.add(album);
            }
        }
        if (kept.size() == user.getAsJsonArray("albums").size()) {
            return answer(2, "No such photo", null);
        }
        user.add("albums", kept);
        return answer(1, "Photo deleted", null);
    }

    /** Keeps an image sent as a data URI and gives its URL; anything else is already a URL. */
    private String storeImage(String image) {
        if (!image.startsWith("data:")) {
            return image;
        }
        String name = "img" + (++nextId);
        images.put(name, Base64.getMimeDecoder().decode(image.substring(image.indexOf(',') + 1)));
        return base + "images/" + name;
    }

    // ---- bookings ----

    private JsonObject bookings(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject b : bookingsOf(user)) {
            if (b.get("booking_status").getAsInt() == 1) {
                list.add(bookingJson(b));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("datetime", now());
        data.add("bookings", list);
        return answer(1, "Success", data);
    }

    private JsonObject bookingRequests(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject b : bookingsOf(user)) {
            if (b.get("booking_status").getAsInt() == 0) {
                list.add(bookingJson(b));
            }
        }
        return answer(1, "Success", obj("booking_request", list));
    }

    private JsonObject history(JsonObject user) {
        List<JsonObject> past = new ArrayList<>();
        for (JsonObject b : bookingsOf(user)) {
            if (b.get("booking_status").getAsInt() >= 2 && !b.has("deleted")) {
                past.add(b);
            }
        }
        past.sort((a, b) -> str(b, "datetime").compareTo(str(a, "datetime")));
        JsonArray list = new JsonArray();
        for (JsonObject b : past) {
            JsonObject item = bookingJson(b);
            item.remove("vanue_caddie_fee");
            item.remove("venue_lat");
            item.remove("venue_lon");
            item.addProperty("venue_caddie_fee", str(b, "caddie_fee"));
            item.addProperty("booking_status", b.get("booking_status").getAsInt());
            item.addProperty("is_rating", b.has("rated") ? 1 : 0);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("datetime", now());
        data.add("booking_history", list);
        return answer(1, "Success", data);
    }

    private JsonObject bookingJson(JsonObject b) {
        JsonObject golfer = find("users", "user_id", str(b, "golfer_id")).getAsJsonObject("golfer");
        JsonObject venue = find("venues", "venue_id", str(b, "venue_id"));
        JsonObject item = new JsonObject();
        item.addProperty("booking_id", b.get("booking_id").getAsInt());
        item.addProperty("golfer_id", str(b, "golfer_id"));
        for (String key : new String[]{"golfer_firstname", "golfer_lastname", "golfer_nickname", "golfer_image", "golfer_image_cover"}) {
            item.addProperty(key, str(golfer, key));
        }
        item.addProperty("venue_name", str(venue, "venue_name"));
        item.addProperty("venue_lat", str(venue, "venue_lat"));
        item.addProperty("venue_lon", str(venue, "venue_lon"));
        item.addProperty("vanue_caddie_fee", str(b, "caddie_fee"));
        item.addProperty("booking_status", str(b, "booking_status"));
        item.addProperty("datetime", str(b, "datetime"));
        return item;
    }

    private JsonObject bookingUpdate(JsonObject user, JsonObject body) {
        JsonObject b = booking(user, body.get("booking_id").getAsInt());
        int status = body.get("booking_status").getAsInt();
        if (b == null) {
            return answer(0, "No such booking", null);
        }
        int from = b.get("booking_status").getAsInt();
        if (!(status == 1 && from == 0 || (status == 3 || status == 4) && from == 1)) {
            return answer(2, "This booking can no longer be changed", null);
        }
        b.addProperty("booking_status", status);
        if (status == 4) {
            addPoints(user, db.get("round_point").getAsInt());
        }
        JsonObject data = bookingJson(b);
        data.addProperty("booking_datetime", str(b, "datetime"));
        return answer(1, "Booking updated", data);
    }

    private JsonObject deleteHistory(JsonObject user, JsonObject body) {
        JsonObject b = booking(user, body.get("booking_id").getAsInt());
        if (b == null || b.get("booking_status").getAsInt() < 2) {
            return answer(0, "No such history", null);
        }
        b.addProperty("deleted", true);
        return answer(1, "History deleted", null);
    }

    private JsonObject scoreCard(JsonObject user, int bookingId) {
        JsonObject b = booking(user, bookingId);
        if (b == null) {
            return answer(0, "No such booking", null);
        }
        JsonObject venue = find("venues", "venue_id", str(b, "venue_id"));
        return answer(1, "Success", venue.get("holes"));
    }

    private JsonObject setScoreCard(JsonObject user, JsonObject body) {
        JsonObject b = booking(user, Integer.parseInt(str(body, "booking_id")));
        if (b == null) {
            return answer(0, "No such booking", null);
        }
        b.add("scores", body.get("hole_no"));
        return answer(1, "Score card saved", null);
    }

    private JsonObject rating(JsonObject user, JsonObject body) {
        JsonObject b = booking(user, body.get("booking_id").getAsInt());
        if (b == null || !str(b, "golfer_id").equals(str(body, "user_to"))) {
            return answer(0, "No such booking", null);
        }
        if (b.has("rated")) {
            return answer(2, "This golfer has already been rated", null);
        }
        b.addProperty("rated", true);
        JsonObject rating = body.deepCopy();
        rating.addProperty("user_id", str(user, "user_id"));
        db.getAsJsonArray("ratings").add(rating);
        addPoints(user, db.get("rate_point").getAsInt());
        return answer(1, "Thank you for your rating", null);
    }

    private JsonObject report(JsonObject user, JsonObject body) {
        JsonObject b = booking(user, body.get("booking_id").getAsInt());
        if (b == null || !str(b, "golfer_id").equals(str(body, "user_to"))) {
            return answer(0, "No such booking", null);
        }
        if (str(body, "report").trim().isEmpty()) {
            return answer(2, "Please write what happened", null);
        }
        JsonObject report = body.deepCopy();
        report.addProperty("user_id", str(user, "user_id"));
        db.getAsJsonArray("reports").add(report);
        return answer(1, "Your report has been sent", null);
    }

    private List<JsonObject> bookingsOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement b : db.getAsJsonArray("bookings")) {
            if (str(b.getAsJsonObject(), "caddie_id").equals(str(user, "user_id"))) {
                list.add(b.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject booking(JsonObject user, int id) {
        for (JsonObject b : bookingsOf(user)) {
            if (b.get("booking_id").getAsInt() == id) {
                return b;
            }
        }
        return null;
    }

    // ---- points, rank, badges, alerts ----

    private void addPoints(JsonObject user, int points) {
        user.addProperty("user_point", user.get("user_point").getAsInt() + points);
    }

    private List<JsonObject> caddiesByPoints() {
        List<JsonObject> caddies = new ArrayList<>();
        for (JsonElement u : db.getAsJsonArray("users")) {
            if (str(u.getAsJsonObject(), "user_type").equals("caddie")) {
                caddies.add(u.getAsJsonObject());
            }
        }
        caddies.sort((a, b) -> b.get("user_point").getAsInt() - a.get("user_point").getAsInt());
        return caddies;
    }

    private int rankOf(JsonObject user) {
        return caddiesByPoints().indexOf(user) + 1;
    }

    private JsonObject rank(JsonObject user) {
        JsonArray ratings = new JsonArray();
        for (JsonObject c : caddiesByPoints()) {
            ratings.add(rankJson(c));
        }
        int next = 0;
        for (JsonElement level : db.getAsJsonArray("levels")) {
            if (level.getAsInt() > user.get("user_point").getAsInt()) {
                next = level.getAsInt();
                break;
            }
        }
        JsonObject data = new JsonObject();
        data.add("my_rating", rankJson(user));
        data.add("ratings", ratings);
        data.addProperty("datetime", now());
        data.addProperty("exp_current", user.get("user_point").getAsInt());
        data.addProperty("exp_next", next);
        return answer(1, "Success", data);
    }

    private JsonObject rankJson(JsonObject user) {
        JsonObject caddie = user.getAsJsonObject("caddie");
        JsonObject item = new JsonObject();
        item.addProperty("caddie_id", str(user, "user_id"));
        for (String key : new String[]{"caddie_degree", "caddie_firstname", "caddie_lastname", "caddie_image", "caddie_image_cover"}) {
            item.addProperty(key, str(caddie, key));
        }
        item.addProperty("user_point", user.get("user_point").getAsInt());
        item.addProperty("rate", Double.parseDouble(caddie.get("caddie_rating").getAsString()));
        return item;
    }

    private int activeBadges(JsonObject user) {
        int n = 0;
        for (JsonElement badge : db.getAsJsonArray("badges")) {
            if (user.get("user_point").getAsInt() >= badge.getAsJsonObject().get("points").getAsInt()) {
                n++;
            }
        }
        return n;
    }

    private JsonObject badges(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement badge : db.getAsJsonArray("badges")) {
            JsonObject item = badge.getAsJsonObject().deepCopy();
            item.addProperty("badge_active", user.get("user_point").getAsInt() >= item.get("points").getAsInt() ? 1 : 0);
            list.add(item);
        }
        return answer(1, "Success", obj("badges", list));
    }

    private JsonObject alerts(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement alert : db.getAsJsonArray("alerts")) {
            JsonObject a = alert.getAsJsonObject();
            if (str(a, "user_id").equals(str(user, "user_id"))) {
                JsonObject from = find("users", "user_id", str(a, "from_id")).getAsJsonObject("golfer");
                JsonObject item = a.deepCopy();
                item.addProperty("firstname", str(from, "golfer_firstname"));
                item.addProperty("lastname", str(from, "golfer_lastname"));
                item.addProperty("image", str(from, "golfer_image"));
                list.add(item);
            }
        }
        return answer(1, "Success", obj("alerts", list));
    }

    // ---- chats ----

    private boolean between(JsonObject chat, String a, String b) {
        String from = str(chat, "user_id");
        String to = str(chat, "user_to");
        return from.equals(a) && to.equals(b) || from.equals(b) && to.equals(a);
    }

    private int unread(JsonObject user) {
        int n = 0;
        for (JsonElement c : db.getAsJsonArray("chats")) {
            if (str(c.getAsJsonObject(), "user_to").equals(str(user, "user_id")) && !c.getAsJsonObject().has("read_at")) {
                n++;
            }
        }
        return n;
    }

    /**
     * A chat message as the user sees it: the other party in user_to; the names and picture of
     * that party for a conversation list (byOther), else of the message's writer.
     */
    private JsonObject chatJson(JsonObject user, JsonObject chat, boolean byOther) {
        String me = str(user, "user_id");
        boolean mine = str(chat, "user_id").equals(me);
        JsonObject writer = find("users", "user_id", str(chat, "user_id"));
        String other = mine ? str(chat, "user_to") : str(chat, "user_id");
        JsonObject otherUser = find("users", "user_id", other);
        JsonObject item = new JsonObject();
        item.addProperty("chat_id", chat.get("chat_id").getAsInt());
        item.addProperty("user_id", otherUser.get("user_id").getAsInt());
        item.addProperty("user_to", other);
        item.addProperty("is_me", mine ? 1 : 0);
        String[] names = names(byOther ? otherUser : writer);
        item.addProperty("firstname", names[0]);
        item.addProperty("lastname", names[1]);
        item.addProperty("nickname", names[2]);
        item.addProperty("image", names[3]);
        item.addProperty("image_cover", names[4]);
        item.addProperty("body", str(chat, "body"));
        item.addProperty("body_type", str(chat, "body_type"));
        item.addProperty("map_image", str(chat, "map_image"));
        item.addProperty("datetime", str(chat, "datetime"));
        item.addProperty("read_at", str(chat, "read_at"));
        return item;
    }

    private String[] names(JsonObject user) {
        boolean caddie = str(user, "user_type").equals("caddie");
        JsonObject p = user.getAsJsonObject(caddie ? "caddie" : "golfer");
        String k = caddie ? "caddie_" : "golfer_";
        return new String[]{str(p, k + "firstname"), str(p, k + "lastname"), str(p, k + "nickname"), str(p, k + "image"), str(p, k + "image_cover")};
    }

    private JsonObject lastChats(JsonObject user) {
        Map<String, JsonObject> last = new HashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        String me = str(user, "user_id");
        for (JsonElement c : db.getAsJsonArray("chats")) {
            JsonObject chat = c.getAsJsonObject();
            if (chat.has("deleted_by_" + me) || !str(chat, "user_id").equals(me) && !str(chat, "user_to").equals(me)) {
                continue;
            }
            String other = str(chat, "user_id").equals(me) ? str(chat, "user_to") : str(chat, "user_id");
            last.put(other, chat);
            if (!str(chat, "user_id").equals(me) && !chat.has("read_at")) {
                unread.merge(other, 1, Integer::sum);
            }
        }
        List<JsonObject> newest = new ArrayList<>(last.values());
        newest.sort((a, b) -> b.get("chat_id").getAsInt() - a.get("chat_id").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject chat : newest) {
            JsonObject item = chatJson(user, chat, true);
            item.addProperty("unread", unread.getOrDefault(item.get("user_to").getAsString(), 0));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("datetime", now());
        data.add("chats", list);
        return answer(1, "Success", data);
    }

    private JsonObject chats(JsonObject user, String other) {
        if (find("users", "user_id", other) == null) {
            return answer(0, "No such user", null);
        }
        String me = str(user, "user_id");
        JsonArray list = new JsonArray();
        for (JsonElement c : db.getAsJsonArray("chats")) {
            JsonObject chat = c.getAsJsonObject();
            if (between(chat, me, other) && !chat.has("deleted_by_" + me)) {
                if (str(chat, "user_to").equals(me) && !chat.has("read_at")) {
                    chat.addProperty("read_at", now());
                }
                list.add(chatJson(user, chat, false));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("datetime", now());
        data.add("chats", list);
        return answer(1, "Success", data);
    }

    private JsonObject sendChat(JsonObject user, JsonObject body) {
        String type = str(body, "body_type");
        if (find("users", "user_id", str(body, "user_to")) == null || str(body, "body").isEmpty()) {
            return answer(0, "No such user or empty message", null);
        }
        JsonObject chat = new JsonObject();
        chat.addProperty("chat_id", ++nextId);
        chat.addProperty("user_id", str(user, "user_id"));
        chat.addProperty("user_to", str(body, "user_to"));
        chat.addProperty("body_type", type);
        chat.addProperty("body", type.equals("image") ? storeImage(str(body, "body")) : str(body, "body"));
        chat.addProperty("map_image", type.equals("location") ? base + "images/map-" + str(body, "body") : "");
        chat.addProperty("datetime", now());
        db.getAsJsonArray("chats").add(chat);
        return answer(1, "Sent", null);
    }

    private JsonObject deleteChat(JsonObject user, JsonObject body) {
        String me = str(user, "user_id");
        int n = 0;
        for (JsonElement c : db.getAsJsonArray("chats")) {
            if (between(c.getAsJsonObject(), me, str(body, "user_to"))) {
                c.getAsJsonObject().addProperty("deleted_by_" + me, true);
                n++;
            }
        }
        return n == 0 ? answer(2, "No such conversation", null) : answer(1, "Conversation deleted", null);
    }

    // ---- helpers ----

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : db.getAsJsonArray(list)) {
            if (e.getAsJsonObject().has(key) && str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, new Gson().toJsonTree(value));
        return o;
    }

    private static JsonObject answer(int code, String desc, JsonElement data) {
        return answerObject(code, desc == null ? null : new Gson().toJsonTree(desc), data);
    }

    private static JsonObject answerObject(int code, JsonElement desc, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result_code", code);
        o.add("result_desc", desc);
        o.add("result_data", data);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String day(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** The QR code of a referral code, as a PNG. */
    private static byte[] qrImage(String code) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 256, 256);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    /** A plain grey square, for an image URL the server holds no upload for (a map). */
    private static byte[] placeholderImage() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
