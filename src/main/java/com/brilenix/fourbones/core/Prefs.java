/*
 * Static helpers over the app's default SharedPreferences, plus random-number and device-id
 * utilities. Counters, flags and text share one preference file. Flags and text also record their
 * write time under the key with "-time" appended, and the daily count reads a key prefixed with
 * the current day.
 */
package com.brilenix.fourbones.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Prefs {
  /**
   * Shuffles the inclusive range and takes the first element, so randomInt(1, 3) returns 1, 2 or 3
   * with equal chance. If min is greater than max the list is empty and get(0) throws.
   */
  public static int randomInt(int min, int max) {
    List<Integer> numbers = new ArrayList<Integer>();
    for(int i = min; i<=max; i++) numbers.add(i);
    Collections.shuffle(numbers);
    return numbers.get(0);
  }

  public static int getDailyCount(Context c, String key) {
    Date d = Calendar.getInstance().getTime();
    // The key becomes the day formatted as dd-MM-yyyy in the default time zone, then "-", then
    // key, so the count reads 0 again once the day changes.
    String now = new SimpleDateFormat("dd-MM-yyyy").format(d);
    return PreferenceManager.getDefaultSharedPreferences(c).getInt(now + "-" + key, 0);
  }

  // Derives an id from build property lengths and the device serial, if readable
  public static String deviceId() {
    // The expression starts with a String, so each length%10 is appended as one digit rather than
    // summed, giving a nine-character string.
    String devId = "35" +
      Build.BOARD.length()%10+ Build.BRAND.length()%10 +
      Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +
      Build.MANUFACTURER.length()%10 + Build.MODEL.length()%10 +
      Build.PRODUCT.length()%10;

    String serialCode;
    try {
      // SERIAL is read by reflection. Any exception, including a null field value, falls back to
      // the literal "serial" for the second UUID half.
      serialCode = Build.class.getField("SERIAL").get(null).toString();
      return "android-" + new UUID(devId.hashCode(), serialCode.hashCode()).toString();
    }
    catch (Exception ex) {
      serialCode = "serial";
     }
    return "android-" + new UUID(devId.hashCode(), serialCode.hashCode()).toString();
  }


  public static void addCount(Context c, String key, int add) {
    // Zero and negative amounts are ignored, so counts only grow.
    if (1 > add) return;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(key, getCount(c,key) + add);
    editor.apply();
  }

  public static void setFlag(Context c, String key, Boolean makeTrue) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(key, makeTrue);
    editor.putLong(key +"-time", System.currentTimeMillis());
    editor.apply();
  }

  public static void setText(Context c, String key, String save) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, save);
    editor.putLong(key +"-time", System.currentTimeMillis());
    editor.apply();
  }

  public static boolean oneIn(int number) {
    return randomInt(1,number) ==1;
  }

  public static void increment(Context c, String key) { addCount(c,key,1); }

  public static int getCount(Context c, String key) {
    return PreferenceManager.getDefaultSharedPreferences(c).getInt(key, 0);
  }

  public static String getString(Context c, String key) {
    return PreferenceManager.getDefaultSharedPreferences(c).getString(key, "");
  }


  public static Boolean getFlag(Context c, String key) {
    return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(key, false);
  }
}
