/*
 * Passes the local broadcasts sent by LongPollingClientService on to java.util.Observable
 * observers. The constructor registers a receiver for BROADCAST_ACTION. For each intent it
 * receives, the receiver stores the "data" extra as the last data and parses it as a JSON array of
 * updates to set changedViews and changedSympahty. It then passes the data to the registered
 * observers. Observers are notified even when parsing fails, and an empty array leaves both flags
 * at their previous values.
 */
package ru.zendavex.backend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LongPollingObservable extends Observable
{
    public static final String EXP_DATA = "data";
    public static final String VALUE_NEW_MESSAGE = "newmess";
    public static final String VALUE_NEW_VIEWS = "look_new";
    public static final String VALUE_NEW_SYMPATHY = "like_new";
    public static final String BROADCAST_ACTION = "ru.zendavex.backend.LongPollingObservable";

    private Object mLastData = null;

    public boolean changedViews = false;
    public boolean changedSympahty = false;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent != null && intent.getExtras() != null)
            {
                mLastData = intent.getExtras().get(LongPollingObservable.EXP_DATA);

                try
                {
                    JSONArray jsArray = new JSONArray(mLastData instanceof String ? (String)mLastData : mLastData.toString());
                    // Scans from the last update backwards and stops at the first entry that has a
                    // "count" object, so that entry alone sets both flags. Entries without "count"
                    // that come before it in the scan reset both flags to false. For example,
                    // [{count:{look_new:2}}, {x:1}] first clears the flags on {x:1}, then sets
                    // changedViews to true and changedSympahty to false.
                    for(int count = jsArray.length() - 1; count >= 0; --count)
                    {
                        if(jsArray.getJSONObject(count).has("count"))
                        {
                            JSONObject jsCounters = jsArray.getJSONObject(count).getJSONObject("count");

                            if(jsCounters.optInt(VALUE_NEW_VIEWS, 0) != 0)
                                changedViews = true;
                            else
                                changedViews = false;

                            // Both branches break, so the scan ends at this entry.
                            if(jsCounters.optInt(VALUE_NEW_SYMPATHY, 0) != 0)
                            {
                                changedSympahty=true;
                                break;
                            }
                            else
                            {
                                changedSympahty = false;
                                break;
                            }
                        }
                        else
                        {
                            changedViews = false;
                            changedSympahty = false;
                        }
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

                // Observable.notifyObservers does nothing unless setChanged was called first.
                setChanged();
                notifyObservers(mLastData);
            }
        }
    };

    /**
     * Конструктор
     *
     * @param context
     *     контекст
     */
    public LongPollingObservable(Context context)
    {
        super();
        LocalBroadcastManager.getInstance(context).registerReceiver(mBroadcastReceiver, new IntentFilter(BROADCAST_ACTION));
    }

    /**
     * Returns the raw extra from the most recent broadcast, or null before any has arrived.
     */
    public Object getLastData()
    {
        return mLastData;
    }
}
