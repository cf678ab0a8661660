/*
 * Android activity that hosts the game view and serves the game's ad calls through AdController.
 * It builds the layout with an optional top banner, sets up two interstitial sources, and tracks
 * when an interstitial is ready. At start it checks connectivity, looks up the country when
 * online, and stores referral ids passed in the launch intent. Ad events feed a counter that can
 * trigger the referral usage report, which combines those ids, the device id, the country code and
 * stored preferences.
 */
package com.brilenix.fourbones;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.appbrain.g_2;
import com.badlogic.gdx.backends.android.c;
import com.brilenix.fourbones.core.AdController;
import com.brilenix.fourbones.core.CountryStore;
import com.brilenix.fourbones.core.Prefs;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.h;

import org.json.JSONObject;

public class
AndroidLauncher extends BaseActivity implements AdController {

	e_2 bannerAd;
	com.google.android.gms.ads.c_2 adRequest;
	com.google.android.gms.ads.c_2 interstitialRequest;
	private h interstitialAd;
	/**
	 * Message codes for bannerHandler; they must stay constants to serve as switch labels.
	 */
	private final int showMessage = 1;
	private final int hideMessage = 0;
	private g_2 appBrainAd;
	private boolean interstitialReady = false;
	private boolean reportSent = false;
	private boolean connected = false;
	/**
	 * Counts non-wall ad events since the last report attempt.
	 */
	private int interstitialCount = 0;
	/**
	 * Static so the static reportUsage can read them; set in onCreate and reloaded from
	 * preferences before each report.
	 */
	private static String androidId;
	private static String userId;
	private static String hashId;
	private static Context appContext;
	private static final String TAG = "AndroidLauncher";
	/**
	 * Handler to ensure the banner view is accessed on the ui thread
	 */
	@SuppressLint("HandlerLeak")
	protected Handler bannerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case hideMessage:
				bannerAd.setVisibility(View.GONE);
				bannerAd.b();
				break;
			case showMessage:
				bannerAd.setVisibility(View.VISIBLE);
				bannerAd.a();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Sends the referral usage report to the reportUsage endpoint
	 * @param callback callback interface with the "msg" value of the response as a String
	 */
	private static void reportUsage(final ReportCallback callback) {

		String url;
		// A system property can replace the base endpoint; the query string built below is
		// appended to it.
		String http = System.getProperty("fourbones.reportUrl", "https://usage-reports.example/reportUsage");

		// build up the url
		url = "?packageID=" + appContext.getPackageName();

		url += "&userid=" + userId;

		url += "&androidID=" + androidId;

		url += "&code=" + CountryStore.getCountryCode();

		String hash = "";
		try {
			// If encoding throws, the report still goes out with an empty hash.
			hash = Uri.encode(hashId, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			hash = "";
		}

		url += "&hash=" + hash;

		new RequestTask(appContext,
				appContext.getResources().getString(R.string.please_wait)) {

			@Override
			protected void handleResult(String s) {
				super.handleResult(s);
				if (s != null) {
					try {
						JSONObject response = new JSONObject(s);
						// Only a response with a msg field reaches the callback; other failures
						// are only logged, so the caller's counter is not advanced.
						String result = response.getString("msg");
						callback.onResult(result);
						result.equalsIgnoreCase("Done");
					} catch (Exception ex) {
						Log.d(TAG, ex.getLocalizedMessage());
					}
				}
			}

			@Override
			protected void onPostExecute(Object o) {
				// Routes the task's result through handleResult so the override above runs.
				handleResult((String) o);
			}

		}.execute(new String[] {http + url, ""});

	}

	private boolean isNetworkConnected() {
		ConnectivityManager connMgr = (ConnectivityManager)
				getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		// No active network counts as offline.
		return networkInfo != null && networkInfo.isConnected();
	}

	private String getSimCountryCode() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Returns UNK when no SIM is present.
		if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT)
			return "UNK";
		else
			return telephonyManager.getSimCountryIso();
	}

	/**
	 * Stores the SIM country, then looks up the user's country
	 * by ip address and stores it in the Country store. When the
	 * lookup reports no success the SIM country is stored instead
	 */
	private void detectCountry() {

		RequestQueue queue = Volley.newRequestQueue(k());
		String url = System.getProperty("fourbones.countryUrl", "http://ip-api.com/json");

		// Stored before the request so the non-success branch can fall back to it.
		CountryStore.setSimCountry(getSimCountryCode());

		queue.add(new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {

						String str = "";
						try {
							String status = response.getString("status");
							if(status.equalsIgnoreCase("success")) {
								str = response.getString("countryCode");
							} else {
								str = CountryStore.getSimCountry();
							}
							CountryStore.setCountryCode(str);
						} catch (Exception e) {
							// A missing field leaves the stored country code unchanged.
							Log.d(TAG, e.toString());
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d(TAG, error.toString());
				// On a network error the SIM code is read again and used as the country.
				CountryStore.setCountryCode(getSimCountryCode());
			}
		}));

	}

	private void reportUsageIfNeeded() {
		Boolean hasReported = Prefs.getFlag(k(), "hasReported");
		// Reports only while fewer than 50 reports have been counted, the app was online at start,
		// the activity is not closing, and referral ids were stored.
		if(50 > Prefs.getCount(k(),"numConnections") && connected && !isFinishing() && hasReported) {
			// Ids are reloaded because the install referrer receiver may have stored them after
			// onCreate ran.
			userId = Prefs.getString(k(),"userID").trim();
			hashId = Prefs.getString(k(), "hashID").trim();
			reportUsage(new ReportCallback() {
				@Override
				public void onResult(String r) {
					// The count rises only after a parsed response, which is what caps reports at
					// 50.
					Prefs.increment(k(), "numConnections");
				}
			});
		}
	}
	// Counts ad events that are not on the app wall and runs the usage report
	// after more than four of them or when the event type is 2
	@Override
	public void onAdEvent(int type, boolean wall) {
		if(wall == false) {
				interstitialCount++;
			if (interstitialCount > 4 || type == 2) {
				interstitialCount = 0;
				reportUsageIfNeeded();
			}
		}
	}
	@Override
	public void setBannerVisible(boolean visible) {
		if(getResources().getBoolean(R.bool.adMob_banner_on)) {
			// Guarded by the same flag that decides whether bannerAd is created, so the handler
			// never touches a null banner.
			bannerHandler.sendEmptyMessage(visible ? showMessage : hideMessage);
		}
	}
	@Override
	public void shareGame() {
		// Fills the app name and the store link into the shared message template.
		String shareBody = getResources().getString(R.string.shareMsg)
				.replace("@appName@", getString(R.string.app_name))
				.replace("@gameUrl@",
						"http://play.google.com/store/apps/details?id="
								+ getPackageName());
		Intent sharingIntent = new Intent(
				android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				getString(R.string.app_name));
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window feature and flags must be set before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		super.onCreate(savedInstanceState);

		RelativeLayout rl = new RelativeLayout(this);

		// Check for network connection
		connected = isNetworkConnected();

		if(connected) {
			// Detect the user's country by ip address
			detectCountry();
		}

		// Set up the AppBrain interstitial and mark ads ready once its callback runs
		appBrainAd = g_2.a().a(com.appbrain.a_2.d)
		.a(new Runnable() {
			public void run() {
				appBrainAd.a(k());
				interstitialReady = true;
			}
		}).a(k());

		// Configure the view for the game
		c cfg = new c();
		cfg.g = 2;
		View gameView = a(new GameApp(this), cfg);
		rl.addView(gameView);
		adRequest = new com.google.android.gms.ads.c_2.a().a();
		if (getResources().getBoolean(R.bool.adMob_banner_on)) {
			bannerAd = new e_2(this);
			bannerAd.setAdUnitId(getString(R.string.adMob_banner_id));
			bannerAd.setAdSize(d_2.g);
			bannerAd.setAdListener(new com.google.android.gms.ads.a_2() {
				@Override
				public void a(int errorCode) {
					super.a(errorCode);
				}
			});
			bannerAd.a(adRequest);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The banner sits in the top-right corner over the game view.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			rl.addView(bannerAd, layoutParams);
		}

		if (getResources().getBoolean(R.bool.adMob_interstitial_on)) {
			interstitialAd = new h(this);
			interstitialAd.a(getString(R.string.adMob_interstitial_id));
			interstitialRequest = new com.google.android.gms.ads.c_2.a().a();
			interstitialAd.a(adRequest);
		}

		setContentView(rl);


		// Initialize values
		appContext = k();
		// Store the referral ids passed in with the launch intent
		userId = "";
		hashId = "";

		// appContext, set just above, is what the static reportUsage uses; it only runs later,
		// from ad events.
		androidId = Prefs.deviceId();

			// Launch extras override the stored ids, and are persisted only when both are
			// non-empty.
			if (getIntent().hasExtra("userID")) {
				userId = getIntent().getExtras().getString("userID").trim();
				hashId = getIntent().getExtras().getString("hashID", "").trim();
				if(!userId.isEmpty() && !hashId.isEmpty()) {
					Prefs.setText(k(), "userID", userId);
					Prefs.setText(k(), "hashID", hashId);
					Prefs.setFlag(k(), "hasReported", true);
				}
			}

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the whole process after destroy so no part of the game keeps running.
		finish();

		android.os.Process.killProcess(android.os.Process.myPid());

	}
	@Override
	public void showInterstitialAd() {

		if (getResources().getBoolean(R.bool.adMob_interstitial_on)) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// When Prefs.oneIn(2) passes and an AdMob ad is loaded it is shown; otherwise
					// AppBrain shows one.
					if (Prefs.oneIn(2) && interstitialAd.a()) {
						interstitialAd.b();
					} else {
						appBrainAd.b(k());

					}
					// The listener loads the next AdMob ad and marks ads ready when its c()
					// callback runs.
					interstitialAd.a(new com.google.android.gms.ads.a_2() {
						@Override
						public void c() {
							interstitialAd.a(adRequest);
							interstitialReady = true;
						}

					});
				}
			});

		}

	}
	@Override
	public boolean isInterstitialReady() {
		// Set by the AppBrain setup callback and the AdMob listener; the game clears it through
		// clearInterstitialReady.
		return interstitialReady;
	}
	@Override
	public void clearInterstitialReady() {
		interstitialReady = false;
	}
	@Override
	public int getInterstitialFrequency() {
		// Read from resources on each call.
		return getResources().getInteger(R.integer.adMob_interstitial_frequency);
	}

	/**
	 * Receives the msg string from a parsed usage report response.
	 */
	interface ReportCallback {
		void onResult(String r);
	}
}
