/*
 * A replacement of TomTom's search and routing web services at the paths the app calls (the real
 * ones can't be reached): fuzzy search search/2/search/{query}.json matches the query against the
 * addresses of stubs/server/tomtom-data.json, or, for a "lat,lon" query, gives the nearest ones;
 * routing/1/calculateRoute/{lat,lon:lat,lon...}/json gives points along straight legs between
 * the waypoints. Start: TomTomServer.start(port) in a test, or `java stubs.server.TomTomServer [port]`.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TomTomServer {
    private static final Pattern COORDINATE = Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*");
    private static final double EARTH_RADIUS_M = 6_371_000;
    private static final double SPEED_M_S = 11;  // about 40 km/h in town

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final List<JsonObject> places = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    private TomTomServer(int port, Path dataFile) throws IOException {
        new JsonParser().parse(Files.readString(dataFile)).getAsJsonObject().getAsJsonArray("results")
                .forEach(r -> places.add(r.getAsJsonObject()));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with stubs/server/tomtom-data.json (or -Dtomtom.data). */
    public static TomTomServer start(int port) throws IOException {
        return new TomTomServer(port, Path.of(System.getProperty("tomtom.data", "stubs/server/tomtom-data.json")));
    }

    public static void main(String[] args) throws IOException {
        TomTomServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("TomTom replacement at " + server.url() + "  (-Dtomtom.api.url=" + server.url() + ")");
    }

    /** The base URL to give the app as tomtom.api.url, e.g. "http://127.0.0.1:8089/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Paths with query of the requests served so far, e.g. "/search/2/search/Main.json?key=...". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) query.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        synchronized (this) {
            requests.add(rawPath + (raw == null ? "" : "?" + raw));
        }
        int status = 200;
        JsonObject answer;
        Matcher search = Pattern.compile("/search/2/search/([^/]+)\\.json").matcher(rawPath);
        Matcher route = Pattern.compile("/routing/1/calculateRoute/([^/]+)/json").matcher(rawPath);
        if (query.getOrDefault("key", "").isBlank()) {
            status = 403;
            answer = error("No API key");
        } else if (search.matches()) {
            answer = search(URLDecoder.decode(search.group(1).replace("+", "%2B"), StandardCharsets.UTF_8), query);
        } else if (route.matches()) {
            answer = route(URLDecoder.decode(route.group(1), StandardCharsets.UTF_8));
            if (answer.has("error")) status = 400;
        } else {
            status = 404;
            answer = error("No such service " + rawPath);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject error(String description) {
        JsonObject e = new JsonObject();
        e.addProperty("description", description);
        JsonObject answer = new JsonObject();
        answer.add("error", e);
        return answer;
    }

    /**
     * A "lat,lon" query gives the nearest addresses (reverse geocoding); other text gives the
     * addresses holding every word of it. countrySet (ISO2 or ISO3 codes) and limit narrow both.
     */
    private JsonObject search(String text, Map<String, String> query) {
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 10;
        List<String> countries = query.containsKey("countrySet")
                ? List.of(query.get("countrySet").toUpperCase(Locale.ROOT).split(",")) : null;
        List<JsonObject> found = new ArrayList<>();
        Matcher point = COORDINATE.matcher(text);
        for (JsonObject place : places) {
            JsonObject address = place.getAsJsonObject("address");
            if (countries != null && !countries.contains(address.get("countryCode").getAsString())
                    && !countries.contains(address.get("countryCodeISO3").getAsString())) continue;
            JsonObject result = place.deepCopy();
            if (point.matches()) {
                JsonObject pos = place.getAsJsonObject("position");
                result.addProperty("dist", distance(Double.parseDouble(point.group(1)), Double.parseDouble(point.group(2)),
                        pos.get("lat").getAsDouble(), pos.get("lon").getAsDouble()));
                found.add(result);
            } else {
                String haystack = (address.get("freeformAddress").getAsString() + " " + address.get("country").getAsString()).toLowerCase(Locale.ROOT);
                String[] words = text.toLowerCase(Locale.ROOT).replace(",", " ").trim().split("\\s+");
                int hits = 0;
                for (String w : words) if (haystack.contains(w)) hits++;
                if (hits == words.length && !text.isBlank()) {
                    result.addProperty("score", hits + (haystack.startsWith(words[0]) ? 1.0 : 0.0));
                    found.add(result);
                }
            }
        }
        found.sort(point.matches() ? Comparator.comparingDouble(r -> r.get("dist").getAsDouble())
                : Comparator.comparingDouble(r -> -r.get("score").getAsDouble()));
        JsonArray results = new JsonArray();
        found.stream().limit(limit).forEach(results::add);
        JsonObject summary = new JsonObject();
        summary.addProperty("query", text);
        summary.addProperty("numResults", results.size());
        summary.addProperty("totalResults", found.size());
        JsonObject answer = new JsonObject();
        answer.add("summary", summary);
        answer.add("results", results);
        return answer;
    }

    /** routes[0].legs[]: one leg per pair of waypoints, its points evenly spaced (about 100 m apart). */
    private JsonObject route(String waypoints) {
        List<double[]> points = new ArrayList<>();
        for (String p : waypoints.split(":")) {
            Matcher m = COORDINATE.matcher(p);
            if (!m.matches()) return error("Bad waypoint " + p);
            points.add(new double[]{Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))});
        }
        if (points.size() < 2) return error("At least two waypoints are needed");
        JsonArray legs = new JsonArray();
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            double[] a = points.get(i - 1), b = points.get(i);
            double length = distance(a[0], a[1], b[0], b[1]);
            int steps = (int) Math.max(1, Math.min(200, Math.round(length / 100)));
            JsonArray legPoints = new JsonArray();
            for (int s = 0; s <= steps; s++) {
                JsonObject p = new JsonObject();
                p.addProperty("latitude", a[0] + (b[0] - a[0]) * s / steps);
                p.addProperty("longitude", a[1] + (b[1] - a[1]) * s / steps);
                legPoints.add(p);
            }
            JsonObject leg = new JsonObject();
            leg.add("summary", summary(length));
            leg.add("points", legPoints);
            legs.add(leg);
            total += length;
        }
        JsonObject route = new JsonObject();
        route.add("summary", summary(total));
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject answer = new JsonObject();
        answer.addProperty("formatVersion", "0.0.12");
        answer.add("routes", routes);
        return answer;
    }

    private static JsonElement summary(double meters) {
        JsonObject s = new JsonObject();
        s.addProperty("lengthInMeters", Math.round(meters));
        s.addProperty("travelTimeInSeconds", Math.round(meters / SPEED_M_S));
        return s;
    }

    /** Great-circle distance in meters. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }
}
