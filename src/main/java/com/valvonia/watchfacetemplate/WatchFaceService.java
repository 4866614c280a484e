/*
 * Renders a canvas watch face with a 12-hour time including seconds, the date, a battery bar and
 * four icon blocks (messages, visibility, weather with temperature, wind speed), and restyles it
 * from messages received over the Wearable message API. The service only creates an Engine. The
 * Engine loads bitmaps and paints once window insets show whether the screen is round, then draws
 * every frame from shared fields. Three sources update those fields: a battery receiver sets the
 * level, a time-zone receiver resets the clock, and onMessageReceived rewrites colours,
 * background, weather icon and texts. The message listener is attached only after the Google API
 * client connects, and onDestroy undoes both the battery registration and the client setup.
 */
package com.valvonia.watchfacetemplate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.format.Time;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.valvonia.Communication.CMessageWear;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.TimeZone;

public class WatchFaceService extends CanvasWatchFaceService
{
    private static final String TAG = "WatchFaceService";

    @Override
    public Engine onCreateEngine()
    {
        // Each call returns a fresh Engine, and all drawing state lives in that Engine rather than
        // in the service.
        return new Engine();
    }

    /**
     * Holds all face state and acts as its own Wearable message listener and connection callback,
     * so the API client built in onCreate reports back to this same instance.
     */
    private class Engine extends CanvasWatchFaceService.Engine implements MessageApi.MessageListener, GoogleApiClient.ConnectionCallbacks
    {
        Context context;
        Bitmap background_watch_face = null;
        /**
         * Created in onCreateResourceInitializer, not in onCreate, so every draw depends on window
         * insets having been applied first.
         */
        Paint ambient_background_paint, ambient_time_text_paint, time_text_paint, date_text_paint;

        Paint icon_text_paint;

        Bitmap message_icon = null;
        Bitmap weather_icon = null;
        Bitmap visibility_icon = null;
        Bitmap wind_icon = null;

        Paint battery_design_paint;
        Paint battery_paint;

        Paint paint;

        /**
         * Set from the window insets and read whenever a background is chosen, both at start-up
         * and when a colour message arrives.
         */
        boolean isRound;

        /**
         * Overwritten at the start of each onDraw from the canvas bounds, and every position in
         * the frame is scaled from these two values.
         */
        int width, height;

        /**
         * Fractional clock values written by onDraw. Minutes carry seconds/60 and hours carry
         * minutes/60, so 3:10:30 gives mMinutes 10.5 and mHour 3.175.
         */
        private float mSecond;
        private float mHour;
        private float mMinutes;

        /**
         * Records whether mTimeZoneReceiver is currently registered, so repeated visibility
         * changes never register it twice or unregister it while it is absent.
         */
        boolean mRegisteredTimeZoneReceiver = false;

        boolean isInAmbientMode;

        Time mTime;

        public String MODELNO = "FRD13";
        public String FRA23 = "FRA23";

        public String FRD13 = "FRD13";
        public String FRD14 = "FRD14";

        boolean isWatchBattery = true;

        boolean isHighTemp = true;

        /**
         * Placeholder texts shown until the first message replaces them. onDraw draws these
         * strings as they are.
         */
        String temperatureText = "00F";
        String locationText = "Islamabad PK";
        String humidityText = "33";

        String weatherDesc="Cloudy";

        String newMessageText = "0";

        String visibilityText = "00";

        String windSpeedText = "00";

        String feelsLikeText = "00 F";

        String notificationText = "5";

        int notificationType = 0;
        String notificationTypeText = "Mails";

        @Override
        public void onCreate(SurfaceHolder holder)
        {
            // The debug log is written only when logging is enabled for TAG.
            if (Log.isLoggable(TAG, Log.DEBUG))
            {
                Log.d(TAG, "onCreate");
            }

            super.onCreate(holder);

            // System UI time is hidden because onDraw draws its own time. Notification cards peek
            // short and get an interruptive background.
            setWatchFaceStyle(new WatchFaceStyle.Builder(WatchFaceService.this)
                    .setCardPeekMode(WatchFaceStyle.PEEK_MODE_SHORT)
                    .setBackgroundVisibility(WatchFaceStyle.BACKGROUND_VISIBILITY_INTERRUPTIVE)
                    .setShowSystemUiTime(false)
                    .build());

            context = WatchFaceService.this;
            // The new Utils object is not kept. The constructor runs with the context before any
            // of the static Utils helpers used below are called.
            new Utils(context);

            initGoogleApiClient();

            mTime = new Time();


            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
            // straight after registering and does not wait for the next change. This registration
            // is undone in onDestroy.
            context.registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }


        private void initGoogleApiClient() {
            // The client uses only the Wearable API and reports to this Engine. The message
            // listener is added later, in onConnected, so messages sent before the connection
            // completes are not seen.
            mApiClient = new GoogleApiClient.Builder( context )
                    .addApi(Wearable.API)
                    .addConnectionCallbacks(this)
                    .build();

            // connect() runs asynchronously and is skipped if the client is already connected or
            // connecting.
            if( mApiClient != null && !( mApiClient.isConnected() || mApiClient.isConnecting() ) )
                mApiClient.connect();
        }

        @Override
        public void onApplyWindowInsets(WindowInsets insets)
        {
            super.onApplyWindowInsets(insets);
            // isRound must be set before the initializer runs, because the initializer uses it to
            // pick the round or square background.
            isRound = insets.isRound();
            onCreateResourceInitializer();

        }

        void onCreateResourceInitializer()
        {
            // This paint is set up here but is not used by the drawing in onDraw.
            paint = new Paint();
            paint.setARGB(255, 255, 255, 255);
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);

            //  Bitmap
            try
            {
                // If any asset or typeface load in this block throws, the catch swallows it and
                // every paint after the failing step stays null.
                if( isRound )
                    background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.circle_background ));
                else
                    background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.square_background ));

                //  ambient mode
                ambient_background_paint = new Paint();
                ambient_background_paint.setARGB(255, 0, 0, 0);
                ambient_background_paint.setAntiAlias(true);

                ambient_time_text_paint = new Paint();
                ambient_time_text_paint.setARGB(255, 255, 255, 255);
                ambient_time_text_paint.setAntiAlias(true);
                // The ambient paints are prepared here, but onDraw uses the same interactive
                // paints in both modes.
                ambient_time_text_paint.setTypeface(Utils.getTypeFace(FRD13, "RockWell-Regular"));
                ambient_time_text_paint.setTextAlign( Paint.Align.CENTER );

                time_text_paint = new Paint();
                time_text_paint.setARGB(255, 255, 255, 255);
                time_text_paint.setAntiAlias(true);
                time_text_paint.setTypeface(Utils.getTypeFace(FRD13, "RockWell-Regular"));
                time_text_paint.setTextAlign( Paint.Align.CENTER );
                time_text_paint.setLetterSpacing(0.05f);

                date_text_paint = new Paint();
                date_text_paint.setARGB(255, 255, 255, 255);
                date_text_paint.setAntiAlias(true);
                date_text_paint.setTypeface(Utils.getTypeFace(FRD13, "RobotoCondensed-Regular"));
                date_text_paint.setTextAlign( Paint.Align.CENTER );
                date_text_paint.setLetterSpacing(0.05f);


                battery_design_paint= new Paint();
                battery_design_paint.setARGB(255, 255, 255, 255 );
                battery_design_paint.setAntiAlias(true);
                // The stroke style draws only the battery outline. battery_paint fills the level
                // bar inside it.
                battery_design_paint.setStyle(Paint.Style.STROKE);

                battery_paint= new Paint();
                battery_paint.setARGB(255, 255, 255, 255);
                battery_paint.setAntiAlias(true);


                message_icon = Utils.getAssetBitmap(FRD13, "message_icon_black");
                visibility_icon = Utils.getAssetBitmap(FRD13, "visibilty_icon");
                weather_icon = Utils.getAssetBitmap(FRD13, "clear_day_black");
                wind_icon = Utils.getAssetBitmap(FRD13, "wind_speed_icon");


                icon_text_paint = new Paint();
                // The icon text uses a fixed dark grey, and colour messages never change it. Only
                // the time, date and battery paints switch between black and white.
                icon_text_paint.setARGB(255, 35, 35, 35);
                icon_text_paint.setAntiAlias(true);
                icon_text_paint.setTypeface(Utils.getTypeFace(FRD13, "Roboto-Medium"));
                icon_text_paint.setTextAlign( Paint.Align.CENTER );
            }
            catch (Exception e)
            {
            }
        }

        @Override
        public void onPropertiesChanged(Bundle properties)
        {
            super.onPropertiesChanged(properties);
        }

        @Override
        public void onTimeTick()
        {
            super.onTimeTick();
            // In ambient mode onDraw does not request its own redraw, so this per-minute tick is
            // what keeps the face current.
            invalidate();
        }

        @Override
        public void onAmbientModeChanged(boolean inAmbientMode)
        {
            super.onAmbientModeChanged(inAmbientMode);
            // Stored for reference. onDraw itself checks the framework's isInAmbientMode() to
            // decide whether to keep redrawing.
            isInAmbientMode = inAmbientMode;

            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas, Rect bounds)
        {
            width = bounds.width();
            height = bounds.height();

            int centerX = width / 2;
            int centerY = height / 2;

            float seconds;
            float hours;
            float minutes;

            long now = System.currentTimeMillis();
            // mTime carries the time zone set by the visibility handler and the time-zone
            // receiver, so the hour and minute follow zone changes.
            mTime.set(now);
            // Milliseconds turn the seconds value into a fraction. For example, second 42 plus 500
            // ms gives seconds 42.5.
            int msec = (int) (now % 1000);
            seconds = mTime.second + (msec / 1000f);
            hours = mTime.hour;
            minutes = mTime.minute;
            mSecond = seconds;
            // Each unit adds the finer fraction of the unit below it. For example, 7 min and 30 s
            // gives 7.5 min.
            mMinutes = minutes + (seconds / 60);
            mHour = hours + (mMinutes / 60);

            // The scaled copy replaces the field, so later frames and later colour changes start
            // from the replaced bitmap.
            background_watch_face = Bitmap.createScaledBitmap(background_watch_face, width, height, true);
            canvas.drawBitmap(background_watch_face, 0, 0, null);


            //  battery
            int imageW = 24;
            // The battery outline is a fixed 24x12 px box centred horizontally, with its top 6 px
            // above height*2/16. With height 320 the top is 34 and the bottom is 46.
            int imageH = 12;
            int imgL = width / 2 - 12;
            int imgT = (height * 2/16) - 6;
            Rect battery_rect = new Rect(imgL, imgT, imgL+imageW, imgT+imageH);
            RectF battery_rectf = new RectF(battery_rect);
            canvas.drawRoundRect(battery_rectf, 2, 2, battery_design_paint);
            // The fill is inset 2 px and is level/5 px wide, so a level of 100 fills 20 px
            // (exactly the inner width 24-2-2) and a level of 50 fills 10 px. The level is treated
            // as a 0–100 value.
            Rect battery_level_rect = new Rect(imgL+2, imgT+2, imgL+2+(watchBatteryLevel/5), imgT+imageH-2);
            canvas.drawRect(battery_level_rect, battery_paint);


            //  time
            int textL, textT;
            textL = width/2;
            // Positions are written against the 640 px design frame in Config and scaled to the
            // real bounds. Multiplying before dividing keeps integer precision: with height 320,
            // 320*230/640 = 115.
            textT = (height*230/Config.FRAMEHEIGHT);
            time_text_paint.setTextSize(Utils.getTextSize(width, height, 126f));
            // The hour goes through convertTo12Hour and seconds are truncated, so 13:05:42.5 draws
            // as "01:05:42". No AM/PM marker is drawn.
            canvas.drawText(formatTwoDigitNumber(convertTo12Hour((int)hours)) + ":" + formatTwoDigitNumber((int)minutes) + ":" +
                            formatTwoDigitNumber((int)seconds), textL, textT, time_text_paint);


            //  day, date, month, year
            int textL2, textT2;
            textL2 = width/2;
            // The date baseline sits 40 design units below the time baseline, scaled the same way
            // as the time.
            textT2 = (height*270/Config.FRAMEHEIGHT);

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);

            date_text_paint.setTextSize(Utils.getTextSize(width, height, 39.2f));
            // The weekday, day of month and short month come from Utils as separate strings in
            // date-pattern form. The year comes from Calendar, which uses the default time zone
            // rather than mTime.
            canvas.drawText(Utils.getDateText("EEEE") + " " + Utils.getDateText("d") + " " + Utils.getDateText("MMM") + " " + year, textL2, textT2, date_text_paint);




            //  message icon
            int imgCX, imgCY;

            // Icon sizes scale the design size separately by width and by height, so on a
            // non-square screen the icons stretch with it.
            int imgW = (width*55/Config.FRAMEWIDTH);
            int imgH = (height*55/Config.FRAMEHEIGHT);

            int img2L, img2T, text2L, text2T;

            // These offsets put two caption lines under each icon centre. With height 320:
            // snippetUpper 26, snippetLower 12, message icon centre y 200, captions at 226 and
            // 238.
            int snippetUpper =  (height/12);
            int snippetLower =  (height/25);

            imgCX = (width*120/Config.FRAMEWIDTH);
            // The message and wind icons are centred at 10/16 of the height and the two middle
            // icons at 11/16, so on a 320 px screen the middle pair sits 20 px lower.
            imgCY = (height*10/16);
            img2L = imgCX - (imgW/2);
            img2T = imgCY - (imgH/2);

            // The scaled icon replaces the field, like the background. Each frame then scales the
            // bitmap stored by the previous frame.
            message_icon = Bitmap.createScaledBitmap(message_icon, imgW, imgH, true);
            canvas.drawBitmap(message_icon, img2L, img2T, null);

            //  relative position
            icon_text_paint.setTextSize(Utils.getTextSize(width, height, 35f));
            text2L = imgCX;
            text2T = imgCY + snippetUpper;
            // The first caption is the count for the chosen notification type, and the second is
            // that type's label.
            canvas.drawText(newMessageText, text2L, text2T, icon_text_paint);


            text2L = imgCX;
            text2T = imgCY + snippetUpper + snippetLower;
            canvas.drawText(notificationTypeText, text2L, text2T, icon_text_paint);


            //  visibility icon
            int imgCX2, imgCY2;

            int imgW2 = (width*54/Config.FRAMEWIDTH);
            int imgH2 = (height*54/Config.FRAMEHEIGHT);

            int img3L, img3T, text3L, text3T;

            imgCX2 = (width*240/Config.FRAMEWIDTH);
            imgCY2 = (height*11/16);
            img3L = imgCX2 - (imgW2/2);
            img3T = imgCY2 - (imgH2/2);

            // The visibility value is drawn with a fixed "km" unit line below it, whatever units
            // the message used.
            visibility_icon = Bitmap.createScaledBitmap(visibility_icon, imgW2, imgH2, true);
            canvas.drawBitmap(visibility_icon, img3L, img3T, null);

            //  relative position
            text3L = imgCX2;
            text3T = imgCY2 + snippetUpper;
            canvas.drawText(visibilityText, text3L, text3T, icon_text_paint);

            text3L = imgCX2;
            text3T = imgCY2 + snippetUpper + snippetLower;
            canvas.drawText("km", text3L, text3T, icon_text_paint);


            //  weather icon
            int imgCX3, imgCY3;

            int imgW3 = (width*55/Config.FRAMEWIDTH);
            int imgH3 = (height*55/Config.FRAMEHEIGHT);

            int img4L, img4T, text4L, text4T;

            imgCX3 = (width*380/Config.FRAMEWIDTH);
            imgCY3 = (height*11/16);
            img4L = imgCX3 - (imgW3/2);
            img4T = imgCY3 - (imgH3/2);

            // weather_icon may have been replaced by onMessageReceived between frames. The new
            // bitmap is scaled here on the next draw.
            weather_icon = Bitmap.createScaledBitmap(weather_icon, imgW3, imgH3, true);
            canvas.drawBitmap(weather_icon, img4L, img4T, null);

            //  relative position
            text4L = imgCX3;
            text4T = imgCY3 + snippetUpper;
            canvas.drawText(temperatureText, text4L, text4T, icon_text_paint);

            text4L = imgCX3;
            text4T = imgCY3 + snippetUpper + snippetLower;
            // The feels-like text already carries its unit letter from onMessageReceived, for
            // example "Feels 21C".
            String feelsText = "Feels " + feelsLikeText;
            canvas.drawText(feelsText, text4L, text4T, icon_text_paint);


            //  wind icon
            int imgCX4, imgCY4;

            int imgW4 = (width*54/Config.FRAMEWIDTH);
            int imgH4 = (height*54/Config.FRAMEHEIGHT);

            int img5L, img5T, text5L, text5T;

            imgCX4 = (width*520/Config.FRAMEWIDTH);
            imgCY4 = (height*10/16);
            img5L = imgCX4 - (imgW4/2);
            img5T = imgCY4 - (imgH4/2);

            wind_icon = Bitmap.createScaledBitmap(wind_icon, imgW4, imgH4, true);
            canvas.drawBitmap(wind_icon, img5L, img5T, null);

            //  relative position
            text5L = imgCX4;
            text5T = imgCY4 + snippetUpper;
            // The wind speed is drawn as received, with a fixed "km/h" line below it.
            canvas.drawText(windSpeedText, text5L, text5T, icon_text_paint);

            text5L = imgCX4;
            text5T = imgCY4 + snippetUpper + snippetLower;
            canvas.drawText("km/h", text5L, text5T, icon_text_paint);


            //  keep redrawing while interactive
            if (!isInAmbientMode())
            {
                // Requesting another frame from inside onDraw keeps the seconds moving while
                // interactive. In ambient mode only onTimeTick and state changes trigger redraws.
                invalidate();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible)
        {
            super.onVisibilityChanged(visible);

            if (visible)
            {
                // The time-zone receiver is registered only while the face is visible and is
                // dropped when it is hidden.
                registerReceiver();
                /* Update time zone in case it changed while we weren't visible. */
                mTime.clear(TimeZone.getDefault().getID());
                // clear() sets the zone and zeroes the fields, so setToNow() is needed to refill
                // them.
                mTime.setToNow();

                invalidate();
            }
            else
            {
                unregisterReceiver();
            }
        }

        private void registerReceiver()
        {
            // The early return stops a second registration when visibility turns true twice in a
            // row.
            if (mRegisteredTimeZoneReceiver)
            {
                return;
            }

            // This method hides the outer Context.registerReceiver by name, so the real
            // registration has to be called through WatchFaceService.this.
            mRegisteredTimeZoneReceiver = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
            WatchFaceService.this.registerReceiver(mTimeZoneReceiver, filter);
        }

        private void unregisterReceiver()
        {
            // Android throws when a receiver that is not registered is unregistered, and this
            // guard prevents that call.
            if (!mRegisteredTimeZoneReceiver)
            {
                return;
            }

            mRegisteredTimeZoneReceiver = false;
            WatchFaceService.this.unregisterReceiver(mTimeZoneReceiver);
        }

        final BroadcastReceiver mTimeZoneReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // The new zone ID comes from the broadcast's "time-zone" extra, and setToNow
                // refills the fields in that zone. The face redraws at the next frame or tick
                // rather than at once.
                mTime.clear(intent.getStringExtra("time-zone"));
                mTime.setToNow();
            }
        };

        private String formatTwoDigitNumber(int number)
        {
            // Pads to at least two digits: 5 becomes "05", and 123 stays "123".
            return String.format("%02d", number);
        }

        private int convertTo12Hour(int hour)
        {
            // Maps 0 and 12 to 12 and all other hours to hour mod 12. For example, 0 gives 12, 13
            // gives 1 and 23 gives 11.
            int result = hour % 12;

            return (result == 0) ? 12 : result;
        }

        private String getAmPmString(int hour)
        {
            // Hours 0–11 give "AM" and 12–23 give "PM".
            return (hour < 12) ? "AM" : "PM";
        }


        /**
         * Only messages on this path are handled. The path is compared ignoring case, so
         * "/MESSAGE" also matches.
         */
        private static final String WEAR_MESSAGE_PATH = "/message";
        /**
         * The key under which the sender's DataMap carries the JSON payload string.
         */
        public static final String KEY = "KEY";

        private GoogleApiClient mApiClient;

        @Override
        public void onConnected(Bundle bundle)
        {
            // The listener is attached only once the connection exists. Until then
            // onMessageReceived is never called.
            Wearable.MessageApi.addListener( mApiClient, this );
        }

        @Override
        public void onConnectionSuspended(int i) {

        }

        public String[] ApplicationsModel =
        {
                "FRA15",
                "FRA16",
                "FRA17",
        };

        @Override
        public void onMessageReceived(final MessageEvent messageEvent)
        {
            // Messages on any other path are ignored without effect.
            if( messageEvent.getPath().equalsIgnoreCase( WEAR_MESSAGE_PATH ) )
            {
                byte[] rawData = messageEvent.getData();
                DataMap dataMap = DataMap.fromByteArray(rawData);
                Log.d("Message", dataMap.getString(KEY));
                // The raw JSON string is also kept in the message field. Gson parsing happens
                // outside the try block below.
                message = dataMap.getString(KEY);

                Gson gson = new Gson();
                CMessageWear receivedMessage = gson.fromJson(message, CMessageWear.class);

                // The updates below run in order. If a step throws, for example on a null field or
                // a temperature that is not a number, the earlier changes stay and the rest are
                // skipped without any report.
                try
                {
                    //  try to change text color
                    if (receivedMessage.selectedBackgroundColor.equals(Utils.getString(R.string.color_yellow)))
                    {
                        time_text_paint.setARGB(255, 0, 0, 0);
                        date_text_paint.setARGB(255, 0, 0, 0 );
                        battery_design_paint.setARGB(255, 0, 0, 0);
                        battery_paint.setARGB(255, 0, 0, 0);
                    }
                    else
                    {
                        time_text_paint.setARGB(255, 255, 255, 255);
                        date_text_paint.setARGB(255, 255, 255, 255 );
                        battery_design_paint.setARGB(255, 255, 255, 255);
                        battery_paint.setARGB(255, 255, 255, 255);
                    }

                    //  change background
                    if( receivedMessage.selectedBackgroundColor.equals(Utils.getString(R.string.color_red)))
                    {
                        Log.d("Color", Utils.getString(R.string.color_red));

                        //  red
                        if( isRound )
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.circle_background_red ));
                        else
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.square_background_red ));
                    }
                    else if( receivedMessage.selectedBackgroundColor.equals(Utils.getString(R.string.color_purple)))
                    {
                        Log.d("Color", Utils.getString(R.string.color_purple));

                        //  purple
                        if( isRound )
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.circle_background_purple ));
                        else
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.square_background_purple ));
                    }
                    else if( receivedMessage.selectedBackgroundColor.equals(Utils.getString(R.string.color_yellow)))
                    {
                        Log.d("Color", Utils.getString(R.string.color_yellow));

                        //  yellow
                        if( isRound )
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.circle_background_yellow ));
                        else
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.square_background_yellow ));
                    }
                    else if( receivedMessage.selectedBackgroundColor.equals(Utils.getString(R.string.color_blue)))
                    {
                        Log.d("Color", Utils.getString(R.string.color_blue));

                        //  blue
                        if( isRound )
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.circle_background_blue ));
                        else
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.square_background_blue ));
                    }
                    else if( receivedMessage.selectedBackgroundColor.equals(Utils.getString(R.string.color_black)))
                    {
                        Log.d("Color", Utils.getString(R.string.color_black));

                        //  black
                        if( isRound )
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.circle_background_black ));
                        else
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.square_background_black ));
                    }
                    else if( receivedMessage.selectedBackgroundColor.equals(Utils.getString(R.string.color_pink)))
                    {
                        Log.d("Color", Utils.getString(R.string.color_pink));

                        //  pink
                        if( isRound )
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.circle_background_pink ));
                        else
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.square_background_pink ));
                    }
                    else if( receivedMessage.selectedBackgroundColor.equals(Utils.getString(R.string.color_orange)))
                    {
                        Log.d("Color", Utils.getString(R.string.color_orange));

                        //  orange
                        if( isRound )
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.circle_background_orange ));
                        else
                            background_watch_face = Utils.getAssetBitmap(FRD13, Utils.getString( R.string.square_background_orange ));
                    }


                    //  change icon
                    Log.d("icon", receivedMessage.selectedWeather_Icon);

                    // The icon names are compared exactly. "sleet" reuses the snow asset, and
                    // "cloudy" and both partly-cloudy names share the clouds asset. Any other name
                    // keeps the previous icon.
                    if (receivedMessage.selectedWeather_Icon.equals("clear-day"))
                    {
                        weather_icon = Utils.getAssetBitmap(FRD13, Utils.getString(R.string.clear_day_black) );
                    }
                    else if (receivedMessage.selectedWeather_Icon.equals("clear-night"))
                    {
                        weather_icon = Utils.getAssetBitmap(FRD13, Utils.getString(R.string.clear_night_black) );
                    }
                    else if(receivedMessage.selectedWeather_Icon.equals("rain"))
                    {
                        weather_icon = Utils.getAssetBitmap(FRD13, Utils.getString(R.string.rain_black) );
                    }
                    else if(receivedMessage.selectedWeather_Icon.equals("snow"))
                    {
                        weather_icon = Utils.getAssetBitmap(FRD13, Utils.getString(R.string.snow_black) );
                    }
                    else if(receivedMessage.selectedWeather_Icon.equals("sleet"))
                    {
                        weather_icon = Utils.getAssetBitmap(FRD13, Utils.getString(R.string.snow_black) );
                    }
                    else if(receivedMessage.selectedWeather_Icon.equals("wind"))
                    {
                        weather_icon = Utils.getAssetBitmap(FRD13, Utils.getString(R.string.wind_black) );
                    }
                    else if(receivedMessage.selectedWeather_Icon.equals("fog"))
                    {
                        weather_icon = Utils.getAssetBitmap(FRD13, Utils.getString(R.string.fog_black) );
                    }
                    else if(receivedMessage.selectedWeather_Icon.equals("cloudy"))
                    {
                        weather_icon = Utils.getAssetBitmap(FRD13, Utils.getString(R.string.clouds_black) );
                    }
                    else if(receivedMessage.selectedWeather_Icon.equals("partly-cloudy-day"))
                    {
                        weather_icon = Utils.getAssetBitmap(FRD13, Utils.getString(R.string.clouds_black) );
                    }
                    else if(receivedMessage.selectedWeather_Icon.equals("partly-cloudy-night"))
                    {
                        weather_icon = Utils.getAssetBitmap(FRD13, Utils.getString(R.string.clouds_black) );
                    }

                    //  setup temperature text
                    if(receivedMessage.selectedWeather_TemperatureUnit.equals(Utils.getString(R.string.option_centigrade)))
                    {
                        temperatureText = (int)(Float.parseFloat(receivedMessage.selectedWeather_Temperature)) + " C";
                        // Unlike the temperature, the feels-like text has no space before its
                        // unit, and onDraw adds the "Feels " prefix.
                        feelsLikeText = (int)(Float.parseFloat(receivedMessage.selectedWeather_FeelsLike)) + "C";

                    }
                    else
                    {
                        temperatureText = (int)(Float.parseFloat(receivedMessage.selectedWeather_Temperature)) + " F";
                        feelsLikeText = (int)(Float.parseFloat(receivedMessage.selectedWeather_FeelsLike)) + "F";
                    }

                    //  setup notification unit text
                    if(receivedMessage.selectedNotificationPreferences.equals(Utils.getString(R.string.option_mail)))
                    {
                        newMessageText = receivedMessage.selectedNotificationPreferences_Mail;
                        notificationTypeText = Utils.getString(R.string.option_mail);
                    }
                    else
                    {
                        newMessageText = receivedMessage.selectedNotificationPreferences_Messages;
                        notificationTypeText = Utils.getString(R.string.option_messages);
                    }

                    //  visibility
                    visibilityText = receivedMessage.selectedWeather_Visibility;

                    //  windspeed
                    windSpeedText = receivedMessage.selectedWeather_WindSpeed;


                }
                catch (Exception e)
                {

                }
            }
        }

        /**
         * Starts as a placeholder and is replaced by the payload string of each handled message.
         */
        String message = "Test";

        @Override
        public void onDestroy()
        {
            // This is the counterpart to the battery registration in onCreate. The time-zone
            // receiver is handled separately by the visibility changes.
            context.unregisterReceiver( mBatInfoReceiver );

            if( mApiClient != null )
            {
                // The callbacks and listener are removed before disconnecting, so this Engine gets
                // no further connection or message events.
                mApiClient.unregisterConnectionCallbacks(this);
                Wearable.MessageApi.removeListener( mApiClient, this );
                mApiClient.disconnect();
            }

            super.onDestroy();
        }

        String batteryText = "";
        /**
         * Written by mBatInfoReceiver and read by onDraw for the width of the battery fill. It
         * stays 0 until the first battery broadcast arrives.
         */
        int watchBatteryLevel = 0;
        int mobileBatteryLevel = 0;

        private BroadcastReceiver mBatInfoReceiver = new  BroadcastReceiver()
        {
            @Override
            public void onReceive(Context arg0, Intent intent)
            {
                // A missing level extra reads as 0, which draws an empty bar.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

                batteryText = level + "%";
                watchBatteryLevel = level;

                Log.d("Battery Level", "" + watchBatteryLevel);
            }
        };
    }
}
