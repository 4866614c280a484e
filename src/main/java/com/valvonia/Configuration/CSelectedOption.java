/*
 * Global static flags and name lists for configuration. The first group switches whole options on
 * or off. The arrays list the colour names for backgrounds and needles under each theme. The
 * _DropDownStyle, _ComboBoxStyle and _RadioBoxStyle groups choose a presentation style for each
 * option. In these defaults no option has more than one style flag set, and several options have
 * none.
 */
package com.valvonia.Configuration;

public class CSelectedOption {
	
	/**
	 * Only BackgroundColor, WeatherPreferences and NotificationPreferences start true.
	 * WeatherPreferences has no matching style flags, while TemperatureUnit and TemperatureMinMax
	 * have style flags but no flag here.
	 */
	public static boolean NeedleColor = false;
	public static boolean BackgroundColor = true;
	public static boolean WeatherPreferences = true;
	public static boolean WatchTheme = false;
	public static boolean WatchThemeThree = false;
	public static boolean NotificationPreferences = true;
	public static boolean NotificationPreferencesThree = false;
	public static boolean BatteryPreferences = false;
	public static boolean TimeFormat = false;
	
	/**
	 * The Light and Dark background lists hold the same seven names in the same order, so a given
	 * index picks the same colour under either theme.
	 */
	public static String ListColorsBackgroundLight[] = { "purple", "pink", "blue", "red", "yellow",  "orange", "black" };
	public static String ListColorsBackgroundDark[] = { "purple", "pink", "blue",  "red", "yellow",  "orange", "black" };
	public static String ListColorsBackgroundGradient[] = { "orange_gradient", "limelight_gradient", "light_blue_gradient", "purple_gradient", "red_gradient" };
	/**
	 * Each needle list holds five names. The light and dark lists start with light_blue, but the
	 * gradient list starts with limelight, so the same index gives different colours across
	 * themes.
	 */
	public static String ListColorsNeedleLight[] = {"light_blue_light", "limelight_light", "orange_light", "purple_light", "red_light" };
	public static String ListColorsNeedleDark[] = {"light_blue_dark", "limelight_dark", "orange_dark", "purple_dark", "red_dark" };
	public static String ListColorsNeedleGradient[] = {"limelight_gradient", "light_blue_gradient", "orange_gradient", "purple_gradient", "red_gradient" };
	
	/**
	 * Drop-down is set only for BackgroundColor. Combo box below is set only for TemperatureUnit
	 * and NotificationPreferences.
	 */
	public static boolean NeedleColor_DropDownStyle = false; 
	public static boolean BackgroundColor_DropDownStyle = true;
	public static boolean TemperatureUnit_DropDownStyle = false;
	public static boolean WatchTheme_DropDownStyle = false;
	public static boolean NotificationPreferences_DropDownStyle = false;
	public static boolean BatteryPreferences_DropDownStyle = false;
	public static boolean TemperatureMinMax_DropDownStyle = false;
	public static boolean TimeFormat_DropDownStyle = false;
	public static boolean NotificationPreferencesThree_DropDownStyle = false;
	public static boolean WatchThemeThree_DropDownStyle = false;
	
	public static boolean NeedleColor_ComboBoxStyle = false;
	public static boolean BackgroundColor_ComboBoxStyle = false;
	public static boolean TemperatureUnit_ComboBoxStyle = true;
	public static boolean WatchTheme_ComboBoxStyle = false;
	public static boolean NotificationPreferences_ComboBoxStyle = true;
	public static boolean BatteryPreferences_ComboBoxStyle = false;
	public static boolean TemperatureMinMax_ComboBoxStyle = false;
	public static boolean TimeFormat_ComboBoxStyle = false;
	public static boolean NotificationPreferencesThree_ComboBoxStyle = false;
	public static boolean WatchThemeThree_ComboBoxStyle = false;
	
	/**
	 * No radio-box flag starts true.
	 */
	public static boolean NeedleColor_RadioBoxStyle = false;
	public static boolean BackgroundColor_RadioBoxStyle = false;
	public static boolean TemperatureUnit_RadioBoxStyle = false;
	public static boolean WatchTheme_RadioBoxStyle = false;
	public static boolean NotificationPreferences_RadioBoxStyle = false;
	public static boolean BatteryPreferences_RadioBoxStyle = false;
	public static boolean TemperatureMinMax_RadioBoxStyle = false;
	public static boolean TimeFormat_RadioBoxStyle = false;
	public static boolean NotificationPreferencesThree_RadioBoxStyle = false;
	public static boolean WatchThemeThree_RadioBoxStyle = false;
}
