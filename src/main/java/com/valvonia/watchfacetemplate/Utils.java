/*
 * Helpers that reach Android resources through one static Context: resource ids, strings, asset
 * fonts and PNG images decoded into bitmaps or drawables. They also scale a text size to the
 * screen width and format the current date. The constructor must run before any static method is
 * called, or the context is null.
 */
package com.valvonia.watchfacetemplate;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utils {

    static Context context;

    /**
     * The constructor writes a static field, so each new instance replaces the context for every
     * caller.
     */
    Utils(Context context) {
        this.context = context;
    }

    /**
     * Returns -1 only if the lookup throws; Android's getIdentifier itself returns 0 when no
     * drawable has that name.
     */
    private static int getResourceId(String imageName) {
        int resID = -1;
        try {
            resID = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resID;
    }

    public static String getString(int id) {
        return context.getString(id);
    }

    public static Typeface getTypeFace(String model, String name) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + model + "/" + name + ".ttf");
    }

    public static Drawable getAssetDrawable(String model, String image_name) throws IOException {
        AssetManager assetManager = context.getResources().getAssets();
        InputStream imgStream = new BufferedInputStream(assetManager.open(model + "/" + image_name + ".png"));
        Bitmap bitmap = BitmapFactory.decodeStream(imgStream);
        imgStream.close();
        return new BitmapDrawable(context.getResources(),bitmap);
    }

    public static Bitmap getAssetBitmap(String model, String image_name) throws IOException {
        AssetManager assetManager = context.getResources().getAssets();
        InputStream imgStream = new BufferedInputStream(assetManager.open(model + "/" + image_name + ".png"));
        Bitmap bitmap = BitmapFactory.decodeStream(imgStream);
        imgStream.close();
        return bitmap;
    }

    public static int getTextSize(int SCREEN_WIDTH, int SCREEN_HEIGHT, float size_in_px) {
        double TEXT_INC_RATIO;
        // The 0.6 factor applies only when the width is over 1920 and the height is at most 2560.
        if ((SCREEN_WIDTH > 1920) && (SCREEN_HEIGHT <= 2560)) {
            TEXT_INC_RATIO = 0.6;
        } else {
            TEXT_INC_RATIO = 1;
        }
        // Scales from an 800-pixel reference width: width 400 and size 20 give round(20 * 400 /
        // 800) = 10.
        int size = Math.round(size_in_px * SCREEN_WIDTH / 800);
        // The compound multiply truncates back to int: width 2000, height 2000 and size 25 give
        // round(62.5) = 63, then 63 * 0.6 = 37.8, which becomes 37.
        size *= TEXT_INC_RATIO;

        return size;
    }

    public static String getDateText(String format) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(calendar.getTime());
    }
}
