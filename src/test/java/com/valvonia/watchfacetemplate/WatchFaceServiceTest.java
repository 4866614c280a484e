/*
 * Checks frames drawn by faces started through StartWatchFace on a 320 by 320 screen, by exact
 * pixel colours at fixed points and in fixed rectangles. Each test starts its own engine, then
 * drives it as the system and the phone would: battery and time-zone broadcasts, ambient and
 * visibility changes, destruction, and settings sent through WearMessageApi or straight through
 * the data layer. A face has a frame only after nextFrame moves the main looper 16 ms on, since
 * invalidate() posts drawing with that delay.
 */
package com.valvonia.watchfacetemplate;

import static android.os.Looper.getMainLooper;
import static com.valvonia.watchfacetemplate.StartWatchFace.nextFrame;
import static com.valvonia.watchfacetemplate.StartWatchFace.sendToWear;
import static com.valvonia.watchfacetemplate.StartWatchFace.setBatteryLevel;
import static com.valvonia.watchfacetemplate.StartWatchFace.startFace;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.wearable.watchface.CanvasWatchFaceService;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.valvonia.Communication.CMessage;
import com.valvonia.Communication.WearMessageApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The face on a 320 x 320 screen: positions below are the face's own, scaled to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h320dp")
public class WatchFaceServiceTest {
    /**
     * PURPLE is the background before any setting arrives; YELLOW is expected after "Yellow" is
     * sent.
     */
    static final int PURPLE = Color.rgb(140, 85, 185), YELLOW = Color.rgb(235, 205, 60);
    static final int CLEAR_DAY = Color.rgb(255, 215, 0), RAIN = Color.rgb(0, 80, 255);
    /**
     * Rects exclude their right and bottom edges, so TIME spans x 20 to 299 and y 75 to 115.
     */
    static final Rect TIME = new Rect(20, 75, 300, 116), HOURS = new Rect(30, 75, 100, 116);
    static final Rect BATTERY = new Rect(146, 32, 176, 48), DATE = new Rect(40, 120, 280, 137);
    static final Rect ICON_TEXTS = new Rect(30, 215, 290, 262), VISIBILITY_TEXT = new Rect(100, 235, 140, 260);

    static int weatherIcon(CanvasWatchFaceService.Engine face) {
        return face.getFrame().getPixel(190, 220);
    }

    /**
     * One exact match is enough, so anti-aliased text edges, whose colours are blends, don't
     * change the result.
     */
    static boolean shows(Bitmap frame, Rect area, int color) {
        return Arrays.stream(pixels(frame, area)).anyMatch(pixel -> pixel == color);
    }

    static int[] pixels(Bitmap frame, Rect area) {
        // For TIME this is 280 by 41, so 11480 pixels, stored row by row with the stride set to
        // the area's width.
        int[] pixels = new int[area.width() * area.height()];
        frame.getPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height());
        return pixels;
    }

    /** Settings as the phone sends them, to every connected face. */
    static void sendSettings(String color, String icon, String temperature, String visibility) throws Exception {
        // CMessage fields are static and outlive each send, so every call sets all the values it
        // varies; the feels-like value copies the temperature.
        CMessage.selectedBackgroundColor = color;
        CMessage.selectedWeather_Icon = icon;
        CMessage.selectedWeather_Temperature = temperature;
        CMessage.selectedWeather_FeelsLike = temperature;
        CMessage.selectedWeather_Visibility = visibility;
        Activity phone = Robolectric.buildActivity(Activity.class).setup().get();
        sendToWear(new WearMessageApi(phone).FormatMessage(new CMessage()));
        nextFrame();
    }

    @Test
    public void faceShowsBackgroundBatteryTimeDateIconsAndTexts() {
        CanvasWatchFaceService.Engine face = startFace(false);
        // startFace only idles the looper, which leaves the delayed frame pending; without this
        // call getFrame would give null.
        nextFrame();
        Bitmap frame = face.getFrame();

        assertEquals(PURPLE, frame.getPixel(2, 2));
        assertFalse(Arrays.stream(pixels(frame, BATTERY)).allMatch(pixel -> pixel == PURPLE));
        assertTrue(shows(frame, TIME, Color.WHITE));
        assertTrue(shows(frame, DATE, Color.WHITE));
        assertEquals(Color.rgb(0, 160, 0), frame.getPixel(60, 200));
        assertEquals(Color.rgb(0, 230, 230), frame.getPixel(120, 220));
        assertEquals(CLEAR_DAY, weatherIcon(face));
        assertEquals(Color.rgb(120, 70, 20), frame.getPixel(260, 200));
        assertTrue(shows(frame, ICON_TEXTS, Color.rgb(35, 35, 35)));
    }

    @Test
    public void roundInsetsLoadTheDiscAndSquareOnesTheSquare() {
        CanvasWatchFaceService.Engine round = startFace(true), square = startFace(false);
        nextFrame();

        // With round insets the corner lies outside the disc and stays transparent, while (160,
        // 300), near the bottom middle, is inside it.
        assertEquals(Color.TRANSPARENT, round.getFrame().getPixel(2, 2));
        assertEquals(PURPLE, round.getFrame().getPixel(160, 300));
        assertEquals(PURPLE, square.getFrame().getPixel(2, 2));
    }

    @Test
    public void batteryLevelSetsTheFillToAFifthOfItInPixels() {
        CanvasWatchFaceService.Engine face = startFace(false);
        setBatteryLevel(50);
        nextFrame();

        // The fill starts at x = 150, inside the outline, on the bar's middle row y = 40.
        assertEquals(Color.WHITE, face.getFrame().getPixel(159, 40));
        // At level 50 the fill is 50 / 5 = 10 pixels wide, x 150 to 159, so 161 is past it; x 160,
        // the edge, is not checked.
        assertEquals(PURPLE, face.getFrame().getPixel(161, 40));
    }

    @Test
    public void ambientFramesAskForNoNextFrameAndTicksRedrawOnce() {
        CanvasWatchFaceService.Engine face = startFace(false);
        face.onAmbientModeChanged(true);
        nextFrame();
        Bitmap ambient = face.getFrame();
        nextFrame();
        // The stub makes a new Bitmap for every frame drawn, so the same object means no frame was
        // drawn in those 16 ms.
        assertSame(ambient, face.getFrame());

        // A tick in ambient mode asks for one frame: the first nextFrame draws it, the second
        // draws nothing.
        face.onTimeTick();
        nextFrame();
        Bitmap ticked = face.getFrame();
        nextFrame();
        assertNotSame(ambient, ticked);
        assertSame(ticked, face.getFrame());

        face.onAmbientModeChanged(false);
        nextFrame();
        Bitmap interactive = face.getFrame();
        nextFrame();
        assertNotSame(interactive, face.getFrame());
    }

    /**
     * Sends the time-zone change as the system broadcasts it, runs the receivers on the main
     * looper, then draws one frame and returns it.
     */
    static Bitmap afterZoneChange(CanvasWatchFaceService.Engine face, String zone) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", zone));
        shadowOf(getMainLooper()).idle();
        nextFrame();
        return face.getFrame();
    }

    @Test
    public void timeZoneBroadcastMovesTheShownHoursOnlyWhileVisible() {
        CanvasWatchFaceService.Engine face = startFace(false);
        int[] utc = pixels(afterZoneChange(face, "UTC"), HOURS);
        int[] india = pixels(afterZoneChange(face, "Asia/Kolkata"), HOURS);
        // Asia/Kolkata is UTC plus 5:30, so the hour digits of the two frames differ at any
        // moment.
        assertFalse(Arrays.equals(utc, india));

        face.onVisibilityChanged(false);
        assertArrayEquals(india, pixels(afterZoneChange(face, "UTC"), HOURS));
    }

    @Test
    public void settingsFromThePhoneChangeBackgroundTextColourAndWeatherIcon() throws Exception {
        CanvasWatchFaceService.Engine face = startFace(false);
        sendSettings("Yellow", "rain", "21.7", "10");

        assertEquals(YELLOW, face.getFrame().getPixel(2, 2));
        assertEquals(RAIN, weatherIcon(face));
        assertTrue(shows(face.getFrame(), TIME, Color.BLACK));
        assertFalse(shows(face.getFrame(), TIME, Color.WHITE));
    }

    @Test
    public void unknownColourAndIconKeepTheCurrentOnes() throws Exception {
        CanvasWatchFaceService.Engine face = startFace(false);
        // The face knows neither "Green" nor "hail", so the frame keeps the default background and
        // icon.
        sendSettings("Green", "hail", "21.7", "10");

        assertEquals(PURPLE, face.getFrame().getPixel(2, 2));
        assertEquals(CLEAR_DAY, weatherIcon(face));
    }

    @Test
    public void aTemperatureThatDoesNotParseSkipsTheRest() throws Exception {
        CanvasWatchFaceService.Engine face = startFace(false);
        nextFrame();
        // The visibility digits as drawn before any setting, on the purple background.
        int[] visibility = pixels(face.getFrame(), VISIBILITY_TEXT);
        // "warm" does not parse as a temperature, so the visibility 99 after it is not applied,
        // while colour and icon still are.
        sendSettings("Yellow", "rain", "warm", "99");

        assertEquals(YELLOW, face.getFrame().getPixel(2, 2));
        assertEquals(RAIN, weatherIcon(face));
        int[] yellowBackground = pixels(face.getFrame(), VISIBILITY_TEXT);
        // Only the background behind the unchanged "00" differs.
        for (int i = 0; i < visibility.length; i++)
            assertEquals(visibility[i] == PURPLE, yellowBackground[i] == YELLOW);
    }

    @Test
    public void messagesOnAnotherPathAreIgnored() {
        CanvasWatchFaceService.Engine face = startFace(false);
        GoogleApiClient phone = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Wearable.API).build();
        phone.connect();
        DataMap settings = new DataMap();
        // The JSON sits under the key WearMessageApi uses, so only the path "/settings" sets this
        // message apart.
        settings.putString(WearMessageApi.KEY, "{\"selectedBackgroundColor\":\"Yellow\"}");
        for (Node node : Wearable.NodeApi.getConnectedNodes(phone).await().getNodes())
            Wearable.MessageApi.sendMessage(phone, node.getId(), "/settings", settings.toByteArray());
        // The stub posts each delivery to the main looper; idling runs the face's listener before
        // drawing.
        shadowOf(getMainLooper()).idle();
        nextFrame();

        assertEquals(PURPLE, face.getFrame().getPixel(2, 2));
    }

    @Test
    public void destroyedFaceNoLongerFollowsTheBattery() {
        CanvasWatchFaceService.Engine face = startFace(false);
        setBatteryLevel(50);
        face.onDestroy();
        setBatteryLevel(100);
        nextFrame();

        // Had the face still followed the battery, level 100 would fill 20 pixels, x 150 to 169,
        // covering 161; purple there shows it did not.
        assertEquals(PURPLE, face.getFrame().getPixel(161, 40));
    }
}
