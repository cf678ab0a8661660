/*
 * Holds process-wide country settings in static fields that default to US. The setters upper-case
 * and trim their input, and setting the country code also refills the EU set.
 */
package com.brilenix.fourbones.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CountryStore {
  private static String countryCode = "US";
  private static String simCountry = "US";

  private static String environment = "test";
  private static int limit = 20000;
  private static Set<String> countries = new HashSet<String>();
  private static Set<String> euCountries = new HashSet<String>();
  private static Set<String> restrictedCountries = new HashSet<String>();
  private static Set<String> optedOutCountries = new HashSet<String>();

  public static String getSimCountry() {
    return simCountry;
  }

  public static void setSimCountry(String sim) {
    // A null argument keeps the previous value; " de" becomes "DE".
    if (sim != null) simCountry = sim.toUpperCase().trim();
  }

  public static String getCountryCode() { return countryCode; }

  public static void setCountryCode(String code) {
    if (code != null) countryCode = code.toUpperCase().trim();
    // Runs even when code is null. The regex split turns "AT, BE" into AT and BE, and clear before
    // addAll keeps stale entries out of the set.
    HashSet<String> hsEU = new HashSet<String>(Arrays.asList(
      "AT, BE, BG, CY, CZ, DK, EE, FI, FR, DE, GR, HU, IE, IT, LV, LT, LU, MT, NL, PL, PT, RO, SK, SI, ES, SE, GB".trim().split("\\s*,\\s*")));
    euCountries.clear();
    euCountries.addAll(hsEU);
  }

}
