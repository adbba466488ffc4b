/*
 * Keeps a long-polling loop running against a server and relays each batch of updates to in-app
 * listeners through local broadcasts. onStartCommand builds an OkHttp client and starts a
 * background task. The task registers through getActivateInfo to get id, ts and url, then keeps
 * requesting url/id/ts, carries each returned ts into the next request, and passes the updates
 * array to notifyObservers. notifyObservers broadcasts it under LongPollingObservable's action and
 * data key. Polling runs only while the app is resumed, online and at application status 2 or
 * higher. disconnect stops the loop by setting isEnd, cancelling the task and aborting in-flight
 * calls.
 */
package ru.zendavex.backend;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.utill.InternetStatus;
import ru.zendavex.utill.LPAsyncTask;

public class LongPollingClientService extends Service
{
	public static final String JSON_LONGPOLLING_CHANNEL = "channel";
	public static final String STREAMS_CHANNEL_NAME = "translations";
	private static final int SLEEP_ACTIVATE_1ST = 500;
	private static final int SLEEP_ACTIVATE_MORE = 5*1000;
	private static final String TAG = LongPollingClientService.class.getSimpleName();
	private final Handler mhandler = new Handler();
	/**
	 * Set by disconnect and cleared by connect. The poll loop checks it at the end of each pass
	 * and leaves when it is set.
	 */
	private boolean isEnd = false;
	/**
	 * Milliseconds to wait before each registration attempt in getActivateInfo; it starts at 500.
	 */
	private long sleepTime = SLEEP_ACTIVATE_1ST;
	private LPAsyncTask<Void, Void, Void> mConnectionThread;
	private InternetStatus mInternetStatus;
	private final IBinder binder = new LocalBinder();
	private Intent mIntent;
	private OkHttpClient okHttpClient;

	@Override
	public IBinder onBind(Intent intent)
	{
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Returns whatever the base Service reports as the restart mode.
		int nInitState = super.onStartCommand(intent, flags, startId);
		mInternetStatus = new InternetStatus(this);
		mIntent = new Intent(LongPollingObservable.BROADCAST_ACTION);

		// Cancels the calls on any earlier client before replacing it, so a repeated start leaves
		// no old requests running.
		disconnect();
		okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(this.getResources().getInteger(R.integer.long_poling_connection_timeout),TimeUnit.MILLISECONDS)
				.build();

		connect();
		return nInitState;
	}

	private void notifyObservers(final Object jsonArrayDatas)
	{
		// Posted to the handler's thread. Each post sends its own copy of the Intent, so a queued
		// broadcast keeps its data.
		mhandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				String strJSONArray = jsonArrayDatas.toString();
				Intent intent = new Intent(mIntent);
				intent.putExtra(LongPollingObservable.EXP_DATA, strJSONArray);
				LocalBroadcastManager.getInstance(LongPollingClientService.this).sendBroadcast(intent);
			}
        });
    }

	private JSONObject getActivateInfo(LPAsyncTask<Void, Void, Void> task)
	{
		JSONObject jsResult;
		jsResult = null;

		// Retries until the server answers with errno 0 or the task is cancelled. If the app is
		// offline or not resumed, no request is made and errno stays -1, so the loop keeps
		// waiting. Exceptions are logged and count as a failure. On cancellation it returns the
		// last response seen, which may be null.
		while (!task.isCancelled()) {
			int errno = -1;

			try {
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
				}

				// Checked again after the sleep so that a cancellation during the wait skips the
				// request.
				if (task.isCancelled())
					return jsResult;

				if (LPApplication.getInstance().getAccountService().isOnline(false) && LPApplication.getInstance().isResumed())
				{
					Log.d("LONPOLLING", "Try to connect longpolling server");
					final ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
					LPResponse httpResponse = LPApplication.getInstance().getAccountService().httpRequestWrapper("a-lpool_init/", params, false);
					Log.d("LONPOLLING", "longpolling server response:" + httpResponse.strServerResponse);

					errno = httpResponse.errno;

					jsResult = httpResponse.jsResponse;
				} else
					Log.d(TAG, "getActivateInfo: application is in background");
			} catch (Exception e) {
				Log.e(TAG, "", e);
			}

			if (errno == 0)
				break;
		}

		return jsResult;
	}

	private void connect()
	{
		disconnect();
		isEnd = false;

		mConnectionThread = new LPAsyncTask<Void, Void, Void>(null)
		{
			@Override
			protected Void doInBackground(Void... voids)
			{
				int errno = -1;
				String id = null;
				String url = null;
				String ts = null;
				JSONObject jsAttrs = null;
				String strPollingResult = null;

				while (!isCancelled())
				{
					try
					{
						// If any condition fails, the task idles in 200 ms steps instead of
						// polling.
						if (LPApplication.getInstance() != null && LPApplication.getInstance().isResumed() && mInternetStatus.isOnline() &&
								LPApplication.getInstance().getApplicationStatus() >= 2)
						{
							// errno starts at -1, so the first pass registers, and any nonzero
							// errno from a poll forces registration again.
							if(errno != 0)
							{
								Log.v("LONPOLLING", "try to register on longpolling server");
								jsAttrs = getActivateInfo(this);

								// If jsAttrs is null or a key is missing, get throws, and the
								// catch below pauses 500 ms before the next pass.
								id  = jsAttrs.get("id").toString();
								ts  = jsAttrs.get("ts").toString();
								url = jsAttrs.get("url").toString();

								if(id != null && ts != null && url != null)
									Log.v("LONPOLLING", "Register on longpolling server is OK");
								else
								{
									if(isEnd)
										break;
									continue;
								}
							}

							// Right after registration, errno comes from the registration response
							// and defaults to 0 when that response has no errno.
							errno = jsAttrs.optInt("errno", 0);
							if(errno == 0)
							{
								// For example, base url U, id 7 and ts 100 give U/7/100.
								String strURL = String.format("%s/%s/%s", url, id, ts);
								strPollingResult = sendHttp(strURL);

								// sendHttp returns an empty string on failure, so a failed request
								// loops back and polls again with the same ts.
								if(strPollingResult != null && strPollingResult.length() > 0)
								{
									strPollingResult = new String(strPollingResult.getBytes(), "UTF-8");
									Log.v("LONPOLLING", "long polling result:" + strPollingResult);
									jsAttrs = new JSONObject(strPollingResult);

									// The returned ts is used in the next request; if it is
									// missing, it falls back to "0".
									ts = jsAttrs.optString("ts", "0");

									errno = jsAttrs.optInt("errno", 0);
									if (errno == 0 && !isCancelled())
										notifyObservers(jsAttrs.getJSONArray("updates").toString());
								}
							}
						}
						else
						{
							try
							{
								Thread.sleep(200);
							}
							catch(InterruptedException e)
							{
							}

							if(isCancelled())
								return null;
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						try
						{
							Thread.sleep(500);
						}
						catch (InterruptedException e1)
						{
						}
					}

					if(isEnd)
						break;
				}

				return null;
			};
		};
		mConnectionThread.executeInThreadPool();

		return;
	}

	public void disconnect()
	{
		// isEnd is set before cancelling, and cancelAll aborts a poll that is blocked waiting on
		// the server.
		isEnd = true;

		if(okHttpClient != null)
			okHttpClient.dispatcher().cancelAll();

		if(mConnectionThread != null)
			mConnectionThread.cancel(true);
	}

	public class LocalBinder extends Binder
	{
		/**
		 * Lets a bound client reach this instance, for example to call disconnect.
		 */
		public LongPollingClientService getService()
		{
			return LongPollingClientService.this;
		}
	}

	@Override
	public void onDestroy()
	{
		disconnect();
		super.onDestroy();
	}

	public String sendHttp (String url)
	{
		OkHttpClient client = okHttpClient;
		Request request = new Request.Builder().url(url).build();
		try
		{
			Response response = client.newCall(request).execute();

			// Any exception, including a cancelled call, gives an empty string, which the poll
			// loop treats as no data.
			return response.body().string();
		}
		catch(Exception e)
		{
			return "";
		}
	}
}
