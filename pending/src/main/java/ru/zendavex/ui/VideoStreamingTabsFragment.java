/*
 * Shows three stream-list pages in a ViewPager and starts the user's own broadcast from a floating
 * button. onCreateView builds the pages, restores the one- or two-column choice from shared
 * preferences and wires the button. A tap passes the agreement check, then
 * preStartVideStreamCheck, which may send a purchase request instead, then the camera and
 * microphone permission chain, and finally startVideoStream. startVideoStream runs a background
 * request and, on success, sets up a LiveRoomFragment from the JSON response and adds it to the
 * activity, guarded by the application-wide videoStreamFragmentInProgress flag. The column toggle
 * in the options menu updates all three pages and the stored preference together.
 */
package ru.zendavex.ui;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.getbase.floatingactionbutton.FloatingActionButton;

import io.agora.openlive.ui.LiveRoomFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

import ru.zendavex.adapter.VideoStreamingTabListAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.AccountService;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.User;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.Settings;

public class VideoStreamingTabsFragment extends BaseFragment
{
    private static final String TAG = VideoStreamingTabsFragment.class.getSimpleName();

    private ViewPager viewPager;

    /**
     * Item ids for the two action-bar entries; onCreateOptionsMenu adds them and
     * onOptionsItemSelected matches on them.
     */
    public static final int MENU_ID_TOP_STREAMERS = 1;
    public static final int MENU_ID_LIST_MODE = 2;

    /**
     * Values for mode; with STREAM_LIST_MODE_START_STREAM, onCreateView schedules the start check
     * instead of waiting for a tap.
     */
    public static final int STREAM_LIST_MODE_NORMAL = 1;
    public static final int STREAM_LIST_MODE_START_STREAM = 2;

    public VideoStreamingTabListAdapter videoStreamingTabListAdapter;
    /**
     * Holds the same value as the stored preference; the menu picks its icon from
     * trendStreams.multiColumnList, not from this field.
     */
    public boolean isMultilineList = false;
    /**
     * New instances are made on every onCreateView, so the column flag has to be copied into them
     * each time.
     */
    private VideoStreamingPageFragment trendStreams, nearStreams, favoriteStreams;
    private FloatingActionButton startStreamBtn;

    private int mode = STREAM_LIST_MODE_NORMAL;

    public VideoStreamingTabsFragment()
    {
        isRootFragment = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        LPApplication.sendFireBaseEvent("scr_translation", null);

        root = inflater.inflate(R.layout.fragment_video_streaming_tabs, null);

        startStreamBtn = (FloatingActionButton)root.findViewById(R.id.start_stream_btn);

        // Uses the same file name and key as the write in onOptionsItemSelected; when the key is
        // absent the list starts in single-column mode.
        SharedPreferences sp = LPApplication.getInstance().getSharedPreferences("multiColumn", Context.MODE_PRIVATE);
        if(sp!=null)
            isMultilineList = sp.getBoolean("multiColumn", false);

        videoStreamingTabListAdapter = new VideoStreamingTabListAdapter(getChildFragmentManager());
        trendStreams = new VideoStreamingPageFragment();
        nearStreams = new VideoStreamingPageFragment();
        favoriteStreams = new VideoStreamingPageFragment();

        // The pages get streaming types 1, 2 and 4, and the order of addPage calls sets their
        // order in the pager.
        trendStreams.setStreamingType(1);
        videoStreamingTabListAdapter.addPage(trendStreams);

        nearStreams.setStreamingType(2);
        videoStreamingTabListAdapter.addPage(nearStreams);

        favoriteStreams.setStreamingType(4);
        videoStreamingTabListAdapter.addPage(favoriteStreams);

        viewPager = (ViewPager) root.findViewById(R.id.search_tab_list);
        viewPager.setAdapter(videoStreamingTabListAdapter);
        // A limit of 3 keeps the pages on both sides of the current one alive, which with three
        // pages covers every page.
        viewPager.setOffscreenPageLimit(3);

        trendStreams.multiColumnList = isMultilineList;
        nearStreams.multiColumnList = isMultilineList;
        favoriteStreams.multiColumnList = isMultilineList;

        startStreamBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The agreement is stored per login; until it is accepted, a tap only opens the
                // agreement popup and no stream is started from here.
                User user = LPApplication.getInstance().getAccountService().getUser();

                boolean streamAgreement = Settings.getStreamAgreement(user.login);

                if (!streamAgreement)
                    UserHomeActivity.getInstance().showStreamAgreementPopup();
                else
                    preStartVideStreamCheck();
            }
        });

        // The button is hidden below API 21; the delayed start for STREAM_LIST_MODE_START_STREAM
        // below does not check the SDK level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            startStreamBtn.setVisibility(View.GONE);

        if (mode == STREAM_LIST_MODE_START_STREAM) {
            // Runs the check 1.5 s later on the main thread's looper; unlike the button, this path
            // skips the agreement check.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    preStartVideStreamCheck();
                }
            }, 1500L);
        }

        LPApplication.getInstance().videoStreamFragmentInProgress = false;

        return root;
    }

    /**
     * Takes the click lock from BaseFragment before any other check, so taps that arrive while the
     * lock is held return early.
     */
    public void preStartVideStreamCheck()
    {
        User user = LPApplication.getInstance().getAccountService().getUser();

        if (!isAllowItemClick())
            return;
        else
            setAllowItemClick(false);

        // non-star users have to buy premium first when streaming is limited to premium users
        if (!user.isStar && (user.isStar || FireBaseRemoteConfigHelper.startStreamByPremiumUsersOnly()) && FireBaseRemoteConfigHelper.startStreamByPremiumUsersOnly()) {
            // A non-star user gets a payment request for "elite" with origin "invisible" and event
            // "purchase", and no stream is started.
            ArrayList<BasicNameValuePair> args = new ArrayList<BasicNameValuePair>();
            args.add(new BasicNameValuePair("origin", "invisible"));
            args.add(new BasicNameValuePair("event", "purchase"));
            LPApplication.getInstance().getAccountService().makePaymentServiceRequest("elite", args);
            return;
        }

        // When a permission is missing, a request is sent and the flow continues in
        // onRequestPermissionsResult, not here.
        if(!checkPermission())
                return;
        else
            startVideoStream();
    }

    /**
     * videoStreamFragmentInProgress blocks a second start while one is running. It is cleared on a
     * failed response, on an ok response without a translation id, on back, and on the next
     * onCreateView.
     */
    private void startVideoStream()
    {
        // The event is sent before the guards below, so it is counted even when a start is
        // blocked.
        LPApplication.sendFireBaseEvent("video_try", null);

        if(UserHomeActivity.getInstance() == null)
            return;

        if(LPApplication.getInstance().videoStreamFragmentInProgress)
            return;

        // Set on the main thread before the task runs, so a second call made while the request is
        // still pending returns at the check above.
        LPApplication.getInstance().videoStreamFragmentInProgress = true;

        // Device report that goes with the start request and with the status reset; it is final so
        // the background task can read it.
        final StringBuilder builder = new StringBuilder();
        builder.append(String.format("Os version:Android %s\n", android.os.Build.VERSION.RELEASE));
        builder.append(String.format("Device brand:%s\n", android.os.Build.BRAND));
        builder.append(String.format("Device model:%s\n", Build.MODEL));
        builder.append(String.format("Noise Suppressor:%b\n", NoiseSuppressor.isAvailable()));
        builder.append(String.format("Automatic Gain Control:%b\n", AutomaticGainControl.isAvailable()));
        builder.append(String.format("Locale:%s\n", LPApplication.currentLocale.toString()));
        // The version text is fixed here rather than read from the installed package.
        builder.append("App version:2.97.85\n");

        LPAsyncTask<Void, Void, LPResponse> startStreamTask = new LPAsyncTask<Void, Void, LPResponse>(getActivity())
        {
            @Override
            protected void onPreExecute()
            {
                // Set before super.onPreExecute so the base class already sees it when it runs.
                showDialog = false;
                super.onPreExecute();
            }

            @Override
            protected LPResponse doInBackground(Void... params)
            {
                AccountService accountService = LPApplication.getInstance().getAccountService();

                // Runs off the main thread; the co-streaming flag from remote config is passed on
                // unchanged.
                LPResponse response = accountService.startVideoStreaming(builder.toString(), FireBaseRemoteConfigHelper.getInstance().isVideoCoStreamingEnabled());

                // the account already has a stream: reset its status
                if (response.errno == 4)
                    response = LPApplication.getInstance().getAccountService().updateVideoStreamingStatus(0, builder.toString());

                return response;
            }

            @Override
            protected void onPostExecute(LPResponse response)
            {
                super.onPostExecute(response);

                if (response.ok)
                {
                    // A null fallback shows a missing key, and an empty value is handled the same
                    // way; clearing the flag lets the next tap retry.
                    String translationId = response.jsResponse.optString("translation", null);
                    if(translationId==null || translationId.isEmpty()) {
                        LPApplication.getInstance().videoStreamFragmentInProgress = false;
                        return;
                    }

                    LiveRoomFragment fragment = new LiveRoomFragment();

                    // The opt getters return 0 when subscribers or chat_id are absent, so the
                    // fragment gets zero instead of an exception.
                    int subscribers = response.jsResponse.optInt("subscribers");
                    long chatId = response.jsResponse.optLong("chat_id");
                    // Read again without a fallback; the check above has already made sure it is
                    // present and non-empty.
                    String translation_id = response.jsResponse.optString("translation");
                    String key = response.jsResponse.optString("key");
                    String signalUrl = response.jsResponse.optString("signalUrl");
                    fragment.setChannelId(translation_id);
                    fragment.setSecurityKey(key);
                    fragment.STREAM_HOST = signalUrl;
                    // Group-call mode is on only when isgroup is exactly 1; a missing key counts
                    // as 0.
                    fragment.setGroupCallMode(response.jsResponse.optInt("isgroup", 0) == 1);

                    // Credentials are used only when both username and credential are present. For
                    // example, {urls: "turn:a", username: "u"} with no credential is added as a
                    // server without credentials, and non-object entries are skipped.
                    JSONArray iceServers = response.jsResponse.optJSONArray("iceServers");
                    if (iceServers != null) {
                        for (int i = 0; i < iceServers.length(); i++) {
                            JSONObject server = iceServers.optJSONObject(i);
                            if (server != null) {
                                String serverURL = server.optString("urls");
                                String username = server.optString("username", null);
                                String cred = server.optString("credential", null);
                                if (serverURL != null) {
                                    if (username != null && cred != null) {
                                        fragment.addIceServerList(new PeerConnection.IceServer(serverURL, username, cred));
                                    } else {
                                        fragment.addIceServerList(new PeerConnection.IceServer(serverURL));
                                    }
                                }
                            }
                        }
                    }

                    // Marks the fragment as the broadcaster, with this account as the streamer,
                    // before it is added to the activity.
                    fragment.setcRole(2);
                    fragment.setAudienceCounter(subscribers);
                    fragment.setStreamChatId(chatId);
                    fragment.setStreamerUser(LPApplication.getInstance().getAccountService().getUser());

                    fragment.setBaseBroadcaster(true);

                    // The in-progress flag stays set while the live room is shown.
                    UserHomeActivity.addFragment(fragment, UserHomeActivity.VIDEO_STREAMING_TAG, false);

                    LPApplication.sendFireBaseEvent("video_created", null);

                }//end if response ok
                else
                {
                    // On failure the server error text is shown as a long toast, and the flag is
                    // cleared so the user can try again.
                    LPApplication.getInstance().showToast(response.strErr.toString(), Toast.LENGTH_LONG);
                    LPApplication.getInstance().videoStreamFragmentInProgress = false;
                }
            }
        };

        startStreamTask.executeInThreadPool();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Lets the adapter refresh its pages each time the fragment comes back to the foreground.
        videoStreamingTabListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onBackEvent()
    {
        LPApplication.getInstance().videoStreamFragmentInProgress = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

    }


    @Override
    public String getActionBarTitle()
    {
        // getString needs an attached activity; without one, null is returned as the title.
        if (getActivity() != null)
            return getString(R.string.str_video_streaming_title);
        else
            return null;
    }

    private void changeFilter() {

    }

    @Override
    public void cleanUp() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if(LPApplication.getInstance()!=null)
        {
            // Items are added only while the drawer is closed; when it is open the fragment adds
            // nothing.
            if (!UserHomeActivity.getInstance().isDrawerIsOpened()) {

                // This item is added first, so getItem(0) below refers to it; its icon shows the
                // layout a tap switches to, e.g. the two-column icon while the list is
                // single-column.
                menu.add(Menu.NONE, MENU_ID_LIST_MODE, Menu.NONE, LPApplication.getInstance().getString(R.string.str_video_streaming_title)).setIcon(R.drawable.two_column_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

                if(!trendStreams.multiColumnList)
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.two_column_icon));
                else
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.one_column_icon));

                // Opens TopStreamersTabsFragment through onOptionsItemSelected.
                menu.add(Menu.NONE, MENU_ID_TOP_STREAMERS, Menu.NONE, LPApplication.getInstance().getString(R.string.str_video_streaming_title)).setIcon(R.drawable.icon_top_streamers).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only this branch reports the item as handled; list-mode handling falls through to return
        // false.
        if(item.getItemId() == MENU_ID_TOP_STREAMERS)
        {
            UserHomeActivity.addFragment(new TopStreamersTabsFragment(), UserHomeActivity.VIDEO_STREAMING_TOP_TAB_TAG, false);
            return true;
        }
        if(item.getItemId() == MENU_ID_LIST_MODE){

            // The new state comes from trendStreams alone and is written to all three pages, each
            // redrawn with updateUI, so they stay in step.
            if(!trendStreams.multiColumnList) {
                trendStreams.multiColumnList = true;
                trendStreams.updateUI();
                nearStreams.multiColumnList = true;
                nearStreams.updateUI();
                favoriteStreams.multiColumnList = true;
                favoriteStreams.updateUI();

                isMultilineList = true;

            }else {
                trendStreams.multiColumnList = false;
                trendStreams.updateUI();
                nearStreams.multiColumnList = false;
                nearStreams.updateUI();
                favoriteStreams.multiColumnList = false;
                favoriteStreams.updateUI();

                isMultilineList = false;
            }

            // Stored under the same name and key that onCreateView reads, so the choice survives
            // the next view creation.
            SharedPreferences sp = LPApplication.getInstance().getSharedPreferences("multiColumn", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("multiColumn", isMultilineList);
            editor.apply();

            // Rebuilding the menu runs onCreateOptionsMenu again, which swaps the icon to match
            // the new state.
            getActivity().invalidateOptionsMenu();
        }

        return false;
    }

    /**
     * Request codes are 3 for the camera and 2 for the microphone; true means both are granted,
     * and false means one request is now pending.
     */
    public boolean checkPermission()
    {
        // the audio permission is only checked once the camera permission is granted
        return checkSelfPermission(Manifest.permission.CAMERA, 3)
                && checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2);
    }

    public boolean checkSelfPermission(String permission, int requestCode)
    {

        // The check uses the application context; when the permission is missing, the fragment
        // requests only this one and reports false.
        if (ContextCompat.checkSelfPermission(LPApplication.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, requestCode);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Log.v("TEST", "onRequestPermissionsResult "+requestCode+" "+ Arrays.toString(permissions)+" "+Arrays.toString(grantResults));
        // Each request carries one permission, so only the first result is examined. Example:
        // granting the camera (code 3) calls checkPermission again, which requests audio with code
        // 2; granting that calls startVideoStream.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            Log.v("TEST", " CAMERA:"+String.valueOf(ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.CAMERA))+
                    " AUDIO:"+String.valueOf(ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.RECORD_AUDIO)));

            // Resuming here goes straight to startVideoStream; the click lock and purchase check
            // of preStartVideStreamCheck are not run again.
            if(requestCode == 2 || requestCode == 3 ){

                if(checkPermission())
                    startVideoStream();
            }

        }
    }

    /**
     * mode is only read in onCreateView, so it has to be set before the view is created.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
