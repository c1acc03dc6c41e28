/*
 * Builds a driving route through a list of coordinates by calling the TomTom routing service and
 * returning the points of its first route. getMapRoutePoints delegates to
 * getMapRoutePointsOriginDest, whose Observable builds the URL with makeTomTomURL, downloads the
 * body with getJSONFromURLTomTom and reads points with parseRoute when subscribed. Network, parse
 * and JSON failures are logged and end in an empty or partial list rather than an error. A second
 * chain handles the Google Directions format: makeURL, getJSONFromUrl, parseRoutes decoding each
 * step's polyline with decodePoly, and parseRoutePoints choosing routes by ROUTE_RESOLVE_MODE.
 */
package com.lannoren.wms.data.repository;

import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.WMSApp;
import com.lannoren.wms.data.network.ITomTomApi;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.repository.IMapRouteRepository;
import com.lannoren.wms.utils.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class MapRouteRepository implements IMapRouteRepository {
    /**
     * MODE_FIRST makes parseRoutePoints keep only the first route; MODE_MERGE would append the
     * points of every route in order.
     */
    private static final RouteResolveMode ROUTE_RESOLVE_MODE = RouteResolveMode.MODE_FIRST;
    final ILoggerService logger;

    @Inject
    public MapRouteRepository(ILoggerService logger) {
        this.logger = logger;
    }

    @Override
    public Observable<List<LatLng>> getMapRoutePoints(List<LatLng> latLngList) {
        // Both interface methods give the same result for the same list.
        return getMapRoutePointsOriginDest(latLngList);
    }

    @Override
    public Observable<List<LatLng>> getMapRoutePointsOriginDest(List<LatLng> latLngList) {
        // The request runs synchronously on whatever thread subscribes, so on Android the caller
        // has to subscribe off the main thread or the connection fails.
        return Observable.create(subscriber -> {
            subscriber.onNext(getRoutePointsOriginDest(latLngList));
            subscriber.onCompleted();
        });
    }

    /**
     * If the download fails, json is "", new JSONObject("") throws, jObject stays null and
     * parseRoute then returns an empty list.
     */
    private List<LatLng> getRoutePointsOriginDest(List<LatLng> latLngList) {
        String url = makeTomTomURL(latLngList);

        String json = getJSONFromURLTomTom(url);

        JSONObject jObject = null;
        try {
            jObject = new JSONObject(json);
        } catch (Exception e) {
            logger.error(e, "Error getting routes");
        }

        return parseRoute(jObject);
    }

    /**
     * Points are joined as lat,lng with ":" between them; for example (1.5, 2.5) and (3.0, 4.0)
     * give routing/1/calculateRoute/1.5,2.5:3.0,4.0/json?key= followed by the key. An empty list
     * leaves no coordinates in the path.
     */
    private String makeTomTomURL(List<LatLng> latLngList) {
        StringBuilder baseUrl = new StringBuilder();
        baseUrl.append(ITomTomApi.baseUrl()).append("routing/1/calculateRoute/");
        for (int i = 0; i < latLngList.size(); i++) {
            if (i != 0) {
                baseUrl.append(":");
            }
            baseUrl.append(latLngList.get(i).latitude);
            baseUrl.append(",");
            baseUrl.append(latLngList.get(i).longitude);
        }

        baseUrl.append("/json");
        baseUrl.append("?key=");
        baseUrl.append(WMSApp.getInstance().getApplicationContext().getString(R.string.tomtom_apikey));
        return baseUrl.toString();
    }

    /**
     * The first point is the origin, the last the destination and the ones between become
     * pipe-separated waypoints; with four points p0..p3 the URL has origin=p0, destination=p3 and
     * waypoints=p1|p2. A null mode becomes driving, and alternative puts optimize:true| before the
     * waypoints.
     */
    private String makeURL(List<LatLng> latLngList, String mode, boolean alternative) {
        String url = "https://maps.googleapis.com/maps/api/directions/json";
        StringBuilder urlString = new StringBuilder();

        if (mode == null) {
            mode = "driving";
        }

        urlString.append(url);
        urlString.append("?origin=");
        urlString.append(latLngList.get(0).latitude); // from
        urlString.append(',');
        urlString.append(latLngList.get(0).longitude); // from
        urlString.append("&");
        urlString.append("destination="); // to
        urlString.append(latLngList.get(latLngList.size() - 1).latitude);
        urlString.append(',');
        urlString.append(latLngList.get(latLngList.size() - 1).longitude);

        urlString.append("&waypoints=");
        if (alternative) {
            urlString.append("optimize:true|");
        }

        if (latLngList.size() > 1) {
            urlString.append(latLngList.get(1).latitude);
            urlString.append(',');
            urlString.append(latLngList.get(1).longitude);
        }

        for (int i = 2; i < latLngList.size() - 1; i++) {
            urlString.append('|');
            urlString.append(latLngList.get(i).latitude);
            urlString.append(',');
            urlString.append(latLngList.get(i).longitude);
        }

        urlString.append("&sensor=true&mode=");
        urlString.append(mode);
        urlString.append("&key=");
        // The key is appended last so the debug line can drop exactly key.length() characters from
        // the end.
        String key = WMSApp.getInstance().getString(R.string.google_maps_service_additional_key);
        urlString.append(key);
        // log the URL without the API key
        logger.debug(urlString.substring(0, urlString.length() - key.length()));
        return urlString.toString();
    }

    /**
     * Reads the whole body line by line as ISO-8859-1, re-adding a newline after each line. If the
     * connection failed, is stays null, the reader constructor throws, that is logged and "" is
     * returned; the finally block closes the stream and disconnects in every case.
     */
    private String getJSONFromURLTomTom(String url) {
        InputStream is = null;
        HttpURLConnection connection = null;
        String json = "";
        // Making HTTP request
        try {
            URL methodUrl = new URL(url);
            connection = (HttpURLConnection) methodUrl.openConnection();
            is = new BufferedInputStream(connection.getInputStream());
        } catch (Exception e) {
            logger.error(e, "TomTom routes api connection error");
        }

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            json = sb.toString();
        } catch (Exception e) {
            logger.error(e, "Buffer Error: Error converting result");
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                logger.error(e, "Buffer Error: Error converting result");
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        // return JSON String
        Logger.d("JSON ROUTE: " + json);
        return json;
    }

    /**
     * Same reading as getJSONFromURLTomTom with messages for the Google Directions service; the
     * stream is closed inside the read block, and any failure again leaves "".
     */
    private String getJSONFromUrl(String url) {
        InputStream is = null;
        String json = "";
        // Making HTTP request
        try {
            URL methodUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) methodUrl.openConnection();
            is = new BufferedInputStream(connection.getInputStream());
        } catch (Exception e) {
            logger.error(e, "Google directions api connection error");
        }

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            json = sb.toString();
            is.close();
        } catch (Exception e) {
            logger.error(e, "Buffer Error: Error converting result");
        }

        // return JSON String
        Logger.d("JSON ROUTE: " + json);
        return json;
    }

    /**
     * Null or empty input gives an empty list; otherwise the points are chosen according to
     * ROUTE_RESOLVE_MODE.
     */
    private List<LatLng> parseRoutePoints(List<List<HashMap<String, String>>> routes) {
        List<LatLng> points = new ArrayList<>();
        if (routes == null || routes.isEmpty()) {
            return points;
        }

        switch (ROUTE_RESOLVE_MODE) {
            case MODE_MERGE:
                for (List<HashMap<String, String>> path : routes) {
                    points.addAll(parsePath(path));
                }
                break;

            case MODE_FIRST:
                points.addAll(parsePath(routes.get(0)));
                break;
        }
        return points;
    }

    private enum RouteResolveMode {
        MODE_MERGE, MODE_FIRST
    }

    /**
     * Each map must hold numeric strings under "lat" and "lng", as parseRoutes writes them; a
     * missing or non-numeric value throws.
     */
    private List<LatLng> parsePath(List<HashMap<String, String>> path) {
        List<LatLng> points = new ArrayList<>();
        for (HashMap<String, String> point : path) {
            double lat = Double.parseDouble(point.get("lat"));
            double lng = Double.parseDouble(point.get("lng"));
            LatLng position = new LatLng(lat, lng);
            points.add(position);
        }
        return points;
    }

    /**
     * Expects routes[0].legs[i].points[j] with latitude and longitude, and concatenates the points
     * of all legs of the first route; a first route with two legs of three points yields six
     * LatLng. Any exception, including a null jObject, is logged and the points gathered so far
     * are returned, so the list may be partial.
     */
    private List<LatLng> parseRoute(JSONObject jObject) {
        JSONArray jRoutes;
        JSONArray jLegs;

        List<LatLng> pointLatLngList = new ArrayList<>();

        try {
            jRoutes = ((JSONObject) jObject.getJSONArray("routes").get(0)).getJSONArray("legs");

            for (int i = 0; i < jRoutes.length(); i++) {
                jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("points");

                for (int j = 0; j < jLegs.length(); j++) {
                    JSONObject jLegsPoint = (JSONObject) jLegs.get(j);
                    LatLng latLngPoint = new LatLng(Double.parseDouble(jLegsPoint.getString("latitude")), Double.parseDouble(jLegsPoint.getString("longitude")));
                    pointLatLngList.add(latLngPoint);
                }
            }
        } catch (JSONException e) {
            logger.error(e, "Error parsing json from google directions api");
        } catch (Exception e) {
            logger.error(e, "Error while parsing json from google directions api");
        }
        return pointLatLngList;
    }

    /**
     * For each route, every step's encoded polyline in every leg is decoded and its points are
     * stored as maps of "lat" and "lng" strings for parsePath to read back.
     */
    private List<List<HashMap<String, String>>> parseRoutes(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes = null;
        JSONArray jLegs = null;
        JSONArray jSteps = null;

        try {
            jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");
                List<HashMap<String, String>> path = new ArrayList<>();

                for (int j = 0; j < jLegs.length(); j++) {
                    jSteps = ((JSONObject) jLegs.get(j)).getJSONArray("steps");

                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyLine = (String) ((JSONObject) ((JSONObject) jSteps.get(k)).get("polyline")).get("points");
                        List<LatLng> list = decodePoly(polyLine);

                        for (int l = 0; l < list.size(); l++) {
                            HashMap<String, String> hm = new HashMap<>();
                            hm.put("lat", Double.toString((list.get(l)).latitude));
                            hm.put("lng", Double.toString((list.get(l)).longitude));
                            path.add(hm);
                        }
                    }
                    routes.add(path);
                }
            }

        } catch (JSONException e) {
            logger.error(e, "Error parsing json from google directions api");
        } catch (Exception e) {
            logger.error(e, "Error while parsing json from google directions api");
        }

        return routes;
    }

    /**
     * Decodes the encoded polyline format: each value is a run of characters minus 63, read as
     * 5-bit chunks, low chunk first, while bit 0x20 is set. The values are deltas added to running
     * lat and lng. For example "AA" gives b = 2 twice, so each delta is +1 and the single point is
     * (0.00001, 0.00001). A string cut off mid-value makes charAt throw, which parseRoutes
     * catches.
     */
    private List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;

        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The low bit carries the sign: result 2 gives +1, result 3 gives ~1 = -2.
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            shift = result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            // Coordinates are stored in units of 1e-5 degrees, so dividing by 1E5 restores degrees
            // with five decimals.
            LatLng p = new LatLng((((double) lat / 1E5)),
                    (((double) lng / 1E5)));
            poly.add(p);
        }

        return poly;
    }

}
