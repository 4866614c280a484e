/*
 * Tests WearMessageApi against a Robolectric phone Activity and the in-process data layer.
 * FormatMessage must turn every declared field of CMessage into one JSON entry. SendToWear with a
 * PEER_ID extra must change only the face whose node id it names. Building the api must pick up
 * the location the shadow LocationManager reports. CMessage values are static, so each test sets
 * the ones it checks before formatting.
 */
package com.valvonia.Communication;

import static com.valvonia.watchfacetemplate.StartWatchFace.nextFrame;
import static com.valvonia.watchfacetemplate.StartWatchFace.sendToWear;
import static com.valvonia.watchfacetemplate.StartWatchFace.startFace;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.support.wearable.watchface.CanvasWatchFaceService;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h320dp")
public class WearMessageApiTest {

    /**
     * Runs an Activity through create, start and resume with the given intent; the second test
     * uses the intent to carry the peer id.
     */
    static Activity phone(Intent intent) {
        return Robolectric.buildActivity(Activity.class, intent).setup().get();
    }

    @Test
    public void formatMessageWritesEveryStaticFieldOfCMessage() throws Exception {
        CMessage.selectedWeather_City = "Lahore";
        JsonObject json = JsonParser.parseString(new WearMessageApi(phone(new Intent())).FormatMessage(new CMessage())).getAsJsonObject();

        assertEquals("Lahore", json.get("selectedWeather_City").getAsString());
        Field[] fields = CMessage.class.getDeclaredFields();
        // Equal counts mean no field is left out and no extra key is written.
        assertEquals(fields.length, json.size());
        // field.get(null) reads a static value and is compared with a JSON string, so a field
        // holding anything but a String fails here.
        for (Field field : fields)
            assertEquals(field.get(null), json.get(field.getName()).getAsString());
    }

    /**
     * The given client's own id is never among these, only the other connected clients.
     */
    static Set<String> nodeIds(GoogleApiClient client) {
        Set<String> ids = new HashSet<>();
        for (Node node : Wearable.NodeApi.getConnectedNodes(client).await().getNodes())
            ids.add(node.getId());
        return ids;
    }

    @Test
    public void sendToWearWithAPeerIdReachesThatFaceAlone() throws Exception {
        GoogleApiClient probe = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Wearable.API).build();
        probe.connect();
        // Only the client that startFace connects appears after this snapshot, so the difference
        // below holds the named face's node id.
        Set<String> before = nodeIds(probe);
        CanvasWatchFaceService.Engine named = startFace(false);
        Set<String> peer = nodeIds(probe);
        peer.removeAll(before);
        CanvasWatchFaceService.Engine other = startFace(false);

        CMessage.selectedBackgroundColor = "Red";
        Intent intent = new Intent().putExtra("android.support.wearable.watchface.extra.PEER_ID", peer.iterator().next());
        sendToWear(new WearMessageApi(phone(intent)).FormatMessage(new CMessage()));
        nextFrame();

        // The named face shows the colour expected for "Red", while the other face keeps the
        // default purple.
        assertEquals(Color.rgb(205, 70, 70), named.getFrame().getPixel(2, 2));
        assertEquals(Color.rgb(140, 85, 185), other.getFrame().getPixel(2, 2));
    }

    @Test
    public void readsTheLastKnownLocationThroughGPSTracker() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(33.6844);
        location.setLongitude(73.0479);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPSTracker asks the GPS provider first, so this is the location read.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        WearMessageApi api = new WearMessageApi(phone(new Intent()));

        // A delta of 0 asks for the exact double, so nothing on the way may round it.
        assertEquals(33.6844, api.latitude, 0);
        assertEquals(73.0479, api.longitude, 0);
    }
}
