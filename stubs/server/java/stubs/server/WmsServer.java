/*
 * A replacement of the WMS API server that the app talks to through data.network.I*Api (the real one
 * can't be had). It runs on the JDK's HTTP server, holds its data in memory, loaded from
 * stubs/server/wms-data.json, and changes it with what it is sent. JSON names are the app models'.
 * Start: WmsServer.start(port) in a test, or `java stubs.server.WmsServer [port] [data file]`.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class WmsServer {
    /** LastModifiedDate / StatusLastModifiedDate, as the app's "WithMillis" parser reads them. */
    static final DateTimeFormatter MODIFIED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    /** Date fields (Photo.Date, Message.Date), as the app's DateConverter reads them. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Set<String> POOL_STATES = Set.of("Unassigned", "Distribution", "Sweep");

    private final Gson gson = new GsonBuilder().serializeNulls().setPrettyPrinting().create();
    private HttpServer http;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();   // UserId -> User (+ _Password)
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();  // WmsBdoId -> DeliveryOrder (+ _DriverId)
    private final Map<String, byte[]> photos = new HashMap<>();            // photo id -> image bytes
    private final Map<String, String> tokens = new HashMap<>();            // token -> UserId
    private final Map<String, List<JsonObject>> locations = new HashMap<>();  // UserId -> UserLocations sent
    private final Map<String, Set<String>> pushTokens = new HashMap<>();   // UserId -> push tokens
    private final Map<String, List<String>> calls = new HashMap<>();       // WmsBdoId -> UserIds that called
    private final Map<String, List<String>> declined = new HashMap<>();    // WmsBdoId -> UserIds that cancelled
    private final JsonArray drivers, vendors, durationCodes, messages;
    private String minAppVersion;
    private LocalDateTime lastModified = LocalDateTime.MIN;
    private int nextId = 1, nextOrder = 1;

    private WmsServer(int port, Path dataFile) throws IOException {
        JsonObject data = new JsonParser().parse(Files.readString(dataFile)).getAsJsonObject();
        minAppVersion = data.getAsJsonObject("Settings").get("MinAppVersion").getAsString();
        data.getAsJsonArray("Users").forEach(u -> users.put(str(u.getAsJsonObject(), "UserId"), u.getAsJsonObject()));
        data.getAsJsonArray("Orders").forEach(o -> orders.put(str(o.getAsJsonObject(), "WmsBdoId"), o.getAsJsonObject()));
        data.getAsJsonObject("Photos").entrySet().forEach(e -> photos.put(e.getKey(), Base64.getMimeDecoder().decode(e.getValue().getAsString())));
        drivers = data.getAsJsonArray("Drivers");
        vendors = data.getAsJsonArray("Vendors");
        durationCodes = data.getAsJsonArray("DurationCodes");
        messages = data.getAsJsonArray("Messages");
        orders.values().forEach(WmsServer::countItems);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with stubs/server/wms-data.json (or -Dwms.data). */
    public static WmsServer start(int port) throws IOException {
        return start(port, Path.of(System.getProperty("wms.data", "stubs/server/wms-data.json")));
    }

    public static WmsServer start(int port, Path dataFile) throws IOException {
        return new WmsServer(port, dataFile);
    }

    public static void main(String[] args) throws IOException {
        WmsServer server = args.length > 1 ? start(Integer.parseInt(args[0]), Path.of(args[1]))
                : start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("WMS API replacement at " + server.url() + "  (-Dwms.api.url=" + server.url() + ")");
    }

    /** The base URL to give the app as wms.api.url, e.g. "http://127.0.0.1:8088/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Listens again on the same address after stop(), holding what it held: the server is back. */
    public void restart() throws IOException {
        http = HttpServer.create(http.getAddress(), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---- what a test can read or set ----

    /** A copy of the order as the server holds it (with _DriverId), or null. */
    public synchronized JsonObject order(String wmsBdoId) {
        JsonObject o = orders.get(wmsBdoId);
        return o == null ? null : o.deepCopy();
    }

    public synchronized JsonObject orderByBdoNumber(String bdoNumber) {
        return orders.values().stream().filter(o -> bdoNumber.equals(str(o, "BdoNumber"))).findFirst().map(JsonObject::deepCopy).orElse(null);
    }

    /** A copy of the user (with _Password) by UserId or LoginName, or null. */
    public synchronized JsonObject user(String idOrLogin) {
        return users.values().stream().filter(u -> idOrLogin.equals(str(u, "UserId")) || idOrLogin.equals(str(u, "LoginName")))
                .findFirst().map(JsonObject::deepCopy).orElse(null);
    }

    public synchronized List<JsonObject> locations(String userId) {
        return new ArrayList<>(locations.getOrDefault(userId, List.of()));
    }

    public synchronized Set<String> pushTokens(String userId) {
        return new LinkedHashSet<>(pushTokens.getOrDefault(userId, Set.of()));
    }

    public synchronized List<String> calls(String wmsBdoId) {
        return new ArrayList<>(calls.getOrDefault(wmsBdoId, List.of()));
    }

    public synchronized List<String> cancelledNotifications(String wmsBdoId) {
        return new ArrayList<>(declined.getOrDefault(wmsBdoId, List.of()));
    }

    public synchronized JsonArray messages() {
        return messages.deepCopy();
    }

    /** The image bytes behind a photo URL as the details give it ("api/photos/7"), or null. */
    public synchronized byte[] photo(String url) {
        return photos.get(url.substring(url.lastIndexOf('/') + 1));
    }

    /** Whether a token from a login is still valid. */
    public synchronized boolean isLoggedIn(String token) {
        return tokens.containsKey(token);
    }

    /** Ends every session, as tokens expire: later calls with them get 401. */
    public synchronized void expireSessions() {
        tokens.clear();
    }

    public synchronized void setMinAppVersion(String version) {
        minAppVersion = version;
    }

    /** Sets a field of an order as another client's update would: the order gets a later LastModifiedDate. */
    public synchronized void changeOrder(String wmsBdoId, String field, JsonElement value) {
        JsonObject o = order(wmsBdoId, 404);
        o.add(field, value);
        touch(o);
    }

    // ---- HTTP ----

    private static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String description) {
            super(description);
            this.status = status;
            this.code = code;
        }
    }

    private record Req(String method, String[] seg, Map<String, String> query, JsonObject body, String userId) {
        boolean on(String m, String pattern) {
            String[] p = pattern.split("/");
            if (!method.equals(m) || p.length != seg.length) return false;
            for (int i = 0; i < p.length; i++) if (!p[i].equals("*") && !p[i].equals(seg[i])) return false;
            return true;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Object result;
            synchronized (this) {
                result = route(ex);
            }
            if (result instanceof byte[] bytes) {
                out = bytes;
                type = bytes.length > 0 && bytes[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
            } else {
                out = envelope((JsonElement) result, null).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("Code", e.code);
            error.addProperty("Description", e.getMessage());
            out = envelope(JsonNull.INSTANCE, error).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("Code", "InternalServerError");
            error.addProperty("Description", String.valueOf(e));
            out = envelope(JsonNull.INSTANCE, error).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String envelope(JsonElement data, JsonObject error) {
        JsonObject r = new JsonObject();
        r.add("Data", data);
        r.add("Error", error == null ? JsonNull.INSTANCE : error);
        return gson.toJson(r);
    }

    private Object route(HttpExchange ex) throws IOException {
        String[] seg = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
        for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i], StandardCharsets.UTF_8);
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body;
        try {
            body = text.isBlank() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "BadRequest", "The body is not a JSON object");
        }
        String method = ex.getRequestMethod();
        if (seg.length < 2 || !seg[0].equals("api")) throw new ApiError(404, "NotFound", "No such path");

        // Photos are loaded by the image loader, which sends the token but no AppVersion.
        if (method.equals("GET") && seg.length == 3 && seg[1].equals("photos")) {
            authenticate(ex);
            byte[] photo = photos.get(seg[2]);
            if (photo == null) throw new ApiError(404, "NotFound", "No photo " + seg[2]);
            return photo;
        }
        if (compareVersions(ex.getRequestHeaders().getFirst("AppVersion"), minAppVersion) < 0)
            throw new ApiError(400, "ObsoleteAppVersion", "The app version is below " + minAppVersion);
        if (method.equals("POST") && String.join("/", seg).equals("api/auth/login")) return login(body);

        Req r = new Req(method, seg, query, body, authenticate(ex));
        if (r.on("POST", "api/auth/push/register")) pushTokens.computeIfAbsent(r.userId, k -> new LinkedHashSet<>()).add(str(body, "Token"));
        else if (r.on("POST", "api/auth/push/unregister")) pushTokens.getOrDefault(r.userId, new LinkedHashSet<>()).remove(str(body, "Token"));
        else if (r.on("POST", "api/auth/logout")) {
            pushTokens.getOrDefault(r.userId, new LinkedHashSet<>()).remove(str(body, "Token"));
            tokens.remove(token(ex));
        } else if (r.on("PUT", "api/auth/availability")) users.get(r.userId).addProperty("AvailableForAutoDispatch", body.get("enable").getAsBoolean());
        else if (r.on("GET", "api/deliveryorders")) return list(r);
        else if (r.on("GET", "api/deliveryorders/*")) return forApp(order(seg[2], 404));
        else if (r.on("POST", "api/deliveryorders")) return new JsonPrimitive(create(r));
        else if (r.on("PUT", "api/deliveryorders")) update(r);
        else if (r.on("PUT", "api/deliveryorders/batch")) batch(r);
        else if (r.on("PUT", "api/deliveryorders/assign")) assign(r);
        else if (r.on("PUT", "api/deliveryorders/route")) {
            for (JsonElement e : arr(body, "RouteIndexes")) checkHolder(order(str(e.getAsJsonObject(), "WmsBdoId"), 400), r.userId);
            for (JsonElement e : arr(body, "RouteIndexes"))
                orders.get(str(e.getAsJsonObject(), "WmsBdoId")).add("RouteIndex", e.getAsJsonObject().get("RouteIndex"));
        } else if (r.on("POST", "api/deliveryorders/*/call")) calls.computeIfAbsent(order(seg[2], 404).get("WmsBdoId").getAsString(), k -> new ArrayList<>()).add(r.userId);
        else if (r.on("POST", "api/deliveryorders/*/cancelnotification")) declined.computeIfAbsent(order(seg[2], 404).get("WmsBdoId").getAsString(), k -> new ArrayList<>()).add(r.userId);
        else if (r.on("GET", "api/durationcodes")) return durationCodes;
        else if (r.on("GET", "api/vendors")) return vendors;
        else if (r.on("GET", "api/drivers")) return drivers;
        else if (r.on("GET", "api/messages")) return messagesOf(r.userId, null);
        else if (r.on("GET", "api/messages/*")) return messagesOf(r.userId, seg[2]);
        else if (r.on("PUT", "api/messages/read")) {
            List<String> ids = new ArrayList<>();
            arr(body, "messages").forEach(m -> ids.add(str(m.getAsJsonObject(), "MessageId")));
            messages.forEach(m -> {
                if (ids.contains(str(m.getAsJsonObject(), "MessageId"))) m.getAsJsonObject().add("IsRead", body.get("read"));
            });
        } else if (r.on("POST", "api/userlocation")) {
            body.addProperty("_Received", LocalDateTime.now().format(MODIFIED));
            locations.computeIfAbsent(r.userId, k -> new ArrayList<>()).add(body);
        } else throw new ApiError(404, "NotFound", "No such path");
        return JsonNull.INSTANCE;
    }

    // ---- accounts ----

    private JsonElement login(JsonObject credentials) {
        JsonObject user = users.values().stream()
                .filter(u -> String.valueOf(str(u, "LoginName")).equalsIgnoreCase(str(credentials, "username"))
                        && String.valueOf(str(u, "_Password")).equals(str(credentials, "password")))
                .findFirst().orElseThrow(() -> new ApiError(401, "LoginFailed", "Wrong user name or password"));
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(user, "UserId"));
        JsonObject push = credentials.getAsJsonObject("PushSubscription");
        if (push != null && str(push, "Token") != null)
            pushTokens.computeIfAbsent(str(user, "UserId"), k -> new LinkedHashSet<>()).add(str(push, "Token"));
        JsonObject answer = forApp(user);
        answer.addProperty("Token", token);
        return answer;
    }

    /** The token from "Authorization: Basic base64(token)". */
    private static String token(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) return null;
        try {
            return new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private String authenticate(HttpExchange ex) {
        String userId = tokens.get(token(ex));
        if (userId == null) throw new ApiError(401, "Unauthorized", "Missing or expired token");
        return userId;
    }

    /** Compares dotted versions numerically; a missing version is the lowest. */
    static int compareVersions(String a, String b) {
        if (a == null) return -1;
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- delivery orders ----

    /** A user sees the pools (Unassigned, Distribution, Sweep) and the orders he holds. */
    private JsonArray list(Req r) {
        Map<String, String> q = r.query;
        Stream<JsonObject> s = orders.values().stream();
        if (q.containsKey("barcode")) {
            s = s.filter(o -> stream(arr(o, "Items")).anyMatch(i -> q.get("barcode").equalsIgnoreCase(str(i.getAsJsonObject(), "Barcode"))));
        } else {
            s = s.filter(o -> POOL_STATES.contains(str(o, "DeliveryState")) || r.userId.equals(str(o, "_DriverId")));
            s = q.containsKey("state") ? s.filter(o -> q.get("state").equals(str(o, "DeliveryState"))) : s.filter(o -> !"Delivered".equals(str(o, "DeliveryState")));
            if ("true".equals(q.get("vip"))) s = s.filter(o -> o.get("IsVip").getAsBoolean());
            if ("true".equals(q.get("error"))) s = s.filter(o -> arr(o, "Error").size() > 0);
        }
        JsonArray list = new JsonArray();
        s.map(WmsServer::inList).forEach(list::add);
        return list;
    }

    /** The DeliveryOrder_InList form of an order. */
    private static JsonObject inList(JsonObject o) {
        JsonObject l = new JsonObject();
        for (String f : new String[]{"WmsBdoId", "BdoNumber", "DeliveryState", "RouteIndex", "AirlineCode", "FlightNumber",
                "AirportCode", "AirlineName", "AirportName", "VendorName", "IsVip", "DeliveryTime", "DurationCode", "ItemsCount",
                "ScannedItemsCount", "ServiceLevel", "AccessCode", "SpecialDeliveryInstructions", "Error"})
            l.add(f, o.get(f));
        JsonObject client = o.getAsJsonObject("ClientInfo");
        l.add("FirstName", client.get("FirstName"));
        l.add("LastName", client.get("LastName"));
        JsonElement a = client.get("Address");
        String[][] names = {{"AddressLine1", "AddressLine1"}, {"AddressLine2", "AddressLine2"}, {"AddressCity", "City"}, {"AddressState", "State"},
                {"AddressPostalCode", "PostalCode"}, {"AddressCountry", "Country"}, {"AddressLatitude", "Latitude"}, {"AddressLongitude", "Longitude"}};
        for (String[] n : names) l.add(n[0], a != null && a.isJsonObject() ? a.getAsJsonObject().get(n[1]) : JsonNull.INSTANCE);
        l.add("StatusLastModifiedDate", o.get("LastModifiedDate"));
        return l;
    }

    /** A copy without the server's own "_" fields; photos say whether they were taken in the order's state. */
    private static JsonObject forApp(JsonObject o) {
        JsonObject copy = o.deepCopy();
        strip(copy, copy.has("DeliveryState") ? str(copy, "DeliveryState") : null);
        return copy;
    }

    private static void strip(JsonElement e, String state) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(c -> strip(c, state));
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        o.keySet().removeIf(k -> k.startsWith("_"));
        if (o.has("Url") && state != null) o.addProperty("IsTakenInCurrentState", state.equals(str(o, "DeliveryState")));
        o.entrySet().forEach(c -> strip(c.getValue(), state));
    }

    private JsonObject order(String wmsBdoId, int status) {
        JsonObject o = orders.get(wmsBdoId);
        if (o == null) throw new ApiError(status, "NotFound", "No delivery order " + wmsBdoId);
        return o;
    }

    /** A stale LastModifiedDate (one the order no longer has) is a conflict; a missing one is not checked. */
    private static void checkModified(JsonObject o, String sent) {
        if (sent != null && !sent.equals(str(o, "LastModifiedDate")))
            throw new ApiError(400, "UpdateConflict", "Order " + str(o, "WmsBdoId") + " was changed at " + str(o, "LastModifiedDate"));
    }

    private static void checkHolder(JsonObject o, String... allowed) {
        String holder = str(o, "_DriverId");
        if (holder != null && !List.of(allowed).contains(holder))
            throw new ApiError(400, "AssignedToAnotherDriver", "Order " + str(o, "WmsBdoId") + " is held by another driver");
    }

    /** Pool states free the order; Assigned and Current give it to the user unless someone holds it. */
    private static void setState(JsonObject o, JsonElement state, String userId) {
        o.add("DeliveryState", state);
        if (POOL_STATES.contains(state.getAsString())) o.add("_DriverId", JsonNull.INSTANCE);
        else if (str(o, "_DriverId") == null && !state.getAsString().equals("Delivered")) o.addProperty("_DriverId", userId);
    }

    /** Each change gets a later LastModifiedDate, so two changes in one millisecond still differ. */
    private void touch(JsonObject o) {
        LocalDateTime now = LocalDateTime.now();
        lastModified = now.isAfter(lastModified) ? now : lastModified.plusNanos(1_000_000);
        o.addProperty("LastModifiedDate", lastModified.format(MODIFIED));
        countItems(o);
    }

    private static void countItems(JsonObject o) {
        JsonArray items = arr(o, "Items");
        o.addProperty("ItemsCount", items.size());
        o.addProperty("ScannedItemsCount", stream(items).filter(i -> {
            String b = str(i.getAsJsonObject(), "Barcode");
            return b != null && !b.isBlank() && !b.equals("xxx000");
        }).count());
    }

    /** Keeps a Base64 image and returns its Photo JSON, served at its Url. */
    private JsonObject addPhoto(String base64, JsonElement state) {
        String id = "n" + nextId++;
        photos.put(id, Base64.getMimeDecoder().decode(base64));
        JsonObject photo = new JsonObject();
        photo.addProperty("Url", "api/photos/" + id);
        photo.add("DeliveryState", state);
        photo.addProperty("Date", LocalDateTime.now().format(DATE));
        return photo;
    }

    private void update(Req r) {
        JsonObject u = r.body, o = order(str(u, "WmsBdoId"), 404);
        checkModified(o, str(u, "LastModifiedDate"));
        checkHolder(o, r.userId);
        if (present(u, "DeliveryState")) setState(o, u.get("DeliveryState"), r.userId);
        for (String f : new String[]{"StatusType", "Note", "DeliveryTime", "DurationCode", "UserLocation"})
            if (present(u, f)) o.add(f, u.get(f));
        if (present(u, "StatusNote")) o.add("_StatusNote", u.get("StatusNote"));
        if (present(u, "Address")) o.getAsJsonObject("ClientInfo").add("Address", u.get("Address"));
        for (JsonElement e : arr(u, "Items")) {
            JsonObject iu = e.getAsJsonObject();
            JsonObject item = stream(arr(o, "Items")).map(JsonElement::getAsJsonObject)
                    .filter(i -> String.valueOf(str(i, "WmsItemId")).equals(str(iu, "WmsItemId"))).findFirst()
                    .orElseThrow(() -> new ApiError(400, "UnknownItem", "No item " + str(iu, "WmsItemId")));
            item.add("Barcode", present(iu, "Barcode") ? iu.get("Barcode") : JsonNull.INSTANCE);
            for (JsonElement p : arr(iu, "ItemImages"))
                arrayOf(item, "ItemImages").add(addPhoto(str(p.getAsJsonObject(), "Base64"), photoState(p, o)));
        }
        for (JsonElement p : arr(u, "OrderImages"))
            arrayOf(o, "OrderImages").add(addPhoto(str(p.getAsJsonObject(), "Base64"), photoState(p, o)));
        if (present(u, "Signature")) o.add("Signature", addPhoto(str(u, "Signature"), o.get("DeliveryState")).get("Url"));
        touch(o);
    }

    private static JsonElement photoState(JsonElement photoUpdate, JsonObject o) {
        JsonElement s = photoUpdate.getAsJsonObject().get("DeliveryState");
        return s == null || s.isJsonNull() ? o.get("DeliveryState") : s;
    }

    private void batch(Req r) {
        JsonObject u = r.body;
        List<JsonObject> targets = new ArrayList<>();
        for (JsonElement e : arr(u, "WmsBdoIds")) {
            JsonObject o = order(str(e.getAsJsonObject(), "WmsBdoId"), 400);
            checkModified(o, str(e.getAsJsonObject(), "StatusLastModifiedDate"));
            checkHolder(o, r.userId);
            targets.add(o);
        }
        for (JsonObject o : targets) {
            if (present(u, "DeliveryState")) setState(o, u.get("DeliveryState"), r.userId);
            for (String f : new String[]{"StatusType", "DurationCode", "UserLocation"})
                if (present(u, f)) o.add(f, u.get(f));
            touch(o);
        }
    }

    private void assign(Req r) {
        JsonObject u = r.body;
        String driver = str(u, "UserId");
        if (driver == null || stream(drivers).noneMatch(d -> driver.equals(str(d.getAsJsonObject(), "UserId"))))
            throw new ApiError(400, "UnknownDriver", "No driver " + driver);
        List<JsonObject> targets = new ArrayList<>();
        for (JsonElement e : arr(u, "WmsBdoIds")) {
            JsonObject o = order(str(e.getAsJsonObject(), "WmsBdoId"), 400);
            checkModified(o, str(e.getAsJsonObject(), "StatusLastModifiedDate"));
            checkHolder(o, r.userId, driver);
            targets.add(o);
        }
        for (JsonObject o : targets) {
            o.addProperty("_DriverId", driver);
            o.addProperty("DeliveryState", "Assigned");
            o.addProperty("StatusType", "AD_BAGGAGE_ASSIGNED_TO_DRIVER");
            if (present(u, "UserLocation")) o.add("UserLocation", u.get("UserLocation"));
            touch(o);
        }
    }

    /** A new order goes to the Unassigned pool; a repeated SyncClientGuid (an offline replay) gets the first order's id. */
    private String create(Req r) {
        JsonObject c = r.body;
        for (JsonObject o : orders.values())
            if (str(c, "SyncClientGuid") != null && str(c, "SyncClientGuid").equals(str(o, "_SyncClientGuid"))) return str(o, "WmsBdoId");
        String bdo = str(c, "BdoNumber");
        if (bdo == null || bdo.isBlank()) throw new ApiError(400, "ValidationFailed", "BdoNumber is required");
        if (orders.values().stream().anyMatch(o -> bdo.equalsIgnoreCase(str(o, "BdoNumber"))))
            throw new ApiError(400, "DuplicateBdoNumber", "BDO number " + bdo + " exists");
        String id = "WMS-N" + nextOrder++;
        JsonObject vendor = stream(vendors).map(JsonElement::getAsJsonObject)
                .filter(v -> c.has("Airline2Airport2VendorID") && v.get("Airline2Airport2VendorID").equals(c.get("Airline2Airport2VendorID")))
                .findFirst().orElse(new JsonObject());
        JsonObject o = new JsonObject();
        o.addProperty("WmsBdoId", id);
        o.addProperty("BdoNumber", bdo);
        o.addProperty("DeliveryState", "Unassigned");
        o.addProperty("IsVip", c.has("IsVIP") && c.get("IsVIP").getAsBoolean());
        o.addProperty("RouteIndex", 0);
        o.add("Note", c.get("Note"));
        o.add("ClientInfo", c.has("ClientInfo") ? c.get("ClientInfo") : new JsonObject());
        o.add("UserLocation", c.get("UserLocation"));
        JsonArray items = new JsonArray();
        int count = c.has("ItemsCount") ? c.get("ItemsCount").getAsInt() : 0;
        for (int i = 1; i <= count; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("WmsItemId", id + "-" + i);
            item.add("Barcode", JsonNull.INSTANCE);
            item.add("ItemImages", new JsonArray());
            items.add(item);
        }
        o.add("Items", items);
        o.add("OrderImages", new JsonArray());
        o.addProperty("SignatureWaived", false);
        JsonArray levels = new JsonArray();
        if (present(c, "ServiceLevel")) levels.add(c.get("ServiceLevel"));
        o.add("ServiceLevel", levels);
        for (String f : new String[]{"VendorName", "AirlineCode", "AirportCode"}) o.add(f, vendor.get(f));
        o.add("Error", new JsonArray());
        o.add("_DriverId", JsonNull.INSTANCE);
        o.add("_SyncClientGuid", c.get("SyncClientGuid"));
        o.addProperty("_CreatedBy", r.userId);
        touch(o);
        orders.put(id, o);
        return id;
    }

    private JsonArray messagesOf(String userId, String messageId) {
        JsonArray list = new JsonArray();
        messages.forEach(m -> {
            JsonObject msg = m.getAsJsonObject();
            String to = str(msg, "_UserId");
            if ((to == null || to.equals(userId)) && (messageId == null || messageId.equals(str(msg, "MessageId")))) list.add(forApp(msg));
        });
        return list;
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean present(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull();
    }

    private static Stream<JsonElement> stream(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false);
    }

    private static JsonArray arr(JsonObject o, String field) {
        return present(o, field) ? o.getAsJsonArray(field) : new JsonArray();
    }

    private static JsonArray arrayOf(JsonObject o, String field) {
        if (!present(o, field)) o.add(field, new JsonArray());
        return o.getAsJsonArray(field);
    }
}
