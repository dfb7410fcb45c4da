package routeserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.graphhopper.Entities.Helper;
import com.graphhopper.Entities.RouteReply;
import com.graphhopper.Entities.Step;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RouteServerTest {
    static RouteServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = RouteServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    static String get(String call) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + call).openConnection();
        try (InputStream in = c.getResponseCode() == 200 ? c.getInputStream() : c.getErrorStream()) {
            return c.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static RouteReply route(double[] from, double[] to, String lang) throws Exception {
        String reply = get("/route?scheme_name=technopolis&lat_start=" + from[0] + "&lon_start=" + from[1]
                + "&floor_start=0.0&lat_end=" + to[0] + "&lon_end=" + to[1] + "&lang=" + lang);
        return reply.startsWith("200 ") ? new Gson().fromJson(reply.substring(4), RouteReply.class) : null;
    }

    @Test
    public void routesUpstairsToABoothInGreek() throws Exception {
        RouteReply reply = route(new double[]{37.977398, 23.713254}, new double[]{37.9785, 23.713}, "el");
        List<String> texts = new ArrayList<>();
        for (Step s : reply.getSteps())
            texts.add(s.getTextDescription());
        assertEquals(Arrays.asList("Περπατήστε ευθεία για 110 μ.", "Στρίψτε δεξιά και περπατήστε 30 μ.",
                "Ανεβείτε τις σκάλες από τον όροφο 0 στον όροφο 1", "Στρίψτε αριστερά και περπατήστε 61 μ."), texts);
        assertEquals(4, reply.getSteps().get(0).getLocations().size());
    }

    @Test
    public void answersBoothsPerSchemeAndEveryPlaceIsOnTheGraph() throws Exception {
        Gson gson = new Gson();
        JsonArray kripis = gson.fromJson(get("/gaziBoothsNew?scheme_name=kripis").substring(4), JsonArray.class);
        assertEquals("Robots that walk", kripis.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(4, kripis.size());
        assertEquals(3, gson.fromJson(get("/gaziBoothsNew?scheme_name=technopolis").substring(4), JsonArray.class).size());
        assertEquals("200 []", get("/gaziBoothsNew?scheme_name=other"));
        List<JsonObject> places = new ArrayList<>();
        for (String call : new String[]{"/gaziBoothsNew?scheme_name=kripis", "/gaziBoothsNew?scheme_name=technopolis",
                "/gaziBuildings", "/gaziStops", "/optitransLocations"})
            for (JsonElement e : gson.fromJson(get(call).substring(4), JsonArray.class))
                places.add(e.getAsJsonObject().has("location") ? e.getAsJsonObject().getAsJsonObject("location") : e.getAsJsonObject());
        assertEquals(16, places.size());
        // Every place is reached from the junction by the main building (node 3), which no place uses.
        for (JsonObject p : places) {
            double[] to = {p.get("lat").getAsDouble(), p.get("lon").getAsDouble()};
            RouteReply reply = route(new double[]{37.978135, 23.713329}, to, "en");
            double dist = Helper.measureDistance(to[0], to[1], reply.getEndLocation().getLat(), reply.getEndLocation().getLon());
            assertTrue(p + " is " + dist + " m off the graph", dist < 1);
        }
    }
}
