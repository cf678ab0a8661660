/*
 * Performs a blocking HTTP GET that sends hashId as the Authorization header and returns the body
 * text only for status 200. Every other status and every error yields null after logging.
 */
package com.brilenix.fourbones;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class UrlFetcher {
    private static final String TAG = "UrlFetcher";

    /**
     * Each line gets a trailing newline, so a body of ok comes back as ok plus a newline; a read
     * error returns null, and the stream is closed either way.
     */
    private String readStream(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return sb.toString();
    }

    public String fetch(String url, String hashId) {
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            URL myUrl = new URL(url);
            conn = (HttpURLConnection) myUrl.openConnection();

            conn.setRequestMethod("GET");
            conn.setRequestProperty("Authorization", hashId);
            conn.connect();
            // Any status other than 200 falls out of the switch to the final null.
            switch (conn.getResponseCode()) {
                case HttpURLConnection.HTTP_OK:
                    inputStream = new BufferedInputStream(conn.getInputStream());
                    return readStream(inputStream);
            }
        } catch (MalformedURLException ex) {
            Log.e(TAG, "MalformedURLException: " + ex.getMessage());
        } catch (ProtocolException ex) {
            Log.e(TAG, "ProtocolException: " + ex.getMessage());
        } catch (IOException ex) {
            Log.e(TAG, "IOException: " + ex.getMessage());
        } catch (Exception ex) {
            Log.e(TAG, "Exception: " + ex.getMessage());
        } finally {
            // Runs after readStream has built the result, since the return value is computed
            // before finally runs.
            if (conn != null) conn.disconnect();
        }
        return null;
    }
}
