/*
 * Launches the game against local CountryServer and ReportServer instances whose URLs reach the
 * app through system properties, with the SIM country set to de, then checks what ends up in
 * Prefs, CountryStore and the report server. Results arrive asynchronously, so waitFor alternates
 * running frames with real sleeps until the expected state shows. Fresh servers start before and
 * stop after every test.
 */
package com.brilenix.fourbones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.brilenix.fourbones.core.CountryStore;
import com.brilenix.fourbones.core.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.CountryServer;
import stubs.ReportServer;

/** Country lookup, referral ids and the usage report, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private CountryServer countries;
    private ReportServer reports;
    private GameDriver app;

    @Before
    public void startServers() throws Exception {
        countries = new CountryServer();
        reports = new ReportServer();
        System.setProperty("fourbones.countryUrl", countries.url());
        System.setProperty("fourbones.reportUrl", reports.url());
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
    }

    @After
    public void stopServers() {
        countries.stop();
        reports.stop();
    }

    private void waitFor(BooleanSupplier condition) {
        // Gives up after 200 rounds of 50 ms of frames and 10 ms of real sleep, then the final
        // assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            app.run(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private GameDriver launchReferred(String userId, String hashId) {
        return new GameDriver(new Intent().putExtra("userID", userId).putExtra("hashID", hashId));
    }

    @Test
    public void countryFromLookupElseSimCountry() {
        // Each launch follows the URL set before it: with an address path the expected code is GB,
        // with the bare URL it is DE, the SIM country upper-cased.
        System.setProperty("fourbones.countryUrl", countries.url() + "/81.2.69.1");
        app = new GameDriver(new Intent());
        waitFor(() -> CountryStore.getCountryCode().equals("GB"));

        System.setProperty("fourbones.countryUrl", countries.url());
        app = new GameDriver(new Intent());
        waitFor(() -> CountryStore.getCountryCode().equals("DE"));
    }

    @Test
    public void referralFromLaunchExtrasAndInstallBroadcast() {
        // The spaces around u1 must be trimmed when the launch extras are stored, and storing them
        // sets hasReported.
        app = launchReferred(" u1 ", "h1");
        assertEquals("u1", Prefs.getString(context, "userID"));
        assertEquals("h1", Prefs.getString(context, "hashID"));
        assertTrue(Prefs.getFlag(context, "hasReported"));

        Intent install = new Intent("com.android.vending.INSTALL_REFERRER");
        // The userid and hashid parameters of an install-referrer broadcast replace the ids from
        // the launch.
        context.sendBroadcast(install.putExtra("referrer", "utm_source=x&userid=u2&hashid=h2"));
        app.run(50);
        assertEquals("u2", Prefs.getString(context, "userID"));
        assertEquals("h2", Prefs.getString(context, "hashID"));

        // putExtra replaces the referrer on the same intent; a referrer with an empty hashid, a
        // launch with an empty hashID and a launch without hashID must all leave u2.
        context.sendBroadcast(install.putExtra("referrer", "userid=u3&hashid="));
        launchReferred("u4", "");
        new GameDriver(new Intent().putExtra("userID", "u5"));
        app.run(50);
        assertEquals("u2", Prefs.getString(context, "userID"));
    }

    @Test
    public void usageReportAfterFiveOnePlayerGamesOrAHumanWin() {
        app = launchReferred("u1", "h/1");
        // Four (1, false) events and five (0, true) events must send nothing; the fifth (1, false)
        // sends the first report.
        for (int i = 0; i < 4; i++) app.activity.onAdEvent(1, false);
        for (int i = 0; i < 5; i++) app.activity.onAdEvent(0, true);
        app.run(500);
        assertEquals(0, reports.reports.size());
        app.activity.onAdEvent(1, false);
        waitFor(() -> Prefs.getCount(context, "numConnections") == 1);
        Map<String, String> report = reports.reports.get(0);
        assertEquals("u1", report.get("userid"));
        // h/1 must reach the server unchanged, slash included.
        assertEquals("h/1", report.get("hash"));
        assertEquals("com.brilenix.fourbones", report.get("packageID"));
        assertEquals(Prefs.deviceId(), report.get("androidID"));
        assertEquals("DE", report.get("code"));

        // One (2, false) event sends the next report without any count.
        app.activity.onAdEvent(2, false);
        waitFor(() -> Prefs.getCount(context, "numConnections") == 2);

        // With the count raised from 2 to 50, a further event must send nothing.
        Prefs.addCount(context, "numConnections", 48);
        app.activity.onAdEvent(2, false);
        app.run(500);
        assertEquals(2, reports.reports.size());
    }

    @Test
    public void noUsageReportWithoutReferral() {
        app = new GameDriver(new Intent());
        // Without referral ids no event sends a report.
        app.activity.onAdEvent(2, false);
        app.run(500);
        assertEquals(0, reports.reports.size());
    }
}
