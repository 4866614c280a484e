/*
 * Holds watch-face choices, notification and battery preferences, and a three-day weather snapshot
 * as plain public string fields that are read and written directly, with no methods or checks.
 * Every field starts as empty text except the notification preference, which starts as "Mail".
 * Numeric readings such as temperatures, wind speed and humidity are stored as text rather than
 * numbers.
 */
package com.valvonia.Communication;

public class CMessageWear {

    public String selectedWatchFaceModelNumber = "";
    public String selectedNeedleColor = "";
    public String selectedBackgroundColor = "";
    public String selectedWatchTheme = "";
    public String selectedNotificationPreferences = "Mail";
    public String selectedNotificationPreferencesThree = "";
    public String selectedNotificationPreferences_Mail = "";
    public String selectedNotificationPreferences_Messages = "";
    public String selectedNotificationPreferences_MissedCall = "";
    public String selectedBatteryPreferences = "";
    public String selectedBatteryPreferences_MobilePhone = "";
    public String selectedWeather_TemperatureUnit = "";
    public String selectedWeather_Temperature = "";
    public String selectedWeather_MinTemperature = "";
    public String selectedWeather_MaxTemperature = "";
    public String selectedWeather_Icon = "";
    public String selectedWeather_WindSpeed = "";
    public String selectedWeather_Visibility = "";
    public String selectedWeather_Humidity = "";
    public String selectedWeather_City = "";
    public String selectedWeather_Country = "";
    public String selectedWeather_FeelsLike = "";
    public String selectedWeather_MinTemperature_SecondDay = "";
    public String selectedWeather_MaxTemperature_SecondDay = "";
    public String selectedWeather_Icon_SecondDay = "";
    public String selectedWeather_MinTemperature_ThirdDay = "";
    public String selectedWeather_MaxTemperature_ThirdDay = "";
    public String selectedWeather_Icon_ThirdDay = "";

}
