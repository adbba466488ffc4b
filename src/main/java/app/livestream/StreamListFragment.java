/*
 * Lists live streams for the type button the user selects. Pages load on the background executor,
 * and each reply is posted to the main thread. showStreams keeps a reply only if it comes from the
 * loader still in use. A tap on a row subscribes to that stream and opens a LiveRoomFragment as
 * viewer, with role 1. The start button checks the stream agreement, then asks for the camera and
 * microphone one at a time, then opens a stream on the server and a room as broadcaster, with role
 * 2. The opening flag keeps watch and start requests from overlapping.
 */
package app.livestream;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResult;
import app.block.BlockList;
import app.catalog.AppPreferences;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import app.loader.VideoStreamLoader;
import app.loader.VideoStreamLoaderFactory;
import app.loader.VideoStreamLoaderInjector;
import app.navigation.Analytics;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.notify.ToastHelper;
import app.rating.HomePopupController;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zendavex.app.R;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;

import search.listener.CountListener;

/**
 * The live streams section: the streams on air in three lists (popular, near, favourite
 * streamers), a tap watches one, and the start button begins one's own stream once the stream
 * rules are accepted and the camera and microphone are allowed. Mode 2 starts the stream as soon
 * as the section opens.
 */
@AndroidEntryPoint
public class StreamListFragment extends StreamBaseFragment {

    /**
     * The default mode: the section only lists streams.
     */
    public static final int MODE_NORMAL = 1;
    /**
     * Set through setMode before the view is created; onCreateView then schedules the start of the
     * user's own stream.
     */
    public static final int MODE_START_STREAM = 2;

    /** The lists' loader types: popular, near, favourite streamers. */
    private static final int[] TYPES = {1, 2, 4};

    public Analytics analytics;

    public FragmentNavigator navigator;

    public HomePopupController popupController;

    public AppPreferences preferences;

    public PaymentController paymentController;

    public BillingHelper billingHelper;

    public ToastHelper toastHelper;

    public BlockList blockList;

    /**
     * Read only in onCreateView, so setMode takes effect only if it is called before the view
     * exists.
     */
    private int mode = MODE_NORMAL;

    /**
     * Replaced on every type change. showStreams compares a reply's loader with this field to drop
     * replies from an earlier type.
     */
    private VideoStreamLoader loader;

    private final StreamsAdapter adapter = new StreamsAdapter();

    private SwipeRefreshLayout refreshLayout;

    /**
     * Kept parallel to TYPES: button i selects TYPES[i].
     */
    private final TextView[] typeButtons = new TextView[TYPES.length];

    /**
     * Allows only one page request at a time. It is cleared by a reply from the current loader, or
     * by a type change.
     */
    private boolean loading;

    /** A watch or start request is running; another tap waits for it. */
    private boolean opening;

    public StreamListFragment() {
        isRoot = true;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String getTitle() {
        // getString needs a host, so the title is null when detached.
        return getActivity() != null ? getString(R.string.str_video_streaming_title) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_stream_list, null);
        analytics.logEvent("scr_translation");
        RecyclerView list = rootView.findViewById(R.id.stream_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Asks for more when the last visible row is within 5 of the end. For example,
                // with 20 rows and row 15 visible, 15 >= 15 and the next page loads. load itself
                // skips the request if one is running or the loader has no more.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5) {
                    load(false);
                }
            }
        });
        refreshLayout = rootView.findViewById(R.id.stream_list_container);
        // A pull always starts again from the first page.
        refreshLayout.setOnRefreshListener(() -> load(true));
        int[] buttonIds = {R.id.stream_type_popular, R.id.stream_type_near, R.id.stream_type_favorites};
        // buttonIds must be in the same order as TYPES, since index i links the two.
        for (int i = 0; i < TYPES.length; i++) {
            final int type = TYPES[i];
            typeButtons[i] = rootView.findViewById(buttonIds[i]);
            typeButtons[i].setOnClickListener(v -> selectType(type));
        }
        rootView.findViewById(R.id.start_stream_btn).setOnClickListener(v -> onStartStreamClick());
        rootView.findViewById(R.id.top_streamers_btn).setOnClickListener(
                v -> navigator.showFragment(new StreamTopTabFragment(), FragmentTag.VIDEO_STREAMING_TOP_TAB_TAG));
        // Selecting the first type also starts the first load.
        selectType(TYPES[0]);
        if (mode == MODE_START_STREAM) {
            // After 1.5 seconds this goes straight to the permission checks, without the agreement
            // check that the start button makes. If the fragment is detached by then,
            // startStreamChecked does nothing.
            mainThread.handler.postDelayed(this::startStreamChecked, 1500L);
        }
        return rootView;
    }

    @Override
    public void refreshView() {
        // Refreshing reloads the current type from its first page.
        load(true);
    }

    private void selectType(int type) {
        for (int i = 0; i < TYPES.length; i++) {
            typeButtons[i].setSelected(TYPES[i] == type);
        }
        // A fresh loader is built for the new type; any reply from the old one is then ignored by
        // showStreams.
        loader = VideoStreamLoaderFactory.create(type, apiClient, context);
        VideoStreamLoaderInjector.injectBlockList(loader, blockList);
        // Clearing the flag lets the new loader start even if the old one's request is still
        // running.
        loading = false;
        load(true);
    }

    /** reset starts the list again from its first page, as a pull does. */
    private void load(boolean reset) {
        // A reset skips the canLoadMore check, but not the loading check.
        if (loading || (!reset && !loader.canLoadMore())) {
            return;
        }
        loading = true;
        // The loader is captured so that the reply can be matched to the loader that made it.
        final VideoStreamLoader current = loader;
        if (reset) {
            current.page = 0;
        }
        executor.execute(() -> current.load(new CountListener() {
            @Override
            public int countResults(List list) {
                // Hands the rows to the main thread and returns their count to the loader.
                mainThread.handler.post(() -> showStreams(current, list, reset));
                return list.size();
            }

            @Override
            public void onQuery(ApiResult result) {
                // The posted empty list, with no reset, keeps the rows as they are while clearing
                // loading and the refresh spinner.
                mainThread.handler.post(() -> showStreams(current, new ArrayList(), false));
            }
        }));
    }

    private void showStreams(VideoStreamLoader from, List list, boolean reset) {
        // Drops a reply from a loader that has since been replaced, and any reply arriving after
        // the view is gone.
        if (from != loader || rootView == null) {
            return;
        }
        loading = false;
        if (reset) {
            adapter.items.clear();
        }
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        // The empty view shows only when no rows are left after this reply.
        rootView.findViewById(R.id.stream_list_empty).setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setRefreshing(false);
    }

    /** Subscribes to the user's stream and opens its room as a viewer. */
    private void watch(OtherUser user) {
        // Skips the tap while another watch or start is running, or when the user has no channel
        // id.
        if (opening || TextUtils.isEmpty(user.streamChannelId)) {
            return;
        }
        opening = true;
        executor.execute(() -> {
            // The subscribe call runs on the executor; its result is handled on the main thread.
            ApiResult result = apiClient.subscribeTranslation(user.streamChannelId);
            mainThread.handler.post(() -> {
                // Cleared first, so every outcome frees the next tap.
                opening = false;
                if (result.success) {
                    LiveRoomFragment room = newRoom(result, 1, user);
                    room.setRoomName(user.streamChannelId);
                    navigator.showFragment(room, FragmentTag.VIDEO_STREAMING_TAG);
                    return;
                }
                // Error code 8 also launches the elite payment service; the server's message is
                // shown as a toast either way.
                if (result.errorCode == 8) {
                    paymentController.launchService(billingHelper, PaymentService.PAYMENT_SERVICE_ELITE);
                }
                toastHelper.showToastWithDuration(result.message, Toast.LENGTH_LONG);
            });
        });
    }

    private void onStartStreamClick() {
        // The agreement is stored per login. Without it the popup shows and this tap does not go
        // on to the start.
        User user = apiClient.getUser();
        if (!preferences.hasStreamAgreement(user.login)) {
            popupController.showStreamAgreementWhenReady(UserHomeActivity.getInstance());
            return;
        }
        startStreamChecked();
    }

    /** Camera first, then the microphone; a missing one is asked for and the start waits for it. */
    private void startStreamChecked() {
        // Skips the start while a request is running, or once the fragment has left its activity.
        if (opening || getActivity() == null) {
            return;
        }
        // Only the first missing permission is requested; the permission result runs this check
        // again for the next one.
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{permission}, 3);
                return;
            }
        }
        startStream();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] is the single permission asked for. A grant re-runs the check, which
        // then asks for the microphone or starts the stream. A denial stops the start.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startStreamChecked();
        }
    }

    /** Opens a stream on the server, with a report of the device as its label, and its room as the broadcaster. */
    private void startStream() {
        // Set before the background call, so taps and the delayed start are ignored until the
        // reply comes back.
        opening = true;
        analytics.logEvent("video_try");
        // The device report sent with the stream: OS release, brand and model on separate lines.
        String device = "Os version:Android " + Build.VERSION.RELEASE + "\nDevice brand:" + Build.BRAND
                + "\nDevice model:" + Build.MODEL + "\n";
        executor.execute(() -> {
            ApiResult result = apiClient.initTranslation(device, true);
            mainThread.handler.post(() -> {
                opening = false;
                // The server's translation names the new room. If the call failed or the field is
                // empty, a toast shows and no room opens.
                String translation = result.success ? result.json.optString("translation") : "";
                if (TextUtils.isEmpty(translation)) {
                    toastHelper.showToastWithDuration(result.message, Toast.LENGTH_LONG);
                    return;
                }
                LiveRoomFragment room = newRoom(result, 2, apiClient.getUser());
                room.setRoomName(translation);
                navigator.showFragment(room, FragmentTag.VIDEO_STREAMING_TAG);
                analytics.logEvent("video_created");
            });
        });
    }

    /** A live room set up from the server's reply on a stream: key, signalling address, ICE servers, counters, chat. */
    static LiveRoomFragment newRoom(ApiResult result, int role, AbstractUser streamUser) {
        // Expects result.json to be present; both callers reach here only after a successful
        // reply. Each missing number defaults to 0. isgroup 1 turns on presenter mode, and any
        // non-zero audio turns video off. For example, an iceServers entry with urls and no
        // credential gives a bare IceServer, while an entry without urls is skipped.
        JSONObject json = result.json;
        LiveRoomFragment room = new LiveRoomFragment();
        room.setStreamKey(json.optString("key"));
        room.roomId = json.optString("signalUrl");
        room.setPresenterMode(json.optInt("isgroup", 0) == 1);
        JSONArray iceServers = json.optJSONArray("iceServers");
        // A missing iceServers array leaves the room with no ICE servers added.
        for (int i = 0; iceServers != null && i < iceServers.length(); i++) {
            JSONObject server = iceServers.optJSONObject(i);
            if (server == null || TextUtils.isEmpty(server.optString("urls"))) {
                continue;
            }
            // Both fall back to null when absent, which TextUtils.isEmpty treats as empty.
            String username = server.optString("username", null);
            String credential = server.optString("credential", null);
            room.addIceServer(TextUtils.isEmpty(username) || TextUtils.isEmpty(credential)
                    ? new PeerConnection.IceServer(server.optString("urls"))
                    : new PeerConnection.IceServer(server.optString("urls"), username, credential));
        }
        room.setRole(role);
        room.setSubscribers(json.optInt("subscribers", 0));
        room.setLikes(json.optInt("likes", 0));
        room.setDiamondCount(json.optInt("sum", 0));
        room.setVideoDisabled(json.optInt("audio", 0) != 0);
        room.setStreamUser(streamUser);
        room.setChatId(json.optLong("chat_id", 0));
        return room;
    }

    /** One row a stream: the streamer's avatar and name, and how many watch. */
    private class StreamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * showStreams changes this list directly, then notifies the adapter.
         */
        final ArrayList<OtherUser> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_row_stream_list, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OtherUser user = items.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.stream_user_name)).setText(user.name + (user.age >= 18 ? ", " + user.age : ""));
            ((TextView) row.findViewById(R.id.stream_audience_count)).setText(
                    String.valueOf(user.liveStreamData != null ? user.liveStreamData.optInt("subscribers") : 0));
            int avatarSize = getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
            imageLoader.loadUserAvatar(user, (ImageView) row.findViewById(R.id.stream_user_avatar),
                    avatarSize, avatarSize, true, true, 300);
            // A tap watches that row's stream, subject to the guards in watch.
            row.setOnClickListener(v -> watch(user));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
