/*
 * Builds the launch intent from system properties, launches through GameDriver with both servers
 * listening, replays the taps one by one while printing the drawn frame after each, and finally
 * prints how many reports reached the report server.
 */
package com.brilenix.fourbones;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.CountryServer;
import stubs.ReportServer;

/**
 * The start command (see README): launches AndroidLauncher under Robolectric with the stand-in
 * servers up, makes the taps given in -Dtaps ("x,y x,y ...", in the screens' 480x800 y-up view)
 * and prints what the frame draws at the start and after each tap. -DuserID and -DhashID are
 * handed to the launch as its extras. The default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        CountryServer countries = new CountryServer();
        ReportServer reports = new ReportServer();
        System.setProperty("fourbones.countryUrl", countries.url());
        System.setProperty("fourbones.reportUrl", reports.url());
        Intent intent = new Intent();
        if (System.getProperty("userID") != null) {
            // hashID is added only along with userID and defaults to an empty string.
            intent.putExtra("userID", System.getProperty("userID")).putExtra("hashID", System.getProperty("hashID", ""));
        }
        GameDriver app = new GameDriver(intent);
        System.out.println("start: " + String.join(" | ", app.frame()));
        // With no taps the trimmed empty string splits into one empty token, which the next line
        // skips.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) continue;
            String[] xy = tap.split(",");
            // Each tap runs 4000 ms of frames, as DROP does in AppTest, so a dropped token and any
            // answer settle before printing.
            app.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]), 4000);
            System.out.println("tap " + tap + ": " + String.join(" | ", app.frame()));
        }
        System.out.println("reports sent: " + reports.reports.size());
        countries.stop();
        reports.stop();
    }
}
