/*
 * Passes each Parcelable entity through an Android Parcel and checks that a new instance comes
 * back whose Gson JSON equals the original's, so any field that the parcel code skips or misorders
 * fails the comparison. Most entities are built from JSON literals; the route reply is generated
 * from the venue graph that RouteReplyTest imports.
 */
package com.lorlador.waygoo.entities;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.graphhopper.Entities.RouteReplyTest;
import com.graphhopper.Enums.Languages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every Parcelable entity of the app comes back from a parcel with the same fields. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    private final Gson gson = new Gson();

    /**
     * writeParcelable records the class with the object, so reading needs a class loader that sees
     * the entity classes and needs the data position reset to 0 first.
     */
    private void assertSurvivesAParcel(Parcelable item) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(item, 0);
        parcel.setDataPosition(0);
        Parcelable back = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();
        // The round trip must build a new object; comparing Gson JSON then checks every field Gson
        // serialises.
        assertNotSame(item, back);
        assertEquals(gson.toJson(item), gson.toJson(back));
    }

    @Test
    public void everyEntitySurvivesAParcelRoundTrip() {
        // One location reused inside booths, buildings, stops and booth bounds.
        String loc = "{'lat':37.9775,'lon':23.7135,'boothId':3}";
        String booth = "{'id':4,'title':'T','name':'N','domain':'D','description':'De','type':'Ty','people':'P',"
                + "'build_id':'B5','room_name':'R','time':'10:00','location':" + loc + "}";
        String building = "{'id':5,'buildId':'B5','name':'Hall','code':'C','type':'Ty','location':" + loc + "}";
        String stop = "{'stopId':6,'description':'De','buildCode':'B5','title':'Gate','imagePath':'p.png','location':" + loc + "}";
        // The two times are 3,600,000 ms, one hour, apart; the event's second slot uses tiny
        // values to cover more than one list entry.
        String slot = "{'timeStart':1443254400000,'timeEnd':1443258000000}";
        Object[][] cases = {
                {Booth.class, booth}, {GaziStop.class, stop},
                {GaziEvent.class, "{'id':7,'title':'Talk','room':'R2','buildingCode':'B5','zone':'Z','names':'Ann',"
                        + "'agency':'Ag','science1':'S1','science2':'S2','acivityType':'lecture','timeSlots':[" + slot + ","
                        + "{'timeStart':1,'timeEnd':2}]}"},
                {CustomMarker.class, "{'title':'T','snippet':'0','location':{'latitude':37.9,'longitude':23.7},"
                        + "'booth':" + booth + ",'building':" + building + ",'stop':" + stop + "}"},
                {BoothDetails.class, "{'id':8,'hall':'H','level':1,'corridor':'Co','polyline':'abc','number':'12',"
                        + "'locationCode':'L','name':'N','links':{'Photo':'ph','Video':'vi','Website':'we'},"
                        + "'boothBounds':[" + loc + "," + loc + "],'location':" + loc + "}"},
                {OptiTransLocations.class, "{'id':2,'name':'Campus','lat':37.99,'lon':23.81,'optitransCityId':1,"
                        + "'entranceAllowed':true,'exitAllowed':false}"},
        };
        for (Object[] c : cases)
            assertSurvivesAParcel((Parcelable) gson.fromJson((String) c[1], (Class<?>) c[0]));
    }

    @Test
    public void aRouteReplyGeneratedOnTheVenueGraphSurvivesAParcelRoundTrip() throws Exception {
        // The venue graph must be imported before a route can be computed; the reply from ENTRANCE
        // to WEST_END in English has four steps, which the parcel must carry over.
        RouteReplyTest.importVenue();
        CustomRouteReply reply = new CustomRouteReply().generate(
                RouteReplyTest.response(RouteReplyTest.ENTRANCE, RouteReplyTest.WEST_END), Languages.EN);
        assertEquals(4, reply.getSteps().size());
        assertSurvivesAParcel(reply);
    }
}
