/*
 * Runs a fetch in the background from two strings. doInBackground casts its parameters to String[]
 * and passes them to request, which gives uri[0] and uri[1] to UrlFetcher.fetch and prints whether
 * a result came back. onPostExecute passes the result to handleResult, which only calls the base
 * onPostExecute.
 */
package com.brilenix.fourbones;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

public class RequestTask extends AsyncTask {

	private Context context;
	private String text;
	public RequestTask(Context _context,String _text){
		context=_context;
		text=_text;
	}

	/**
	 * At least two strings are required: uri[1] is read for the log line before the fetch.
	 */
	protected String request(String... uri) {
		UrlFetcher uf=new UrlFetcher();
		String result;
		Log.d(TAG, "doInBackground result = " + uri[1]);
		result = uf.fetch(uri[0],uri[1]);
		if(result!=null){
			System.out.println("resultbaby:"+result);
			System.out.println("network:success");
		}
		else {
			System.out.println("failed");
		}
		return result;
	}

	protected void handleResult(String s) {
		super.onPostExecute(s);
	}

	/*
	Below are 3 lifecycle functions of the AsyncTask class.
	 */
	@Override
	protected Object doInBackground(Object[] params) {
		return request((String[])params);
	}

	@Override
	protected void onPostExecute(Object o) {
		handleResult((String)o);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	private static final String TAG = "RequestTask";
}
