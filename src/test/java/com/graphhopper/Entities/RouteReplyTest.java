/*
 * Imports the venue OSM file once into a fresh graph, routes between two fixed points and checks
 * what RouteReply.generate makes of the GraphHopper response. Each step is flattened to one "text
 * | tag | level | point count" string, so a whole route can be compared in one assertion. The
 * English test also checks the summed distance, the polyline and both end points. The last test
 * compares CustomRouteReply with RouteReply in both directions.
 */
package com.graphhopper.Entities;

import com.graphhopper.Enums.Languages;
import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.graphhopper.GraphHopper;
import com.graphhopper.util.CmdArgs;
import com.lorlador.waygoo.entities.CustomRouteReply;
import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * RouteReply.generate on routes GraphHopper computes on the venue graph (src/main/osm/venue.osm), imported the
 * way the build does and routed with RoutingThread's settings.
 */
public class RouteReplyTest {
    // Nodes 1 (entrance, floor 0) and 23 (first floor corridor's west end) of the OSM file's comment.
    public static final double[] ENTRANCE = {37.977398, 23.713254}, WEST_END = {37.9785, 23.713};
    /**
     * Shared by every test and built once in importVenue, before any test runs.
     */
    static GraphHopper hopper;

    @BeforeClass
    public static void importVenue() throws Exception {
        // A new temporary directory holds no graph, so importOrLoad always imports the OSM file
        // instead of loading a graph from an earlier run.
        hopper = new GraphHopper().init(CmdArgs.read(new String[]{"osmreader.osm=src/main/osm/venue.osm",
                "graph.location=" + Files.createTempDirectory("venue"), "osmreader.acceptWay=FOOT"}));
        hopper.importOrLoad();
    }

    /**
     * RouteReply and CustomRouteReply both get their input from here, so both see responses built
     * with the same request settings.
     */
    public static GHResponse response(double[] from, double[] to) {
        GHRequest req = new GHRequest(from[0], from[1], to[0], to[1]);
        req.setVehicle("foot").setWeighting("shortest").setAlgorithm("astarbi").putHint("calcPoints", true)
                .putHint("simplifyRequest", false).putHint("instructions", true).putHint("douglas.minprecision", 1);
        return hopper.route(req);
    }

    static RouteReply route(double[] from, double[] to, Languages language) {
        return new RouteReply().generate(response(from, to), language);
    }

    static List<String> texts(List<Step> steps) {
        List<String> texts = new ArrayList<>();
        for (Step s : steps)
            texts.add(s.getTextDescription() + " | " + s.getTag() + " | " + s.getLevel() + " | " + s.size());
        return texts;
    }

    @Test
    public void upstairsInEnglish() {
        RouteReply reply = route(ENTRANCE, WEST_END, Languages.EN);
        // 1-2-3-4 straight on is one step; the corridor beyond the stairs head is merged into the left turn.
        assertEquals(Arrays.asList("Walk straight on for 110 m | Festival walkway | 0 | 4",
                "Turn right and walk 30 m | Ground floor corridor | 0 | 2",
                "Take the stairs up from floor 0 to floor 1 | Main stairs | 6 | 2",
                "Turn left and walk 61 m | First floor corridor | 1 | 3"), texts(reply.getSteps()));
        // Collects the points of every step, rounded to five decimals (the precision the polyline
        // keeps), so they compare exactly with the decoded values.
        double total = 0;
        List<Double> points = new ArrayList<>();
        for (Step s : reply.getSteps()) {
            total += s.getTotalDistance();
            for (Point p : s.getLocations())
                points.addAll(Arrays.asList(Math.round(p.getLat() * 1e5) / 1e5, Math.round(p.getLon() * 1e5) / 1e5));
        }
        // The reply's total must equal the sum of its step distances, allowing only for rounding
        // in the double addition.
        assertEquals(total, reply.getTotalDistanceCovered(), 1e-9);
        assertEquals(214.5, total, 0.1);
        assertEquals(points, decode(reply.getPolyline()));
        assertEquals(ENTRANCE[0], reply.getStartLocation().getLat(), 1e-6);
        assertEquals(WEST_END[1], reply.getEndLocation().getLon(), 1e-6);
    }

    @Test
    public void downstairsInGreek() {
        assertEquals(Arrays.asList("Περπατήστε ευθεία για 61 μ. | Διάδρομος πρώτου ορόφου | 1 | 3",
                "Κατεβείτε τις σκάλες από τον όροφο 1 στον όροφο 0 | Κεντρική σκάλα | 6 | 2",
                "Στρίψτε δεξιά και περπατήστε 30 μ. | Διάδρομος ισογείου | 0 | 2",
                "Στρίψτε αριστερά και περπατήστε 110 μ. | Προαύλιο κεντρικού κτιρίου | 0 | 4"),
                texts(route(WEST_END, ENTRANCE, Languages.EL).getSteps()));
    }

    @Test
    public void customRouteReplyGivesTheSameSteps() {
        // Routes each pair both ways: entrance to west end, then back.
        for (double[][] ends : new double[][][]{{ENTRANCE, WEST_END}, {WEST_END, ENTRANCE}}) {
            RouteReply reply = route(ends[0], ends[1], Languages.EL);
            CustomRouteReply custom = new CustomRouteReply().generate(response(ends[0], ends[1]), Languages.EL);
            assertEquals(texts(reply.getSteps()), texts(custom.getSteps()));
            assertEquals(reply.getPolyline(), custom.getPolyline());
            assertEquals(reply.getTotalDistanceCovered(), custom.getTotalDistanceCovered(), 1e-9);
        }
    }

    /**
     * Reverses PolyLineEncoder. Even-numbered values are latitudes and odd-numbered ones are
     * longitudes, and each is kept as a running sum in last because the encoder writes
     * differences.
     */
    static List<Double> decode(String polyline) {
        List<Double> values = new ArrayList<>();
        long[] last = new long[2];
        for (int i = 0, n = 0; i < polyline.length(); n++) {
            long result = 0;
            int shift = 0, b;
            do {
                // Each character minus 63 gives 5 payload bits, lowest first, plus 0x20 when
                // another character follows; 'A' decodes to 2 and ends the value.
                b = polyline.charAt(i++) - 63;
                result |= (long) (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // Undoes the zigzag fold (2 gives 1, and 1 gives -1), then adds the change to the
            // previous value of the same coordinate.
            last[n % 2] += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            values.add(last[n % 2] / 1e5);
        }
        return values;
    }
}
