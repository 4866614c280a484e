/*
 * Holds each watch-face setting and weather value as a public static String, so every part of the
 * app reads and writes one shared copy rather than per-instance state.
 * WearMessageApi.FormatMessage turns a CMessage into JSON. Its Gson setup excludes only transient
 * fields, so these static fields are what end up in that JSON, and any field added here is sent as
 * well unless it is marked transient.
 */
package com.valvonia.Communication;

public class CMessage {

	public static String selectedWatchFaceModelNumber = "";
	public static String selectedNeedleColor = "Purple";
	public static String selectedBackgroundColor = "Purple";
	public static String selectedWatchTheme = "Light";
	public static String selectedNotificationPreferences = "Mail";
	/**
	 * The _Mail, _Messages, _MissedCall and _MobilePhone fields sit beside the single chosen
	 * option above them, and all of them start empty.
	 */
	public static String selectedNotificationPreferences_Mail = "";
	public static String selectedNotificationPreferences_Messages = "";
	public static String selectedNotificationPreferences_MissedCall = "";
	public static String selectedBatteryPreferences = "Watch";
	public static String selectedBatteryPreferences_MobilePhone = "";
	public static String selectedTimeFormat = "12 Hour";
	public static String selectedFirstday = "";
	public static String selectedTemperatureMinMaxPreferences = "Min";	
	public static String selectedWeather_TemperatureUnit = "Centigrade";
	public static String selectedWeather_Temperature = "";
	public static String selectedWeather_MinTemperature = "";
	public static String selectedWeather_MaxTemperature = "";
	public static String selectedWeather_FeelsLike = "";
	public static String selectedWeather_Icon = "";
	public static String selectedWeather_WindSpeed = "";
	public static String selectedWeather_Visibility = "";
	public static String selectedWeather_Humidity = "";
	public static String selectedWeather_City = "";
	public static String selectedWeather_Country = "";	
	public static String selectedSecondday = "";	
	public static String selectedThirdday = "";			
	public static String selectedWeather_MinTemperature_SecondDay = "";
	public static String selectedWeather_MaxTemperature_SecondDay = "";
	public static String selectedWeather_Icon_SecondDay = "";
	public static String selectedWeather_MinTemperature_ThirdDay = "";
	public static String selectedWeather_MaxTemperature_ThirdDay = "";
	public static String selectedWeather_Icon_ThirdDay = "";
}
