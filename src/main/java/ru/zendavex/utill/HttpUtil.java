/*
 * Sends HTTP requests through the application's shared OkHttp clients and turns each reply into an
 * LPResponse holding an error number, error text, the raw body and the parsed JSON. The
 * httpRequestWrapper overloads turn a string resource into default error text and fill in the
 * action tag before calling sendHttp, then pass any non-empty "warn" field to the listener.
 * sendHttp retries with doubling pauses and waits for connectivity. It coordinates
 * re-authentication through two static flags shared by every instance, so an auth in progress on
 * one thread holds back requests on others. sendMultiPart uploads one file with name and album
 * fields.
 */
package ru.zendavex.utill;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.IOException;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.AccountService;
import ru.zendavex.data.LPResponse;

public class HttpUtil 
{
	/**
	 * Static and volatile so all instances and threads see it. While it is true, sendHttp executes
	 * only the "ra" and "lo" actions and does not use up attempts. beginAuth sets it atomically so
	 * that only one thread starts re-authentication.
	 */
	private static volatile boolean waitForAuth = false;
	/**
	 * Set from the listener's reAuth result. While it is true, each sendHttp pass that reaches the
	 * end of its loop returns errno -1, until resetState clears it.
	 */
	private static volatile boolean needLogout = false;
	final private HttpStateListener httpListener;
	private static final int MAX_ATTEMPTS_COUNT = 3;
	/**
	 * Per-instance count of failed attempts across calls, reset to zero by any response with a
	 * successful status. Reaching 9 makes sendHttp ask the listener to quit the app; with three
	 * attempts per call, that is three fully failed calls with no success between them.
	 */
	private int totalBadRequestCount = 0;

	private InternetStatus internetStatus;

	public static final String TAG = "HTTP";

	/**
	 * Values for sendMultiPart's addTo: ADD_FOTO names the file part "addfoto", and any other
	 * value names it "addfile".
	 */
	public static final int ADD_FILE = 1;
	public static final int ADD_FOTO = 2;

	public HttpUtil(HttpStateListener httpListener)
	{
		this.httpListener = httpListener;
        internetStatus = new InternetStatus(LPApplication.getInstance());
	}
	
	public boolean isOnline()
	{
		return internetStatus.isOnline();
	}
	
	/**
	 * errno and error are the defaults sendHttp uses when the JSON reply lacks those fields. The
	 * warning check is skipped when the response carries no parsed JSON.
	 */
	public LPResponse httpRequestWrapper(String url, ArrayList<NameValuePair> params, int errno, String error, String action, boolean isPOST)
	{
		LPResponse response = sendHttp(url, params, errno, error, action, isPOST);

        String warn = null;

        if (response.jsResponse != null) {
            warn = response.jsResponse.optString("warn", null);
        }
		
		if (warn != null && !warn.isEmpty()) {
			httpListener.showServerWarning(warn);
		}
		
		return response;
	}

	/**
	 * A positive rstr is looked up as a string resource for the default error text, while zero or
	 * a negative value leaves it empty. The action is fixed to "HTTP", which sendHttp handles as
	 * an ordinary JSON request.
	 */
	public LPResponse httpRequestWrapper(String url, ArrayList<NameValuePair> params, int errno, int rstr, boolean isPOST)
	{
		String error = "";
		if (rstr > 0) {
			error = LPApplication.getInstance().getResources().getString(rstr);
		}
		return httpRequestWrapper(url, params, errno, error, "HTTP", isPOST);
	}

	public LPResponse httpRequestWrapper(String url, ArrayList<NameValuePair> params, int rstr, boolean isPOST)
	{
		// Uses -1 as the default error number when the reply has no errno field.
		return httpRequestWrapper(url, params, -1, rstr, isPOST);
	}
	
	public LPResponse httpRequestWrapper(String url, ArrayList<NameValuePair> params, boolean isPOST)
	{
		return httpRequestWrapper(url, params, R.string.err_internet_failed, isPOST);
	}

	/**
	 * Works like the errno/rstr overload but takes an action such as "get", "ra" or "lo" from the
	 * caller; a null or empty action falls back to "HTTP".
	 */
	public LPResponse httpRequestWrapper(String url, ArrayList<NameValuePair> params, int errno, int rstr, boolean isPOST, String action)
	{
		String error = "";
		if (rstr > 0) {
			error = LPApplication.getInstance().getResources().getString(rstr);
		}
		if (action == null || action.isEmpty()) {
			action = "HTTP";
		}
		return httpRequestWrapper(url, params, errno, error, action, isPOST);
	}

    int count = 20;

	/**
	 * For GET, every parameter becomes a query parameter; for POST, they become multipart form
	 * fields and the URL stays as given. A POST with null or empty params gets no body, so the
	 * builder's default GET method is used. Each loop pass creates a new Call from the same
	 * Request, because an OkHttp Call can be executed only once.
	 */
	public LPResponse sendHttp(String url, ArrayList<NameValuePair> params, int errno, String error, String action, boolean isPOST)
	{
		Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        MultipartBody.Builder multipartBuilderTMP = null;

		if (params != null) {
			for (int i=0;i<params.size();i++) {
				if (!isPOST) {
					uriBuilder.appendQueryParameter(params.get(i).getName(), params.get(i).getValue());
				} else {
                    if (multipartBuilderTMP == null) multipartBuilderTMP = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    multipartBuilderTMP.addFormDataPart(params.get(i).getName(), params.get(i).getValue());
				}
			}
		}
		
		Log.w("TEST", "builderOk.toString():"+uriBuilder.build().toString());
		String builderOk = uriBuilder.build().toString();
				
		Request.Builder request_ = new Request.Builder()
			.url(builderOk)
			.addHeader("Referer", LPApplication.getInstance().getResources().getString(R.string.REFERRER))
			.addHeader("User-Agent", LPApplication.getInstance().getResources().getString(R.string.USER_AGENT)+"2.97.85")
			.addHeader("Content-Language", LPApplication.currentLocale.getLanguage());

		if (isPOST && multipartBuilderTMP != null) {
			request_.post(multipartBuilderTMP.build());
		}

        Request request = request_.build();

		HttpCookie extSession = LPCookieManager.getInstance().getCookie("ext_session");
		
		Call call;
		// Up to three attempts, with pauses of 1 s, 2 s and then 4 s after each failure. For
		// example, three network errors in a row sleep 7 s in total before the method returns
		// errno -1.
		int attemptsLeft = MAX_ATTEMPTS_COUNT;
		long sleepFor = 1000;
		while (attemptsLeft > 0) {
			call = LPApplication.getHttpClient().newCall(request);

			if (call.isCanceled()) {
				return new LPResponse();
			}

			// When offline, the listener is told only if the application status is at least 2. The
			// thread then checks connectivity about once a second, up to 100 times. After
			// reconnecting it waits 2 s more and retries without using an attempt; if still
			// offline, it returns errno 100.
			if (!internetStatus.isOnline()) {
				if (LPApplication.getInstance().getApplicationStatus() >= 2) {
					if (httpListener != null) {
						httpListener.connectionGone();
					}
				}

				int attCount = 100;
				while (attCount-- > 0) {
					if (!isOnline()) {
						try {
							Thread.sleep(1000);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						try {
							Thread.sleep(2000);
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					}
				}

				if (!isOnline()) {
					return new LPResponse(100, LPApplication.getInstance().getResources().getString(R.string.err_no_internet), null);
				}
				else {
					continue;
				}
			}

			AccountService.noInternetStubAlreadyShown = false;

			Response response = null;
			// While another thread holds waitForAuth, only the "ra" and "lo" actions run. Any
			// other request leaves response null and goes on to the waiting logic below without
			// losing an attempt.
			if (!waitForAuth || "ra".equals(action) || "lo".equals(action))
			try {

				response = call.execute();

				if (response.isSuccessful()) {
					totalBadRequestCount = 0;

					String responseStr = response.body().string();

					// The "get" action returns the raw body with errno 0 and skips JSON parsing.
					if ("get".equals(action)) {
						return new LPResponse(0, "", responseStr, null);
					}

					JSONObject jRoot = new JSONObject(responseStr);

					// The reply's errno overrides the caller's default. Errno 0 clears the error
					// text; otherwise the reply's "error" field replaces it when present.
					int errno_ = jRoot.optInt("errno", errno);
					if (errno_ == 0) {
						error = "";
					} else {
						error = jRoot.optString("error", error);
					}

					// Errno 1000 returns at once and tells the listener, unless the application
					// status is -1.
					if (errno_ == 1000) {
						if (httpListener != null && LPApplication.getInstance().getApplicationStatus() != -1) {
							httpListener.worksOnServerStub();
						}
						return new LPResponse(1000, LPApplication.getInstance().getResources().getString(R.string.err_works_on_server_stub), null);
					}

					// Errno 24: the flag holds back other requests while the listener sends the
					// API token. On success the same request is retried without using an attempt.
					// On failure, control falls through and the reply is returned as a normal
					// result.
					if (errno_ == 24) {
						waitForAuth = true;
						boolean ok = httpListener.sendAPIToken();
						waitForAuth = false;

						if (ok) continue;
					}

					// Errno 1 with a status of at least 2 starts re-authentication, but only in
					// the thread that wins beginAuth; threads that lose get the errno 1 reply
					// back. A reAuth result of false retries at once. True ends the loop, which
					// returns the internet-failure response and leaves needLogout set for other
					// threads.
					if (errno_ == 1 && LPApplication.getInstance().getApplicationStatus() >= 2 && beginAuth()) {
						needLogout = httpListener.reAuth();
						waitForAuth = false;
						if (!needLogout) continue;
						break;
					}

					// errno 23 is treated as a failed attempt and retried
					if (errno_ != 23) {
						return new LPResponse(errno_, error, responseStr, jRoot);
					}
				} else {
					Log.v("TEST", "ERROR response:" + response.message() + " response:" + response.body());
					// An unsuccessful status closes the response and counts as a failed attempt.
					response.close();
				}

			} catch (IOException e) {
				// I/O errors, and any other exception caught below such as malformed JSON, are
				// only logged, so the attempt counts as failed.
				e.printStackTrace();

				Log.v("TEST", "e.getMessage:"+e.getMessage());
			} catch (Exception e) {
                e.printStackTrace();
            }

			if (!waitForAuth) {
				attemptsLeft--;
			} else {
				Log.v("TEST", "awaiting reauth");
			}

			if (call.isCanceled()) {
				break;
			}

			if (response != null) {
				if (response.code() == 502 || response.code() == 400) {
					String lastServerUrl = Settings.getLastBaseUrl();
					String original = LPApplication.getInstance().getResources().getString(R.string.BASE_SERVER_API_URL);
				}
			}

			// Counts only when no auth is pending. The ninth such failure makes the listener quit
			// the app and returns errno -1 with an empty JSON object.
			if (!waitForAuth && ++totalBadRequestCount >= 9) {
				httpListener.quitApp();
				return new LPResponse(-1, "", "", new JSONObject());
			}

			if (needLogout) {
				Log.v("TEST", "need logout - request cancelled");
				return new LPResponse(-1, "", "", new JSONObject());
			}        
		
			try {
				Thread.sleep(sleepFor);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// While auth is pending, also waits up to about 20 s (100 checks, 200 ms apart) for
			// connectivity before the next pass.
			if (waitForAuth) {
				int i = 100;
				while (i-- > 0) {
					if (!isOnline()) {
						try {
							Thread.sleep(200);
						} catch (Exception e) {
							e.printStackTrace();
						}				
					} else {
						break;
					}
				}
			}

			sleepFor *= 2;
		}

		// Reached when attempts run out, when the call was cancelled, or when reAuth asked for
		// logout.
		return new LPResponse(-1, LPApplication.getInstance().getResources().getString(R.string.err_internet_failed), null);
	}
	
	
    /**
     * params holds alternating keys and values. The last File value becomes the upload, and every
     * other value is turned into a string. Of the string fields, only "name" and one of "num" or
     * "sys" are sent; the album field takes whichever of those two came last. A File value is
     * required, since its name is read while the body is built. The file part is always typed
     * image/jpeg, whatever addTo is.
     */
    public LPResponse sendMultiPart(String url, Object[] params, int addTo)
    {
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        ArrayList<NameValuePair> strParams = new ArrayList<>();
        File fileToSend = null;
		for (int i=0;i<params.length;i+=2) {			
			if (params[i+1] instanceof File) {
				fileToSend = (File) params[i+1];
			} else {
				strParams.add(new BasicNameValuePair(params[i].toString(), params[i+1].toString()));
			}
		}
        Log.w("TEST", "builderOk.toString():"+uriBuilder.build().toString());


        String photoName = "";
        String albumNum = "";
        String sysAlbum = "";
        for (NameValuePair nvp : strParams) {
            if (nvp.getName().equals("num") || nvp.getName().equals("sys")) {
                albumNum = nvp.getValue();
                sysAlbum = nvp.getName();
            } else if (nvp.getName().equals("name")) {
                photoName = nvp.getValue();
            }
        }

        RequestBody postBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addPart(Headers.of(
                        "Content-Disposition", "form-data; name=\"name\""),
                        RequestBody.create(null, photoName))
                .addPart(Headers.of(
                        "Content-Disposition", "form-data; name=\""+sysAlbum+"\""),
                        RequestBody.create(null, albumNum))
                .addPart(Headers.of(
                        "Content-Disposition", "form-data; name=\""+(addTo == ADD_FOTO ? "addfoto" : "addfile")+"\"; filename=\"" + fileToSend.getName() + "\""),
                        RequestBody.create(MediaType.parse("image/jpeg"), fileToSend)).build();

        String builderOk = uriBuilder.build().toString();

        Request request = new Request.Builder()
            .url(builderOk)
            .addHeader("Referer", LPApplication.getInstance().getResources().getString(R.string.REFERRER))
            .addHeader("User-Agent", LPApplication.getInstance().getResources().getString(R.string.USER_AGENT)+"2.97.85")
            .addHeader("Content-Language", LPApplication.currentLocale.getLanguage())
            .post(postBody).build();

        Log.v("TEST", "fileToSend:" + fileToSend.getName() + " photoName:" + photoName + " albumNum:" + albumNum + " request:" + request);

        HttpCookie extSession = LPCookieManager.getInstance().getCookie("ext_session");

        Call call;
        int errno = -1;
        String error;
        // Only one attempt is made. Unlike sendHttp, being offline returns errno 100 at once
        // instead of waiting, and a failure returns the internet-failure response after a single 1
        // s pause.
        int attemptsLeft = 1;
        long sleepFor = 1000;
        while (attemptsLeft > 0) {
            call = LPApplication.getUploadHttpClient().newCall(request);

            if (call.isCanceled()) {
                return new LPResponse();
            }

            if (!internetStatus.isOnline()) {
                Log.w("TEST", "device is not online");
                if (LPApplication.getInstance().getApplicationStatus() >= 2) {
                    if (httpListener != null) {
                        httpListener.connectionGone();
                    }
                }
                return new LPResponse(100, LPApplication.getInstance().getResources().getString(R.string.err_no_internet), null);
            }

            try {
                long start = System.currentTimeMillis();
                Response resp = call.execute();
                if (resp.isSuccessful()) {
                    String answer = resp.body().string();

                    long END = System.currentTimeMillis();
                    Log.w("TEST", (resp.isSuccessful() ? "fileToSend HTTP status: " + resp.code() + ", in " + (END - start) + " ms, attempts " + attemptsLeft + ",)" : "RESPONSE is NULL") + " URI " + request.toString() + " ANSWER:" + answer);

                    JSONObject jRoot = new JSONObject(answer);

                    // A missing errno defaults to -1, and missing error text defaults to "upload
                    // error".
                    errno = jRoot.optInt("errno", -1);
                    if (errno == 0) {
                        error = "";
                    } else {
                        error = jRoot.optString("error", "upload error");
                    }

                    // Unlike sendHttp, errno 1000 tells the listener whatever the application
                    // status is.
                    if (errno == 1000) {
                        Log.w("TEST", "work on server");
                        if (httpListener != null) {
                            httpListener.worksOnServerStub();
                        }
                        return new LPResponse(1000, LPApplication.getInstance().getResources().getString(R.string.err_works_on_server_stub), null);
                    }

                    // Errno 1 with a status of at least 2 logs an analytics event describing the
                    // session and cookie state. It then cancels every queued and running call on
                    // the regular client, asks the listener to re-authenticate, and returns the
                    // reply without retrying; the reAuth result is not used here.
                    if (errno == 1 && LPApplication.getInstance().getApplicationStatus() >= 2) {
                        // Errors while building the event are caught, so re-authentication still
                        // runs.
                        try {
                            Map<String, String> p = new HashMap<>();
                            SharedPreferences cookies = LPApplication.getInstance().getSharedPreferences("Cookie", Context.MODE_PRIVATE);
                            String cookie = cookies.getString("Cookie", null);
                            p.put("app status", String.valueOf(LPApplication.getInstance().getApplicationStatus()));
                            p.put("request", String.valueOf(builderOk));
                            p.put("prev session",String.valueOf(LPCookieManager.getInstance().prevSession != null));
                            p.put("curr session",String.valueOf(LPCookieManager.getInstance().currSession != null));
                            p.put("COOKIES", String.valueOf(cookie != null));
                            p.put("Referer", LPApplication.getInstance().getResources().getString(R.string.REFERRER));
                            p.put("User-Agent", LPApplication.getInstance().getResources().getString(R.string.USER_AGENT)+"2.97.85");
                            p.put("user",  String.valueOf(LPApplication.getInstance().getAccountService().getUser().login));
                            if (LPCookieManager.getInstance().getCookie("ext_session") != null) {
                                p.put("ext_session_curr", "true");
                            }
                            if (LPCookieManager.getInstance().getCookieFromStorage("ext_session") != null) {
                                p.put("ext_session_curr_persist", "true");
                            }
                            p.put("during_upload", "true");
                            if (extSession != null) {
                                p.put("ext_session_onstart", "true");
                            }
                            p.put("serverAnswer", String.valueOf(answer));

                            FlurryAgent.logEvent("AUTH_REQUIRED", p);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.v("TEST", "fileToSend LPResponse.AUTH_REQUIRED:" + LPApplication.getInstance().getApplicationStatus());
                        LPApplication.getHttpClient().dispatcher().cancelAll();

                        httpListener.reAuth();
                        return new LPResponse(errno, error, answer, jRoot);
                    } else {
                        return new LPResponse(errno, error, answer, jRoot);
                    }
                } else {
                    resp.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.w("TEST", "fileToSend HTTP FAILED:" + attemptsLeft + " REQUEST URI " + request.toString());

            attemptsLeft--;

            try {
                Thread.sleep(sleepFor);
            } catch (Exception e) {
                e.printStackTrace();
            }

            sleepFor *= 2;
        }

        return new LPResponse(-1, LPApplication.getInstance().getResources().getString(R.string.err_internet_failed), null);
    }

	
	/**
	 * Callbacks through which request code reports lost connectivity, server stub mode, warnings
	 * and auth needs. sendAPIToken and reAuth run on the requesting thread, and their results
	 * decide whether sendHttp retries.
	 */
	public interface HttpStateListener
	{
		public boolean sendAPIToken();
		public boolean reAuth();
		public void connectionGone();
		public void devServerError();
		public void worksOnServerStub();
		public void quitApp();
		public void showServerWarning(String s);
	}

	public HttpStateListener getHttpListener() {
		return httpListener;
	}
	
	/**
	 * Clears both static flags for every instance, so sendHttp executes requests and counts
	 * attempts normally again.
	 */
	public void resetState() {
		waitForAuth = false;
		needLogout = false;
	}

	/**
	 * The class-level lock makes the test-and-set atomic. Of several threads that get errno 1 at
	 * the same moment, only one gets true and goes on to call reAuth.
	 */
	private static synchronized boolean beginAuth() {
		if (waitForAuth) return false;
		waitForAuth = true;
		return true;
	}
	
}
