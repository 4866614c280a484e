package com.valvonia.watchfacetemplate;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.WindowInsets;

import com.valvonia.Communication.CMessage;
import com.valvonia.Communication.WearMessageApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * The start. It does the Wear system's part (binds WatchFaceService and starts a round and a square
 * face on it) and the phone app's part (sends settings through WearMessageApi), then saves both
 * frames as target/face-round.png and target/face-square.png.
 * Run it with: mvn test -Dtest=StartWatchFace
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h320dp")
public class StartWatchFace {

    @Test
    public void start() throws Exception {
        CanvasWatchFaceService.Engine round = startFace(true);
        CanvasWatchFaceService.Engine square = startFace(false);
        setBatteryLevel(80);

        CMessage.selectedBackgroundColor = "Blue";
        CMessage.selectedWeather_Icon = "rain";
        CMessage.selectedWeather_Temperature = "21.7";
        CMessage.selectedWeather_FeelsLike = "19.2";
        CMessage.selectedNotificationPreferences_Mail = "3";
        CMessage.selectedWeather_Visibility = "10";
        CMessage.selectedWeather_WindSpeed = "15";
        WearMessageApi phone = new WearMessageApi(Robolectric.buildActivity(Activity.class).setup().get());
        sendToWear(phone.FormatMessage(new CMessage()));

        nextFrame();
        save(round.getFrame(), "face-round.png");
        save(square.getFrame(), "face-square.png");
    }

    /** What the Wear system does to show a face: bind the service and start an engine on it. */
    public static CanvasWatchFaceService.Engine startFace(boolean round) {
        CanvasWatchFaceService service = Robolectric.setupService(WatchFaceService.class);
        CanvasWatchFaceService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onApplyWindowInsets(new WindowInsets.Builder().setRound(round).build());
        engine.onVisibilityChanged(true);
        shadowOf(getMainLooper()).idle();
        return engine;
    }

    public static void setBatteryLevel(int level) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
        shadowOf(getMainLooper()).idle();
    }

    /** Sends as the phone does, and waits for the threads that SendToWear starts. */
    public static void sendToWear(String json) throws InterruptedException {
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        WearMessageApi.SendToWear(json);
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (!before.contains(thread))
                thread.join(5000);
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the watch-face library draw the frame that invalidate() asked for. */
    public static void nextFrame() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    static void save(Bitmap frame, String name) throws IOException {
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
