/*
 * Global app settings: one mutable shared CMessage slot, fixed analogue and digital build flags,
 * and a 640 by 640 frame size.
 */
package com.valvonia.watchfacetemplate;

import com.valvonia.Communication.CMessage;

public class Config {
    public static CMessage messageReturned;
    public static final boolean isAnalogue = true;
    public static final boolean isDigital = false;
    public static final boolean isAnalogueBundle = false;
    public static final boolean isDigitalBundle = false;
    public static final int FRAMEWIDTH = 640;
    public static final int FRAMEHEIGHT = 640;
}
