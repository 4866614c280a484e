/*
 * Stand-in for the Wear watch-face library's CanvasWatchFaceService, which is not to be had here.
 * invalidate() schedules one frame on the main looper; the frame calls onDraw on a real Canvas
 * the size of the screen, and getFrame() hands out what it drew.
 */
package android.support.wearable.watchface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;

public abstract class CanvasWatchFaceService extends WallpaperService {

    @Override
    public abstract Engine onCreateEngine();

    public class Engine extends WallpaperService.Engine {
        /** One frame at 60 frames a second. */
        private static final long FRAME_MILLIS = 16;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable frameCallback = this::drawFrame;
        private boolean framePending;
        private boolean inAmbientMode;
        private Bitmap frame;

        public void setWatchFaceStyle(WatchFaceStyle style) {
        }

        public void onPropertiesChanged(Bundle properties) {
        }

        public void onTimeTick() {
        }

        public void onAmbientModeChanged(boolean inAmbientMode) {
            this.inAmbientMode = inAmbientMode;
        }

        public boolean isInAmbientMode() {
            return inAmbientMode;
        }

        public void onDraw(Canvas canvas, Rect bounds) {
        }

        public void invalidate() {
            if (!framePending) {
                framePending = true;
                handler.postDelayed(frameCallback, FRAME_MILLIS);
            }
        }

        /** The last frame drawn: what the screen shows. */
        public Bitmap getFrame() {
            return frame;
        }

        private void drawFrame() {
            framePending = false;
            DisplayMetrics screen = getResources().getDisplayMetrics();
            frame = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
            onDraw(new Canvas(frame), new Rect(0, 0, screen.widthPixels, screen.heightPixels));
        }
    }
}
