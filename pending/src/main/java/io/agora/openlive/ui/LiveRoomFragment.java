/*
 * Runs a live video room for either the streamer (cRole 2) or a viewer, including co-streaming,
 * where a viewer is promoted to send camera video next to the streamer. onCreateView builds the
 * role-specific UI and calls setupAndStartCall, which binds the two SurfaceViewRenderers and calls
 * startCall. startCall opens a websocket to STREAM_HOST, sends an init message and turns server
 * messages into PeerConnectionClient calls; local SDP and ICE events go back over the same socket.
 * A one-second timer pushes or polls stream status and refreshes the audience, like and diamond
 * counters, and a second timer shows the elapsed duration. Switching between viewer and
 * co-streamer tears the call down with disconnect() and parks the rebuild in executeLater, which
 * the peer connect/disconnect callbacks run later.
 */
package io.agora.openlive.ui;

import android.Manifest;
import android.animation.Animator;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.JsonReader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nhancv.webrtcpeer.rtc_comm.ws.BaseSocketCallback;
import com.nhancv.webrtcpeer.rtc_comm.ws.DefaultSocketService;
import com.nhancv.webrtcpeer.rtc_comm.ws.SocketService;
import com.nhancv.webrtcpeer.rtc_peer.PeerConnectionClient;
import com.nhancv.webrtcpeer.rtc_peer.RTCClient;
import com.nhancv.webrtcpeer.rtc_peer.SignalingEvents;
import com.nhancv.webrtcpeer.rtc_peer.SignalingParameters;
import com.nhancv.webrtcpeer.rtc_peer.config.DefaultConfig;
import com.nhancv.webrtcpeer.rtc_plugins.ProxyRenderer;
import com.nhancv.webrtcpeer.rtc_plugins.RTCAudioManager;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon.ScalingType;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;

import ru.zendavex.adapter.BlocksAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.backend.listener.IPurchaseCallback;
import ru.zendavex.data.LanraVo;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.kurento.models.CandidateModel;
import ru.zendavex.data.kurento.response.IdResponse;
import ru.zendavex.data.kurento.response.ServerResponse;
import ru.zendavex.data.kurento.response.TypeResponse;
import ru.zendavex.data.profile.ProfileAttrAbstract;
import ru.zendavex.data.profile.ProfileBlock;
import ru.zendavex.data.profile.ProfileManager;
import ru.zendavex.data.streamgift.StreamGift;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.UserBlock;
import ru.zendavex.data.user.UserBlockAttr;
import ru.zendavex.ui.BaseFragment;
import ru.zendavex.ui.CoStreamersListFragment;
import ru.zendavex.ui.ComplainsFragment;
import ru.zendavex.ui.CurrentLanraVoFragment;
import ru.zendavex.ui.StreamStatFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.ui.ViewUserFragment;
import ru.zendavex.utill.DateParser;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;
import ru.zendavex.utill.HttpUtil;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.Settings;
import app.analytics.PaySource;

public class LiveRoomFragment extends BaseFragment implements RTCClient, SignalingEvents, PeerConnectionClient.PeerConnectionEvents {

    /**
     * Guards the hide-video and favorite buttons so only one of their requests is in flight at a
     * time; each task sets it in onPreExecute and clears it in onPostExecute whatever the result.
     */
    private boolean busyNow;

    /**
     * Created by initPeerConfig; until then getDefaultConfig returns null, so useCamera2 and
     * captureToTexture (and so createVideoCapturer) only work after initPeerConfig has run.
     */
    private DefaultConfig defaultConfig;
    private String channelId;

    /**
     * Like taps since the last status poll: the like button increments it, and the status task
     * copies it and resets it to zero in onPreExecute before sending the copy with
     * getVideoStreamingStatus.
     */
    private int pressedLikesNumber;

    private TextView audienceCounterView, diamondCounterView, likesCounterView;

    /**
     * Like total shown in likesCounterView; seeded by setCurrentLikeNumber and overwritten from
     * the "likes" key by updateCounters and by the stop-stream summary.
     */
    private int currentLikeNumber;
    /**
     * Created at the end of each startCall and stopped and nulled by disconnect, so every call
     * session has its own audio manager.
     */
    private RTCAudioManager audioManager;
    /**
     * The full-screen renderer and the picture-in-picture renderer. disconnect releases and nulls
     * both, and setupAndStartCall looks them up from the layout again, so code that runs between
     * the two must tolerate nulls.
     */
    private SurfaceViewRenderer surfaceViewMain, surfaceViewPip;
    private View surfaceViewPipContainer;

    /**
     * Indirections between peer connections and surfaces: setSwappedFeeds retargets them between
     * surfaceViewMain and surfaceViewPip without touching the peer connections, and disconnect
     * detaches them.
     */
    private ProxyRenderer localProxyRenderer, remoteProxyRenderer;
    /**
     * Maps a participant name to the proxy that draws its video in group mode; the viewer branch
     * of onSignalConnected looks the key up here. Replaced by a fresh map on each plain-viewer
     * EXISTING_PARTICIPANTS_RESPONSE and when a viewer becomes a co-streamer.
     */
    private HashMap<String, ProxyRenderer> remoteProxyRendererList = new HashMap<>();

    /**
     * One EGL context shared by both surfaces and by PeerConnectionClient; created in
     * setupAndStartCall and released in disconnect, so initPeerConfig must run after
     * setupAndStartCall.
     */
    private EglBase rootEglBase;

    public ImageView favoriteBtn;
    public View likeBtn;
    public boolean coStreamFromActivityStart = false;


    public LiveRoomFragment() {
        isRootFragment = false;
    }

    /**
     * Inflates the room, configures the activity chrome, starts the call and the timers, adds the
     * chat child fragment and wires the role-specific buttons. Role, channel, key, host, counters
     * and streamer user must already be set through the setters, since they are read here or in
     * the call they start.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the root layout's own layout params are not applied from a
        // container.
        root = inflater.inflate(R.layout.activity_live_room, null);

		// The navigation drawer is locked shut while the room is open, when the activity has one.
		if (UserHomeActivity.getInstance().drawerLayout != null) {
            UserHomeActivity.getInstance().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        UserHomeActivity.getInstance().getSupportActionBar().hide();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A new socket service per view; startCall connects it and disconnect closes it.
        socketService = new DefaultSocketService(LPApplication.getInstance());
        gson = new Gson();
        surfaceViewPipContainer = root.findViewById(R.id.glsurfaceview_co_stream_container);
        // For the streamer, group mode needs bit 2 of the remote-config group type and
        // co-streaming enabled: type 3 (binary 11) with co-streaming on gives true, type 1 gives
        // false. The streamer is the signed-in user, and volume keys act on the voice-call stream.
        if (isBroadcaster(cRole)) {
            isGroupCallMode = (FireBaseRemoteConfigHelper.getInstance().getVideoStreamGroupType() & 2) == 2 &&
                    FireBaseRemoteConfigHelper.getInstance().isVideoCoStreamingEnabled();
            streamerUser = LPApplication.getInstance().getAccountService().getUser();
            UserHomeActivity.getInstance().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }
        // Runs after isGroupCallMode and streamerUser are set and after root is inflated, because
        // the call setup reads both and finds its surfaces in root.
        setupAndStartCall();
        if (!isBroadcaster(cRole)) {
            View streamBtnContainer = root.findViewById(R.id.stream_btn_container);
            // Viewers get the button row lifted by (screen width - default margin - 3 * 30dp) /
            // 3.4, cast to int and negated. Example: width 1080 px, margin 48 px, 30dp = 90 px
            // gives (1080 - 48 - 270) / 3.4 = 224.1, so a translation of -224 px.
            streamBtnContainer.setTranslationY((int) (((LPApplication.displayMetrics.widthPixels - LPApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.default_margin) - LPApplication.getInstance().convertDPtoPX(30) * 3) / 3.4)) * (-1));
        }


        UserHomeActivity.getInstance().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, true);
        // Streamer and viewer layouts have separate counter views; the ids are chosen by role once
        // here and used by updateCounters afterwards.
        audienceCounterView = (TextView) root.findViewById(isBroadcaster() ? R.id.audience_count_broadcaster : R.id.audience_count);
        diamondCounterView = (TextView) root.findViewById(isBroadcaster() ? R.id.diamond_count_broadcaster : R.id.diamond_count);
        likesCounterView = (TextView) root.findViewById(isBroadcaster() ? R.id.likes_count_broadcaster : R.id.likes_count);

        // Initial counter values come from the setters called before the view was created.
        audienceCounterView.setText(String.valueOf(audienceCounter));
        likesCounterView.setText(String.valueOf(currentLikeNumber));
        diamondCounterView.setText(String.valueOf(currentDiamondCounter));

        // Diamond and audience bars and the avatar block of each role are toggled so only the
        // current role's set is visible.
        root.findViewById(R.id.diamond_bar).setVisibility(isBroadcaster() ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.audience_bar).setVisibility(isBroadcaster() ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.audience_role_container).setVisibility(isBroadcaster() ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.broadcaster_role_container).setVisibility(isBroadcaster() ? View.VISIBLE : View.GONE);

        ((View) audienceCounterView.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatFragment(1, null);
                chatStream.hideInput();
            }
        });

        ((View) diamondCounterView.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatFragment(2, null);
                chatStream.hideInput();
            }
        });

        // Runs every second, then hops to the UI thread, where pressedLikesNumber and the counters
        // are touched. It cancels itself once the stream is closed or stopped, and returns early
        // if the fragment has lost its activity.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (streamIsClosed || alreadyStopped) {
                            timerTask.cancel();
                            return;
                        }
                        broadcastTimeInSeconds++;

                        // The network call happens on every 15th tick or on any tick with pending
                        // likes, and only when online. Tick 30 polls; tick 31 with two taps polls;
                        // tick 32 with no taps skips.
                        if (((broadcastTimeInSeconds % 15) == 0 || pressedLikesNumber > 0) && LPApplication.getInstance().getAccountService().isOnline(false)) {
                            // A plain viewer without likes never triggers the call, so viewers
                            // report status only when they have likes to send; streamers and
                            // active co-streamers report on every 15th tick.
                            if (isBroadcaster() || pressedLikesNumber > 0 || isCoStreamerActive) {
                                // Device text is built each time but used only on the streamer's
                                // update path below.
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("Os version:" + Build.VERSION.RELEASE + "\n");
                                stringBuilder.append("Device brand:" + Build.BRAND + "\n");
                                stringBuilder.append("Device model:" + Build.MODEL + "\n");
                                stringBuilder.append("Network:" + LPApplication.getInstance().getAccountService().getInternetStatus().getConnectionInfo() + "\n");
                                stringBuilder.append("Network type:" + LPApplication.getInstance().getAccountService().getInternetStatus().getConnectionSpeedType() + "\n");
                                stringBuilder.append("Locale:" + LPApplication.currentLocale.toString() + "\n");
                                stringBuilder.append("App version:2.97.85\n\n");
                                new LPAsyncTask<Void, Void, LPResponse>(LPApplication.getInstance()) {
                                    private int numberOfLikes;

                                    @Override
                                    protected void onPreExecute() {
                                        showDialog = false;
                                        setCancelable(false);
                                        super.onPreExecute();
                                        // Read then reset on the UI thread, where taps are
                                        // counted, so taps after this point go into the next poll.
                                        numberOfLikes = pressedLikesNumber;
                                        pressedLikesNumber = 0;
                                    }

                                    @Override
                                    protected LPResponse doInBackground(Void... params) {
                                        // Only the base streamer pushes its status with the device
                                        // text under broadcastUid; any other role, including a
                                        // streamer who is not the base one, fetches status for
                                        // channelId and reports the likes taken in onPreExecute.
                                        return isBroadcaster() && isBaseBroadcaster ?
                                                LPApplication.getInstance().getAccountService().updateVideoStreamingStatus(broadcastUid, stringBuilder.toString()) :
                                                LPApplication.getInstance().getAccountService().getVideoStreamingStatus(channelId, numberOfLikes);
                                    }

                                    @Override
                                    protected void onPostExecute(LPResponse response) {
                                        super.onPostExecute(response);
                                        // On success the counters are refreshed from the JSON
                                        // body.
                                        if (response.ok) {
                                            updateCounters(response.jsResponse);
                                            if (!streamIsClosed) {
                                                isBroadcaster(cRole);
                                            }
                                        } else {
                                            // errno 2 closes the stream and leaves through the
                                            // activity's back handling; errno 3 is ignored
                                            // silently; any other error is shown as a long toast.
                                            if (response.errno == 2) {
                                                streamIsClosed = true;
                                                if (UserHomeActivity.getInstance() != null)
                                                    UserHomeActivity.getInstance().onBackPressed();
                                            } else if (response.errno != 3) {
                                                LPApplication.getInstance().showToast(response.strErr.toString(), Toast.LENGTH_LONG);
                                            }
                                        }
                                    }
                                }.executeInThreadPool();
                            }
                        }
                        // While offline, every tick notifies the HTTP listener that the connection
                        // is gone, but only when the application status is at least 2 and a
                        // listener is registered.
                        if (!LPApplication.getInstance().getAccountService().isOnline(false)) {
                            Log.w("TEST", "device is not online");
                            HttpUtil.HttpStateListener httpStateListener = LPApplication.getInstance().getAccountService().getHttpUtil().getHttpListener();
                            if (LPApplication.getInstance().getApplicationStatus() >= 2 && httpStateListener != null) {
                                httpStateListener.connectionGone();
                            }
                        }
                    }
                });
            }
        };
        // Non-daemon timer, first run immediately, then every 1000 ms; onDestroy cancels it.
        statusTimer = new Timer(false);
        statusTimer.schedule(timerTask, 0, 1000);

        // The chat fragment is added to the parent fragment manager in this transaction, which is
        // committed only inside the streamer-user branch below.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        chatStream = new CurrentLanraVoFragment();

        chatStream.setMode(1);
        chatStream.parentFragment = this;

        // The chat record gets the stream chat id, owner 1 and a subscribed flag, and is saved
        // before the chat fragment receives it.
        LanraVo lanraVo = new LanraVo();
        lanraVo.chat_id = streamChatId;
        lanraVo.owner_id = 1;
        lanraVo.subscr = true;
        lanraVo.save();
        chatStream.setLanraVo(lanraVo);
        fragmentTransaction.add(R.id.chat_root, chatStream, "ru.zendavex.ui.CurrentLanraVoFragment");

        // A streamer whose stream is already closed goes straight back; all other cases go through
        // onBackPressed(false), which can show the stop confirmation.
        root.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBroadcaster() && streamIsClosed) {
                    UserHomeActivity.getInstance().onBackPressed();
                } else {
                    onBackPressed(false);
                }
            }
        });

        likeBtn = root.findViewById(R.id.like_btn);
        // Each tap launches one flying heart and adds one to the pending like count sent with the
        // next status poll.
        likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addHeart(v);
                pressedLikesNumber++;
            }
        });
        animationView = root.findViewById(R.id.animation_view);
        // The gift queue is drained through this listener: when one gift animation ends, the flag
        // is cleared and the next queued gift is started. A cancellation only clears the flag, so
        // the queue waits for the next processStreamGiftAnimations call.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isCurrentlyPlayed = false;
                processStreamGiftAnimations();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCurrentlyPlayed = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Lottie loads image assets referenced by the animation JSON from the "images" assets
        // folder.
        animationView.setImageAssetsFolder("images");
        // Everything below needs the streamer profile; with no streamer user the room closes at
        // once in the else branch.
        if (streamerUser != null) {
            final int size = LPApplication.getInstance().convertDPtoPX(40);
            ImageLoaderHelper.getInstance().setCircleAvatar(streamerUser, ((ImageView) root.findViewById(isBroadcaster() ? R.id.avatar_img_broadcaster : R.id.avatar_img)), true, size, size, null, true, 300, null, null);
            ((TextView) root.findViewById(isBroadcaster() ? R.id.user_name_broadcaster : R.id.user_name)).setText(streamerUser.name + (streamerUser.age >= 18 ? ", " + streamerUser.age : ""));
            coStreamBtn = root.findViewById(R.id.co_translation_btn);
            closeCoStreamBtn = root.findViewById(R.id.stop_co_tr_btn);
            coStreamersCount = (TextView) root.findViewById(R.id.co_streamer_count);
            if (!isBroadcaster()) {
                // Viewer flow: the click opens the request panel with text chosen by the
                // streamer's sexId (1 picks the male strings). It is blocked while clicks are
                // throttled or the streamer's video is hidden.
                coStreamBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!isAllowItemClick() || videoIsHided) {
                            return;
                        }
                        chatStream.hideInput();
                        ((TextView) root.findViewById(R.id.request_strem_desc_1)).setText(getString(streamerUser.sexId == 1 ? R.string.str_video_stream_co_stream_request_desc_2_male : R.string.str_video_stream_co_stream_request_desc_2_female));
                        ((TextView) root.findViewById(R.id.request_strem_desc_2)).setText(getString(streamerUser.sexId == 1 ? R.string.str_video_stream_co_stream_request_desc_3_male : R.string.str_video_stream_co_stream_request_desc_3_female));
                        root.findViewById(R.id.request_co_streaming_container).setVisibility(View.VISIBLE);
                    }
                });

                coStreamersCount.setVisibility(View.GONE);

                // Viewers lose the co-stream button when the remote flag is off or the device runs
                // below API 21.
                if (!FireBaseRemoteConfigHelper.getInstance().isVideoCoStreamingEnabled() || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    coStreamBtn.setVisibility(View.GONE);
                }

            } else {
                // For the streamer the button refreshes the pending-request badge and opens the
                // requester list.
                coStreamBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chatStream.hideInput();
                        setCostreamersCount();
                        showCoStreamersFragment();
                    }
                });

                if (!FireBaseRemoteConfigHelper.getInstance().isVideoCoStreamingEnabled()) {
                    coStreamBtn.setVisibility(View.GONE);
                }
            }

            // Tapping the panel backdrop dismisses it; setAllowItemClick(false) throttles further
            // taps.
            root.findViewById(R.id.request_co_streaming_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAllowItemClick()) {
                        v.setVisibility(View.GONE);
                        setAllowItemClick(false);
                        chatStream.hideInput();
                    }
                }
            });

            root.findViewById(R.id.request_co_streaming_btn).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // checkPermission may launch a permission request and return false; in
                            // that case onRequestPermissionsResult sends the co-stream request
                            // itself once both permissions are granted.
                            if (!checkPermission()) {
                                return;
                            }
                            if (isAllowItemClick()) {
                                requestCoStream();
                                setAllowItemClick(false);
                            }
                        }
                    });
            // Commits the chat fragment transaction started above; the state-loss variant lets the
            // commit go through even after the activity has saved its state.
            fragmentTransaction.commitAllowingStateLoss();
            // Hiding video first asks the server to flip the hidden flag, and only on success
            // changes the local video track. With videoIsHided false, the request is
            // hideVideo(true), then setVideoEnabled(false), and the flag becomes true with the
            // blue button background.
            root.findViewById(R.id.hide_video_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (isAllowItemClick()) {
                        if (peerConnectionClient != null) {
                            if (busyNow) {
                                return;
                            }
                            new LPAsyncTask<String, Void, LPResponse>(null) {
                                @Override
                                protected void onPreExecute() {
                                    showDialog = false;
                                    setCancelable(false);
                                    super.onPreExecute();
                                    busyNow = true;
                                }

                                @Override
                                protected LPResponse doInBackground(String... params) {
                                    return LPApplication.getInstance().getAccountService().hideVideo(!videoIsHided);
                                }

                                @Override
                                protected void onPostExecute(LPResponse result) {
                                    super.onPostExecute(result);
                                    Log.v("TEST", "result:" + result);
                                    if (UserHomeActivity.getInstance() == null) {
                                        return;
                                    }

                                    if (result.ok && peerConnectionClient != null) {
                                        peerConnectionClient.setVideoEnabled(videoIsHided);
                                        videoIsHided = !videoIsHided;
                                        showHideVideoStub();
                                        v.setBackgroundResource(videoIsHided ? R.drawable.circle_blue_background : 0);
                                    }
                                    busyNow = false;
                                }
                            }.execute();
                        }
                        // The click throttle is set even when no peer client exists and nothing
                        // was sent.
                        setAllowItemClick(false);
                    }


                }
            });
            favoriteBtn = root.findViewById(R.id.favorite_btn);
            // Favorite toggle: the request sends "del" when already a favorite and "add"
            // otherwise. The flag flips in the background only when the server answers ok, and the
            // icon is redrawn from the flag in onPostExecute either way.
            favoriteBtn.setImageResource(streamerUser.streamFavorite ? R.drawable.icon_stream_add_fav_active : R.drawable.icon_stream_add_fav_inactive);
            favoriteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (busyNow) {
                        return;
                    }
                    new LPAsyncTask<String, Void, String>(null) {
                        private LPResponse response = null;

                        @Override
                        protected void onPreExecute() {
                            showDialog = false;
                            setCancelable(false);
                            super.onPreExecute();
                            busyNow = true;
                        }

                        @Override
                        protected String doInBackground(String... strings) {
                            response = LPApplication.getInstance().getAccountService().manageStreamerFavorite(streamerUser.login, streamerUser.streamFavorite ? "del" : "add");
                            if (response.ok) {
                                streamerUser.streamFavorite = !streamerUser.streamFavorite;
                            }

                            return null;
                        }

                        @Override
                        protected void onPostExecute(String result) {
                            super.onPostExecute(result);
                            favoriteBtn.setImageResource(streamerUser.streamFavorite ? R.drawable.icon_stream_add_fav_active : R.drawable.icon_stream_add_fav_inactive);
                            busyNow = false;
                        }
                    }.execute();
                }
            });
            // Viewers cannot hide the streamer's video; they get the favorite button instead.
            if (!isBroadcaster()) {
                root.findViewById(R.id.hide_video_btn).setVisibility(View.GONE);
                favoriteBtn.setVisibility(View.VISIBLE);
            }
            // Fills the mini profile card that viewers open by tapping the streamer block.
            TextView name = root.findViewById(R.id.view_row_chat_users_list_tv_name);
            TextView slogan = root.findViewById(R.id.view_row_views_tv_slogan);
            ImageView avatar = root.findViewById(R.id.view_row_chat_users_list_iv_avatar);

            name.setText(streamerUser.name + (streamerUser.age >= 18 ? ", " + streamerUser.age : ""));
            slogan.setText(streamerUser.getStatus());
            final int avatarSize = LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
            ImageLoaderHelper.getInstance().
                    setCircleAvatar(streamerUser, avatar,
                            true, avatarSize, avatarSize,
                            null, true, 300,
                            null, null);
            if (!isBroadcaster()) {
                // Viewers load the streamer's full profile in the background, store the current
                // channel id on it and save it. On success the "looking for" line is built and the
                // mini profile buttons are wired.
                new LPAsyncTask<Void, Void, LPResponse>(null) {
                    @Override
                    protected LPResponse doInBackground(Void... params) {
                        LPResponse response = LPApplication.getInstance().getAccountService().loadOtherUserProfile((OtherUser) streamerUser);
                        if (response.ok) {
                            streamerUser.streamChannelId = channelId;
                            streamerUser.saveUser();
                        }
                        return response;
                    }

                    @Override
                    protected void onPostExecute(LPResponse response) {
                        super.onPostExecute(response);
                        if (response.ok) {
                            try {
                                List<UserBlock> blocks = streamerUser.getBlocks();
                                String man = "";
                                String bage = "";
                                String tage = "";
                                String purp = "";
                                // Only the "meet" block is read; attributes with an empty value
                                // are skipped, and a value is passed through the attribute's
                                // format string when one is defined.
                                for (UserBlock block : blocks) {
                                    if (!block.name.equals("meet")) continue;

                                    ProfileBlock profileBlock = ProfileManager.getBlocks().get(block.name);
                                    for (UserBlockAttr blockAttr : block.getListAttr()) {
                                        if (blockAttr.getValue().length() == 0)
                                            continue;
                                        ProfileAttrAbstract profileAttrAbstract = profileBlock.getElements().get(blockAttr.name);

                                        BlocksAdapter.BlockAttribut blockAttribut = new BlocksAdapter.BlockAttribut(block, blockAttr,
                                                ProfileManager.getBlocks().get(block.name).getElements().get(blockAttr.name).description,
                                                (profileAttrAbstract.format != null && profileAttrAbstract.format.length() > 0) ?
                                                        String.format(profileAttrAbstract.format, profileAttrAbstract.convertValueToString(streamerUser, blockAttr)) :
                                                        profileAttrAbstract.convertValueToString(streamerUser, blockAttr),
                                                null);

                                        // The m_pol text has its gender words swapped for the
                                        // replacement strings, the m_bage and m_tage values fill
                                        // the two age slots, and the m_purp list has its
                                        // semicolons turned into commas.
                                        if (blockAttr.name.equals("m_pol")) {
                                            man = blockAttribut.value.replace(getString(R.string.str_man_for_replace), getString(R.string.str_man_replacement)).replace(getString(R.string.str_women_for_replace), getString(R.string.str_women_replacement));
                                        } else if (blockAttr.name.equals("m_bage")) {
                                            bage = blockAttribut.value;
                                        } else if (blockAttr.name.equals("m_tage")) {
                                            tage = blockAttribut.value;
                                        } else if (blockAttr.name.equals("m_purp")) {
                                            purp = blockAttribut.value.replace(";", ",");
                                            Log.v("TEST", "purp:" + purp);
                                        }
                                    }
                                }
                                // One of four templates is chosen by which age values are
                                // non-blank: both gives the full form, only m_bage the "from"
                                // form, only m_tage the "to" form, neither the short form. The
                                // m_purp text is appended directly after it.
                                SpannableString spannableString = null;
                                if (man != null && man.trim().length() > 0) {

                                    String from = "";
                                    if (bage != null && bage.trim().length() > 0) {
                                        if (tage != null && tage.trim().length() > 0) {
                                            from = getString(R.string.str_other_user_profile_look_for_value_full, man, bage.trim(), tage.trim());
                                        } else {
                                            from = getString(R.string.str_other_user_profile_look_for_value_from, man, bage.trim());

                                        }
                                    } else {
                                        if (tage != null && tage.trim().length() > 0) {
                                            from = getString(R.string.str_other_user_profile_look_for_value_to, man, tage.trim());
                                        } else {
                                            from = getString(R.string.str_other_user_profile_look_for_value_low, man);
                                        }
                                    }
                                    spannableString = new SpannableString(from + (purp.length() > 0 ? purp : ""));

                                    ((TextView) root.findViewById(R.id.user_meet_data)).setText(spannableString);
                                }
                                // When no text was built, the title is made INVISIBLE, so it keeps
                                // its space in the layout.
                                if (spannableString == null || spannableString.length() == 0) {
                                    root.findViewById(R.id.user_meet_data_title).setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // These listeners exist only after a successful profile load: the
                            // streamer block opens the mini profile, tapping the card closes it,
                            // and its buttons open the full profile or the complaint screen.
                            root.findViewById(R.id.audience_role_container).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isAllowItemClick()) {
                                        chatStream.hideInput();
                                        root.findViewById(R.id.mini_profile_container).setVisibility(View.VISIBLE);
                                        setAllowItemClick(false);
                                    }
                                }
                            });
                            root.findViewById(R.id.mini_profile_container).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isAllowItemClick()) {
                                        chatStream.hideInput();
                                        root.findViewById(R.id.mini_profile_container).setVisibility(View.GONE);
                                        setAllowItemClick(false);
                                    }
                                }
                            });
                            root.findViewById(R.id.show_full_profile_btn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isAllowItemClick()) {
                                        ViewUserFragment viewUserFragment = new ViewUserFragment();
                                        viewUserFragment.setUser(((OtherUser) streamerUser));
                                        UserHomeActivity.addFragment(viewUserFragment, "ru.zendavex.ui.ViewUserFragment", false);
                                        LPApplication.sendFireBaseEvent("looks_show_toprofile", null);
                                        setAllowItemClick(false);
                                    }
                                }
                            });
                            root.findViewById(R.id.complain_user_btn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isAllowItemClick()) {
                                        ComplainsFragment complainsFragment = new ComplainsFragment();
                                        complainsFragment.setLogin(streamerUser.login);
                                        UserHomeActivity.addFragment(complainsFragment, "ru.zendavex.ui.ComplainsFragment", false);
                                        LPApplication.sendFireBaseEvent("streamer_messenger_complain", null);
                                        setAllowItemClick(false);
                                    }
                                }
                            });
                        }
                    }
                }.executeInThreadPool();
            }

            //current stream duration updater
            TimerTask statTimerTask = new TimerTask() {
                // Updates the duration label every second, starting from the value given to
                // setCurrentStreamDuration, and cancels itself once the activity or root is gone;
                // statTimer is cancelled in onDestroy.
                @Override
                public void run() {
                    if (getActivity() == null || root == null) {
                        cancel();
                        return;
                    }

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((TextView) root.findViewById(isBroadcaster() ? R.id.stream_count_broadcaster : R.id.stream_count)).setText(DateParser.convertSecondsToTime(currentStreamDuration));
                            currentStreamDuration++;
                        }
                    });
                }
            };
            statTimer = new Timer(false);
            statTimer.schedule(statTimerTask, 0, 1000);
            // The 170dp avatar fills the hidden-video stub, and showHideVideoStub applies the
            // current hidden state.
            final int avatarSize2 = LPApplication.getInstance().convertDPtoPX(170);
            ImageLoaderHelper.getInstance().
                    setCircleAvatar(streamerUser, ((ImageView) root.findViewById(R.id.user_hide_video_stub_avatar)),
                            true, avatarSize2, avatarSize2,
                            null, true, 300,
                            null, null);
            showHideVideoStub();

            final TextView loginToCopy = root.findViewById(R.id.login_to_copy);
            // The streamer's login is shown and copied to the clipboard on tap only when Settings
            // enables it.
            if (Settings.showBrodcasterLogin()) {
                loginToCopy.setVisibility(View.VISIBLE);
                loginToCopy.setText(streamerUser.login);
                loginToCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAllowItemClick()) {
                            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Логин транслирующего", streamerUser.login);
                            clipboard.setPrimaryClip(clip);
                            LPApplication.getInstance().showToast("Логин скопирован", Toast.LENGTH_SHORT);
                            setAllowItemClick(false);
                        }
                    }
                });
            } else {
                loginToCopy.setVisibility(View.GONE);
            }

            if (!isBroadcaster()) {
                // Viewers get the gift promo after the remote-config delay, but only if the
                // fragment is still attached, the viewer is not co-streaming, and exactly one
                // remote renderer is registered.
                if (FireBaseRemoteConfigHelper.getStreamPromoDelay() > 0) {
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        public void run() {
                            if (getActivity() == null || !isAdded() || isCoStreamerActive || remoteProxyRendererList.size() != 1) {
                                return;
                            }
                            showGiftPromo();
                        }
                    }, FireBaseRemoteConfigHelper.getStreamPromoDelay());
                }
            }
            return root;
        } else {
            // No streamer user: the room closes at once without a dialog, though the inflated root
            // is still returned.
            onBackPressed(true);
            return root;
        }
    }


    /**
     * Binds surfaces and proxies for the role and starts the call. Streamer or co-streamer: own
     * camera on the main surface, the other side on the PiP; the call starts only below Android M
     * or once permissions are granted, otherwise the permission callback starts it. Viewer: the
     * stream on a mirrored main surface, the local proxy on a hidden PiP, and an immediate start.
     */
    private void setupAndStartCall() {
        if(isBroadcaster(cRole) || isCoStreamerActive){
            surfaceViewMain = (SurfaceViewRenderer) root.findViewById(R.id.glsurfaceview_camera);
            surfaceViewMain.setVisibility(View.VISIBLE);
            localProxyRenderer = new ProxyRenderer();
            this.rootEglBase = EglBase.create();
            surfaceViewMain.init(rootEglBase.getEglBaseContext(), null);
            surfaceViewMain.setScalingType(ScalingType.SCALE_ASPECT_FILL);
            surfaceViewMain.setEnableHardwareScaler(true);
            localProxyRenderer.setTarget(surfaceViewMain);
            surfaceViewPip = (SurfaceViewRenderer) root.findViewById(R.id.glsurfaceview_co_stream);
            remoteProxyRenderer = new ProxyRenderer();
            surfaceViewPip.init(rootEglBase.getEglBaseContext(), null);
            surfaceViewPip.setScalingType(ScalingType.SCALE_ASPECT_FILL);
            surfaceViewPip.setEnableHardwareScaler(true);
            // Draws the PiP surface above the main surface, since both are SurfaceViews stacked in
            // the same window.
            surfaceViewPip.setZOrderMediaOverlay(true);
            remoteProxyRenderer.setTarget(surfaceViewPip);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkPermission()) {
                startCall();
            }
        } else {
            UserHomeActivity.getInstance().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            surfaceViewMain = (SurfaceViewRenderer) root.findViewById(R.id.glsurfaceview_camera);
            surfaceViewMain.setVisibility(View.VISIBLE);
            rootEglBase = EglBase.create();
            surfaceViewMain.init(rootEglBase.getEglBaseContext(), null);
            surfaceViewMain.setScalingType(ScalingType.SCALE_ASPECT_FILL);
            surfaceViewMain.setEnableHardwareScaler(true);
            remoteProxyRenderer = new ProxyRenderer();
            remoteProxyRenderer.setTarget(surfaceViewMain);
            surfaceViewMain.setMirror(true);

            surfaceViewPip = (SurfaceViewRenderer) root.findViewById(R.id.glsurfaceview_co_stream);
            surfaceViewPip.init(rootEglBase.getEglBaseContext(), null);
            surfaceViewPip.setScalingType(ScalingType.SCALE_ASPECT_FILL);
            surfaceViewPip.setEnableHardwareScaler(true);
            surfaceViewPip.setZOrderMediaOverlay(true);
            localProxyRenderer = new ProxyRenderer();
            localProxyRenderer.setTarget(surfaceViewPip);
            // The viewer's co-stream container starts hidden; NEW_PARTICIPANT_ARRIVED or a second
            // existing participant reveals it.
            showCostreamContainer(false);
            surfaceViewPip.setVisibility(View.INVISIBLE);
            startCall();
        }
    }


    /**
     * Shared busy flag for the gift queue and the promo, so only one big animation plays at a
     * time.
     */
    private boolean isCurrentlyPlayed = false;
    public LottieAnimationView animationView;

    /**
     * Shows the gift promo built from stream gift 1; if another animation is playing it retries
     * every second until the flag is free. With no such gift or no animation JSON, the flag is
     * released and nothing is shown. Stars start at 1.7 s and the fade-out at 5 s.
     */
    private void showGiftPromo() {
        if (!isCurrentlyPlayed) {
            isCurrentlyPlayed = true;
            LottieAnimationView animationView = root.findViewById(R.id.stream_gift_promo_animation_view);
            final StreamGift sg = LPApplication.getInstance().findStreamGiftById(1);
            if (sg != null && sg.animJSON != null) {
                JsonReader reader = new JsonReader(new StringReader(sg.animJSON));
                animationView.setAnimation(reader);
            } else {
                isCurrentlyPlayed = false;
                return;
            }
            animationView.playAnimation();
            final View promoTextContainer = root.findViewById(R.id.stream_gift_promo_container);
            // An empty listener consumes taps on the promo card so they do not reach the views
            // under it.
            promoTextContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            promoTextContainer.findViewById(R.id.send_promo_gift_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sending the promo gift records the pay source and requests a "donate"
                    // payment with the gift id, price and channel. The purchase callback repeats
                    // the same request after a successful purchase; the promo is then hidden and
                    // its animations cancelled.
                    if (isAllowItemClick()) {
                        setAllowItemClick(false);
                        LPApplication.getInstance().getAccountService().sendPaySource(PaySource.PURSE_TRY_SEND_STREAM_GIFT_FROM_PROMO);
                        ArrayList<NameValuePair> params = new ArrayList<>();

                        params.add(new BasicNameValuePair("id", String.valueOf(sg.giftId)));
                        params.add(new BasicNameValuePair("donate_cost", String.valueOf(sg.price)));
                        params.add(new BasicNameValuePair("translation", String.valueOf(channelId)));

                        LPApplication.buyPremiumCallback = new IPurchaseCallback() {
                            @Override
                            public void onSuccess() {
                                ArrayList<NameValuePair> params = new ArrayList<>();

                                params.add(new BasicNameValuePair("id", String.valueOf(sg.giftId)));
                                params.add(new BasicNameValuePair("donate_cost", String.valueOf(sg.price)));
                                params.add(new BasicNameValuePair("translation", String.valueOf(channelId)));
                                LPApplication.getInstance().getAccountService().makePaymentServiceRequest("donate", params);
                            }

                            @Override
                            public void onFailed() {

                            }
                        };
                        LPApplication.getInstance().getAccountService().makePaymentServiceRequest("donate", params);
                        root.findViewById(R.id.stream_gift_promo_container_wrapper).setVisibility(View.GONE);
                        cancelAnimation((ViewGroup) promoTextContainer);
                        isCurrentlyPlayed = false;
                    }
                }
            });
            root.findViewById(R.id.stream_gift_promo_container_wrapper).setVisibility(View.VISIBLE);
            Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.stream_gift_fadeout_anim);
            promoTextContainer.startAnimation(animation2);

            Animation animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.stream_gift_promo_anim);
            root.findViewById(R.id.stream_gift_promo_text_container).startAnimation(animation3);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Eight stars are launched together 1.7 s after the promo appears, from the
                    // text container's parent.
                    for (int i = 0; i < 8; i++) {
                        addStar(root.findViewById(R.id.stream_gift_promo_text_container));
                    }
                }
            }, 1700);

            // After 5 s the busy flag is freed; a detached fragment just hides the card. Otherwise
            // a still-visible card fades out, and when that ends the wrapper is hidden and the
            // text container made visible again for the next promo.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isCurrentlyPlayed = false;
                    if (getActivity() == null || !isAdded()) {
                        promoTextContainer.setVisibility(View.GONE);
                        return;
                    }
                    final Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.stream_gift_fadein_anim);
                    animation2.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            root.findViewById(R.id.stream_gift_promo_text_container).setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            root.findViewById(R.id.stream_gift_promo_text_container).setVisibility(View.VISIBLE);
                            root.findViewById(R.id.stream_gift_promo_container_wrapper).setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    if (promoTextContainer.getVisibility() == View.VISIBLE) {
                        promoTextContainer.startAnimation(animation2);
                        Animation animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.stream_gift_promo_anim_out);
                        root.findViewById(R.id.stream_gift_promo_text_container).startAnimation(animation3);
                    }
                }
            }, 5000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGiftPromo();
                }
            }, 1000);
        }
    }

    /**
     * Walks all descendants depth first and cancels any view animation on them; the passed group's
     * own animation is left alone.
     */
    private void cancelAnimation(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child.getAnimation() != null) {
                child.getAnimation().cancel();
            }
            if (child instanceof ViewGroup) {
                cancelAnimation((ViewGroup) child);
            }
        }
    }

    /**
     * One star floats up half the screen height while fading. Start alpha is 1 - rnd(30)/100, so
     * 0.71 to 1.0; the drift is 0 to 148 px, left when rnd(2000) <= 1000; the duration is 3000 to
     * 4499 ms; the size is 15dp plus up to 20dp.
     */
    private void addStar(final View v) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f - LPApplication.rnd.nextInt(30) / 100f, 0f);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0,
                (LPApplication.rnd.nextInt(50) + LPApplication.rnd.nextInt(100)) * (LPApplication.rnd.nextInt(2000) <= 1000 ? -1 : 1),
                0,
                (LPApplication.displayMetrics.heightPixels / 2) * -1

        );
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(LPApplication.rnd.nextInt(1500) + 3000);
        final ImageView heart = new ImageView(LPApplication.getInstance());
        heart.setImageDrawable(LPApplication.getInstance().getResources().getDrawable(R.drawable.ic_stream_promo_star));
        heart.setRotation(LPApplication.rnd.nextInt(360));
        int rand = LPApplication.getInstance().convertDPtoPX(15) + LPApplication.rnd.nextInt(LPApplication.getInstance().convertDPtoPX(20));
        heart.setLayoutParams(new RelativeLayout.LayoutParams(rand, rand));
        ((ViewGroup) v.getParent()).addView(heart);
        // X lies in the middle third: width/2 - width/6 + rnd(width/3). With width 1080 that is
        // 540 - 180 + [0, 360), so 360 to 719 px. Y sits a fifth of the height above centre, less
        // up to 25dp.
        heart.setX(LPApplication.displayMetrics.widthPixels / 2 + (-LPApplication.displayMetrics.widthPixels / 3 / 2 + LPApplication.rnd.nextInt(LPApplication.displayMetrics.widthPixels / 3)));
        heart.setY(LPApplication.displayMetrics.heightPixels / 2 - LPApplication.displayMetrics.heightPixels / 5 - LPApplication.rnd.nextInt(LPApplication.getInstance().convertDPtoPX(25)));
        heart.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted rather than done inside the callback, so the view tree is not
                // changed while animation callbacks are being dispatched.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (v != null) {
                            ((ViewGroup) v.getParent()).removeView(heart);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * True while the streamer's video is hidden; set by the hide button or setVideoIsHided, and it
     * blocks camera flips and viewers' co-stream requests.
     */
    private boolean videoIsHided = false;


    public void setVideoIsHided(boolean videoIsHided) {
        this.videoIsHided = videoIsHided;
    }

    /**
     * The stub and its audio animation are shown only when video is hidden and this user is not
     * co-streaming; otherwise any view animation on the Lottie view is cancelled.
     */
    public void showHideVideoStub() {
        if (root != null) {
            root.findViewById(R.id.hide_video_stub).setVisibility((!isCoStreamerActive && videoIsHided) ? View.VISIBLE : View.GONE);
            LottieAnimationView animationView = root.findViewById(R.id.audio_channels_animation_view);
            if (!isCoStreamerActive && videoIsHided) {
                animationView.playAnimation();
            } else {
                if (animationView.getAnimation() != null)
                    animationView.getAnimation().cancel();
            }
        }
    }

    /**
     * Closes the request panel and sends a REQUEST_CO_STREAM message; the requested flag is set
     * only after the send call returns, and nothing happens without a socket service.
     */
    private void requestCoStream() {
        chatStream.hideInput();
        if (socketService != null) {
            try {
                root.findViewById(R.id.request_co_streaming_container).setVisibility(View.GONE);
                JSONObject sd = new JSONObject();
                sd.put("id", IdResponse.REQUEST_CO_STREAM.getId());
                socketService.sendMessage(sd.toString());
                coStreamIsRequested = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A red heart rises 1000 px while fading over 1500 to 3499 ms, sized 15dp plus up to 10dp. It
     * is added to the like button's grandparent, placed near the button's parent with a random
     * offset, and removed when its animation ends.
     */
    private void addHeart(final View v) {
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -1000);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(LPApplication.rnd.nextInt(2000) + 1500);
        final ImageView heart = new ImageView(getActivity());
        heart.setImageDrawable(getResources().getDrawable(R.drawable.icon_heart_fly));
        heart.setRotation(LPApplication.rnd.nextInt(360));
        DrawableCompat.setTint(
                DrawableCompat.wrap(heart.getDrawable()),
                LPApplication.getInstance().getResources().getColor(R.color.red)
        );
        int rand = LPApplication.getInstance().convertDPtoPX(15) + LPApplication.rnd.nextInt(LPApplication.getInstance().convertDPtoPX(10));
        heart.setLayoutParams(new RelativeLayout.LayoutParams(rand, rand));
        ((ViewGroup) v.getParent().getParent()).addView(heart);
        heart.setX(((View) v.getParent()).getX() + (-rand / 2 + LPApplication.rnd.nextInt(LPApplication.getInstance().convertDPtoPX(50))));
        heart.setY(((View) v.getParent()).getY() + LPApplication.rnd.nextInt(LPApplication.getInstance().convertDPtoPX(25)));
        heart.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) v.getParent().getParent()).removeView(heart);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Role test on the stored cRole; a viewer promoted to co-streamer still returns false here, so
     * co-streamer paths check isCoStreamerActive as well.
     */
    public boolean isBroadcaster() {
        return isBroadcaster(cRole);
    }

    /**
     * Called from every onResume, so button listeners and tints are re-applied for the current
     * role each time the fragment resumes.
     */
    protected void initUIandEvent() {
        final ImageView btnRequestBroadcast = (ImageView) root.findViewById(R.id.btn_request_broadcast);
        final ImageView btnSwitchCamera = (ImageView) root.findViewById(R.id.switch_camera_btn);
        final ImageView btnMute = (ImageView) root.findViewById(R.id.btn_mute);
        if (isBroadcaster(cRole)) {
            broadcasterUI(btnRequestBroadcast, btnSwitchCamera, btnMute);
        } else {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                }
            });
            audienceUI(btnRequestBroadcast, btnSwitchCamera, btnMute);
        }
    }

    /**
     * The request button's tag selects the switch argument: tag true leads to
     * doSwitchToBroadcaster(false), any other tag to doSwitchToBroadcaster(true). The mute button
     * flips its own tag and its blue tint on each tap.
     */
    private void broadcasterUI(ImageView requestBtn, ImageView switchBtn, ImageView muteBtn) {
        requestBtn.setTag(true);
        requestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null && (boolean) tag) {
                    doSwitchToBroadcaster(false);
                } else {
                    doSwitchToBroadcaster(true);
                }
            }
        });
        requestBtn.setColorFilter(getResources().getColor(R.color.blue_stroke), PorterDuff.Mode.MULTIPLY);

        switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipCamera();
            }
        });

        muteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                boolean flag;
                if (tag != null && (boolean) tag) {
                    flag = false;
                } else {
                    flag = true;
                }
                ImageView iv = (ImageView) v;
                iv.setTag(flag);
                if (flag) {
                    iv.setColorFilter(getResources().getColor(R.color.blue_stroke), PorterDuff.Mode.MULTIPLY);
                } else {
                    iv.clearColorFilter();
                }
            }
        });
    }

    /**
     * Clears the request button's tag so a tap calls doSwitchToBroadcaster(true), and hides the
     * camera-switch and mute buttons with their state reset.
     */
    private void audienceUI(ImageView requestBtn, ImageView switchBtn, ImageView muteBtn) {
        requestBtn.setTag(null);
        requestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null && (boolean) tag) {
                    doSwitchToBroadcaster(false);
                } else {
                    doSwitchToBroadcaster(true);
                }
            }
        });
        requestBtn.clearColorFilter();

        switchBtn.setVisibility(View.GONE);

        muteBtn.setTag(null);
        muteBtn.setVisibility(View.GONE);
        muteBtn.clearColorFilter();
    }

    protected void deInitUIandEvent() {
        timerTask.cancel();
    }

    /**
     * The streamer drops the co-streamer from the pending list by login, so coStreamerUser must be
     * set. On the UI thread the co-stream button is re-enabled, the close button and PiP hidden,
     * and feeds swapped back so the own camera fills the main surface.
     */
    public void closeCoStreamWindow() {
        if (isBroadcaster()) {
            removeCoStreamer(coStreamerUser.login);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        coStreamBtn.setEnabled(true);
                        coStreamBtn.setAlpha(1.0f);
                        coStreamBtn.requestLayout();
                        closeCoStreamBtn.setVisibility(View.GONE);
                        surfaceViewPip.setVisibility(View.INVISIBLE);
                        setSwappedFeeds(true);
                        showCostreamContainer(false);
                    }
                });
            }
        }
        showHideVideoStub();
    }


    /**
     * The flag is inverted: show true hides the buttons and false shows them. Camera-switch and
     * mute are visible only for a streamer or active co-streamer.
     */
    private void doShowButtons(boolean show) {
        final View btnRequestBroadcast = root.findViewById(R.id.btn_request_broadcast);
        btnRequestBroadcast.setVisibility(show ? View.INVISIBLE : View.VISIBLE);

        final View btnSwitchCamera = root.findViewById(R.id.switch_camera_btn);
        final View btnMute = root.findViewById(R.id.btn_mute);
        if (isBroadcaster() || isCoStreamerActive) {
            btnSwitchCamera.setVisibility(show ? View.GONE : View.VISIBLE);
            btnMute.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        } else {
            btnSwitchCamera.setVisibility(View.GONE);
            btnMute.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only true does anything. A viewer becomes a co-streamer by tearing the call down and parking
     * the rebuild in executeLater; a streamer shows the co-streamer's video on the main surface
     * and arms the close button.
     */
    public void doSwitchToBroadcaster(boolean broadcaster) {
        Log.v("TEST", "doSwitchToBroadcaster:broadcaster:" + broadcaster + " login:" + coBroadcasterLogin);
        if (broadcaster) {
            if (!isBroadcaster()) {
                // A repeated selection while already co-streaming is ignored, so the call is not
                // torn down twice.
                if (isCoStreamerActive) {
                    return;
                }
                isCoStreamerActive = true;
                chatStream.setStreamViewVisibility(false);
                chatStream.getInputSection().setVisibility(View.INVISIBLE);
                broadcasterUI((ImageView) root.findViewById(R.id.btn_request_broadcast), (ImageView) root.findViewById(R.id.switch_camera_btn), (ImageView) root.findViewById(R.id.btn_mute));
                doShowButtons(false);
                likeBtn.setVisibility(View.GONE);
                favoriteBtn.setVisibility(View.GONE);
                coStreamBtn.setVisibility(View.GONE);
                // Viewer renderers are dropped, since the rebuilt call attaches renderers in the
                // streamer layout.
                remoteProxyRendererList = new HashMap<>();
                disconnect();
                // Two-stage rebuild: the next peer connect or qualifying disconnect callback runs
                // setupAndStartCall, now in its streamer branch because isCoStreamerActive is
                // true, and shows the PiP container. The following connect then puts the remote
                // feed on the main surface and reveals the PiP.
                executeLater = new Runnable() {
                    @Override
                    public void run() {
                        setupAndStartCall();
                        showCostreamContainer(true);
                        executeLater = new Runnable() {
                            @Override
                            public void run() {
                                setSwappedFeeds(false);
                                surfaceViewPip.setVisibility(View.VISIBLE);
                            }
                        };
                    }
                };

            } else if (isBroadcaster()) {
                showCostreamContainer(true);
                // Unswapped feeds put the co-streamer's remote video on the main surface and the
                // own camera on the PiP.
                setSwappedFeeds(false);
                // The close button appears 3 s later; the delay is scheduled only while the
                // fragment has an activity.
                if (getActivity() != null)
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeCoStreamBtn.setVisibility(View.VISIBLE);
                        }
                    }, 3000);
                // Closing sends CO_STREAM_UNSELECT with the co-streamer's login, closes that peer
                // connection keyed by the uid string and restores the layout; taps are throttled
                // first, and nothing is sent when no co-streamer is set.
                closeCoStreamBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setAllowItemClick(false);
                        Log.v("TEST", "coStreamerUser click");
                        if (coStreamerUser == null) {
                            return;
                        }
                        try {
                            JSONObject sd = new JSONObject();
                            sd.put("id", IdResponse.CO_STREAM_UNSELECT.getId());
                            sd.put("userLogin", coStreamerUser.login);
                            socketService.sendMessage(sd.toString());
                            peerConnectionClient.closePeerConnection(String.valueOf(coStreamerUser.uid));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        closeCoStreamWindow();
                    }
                });
            }
        }
    }

    /**
     * Re-applies portrait and the hidden action bar when navigation returns to this fragment.
     */
    @Override
    public void onBackEvent() {
        UserHomeActivity.getInstance().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, true);
        UserHomeActivity.getInstance().getSupportActionBar().hide();
    }

    /**
     * A plain viewer leaves once: alreadyStopped makes repeats return. The call is torn down, the
     * unsubscribe is sent in the background, the chat is removed, and the activity pops only when
     * its current fragment is a LiveRoomFragment. Streamers and co-streamers go through the stop
     * dialog instead.
     */
    public void onBackPressed(boolean skipDialog) {
        Log.v("TEST", "LiveRoomFragment onBackPressed:isBroadcaster()" + isBroadcaster() + " isCoStreamerActive:" + isCoStreamerActive + " alreadyStopped:" + alreadyStopped + " streamIsClosed:" + streamIsClosed);
        if (!isBroadcaster() && !isCoStreamerActive) {
            if (alreadyStopped) {
                return;
            }
            alreadyStopped = true;
            disconnect();
            new LPAsyncTask<Void, Void, LPResponse>(LPApplication.getInstance()) {
                @Override
                protected void onPreExecute() {
                    showDialog = false;
                    setCancelable(false);
                    super.onPreExecute();
                }

                @Override
                protected LPResponse doInBackground(Void... params) {
                    return LPApplication.getInstance().getAccountService().unSubscribeVideoStreamingChannel(channelId);
                }

                @Override
                protected void onPostExecute(LPResponse response) {
                    super.onPostExecute(response);
                    LPApplication.sendFireBaseEvent("video_exit", null);

                }
            }.executeInThreadPool();
            streamIsClosed = true;
            releaseResources();
            if (UserHomeActivity.fragment instanceof LiveRoomFragment) {
                UserHomeActivity.getInstance().back(true);
            }
        } else {
            if (!alreadyStopped) {
                showStopStreamDialog(skipDialog);
            }
        }
    }

    /**
     * The confirmation is shown only when not skipped and the activity is alive and not finishing;
     * otherwise streaming stops at once.
     */
    public void showStopStreamDialog(boolean skipDialog) {
        if (!skipDialog && UserHomeActivity.getInstance() != null && !UserHomeActivity.getInstance().isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
            builder.setTitle(getString(R.string.str_video_streaming_stop_translation_dialog_title));
            builder.setMessage(getString(R.string.str_video_streaming_stop_translation_dialog_descr));
            builder.setPositiveButton(getString(R.string.str_video_streaming_stop_translation_dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LPApplication.sendFireBaseEvent("video_close", null);
                    stopBroadcasting(false);
                }
            });
            builder.setNegativeButton(getString(R.string.str_video_streaming_stop_translation_dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        } else {
            stopBroadcasting(skipDialog);
        }
    }

    /**
     * A co-streamer returns to viewer mode; anyone else ends the stream and gets the summary. In
     * the co-streamer path the viewer UI, chat input and co-stream button come back and
     * CO_STREAM_LEAVE is sent before the call is torn down.
     */
    public void stopBroadcasting(boolean skipDialog) {
        closeCoStreamBtn.setVisibility(View.GONE);
        if (isCoStreamerActive) {

            audienceUI((ImageView) root.findViewById(R.id.btn_request_broadcast), (ImageView) root.findViewById(R.id.switch_camera_btn), (ImageView) root.findViewById(R.id.btn_mute));

            likeBtn.setVisibility(View.VISIBLE);
            favoriteBtn.setVisibility(View.VISIBLE);
            coStreamBtn.setVisibility(View.VISIBLE);
            try {
                JSONObject sd = new JSONObject();
                sd.put("id", IdResponse.CO_STREAM_LEAVE.getId());
                socketService.sendMessage(sd.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            coStreamBtn.setEnabled(true);
            coStreamBtn.setAlpha(1.0f);
            coStreamBtn.requestLayout();

            disconnect();
            chatStream.setStreamViewVisibility(true);
            chatStream.getInputSection().setVisibility(View.VISIBLE);
            // With the counter at 2 the viewer rebuild runs on the second onDisconnected after a
            // 2.5 s delay, or at once on an onConnected. isCoStreamerActive is cleared before
            // either can fire, so setupAndStartCall takes its viewer branch.
            executeLaterDelayCounter = 2;
            executeLater = new Runnable() {
                @Override
                public void run() {
                    setupAndStartCall();
                }
            };
            isCoStreamerActive = false;
            doShowButtons(false);


        } else {
            // Streamer path: both flags stop the status timer and later back presses, the call is
            // torn down, and the server is told to stop.
            streamIsClosed = true;
            alreadyStopped = true;
            disconnect();
            new LPAsyncTask<Void, Void, LPResponse>(LPApplication.getInstance()) {
                @Override
                protected void onPreExecute() {
                    showDialog = false;
                    setCancelable(false);
                    super.onPreExecute();
                }

                @Override
                protected LPResponse doInBackground(Void... params) {
                    return LPApplication.getInstance().getAccountService().stopVideoStreaming();
                }

                @Override
                protected void onPostExecute(LPResponse response) {
                    super.onPostExecute(response);
                    // The summary appears only if the activity still exists and the role is still
                    // streamer. Each listed subscriber with a "prof" object becomes a user with
                    // its diamond "sum"; failed or deleted profiles are skipped, and the counters
                    // are refreshed only while such entries are processed.
                    if (UserHomeActivity.getInstance() != null && isBroadcaster()) {
                        JSONArray jsActiveSubscribers = response.jsResponse.optJSONArray("subscriber_users");
                        ArrayList<OtherUser> activeUsers = new ArrayList<>();
                        if (jsActiveSubscribers != null) {
                            for (int i = 0, len = jsActiveSubscribers.length(); i < len; i++) {
                                JSONObject jsActiveSubscriber = jsActiveSubscribers.optJSONObject(i);
                                if (jsActiveSubscriber != null) {
                                    OtherUser otherUser = new OtherUser();
                                    JSONObject jsProf = jsActiveSubscriber.optJSONObject("prof");
                                    if (jsProf != null) {
                                        LPResponse prof = otherUser.updateUserData(jsProf);
                                        otherUser.diamondCount = jsActiveSubscriber.optInt("sum");
                                        audienceCounter = response.jsResponse.optInt("subscribers", audienceCounter);
                                        currentLikeNumber = response.jsResponse.optInt("likes", currentLikeNumber);
                                        currentDiamondCounter = response.jsResponse.optInt("sum", currentDiamondCounter);
                                        if (prof.ok && !otherUser.isDeleted()) {
                                            activeUsers.add(otherUser);
                                        }
                                    }
                                }
                            }
                        }
                        showStatFragment(3, activeUsers);
                    }
                }
            }.executeInThreadPool();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the chat keyboard and input whenever the fragment pauses.
        chatStream.hideInput();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserHomeActivity.getInstance().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, true);
        UserHomeActivity.getInstance().getSupportActionBar().hide();
        initUIandEvent();
        // The chat fragment's view is brought to the front and made opaque 250 ms after resume, so
        // it is stacked above the video surfaces.
        final Fragment lastFragment = (Fragment) getFragmentManager().findFragmentByTag("ru.zendavex.ui.CurrentLanraVoFragment");
        if (lastFragment != null && lastFragment.getView() != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (lastFragment != null && lastFragment.getView() != null) {
                        lastFragment.getView().bringToFront();
                        lastFragment.getView().setAlpha(1);
                    }
                }
            }, 250);
        }
        // Likes are for viewers only; streamers and active co-streamers never see the button.
        likeBtn.setVisibility((isBroadcaster() || isCoStreamerActive) ? View.GONE : View.VISIBLE);
    }


    public void setMuteAudio(boolean muted) {
        if (getActivity() == null) {
        }
    }

    /**
     * Contributes no options menu and handles no menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void setcRole(int cRole) {
        this.cRole = cRole;
    }

    /**
     * 2 means streamer; any other value is treated as a viewer by isBroadcaster.
     */
    private int cRole;

    public boolean isBroadcaster(int cRole) {
        return cRole == 2;
    }

    public void setAudienceCounter(int audienceCounter) {
        this.audienceCounter = audienceCounter;
    }

    private int audienceCounter = 0;
    /**
     * Sent as "key" in the TRANSLATION_INIT message when the socket opens.
     */
    private String callSecurityKey = "";
    /**
     * Counts status-timer ticks since view creation and drives the every-15-ticks poll.
     */
    private int broadcastTimeInSeconds = 0;
    private boolean broadcastTimeSyncOk = false;

    public void setSecurityKey(String securityKey) {
        callSecurityKey = securityKey;
    }

    public void setBaseDiamondCounter(int baseDiamondCounter) {
        this.baseDiamondCounter = baseDiamondCounter;
    }

    public void setCurrentDiamondCounter(int currentDiamondCounter) {
        this.currentDiamondCounter = currentDiamondCounter;
    }

    /**
     * Added to currentDiamondCounter for the first stats figure: base 120 and current 30 give
     * "150" and "30".
     */
    private int baseDiamondCounter = 0;
    private int currentDiamondCounter = 0;
    private int totalAudienceCounter = 0;

    public void setChannelId(String mChannelId) {
        this.channelId = mChannelId;
    }

    private String mergedChannelId;

    /**
     * The merged channel id is kept only when the remote merge-channel flag is on; otherwise it is
     * stored as null.
     */
    public void setMergedChannelId(String mergedChannelId) {
        if (FireBaseRemoteConfigHelper.isUseMergeChannelEnabled()) {
            this.mergedChannelId = mergedChannelId;
        } else {
            this.mergedChannelId = null;
        }
    }

    public String getChannelId() {
        return channelId;
    }

    public void setCurrentLikeNumber(int currentLikeNumber) {
        this.currentLikeNumber = currentLikeNumber;
    }

    public void setTotalAudienceCounter(int totalAudienceCounter) {
        this.totalAudienceCounter = totalAudienceCounter;
    }

    public void setCurrentStreamDuration(long currentStreamDuration) {
        this.currentStreamDuration = currentStreamDuration;
    }

    public void setStreamerUser(AbstractUser streamerUser) {
        this.streamerUser = streamerUser;
    }

    /**
     * Seconds shown by the duration timer, which increments it after each display.
     */
    private long currentStreamDuration = 0;
    public AbstractUser streamerUser;
    private boolean isBusyNow = false;
    public CurrentLanraVoFragment chatStream;
    private String coBroadcasterLogin = "";

    public void setStreamChatId(long streamChatId) {
        this.streamChatId = streamChatId;
    }

    public long streamChatId;
    /**
     * streamIsClosed stops the status timer and changes the close button; alreadyStopped makes
     * back presses and the stop dialog one-shot.
     */
    public boolean streamIsClosed = false;
    public boolean alreadyStopped = false;

    /**
     * Guard flags so each stats or requester fragment is added only once until its hide method
     * clears the flag.
     */
    public boolean statFragmentVisible = false;
    public boolean coStreamersFragmentVisible = false;
    public boolean isCoStreamerActive = false;
    public boolean coStreamIsStarted = false;
    /**
     * Cancelled by its own run once the stream ends, or by deInitUIandEvent.
     */
    TimerTask timerTask;
    private Timer statusTimer, statTimer;
    /**
     * A deferred step run once on the next peer onConnected, or on onDisconnected after
     * executeLaterDelayCounter callbacks have been counted down.
     */
    private Runnable executeLater = null;
    private int executeLaterDelayCounter = 0;
    /**
     * Gift ids waiting to play; filled through getAnimQueue and drained one at a time by
     * processStreamGiftAnimations.
     */
    private ConcurrentLinkedQueue<Integer> animQueue = new ConcurrentLinkedQueue<>();
    private Object animLock = new Object();

    public ConcurrentLinkedQueue getAnimQueue() {
        return animQueue;
    }

    /**
     * Plays the next queued gift if nothing is playing. Under animLock it marks playing, polls one
     * id and loads that gift's animation JSON. An empty queue, a missing gift or animation, or any
     * exception clears the flag so the next call can start; a played animation continues the chain
     * from onAnimationEnd.
     */
    public void processStreamGiftAnimations() {
        if (isCurrentlyPlayed) {
            return;
        }
        synchronized (animLock) {
            isCurrentlyPlayed = true;
            if (animQueue.size() > 0) {
                Integer part = animQueue.poll();
                try {
                    StreamGift sg = LPApplication.getInstance().findStreamGiftById(part);
                    if (sg != null && sg.animJSON != null) {
                        JsonReader reader = new JsonReader(new StringReader(sg.animJSON));
                        Log.v("TEST", "animURL:" + sg.animJSON);
                        animationView.setAnimation(reader);
                        animationView.playAnimation();
                    } else {
                        isCurrentlyPlayed = false;
                    }
                } catch (Exception e) {
                    isCurrentlyPlayed = false;
                }
            } else {
                isCurrentlyPlayed = false;
            }
        }
    }

    /**
     * Adds the stats fragment as a child in the given mode, at most once until hideStatFragment.
     * Counts go in the order: total diamonds (base plus current), current diamonds, audience,
     * likes.
     */
    public void showStatFragment(int type, ArrayList<OtherUser> activeUsers) {
        if (getActivity() == null || !isAdded() || statFragmentVisible) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        StreamStatFragment streamStartFragment = new StreamStatFragment();
        streamStartFragment.setStreamId(channelId);
        streamStartFragment.setMode(type);
        streamStartFragment.setUserList(activeUsers);
        streamStartFragment.setCountsData(
                new String[]{String.valueOf(baseDiamondCounter + currentDiamondCounter), String.valueOf(currentDiamondCounter), String.valueOf(audienceCounter), String.valueOf(currentLikeNumber)}
        );
        streamStartFragment.parentFragment = this;
        fragmentTransaction.add(R.id.stream_stats_container, streamStartFragment, UserHomeActivity.VIDEO_STREAMING_STATS_TAG);
        fragmentTransaction.commitAllowingStateLoss();
        statFragmentVisible = true;
    }


    /**
     * Removes the stats child fragment by tag if present and always clears the visible flag, so
     * the next showStatFragment can add it again.
     */
    public void hideStatFragment() {
        FragmentManager fM = getChildFragmentManager();
        Fragment f = fM.findFragmentByTag(UserHomeActivity.VIDEO_STREAMING_STATS_TAG);
        if (f != null) {
            FragmentTransaction fragmentTransaction = fM.beginTransaction();
            fragmentTransaction.remove(f);
            fragmentTransaction.commitAllowingStateLoss();
        }
        statFragmentVisible = false;
    }


    /**
     * Opens the requester list with a snapshot of coStreamerList; later changes reach it through
     * setCostreamersCount. It is refused while clicks are throttled or the list is already shown.
     */
    public void showCoStreamersFragment() {
        if (getActivity() == null || !isAdded() || !isAllowItemClick() || coStreamersFragmentVisible) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        CoStreamersListFragment coStreamersListFragment = new CoStreamersListFragment();
        coStreamersListFragment.setUserList(new ArrayList<>(coStreamerList.values()));
        coStreamersListFragment.parentFragment = this;
        fragmentTransaction.add(R.id.stream_stats_container, coStreamersListFragment, UserHomeActivity.VIDEO_STREAMING_CO_STREAMS_TAG);
        fragmentTransaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
        fragmentTransaction.commitAllowingStateLoss();
        coStreamersFragmentVisible = true;
        setAllowItemClick(false);
    }

    /**
     * Removes the requester list; when a co-stream has started, the co-stream button is disabled
     * and dimmed to 0.4 until closeCoStreamWindow restores it. A false argument leaves the stored
     * flag unchanged.
     */
    public void hideCoStreamersFragment(boolean coStreamIsStarted) {
        FragmentManager fM = getChildFragmentManager();
        Fragment f = fM.findFragmentByTag(UserHomeActivity.VIDEO_STREAMING_CO_STREAMS_TAG);
        if (f != null) {
            FragmentTransaction fragmentTransaction = fM.beginTransaction();
            fragmentTransaction.remove(f);
            fragmentTransaction.commitAllowingStateLoss();
        }
        coStreamersFragmentVisible = false;
        if (coStreamIsStarted) {
            this.coStreamIsStarted = coStreamIsStarted;
            coStreamBtn.setEnabled(false);
            coStreamBtn.setAlpha(0.4f);
        }
    }

    /**
     * Pending co-stream requesters keyed by login, so repeated requests from one user count once.
     */
    private HashMap<String, AbstractUser> coStreamerList = new HashMap<>();

    /**
     * Loads the requester's profile in the background. A new login is stored, the badge updated
     * and a snackbar with the avatar shown, which opens the requester list when tapped; unknown
     * users and duplicates are dropped.
     */
    public void addCoStreamer(final String login) {
        new LPAsyncTask<Void, Void, OtherUser>(getActivity()) {
            @Override
            protected void onPreExecute() {
                showDialog = false;
                super.onPreExecute();
            }

            @Override
            protected OtherUser doInBackground(Void... params) {
                return LPApplication.getInstance().getAccountService().loadOtherUser(login);
            }

            @Override
            protected void onPostExecute(OtherUser otherUser) {
                super.onPostExecute(otherUser);
                if (otherUser != null) {
                    if (!coStreamerList.containsKey(login)) {
                        coStreamerList.put(login, otherUser);
                        setCostreamersCount();
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCoStreamersFragment();
                            }
                        };
                        LPApplication.getInstance().showSnackBar2(
                                UserHomeActivity.getInstance(),
                                root,
                                R.layout.layout_snackbar,
                                R.drawable.ic_like_motivation,
                                otherUser.getAvatar(),
                                getString(R.string.str_video_stream_co_stream_new_guest),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (isAllowItemClick()) {
                                            showCoStreamersFragment();
                                            setAllowItemClick(false);
                                        }
                                    }
                                }
                        );
                    }
                }
            }
        }.executeInThreadPool();
    }

    /**
     * Returns whether the login was pending; the badge is refreshed only when something was
     * removed.
     */
    public boolean removeCoStreamer(String userLogin) {
        if (coStreamerList.containsKey(userLogin)) {
            coStreamerList.remove(userLogin);
            setCostreamersCount();
            return true;
        }
        return false;
    }

    /**
     * Marks the stream stopped in every respect, then goes back through the activity only when its
     * current fragment is a LiveRoomFragment.
     */
    public void stopStream() {
        isCoStreamerActive = false;
        streamIsClosed = true;
        alreadyStopped = true;
        if (UserHomeActivity.getInstance() != null && UserHomeActivity.fragment instanceof LiveRoomFragment) {
            UserHomeActivity.getInstance().onBackPressed();
        }

    }

    private View closeCoStreamBtn;
    private View coStreamBtn;
    public TextView coStreamersCount;

    /**
     * Posts to the UI thread, so it can be called from background callbacks. The badge shows the
     * count, or turns INVISIBLE at zero; an open requester list gets a fresh copy.
     */
    private void setCostreamersCount() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (coStreamerList.size() > 0) {
                        coStreamersCount.setVisibility(View.VISIBLE);
                        coStreamersCount.setText(String.valueOf(coStreamerList.size()));
                    } else {
                        coStreamersCount.setVisibility(View.INVISIBLE);
                    }
                    if (coStreamersFragmentVisible) {
                        FragmentManager fM = getChildFragmentManager();
                        CoStreamersListFragment mFragment = (CoStreamersListFragment) fM.findFragmentByTag(UserHomeActivity.VIDEO_STREAMING_CO_STREAMS_TAG);
                        if (mFragment != null) {
                            mFragment.updateStreamerList(new ArrayList<>(coStreamerList.values()));
                        }
                    }
                }
            });
        }
    }

    public void setBaseBroadcaster(boolean baseBroadcaster) {
        isBaseBroadcaster = baseBroadcaster;
    }

    /**
     * True for the streamer who owns the stream: it pushes status instead of polling, sends owner
     * true in group init, and on PARTICIPANT_LEFT closes the co-stream window rather than just
     * hiding the PiP.
     */
    private boolean isBaseBroadcaster;

    public void setCoBroadcasterLogin(String login) {
        coBroadcasterLogin = login;
    }

    /**
     * Each counter keeps its value when its key is missing, so {"likes": 42} changes only the
     * likes counter. The work is posted to the UI thread and skipped once the fragment has no
     * activity.
     */
    public void updateCounters(final JSONObject json) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    audienceCounter = json.optInt("subscribers", audienceCounter);
                    currentLikeNumber = json.optInt("likes", currentLikeNumber);
                    currentDiamondCounter = json.optInt("sum", currentDiamondCounter);
                    audienceCounterView.setText(String.valueOf(audienceCounter));
                    likesCounterView.setText(String.valueOf(currentLikeNumber));
                    diamondCounterView.setText(String.valueOf(currentDiamondCounter));
                }
            });
        }
    }


    public void setCoStreamerUser(AbstractUser coStreamerUser) {
        this.coStreamerUser = coStreamerUser;
    }

    /**
     * The co-streamer the streamer selected; closeCoStreamWindow and the close button read its
     * login and uid.
     */
    private AbstractUser coStreamerUser;

    /**
     * Shows or hides the premium stub; when shown, its button records the pay source and runs the
     * premium purchase flow with origin "stream".
     */
    public void showBuyVipStub(boolean show) {
        root.findViewById(R.id.vip_stub).setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            root.findViewById(R.id.btn_buy_vip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<NameValuePair> params = new ArrayList<>();
                    params.add(new BasicNameValuePair("origin", "stream"));
                    params.add(new BasicNameValuePair("event", "purchase"));
                    LPApplication.getInstance().getAccountService().sendPaySource(PaySource.PREMIUM_AFTER_START_STREAM_WATCH);
                    LPApplication.getInstance().getAccountService().setBuyPremiumListener(null, 0, false, params).run();
                    LPApplication.sendFireBaseEvent("show_premium_promo", null);
                }
            });
        }
    }


    /**
     * Camera is checked first (request code 3), then audio (code 2); a call requests at most one
     * permission. After the camera is granted, the result handler calls this again and so asks for
     * audio.
     */
    public boolean checkPermission() {
        if (!checkSelfPermission(Manifest.permission.CAMERA, 3)) {
            return false;
        }
        if (!checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2)) {
            return false;
        }
        return true;
    }

    private boolean permissionsRequestedInProgress;

    /**
     * When the permission is missing the fragment requests it and returns false; the answer
     * arrives in onRequestPermissionsResult with the same request code.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(LPApplication.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(
                    new String[]{permission},
                    requestCode);
            permissionsRequestedInProgress = true;
            return false;
        }
        permissionsRequestedInProgress = false;
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.v("TEST", "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
        if (grantResults.length > 0
                && grantResults[0]
                == PackageManager.PERMISSION_GRANTED) {
            Log.v("TEST", " CAMERA:" + ContextCompat.checkSelfPermission(LPApplication.getInstance(),
                    Manifest.permission.CAMERA) + " AUDIO:" + ContextCompat.checkSelfPermission(LPApplication.getInstance(),
                    Manifest.permission.RECORD_AUDIO));
            // After one grant both are checked again. If audio is still missing, checkPermission
            // requests it; once both are granted the broadcaster's or co-streamer's call starts,
            // or a viewer's co-stream request is sent. Only the first result is read.
            if (requestCode == 2 || requestCode == 3) {
                if (checkPermission()) {
                    if (isBroadcaster() || isCoStreamerActive) {
                        startCall();
                    } else {
                        requestCoStream();
                    }
                    permissionsRequestedInProgress = false;
                }
            }
        } else {
            // A denial (or an empty result) clears the in-progress flag and hides the request
            // panel; no call or co-stream request follows.
            permissionsRequestedInProgress = false;
            root.findViewById(R.id.request_co_streaming_container).setVisibility(View.GONE);
        }
    }


    @Override
    public void cleanUp() {

    }

    @Override
    public void onDestroy() {
        Log.v("TEST", "onDestroy");
        // Removes the chat fragment and stops both timers before the base class destroys the
        // fragment.
        releaseResources();
        if (statusTimer != null) statusTimer.cancel();
        if (statTimer != null) statTimer.cancel();
        super.onDestroy();

    }

    /**
     * Removes the chat fragment from the parent fragment manager by tag; called from the viewer's
     * back press and from onDestroy, and a second call finds nothing to remove.
     */
    private void releaseResources() {
        FragmentManager fM = getFragmentManager();
        Fragment f = (Fragment) fM.findFragmentByTag("ru.zendavex.ui.CurrentLanraVoFragment");
        if (f != null) {
            fM.beginTransaction().remove(f).commitAllowingStateLoss();
            Log.v("TEST", "lanravo removed:" + this);

        }
    }

    /**
     * Created once per call by initPeerConfig and nulled by disconnect; every posted callback
     * checks it so events arriving after teardown are ignored.
     */
    private PeerConnectionClient peerConnectionClient;
    /**
     * Set when createCameraCapturer picks a front camera; flipCamera toggles isFacingCamera so
     * mirroring follows the active camera.
     */
    private boolean hasFacingCamera = false, isFacingCamera = false;
    /**
     * Websocket address used by startCall; it must be set before the view is created, since
     * onCreateView can start the call.
     */
    public String STREAM_HOST = "";
    private PeerConnectionClient.PeerConnectionParameters peerConnectionParameters;

    /**
     * Switches the camera and updates the mirroring of the local preview.
     */
    public void flipCamera() {
        if (videoIsHided) {
            return;
        }
        if (peerConnectionClient != null) {
            peerConnectionClient.switchCamera();
            if (hasFacingCamera) {
                isFacingCamera = !isFacingCamera;
                // The local feed is on the PiP when feeds are not swapped and on the main surface
                // when they are, so that surface gets the mirror change.
                if (!isSwappedFeeds) {
                    surfaceViewPip.setMirror(isFacingCamera);
                } else {
                    surfaceViewMain.setMirror(isFacingCamera);
                }
            }
        }
    }

    private SessionDescription localSDPOffer;
    /**
     * Filled through addIceServerList and passed to every SignalingParameters built here, so
     * servers added after a connection is created do not apply to it.
     */
    List<PeerConnection.IceServer> iceServerList = new LinkedList<>();
    private SignalingParameters signalingParameters;
    private boolean isGroupCallMode = false;
    /**
     * Names of participants set up through EXISTING_PARTICIPANTS_RESPONSE.
     */
    private ArrayList<String> participantsList = new ArrayList<>();
    private Gson gson;
    public SocketService socketService;
    private int broadcastUid = 0;

    /**
     * Camera2 is used when the device supports it and the config allows it, but only together with
     * texture capture, otherwise null is returned. The Camera1 path passes the texture flag
     * through. A null capturer means no camera device could be opened.
     */
    public VideoCapturer createVideoCapturer() {
        final VideoCapturer videoCapturer;

        if (useCamera2()) {
            if (!captureToTexture()) {
                return null;
            }

            CameraEnumerator enumerator = new Camera2Enumerator(UserHomeActivity.getInstance());
            videoCapturer = createCameraCapturer(enumerator);
        } else {
            videoCapturer = createCameraCapturer(new Camera1Enumerator(captureToTexture()));
        }

        if (videoCapturer == null) {
            return null;
        }

        return videoCapturer;
    }

    private boolean useCamera2() {
        return Camera2Enumerator.isSupported(LPApplication.getInstance()) && getDefaultConfig().isUseCamera2();
    }

    private boolean captureToTexture() {
        return getDefaultConfig().isCaptureToTexture();
    }

    /**
     * Tries front-facing devices first and then any other. Seeing a front device sets the facing
     * flags and mirrors the main surface, even when its capturer can't be created; null means no
     * capturer was created.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // First attempt to find front facing camera
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                hasFacingCamera = true;
                isFacingCamera = true;
                surfaceViewMain.setMirror(true);
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Front facing camera not found, try something else
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        return null;
    }

    /**
     * Idempotent: a live client is kept. It needs rootEglBase from setupAndStartCall, because the
     * client and its factory are created with that context.
     */
    public void initPeerConfig() {
        if (peerConnectionClient != null) {
            return;
        }
        defaultConfig = new DefaultConfig();
        // Create peer connection client.
        peerConnectionParameters = defaultConfig.createPeerConnectionParams();
        peerConnectionClient = new PeerConnectionClient(LPApplication.getInstance(), rootEglBase, peerConnectionParameters, this);
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        peerConnectionClient.createPeerConnectionFactory(options);
    }

    /**
     * Teardown order: surfaces, peer client, EGL context, audio, renderer targets, socket. Surfaces,
     * client, EGL context and audio manager are nulled after release, so a repeated call skips
     * them. Detaching the proxies
     * means frames that arrive late have nowhere to draw.
     */
    public void disconnect() {
        if (surfaceViewMain != null) {
            surfaceViewMain.release();
            surfaceViewMain = null;
        }
        if (surfaceViewPip != null) {
            surfaceViewPip.release();
            surfaceViewPip = null;
        }
        if (peerConnectionClient != null) {
            peerConnectionClient.close();
            peerConnectionClient = null;
        }
        if (rootEglBase != null) {
            rootEglBase.release();
            rootEglBase = null;
        }
        if (audioManager != null) {
            audioManager.stop();
            audioManager = null;
        }
        if (localProxyRenderer != null) {
            localProxyRenderer.setTarget(null);
        }
        if (remoteProxyRenderer != null) {
            remoteProxyRenderer.setTarget(null);
        }
        Log.v("TEST", "disconnect! socketService:" + socketService.isConnected());
        if (socketService != null) {
            socketService.close();
        }
        Log.v("TEST", "disconnect! 2 socketService:" + socketService.isConnected());
    }

    /**
     * Connects the socket and registers the handler that drives signalling, then starts the audio
     * manager whether or not the connect succeeded. The audio manager receives isBroadcaster(),
     * which is false for a co-streamer. A failing connect is logged and shown as a network toast.
     */
    public void startCall() {
        try {
            Log.v("TEST", "startCall:" + STREAM_HOST);
            socketService.connect(STREAM_HOST, new BaseSocketCallback() {
                @Override
                public void onOpen(ServerHandshake handshake) {
                    super.onOpen(handshake);
                    try {
                        // The init message sends presenter true for a streamer or co-streamer, the
                        // signed-in user's uid as "crc", the channel and key; group mode adds the
                        // owner flag and the login.
                        JSONObject sd = new JSONObject();
                        sd.put("id", IdResponse.TRANSLATION_INIT.getId());
                        sd.put("presenter", isBroadcaster() || isCoStreamerActive ? "true" : "false");
                        sd.put("crc", LPApplication.getInstance().getAccountService().getUser().uid);
                        sd.put("translation", channelId);
                        sd.put("key", callSecurityKey);
                        if (isGroupCallMode) {
                            sd.put("owner", isBroadcaster() && isBaseBroadcaster ? "true" : "false");
                            sd.put("userLogin", LPApplication.getInstance().getAccountService().getUser().login);
                        }

                        socketService.sendMessage(sd.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMessage(String text) {
                    super.onMessage(text);
                    try {

                        // Messages are parsed with Gson into ServerResponse; malformed JSON is
                        // printed and dropped, and ICE messages are left out of the log because
                        // they are frequent.
                        ServerResponse data = gson.fromJson(text, ServerResponse.class);
                        if (data.getIdRes() != IdResponse.ICE_CANDIDATE) {
                            Log.v("TEST", "socketService:onMessage:" + data);
                        }
                        switch (data.getIdRes()) {
                            case ICE_CANDIDATE:
                                CandidateModel data2 = data.getCandidate();

                                // Group mode keys candidates by the sending participant's name;
                                // single-stream mode has one session keyed by channelId.
                                onRemoteIceCandidate(isGroupCallMode ? data.getName() : channelId,
                                        new IceCandidate(data2.getSdpMid(), data2.getSdpMLineIndex(), data2.getSdp()));
                                break;
                            case VIEWER_RESPONSE:
                                // A rejected viewer or presenter request is only logged; an
                                // accepted one carries the SDP answer for the single channelId
                                // session.
                                if (data.getTypeRes() == TypeResponse.REJECTED) {
                                    Log.e("TEST", "VIEWER_RESPONSE:" + data.getMessage());
                                    break;
                                }
                                SessionDescription answerS = new SessionDescription(SessionDescription.Type.ANSWER, data.getSdpAnswer());
                                onRemoteDescription(channelId, answerS);
                                break;
                            case PRESENTER_RESPONSE:
                                if (data.getTypeRes() == TypeResponse.REJECTED) {
                                    Log.e("TEST", "PRESENTER_RESPONSE:" + data.getMessage());
                                    break;
                                }
                                SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, data.getSdpAnswer());
                                onRemoteDescription(channelId, answer);
                                break;
                            case PARTICIPANT_LEFT:
                                // Closes the departed participant's connection and forgets its
                                // renderer on the main thread. The base streamer also restores its
                                // layout; anyone else just hides the PiP.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (peerConnectionClient == null) return;
                                        peerConnectionClient.closePeerConnection(data.getName());
                                        remoteProxyRendererList.remove(data.getName());
                                        if (isBaseBroadcaster)
                                            closeCoStreamWindow();
                                        else {
                                            surfaceViewPip.setVisibility(View.INVISIBLE);
                                            showCostreamContainer(false);
                                        }
                                    }
                                });
                                break;
                            case NEW_PARTICIPANT_ARRIVED:
                                Log.v("TEST", "NEW_PARTICIPANT_ARRIVED");
                                // A newcomer's PiP is revealed by the next onConnected via
                                // executeLater. The receive connection draws into the local proxy
                                // for a viewer, which targets the PiP in the viewer layout, and
                                // into the remote proxy for a streamer, which registers it; an
                                // offer is created either way.
                                executeLater = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isBroadcaster()) {
                                            showCostreamContainer(true);
                                        }
                                        if (surfaceViewPip != null)
                                            surfaceViewPip.setVisibility(View.VISIBLE);
                                        else {
                                            surfaceViewPip = root.findViewById(R.id.glsurfaceview_co_stream);
                                            surfaceViewPip.setVisibility(View.VISIBLE);
                                        }
                                    }
                                };
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (peerConnectionClient == null) return;
                                        if (!isBroadcaster()) {
                                            peerConnectionClient.createPeerConnection(data.getName(), null, localProxyRenderer, null, signalingParameters);
                                            peerConnectionClient.createOffer(data.getName());
                                        } else {
                                            remoteProxyRendererList.put(data.getName(), remoteProxyRenderer);
                                            peerConnectionClient.createPeerConnection(data.getName(), null, remoteProxyRenderer, null, signalingParameters);
                                            peerConnectionClient.createOffer(data.getName());
                                        }
                                    }
                                });
                                break;
                            case EXISTING_PARTICIPANTS_RESPONSE:
                                // A plain viewer sets up one receive session per listed name. The
                                // first runs after 1 ms and the second after 500 ms; later ones
                                // also use 1 ms. With two or more names, index 0 uses
                                // localProxyRenderer and the rest remoteProxyRenderer; a single
                                // name uses remoteProxyRenderer.
                                initPeerConfig();
                                if (!isBroadcaster() && !isCoStreamerActive) {
                                    try {
                                        participantsList = new ArrayList<>();
                                        remoteProxyRendererList = new HashMap<>();
                                        for (int i = 0; i < data.getData().length; i++) {
                                            final int index = i;
                                            final String key = (String) data.getData()[i];
                                            final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    participantsList.add(key);
                                                    if (data.getData().length > 1) {
                                                        remoteProxyRendererList.put(key, index == 0 ? localProxyRenderer : remoteProxyRenderer);
                                                    } else {
                                                        remoteProxyRendererList.put(key, remoteProxyRenderer);
                                                    }
                                                    SignalingParameters parameters = new SignalingParameters(iceServerList, true, null, null, null, null, null);
                                                    onSignalConnected(key, parameters);
                                                    // The second participant reveals the co-stream
                                                    // container at once and the PiP surface one second
                                                    // later, looked up again if disconnect cleared it.
                                                    if (index == 1) {
                                                        showCostreamContainer(true);
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (surfaceViewPip != null) {
                                                                    surfaceViewPip.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    surfaceViewPip = root.findViewById(R.id.glsurfaceview_co_stream);
                                                                    surfaceViewPip.setVisibility(View.VISIBLE);
                                                                }
                                                            }
                                                        }, 1000);
                                                    }
                                                    Log.v("TEST", "serverResponse.getData():" + "part:" + data.getData()[index]);
                                                }
                                            }, i == 1 ? 500 : 1);


                                        }
                                        Log.v("TEST", "serverResponse.getData():participantsList:" + participantsList.size());
                                    } catch (Exception e) {
                                    }
                                } else {
                                    // A streamer or co-streamer opens its sending session keyed by
                                    // its own uid (co-streamer) or the streamer's uid, forcing the
                                    // send path. A co-streamer who is not the base streamer also
                                    // subscribes to the streamer's video two seconds later.
                                    SignalingParameters parameters = new SignalingParameters(iceServerList, true, null, null, null, null, null);
                                    onSignalConnected(isCoStreamerActive ? String.valueOf(LPApplication.getInstance().getAccountService().getUser().uid) : String.valueOf(streamerUser.uid), parameters, true);
                                    if (isCoStreamerActive && !isBaseBroadcaster) {
                                        final Handler handler = new Handler(Looper.getMainLooper());
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                String key = String.valueOf(streamerUser.uid);
                                                participantsList = new ArrayList<>();
                                                participantsList.add(key);
                                                remoteProxyRendererList.put(key, remoteProxyRenderer);
                                                SignalingParameters parameters = new SignalingParameters(iceServerList, true, null, null, null, null, null);
                                                onSignalConnected(key, parameters);
                                            }
                                        }, 2000);

                                    }
                                }
                                break;
                            case RECEIVE_VIDEO_FROM_ANSWER:
                                // The answer to a group-mode receive request, applied to the
                                // session named by the sender.
                                SessionDescription answer2 = new SessionDescription(SessionDescription.Type.ANSWER, data.getSdpAnswer());
                                onRemoteDescription(data.getName(), answer2);
                                break;
                            case SERVER_PING:
                                // Keep-alive: every server ping gets an immediate "serverPong"
                                // reply.
                                try {
                                    JSONObject sd2 = new JSONObject();
                                    sd2.put("id", "serverPong");
                                    socketService.sendMessage(sd2.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case JOIN_ROOM_RESPONSE:
                                // A rejected room join is only logged.
                                if (data.getTypeRes() == TypeResponse.REJECTED) {
                                    Log.e("TEST", "JOIN_ROOM_RESPONSE:" + data.getMessage());
                                    break;
                                }
                                isBroadcaster();
                                break;
                            case TRANSLATION_INIT_RESPONSE:
                                // Group mode then joins the room under the user's uid; single mode
                                // creates the one session keyed by channelId and starts its offer.
                                if (isGroupCallMode) {
                                    try {
                                        JSONObject sd = new JSONObject();
                                        sd.put("id", IdResponse.JOIN_ROOM.getId());
                                        sd.put("name", LPApplication.getInstance().getAccountService().getUser().uid);
                                        sd.put("room", channelId);
                                        socketService.sendMessage(sd.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    initPeerConfig();
                                    SignalingParameters parameters = new SignalingParameters(iceServerList, true, null, null, null, null, null);
                                    onSignalConnected(channelId, parameters);
                                }
                                break;
                            case REQUEST_CO_STREAM_RESPONSE:
                                // The server acknowledged the co-stream request.
                                coStreamIsRequested = true;
                                break;
                            case CO_STREAM_SELECTED_RESPONSE:
                            case CO_STREAM_SELECTED:
                                // Being selected as co-streamer switches this viewer into sending
                                // mode; the switch is posted to the main thread because it touches
                                // views.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        doSwitchToBroadcaster(true);
                                    }
                                });
                                break;
                            case CO_STREAM_UNSELECTED:
                                // Being unselected runs stopBroadcasting, which for an active
                                // co-streamer returns the user to viewer mode.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopBroadcasting(false);

                                    }
                                });
                                break;
                            case CO_STREAM_REQUESTED:
                                // The streamer receives a requester's login and adds it to the
                                // pending list on the main thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        addCoStreamer(data.getUserLogin());
                                    }
                                });
                                break;

                        }

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClose(int code, final String reason, boolean remote) {
                    super.onClose(code, reason, remote);
                    // While co-streaming, a closed socket does not trigger teardown here;
                    // otherwise disconnect is posted to the main thread.
                    if (!isCoStreamerActive) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Log.v("TEST", "onClose socket closed:" + reason);
                                disconnect();
                            }
                        });
                    }
                }

                @Override
                public void onError(final Exception ex) {
                    super.onError(ex);
                    // Any socket error posts a full teardown to the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Log.v("TEST", "onError socket closed:" + ex.getMessage());
                            disconnect();
                        }
                    });
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "startCall: " + e.getMessage(), e);
            LPApplication.getInstance().showToast(R.string.err_internet_failed, Toast.LENGTH_LONG);
        }

        audioManager = RTCAudioManager.create(LPApplication.getInstance().getApplicationContext());
        Log.d(TAG, "Starting the audio manager...");
        // Start audio device
        audioManager.start((audioDevice, availableAudioDevices) -> {
            Log.d(TAG, "onAudioManagerDevicesChanged: " + availableAudioDevices + ", "
                    + "selected: " + audioDevice);
        }, isBroadcaster());
    }

    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Reads the field once so a concurrent disconnect cannot null it between the check and the
     * call, then asks for stats every 1000 ms.
     */
    private void callConnected(final String sessionId) {
        final PeerConnectionClient peerConnectionClient1 = peerConnectionClient;
        if (peerConnectionClient1 == null) {
            Log.w(TAG, "Call is connected in closed or error state");
            return;
        }

        // Enable statistics callback.
        peerConnectionClient1.enableStatsEvents(sessionId, true, 1000);
    }

    /**
     * Signalling from the interface is treated as not forced, so only the streamer takes the
     * sending path.
     */
    @Override
    public void onSignalConnected(String key, SignalingParameters params) {
        onSignalConnected(key, params, false);
    }

    /**
     * Posted to the main thread and dropped if the fragment is detached or the client is gone.
     * Streamers and forced calls send, with a capturer when video is enabled; group mode also
     * attaches the remote proxy. Receivers use the map entry for the key in group mode, else the
     * remote proxy. Every SignalingParameters built here has initiator true, so offers are
     * created.
     */
    public void onSignalConnected(final String key, final SignalingParameters params, boolean fromSocketConnect) {
        Log.v("TEST", "onSignalConnected:forceBroadcast:" + fromSocketConnect + " isBroadcaster():" + isBroadcaster() + " key:" + key);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || peerConnectionClient == null) return;
                signalingParameters = params;
                if (isBroadcaster() || fromSocketConnect) {
                    VideoCapturer videoCapturer = peerConnectionParameters.videoCallEnabled ? createVideoCapturer() : null;
                    if (isGroupCallMode) {
                        peerConnectionClient.createPeerConnection(key, localProxyRenderer, remoteProxyRenderer, videoCapturer, signalingParameters);
                    } else {
                        peerConnectionClient.createPeerConnection(key, localProxyRenderer, null, videoCapturer, signalingParameters);
                    }

                } else {

                    if (isGroupCallMode) {
                        peerConnectionClient.createPeerConnection(key, null, remoteProxyRendererList.get(key), null, signalingParameters);
                    } else {
                        peerConnectionClient.createPeerConnection(key, null, remoteProxyRenderer, null, signalingParameters);
                    }
                }

                if (signalingParameters.initiator) {
                    Log.v("TEST", "Creating OFFERCreating OFFER...");
                    peerConnectionClient.createOffer(key);
                } else {
                    // Answer path for non-initiator parameters: apply the remote offer, create an
                    // answer, then add any candidates that came with the parameters.
                    if (params.offerSdp != null) {
                        peerConnectionClient.setRemoteDescription(key, params.offerSdp);
                        Log.v("TEST", "Creating ANSWER...");
                        // Create answer. Answer SDP will be sent to offering client in
                        // PeerConnectionEvents.onLocalDescription event.
                        peerConnectionClient.createAnswer(key);
                    }
                    if (params.iceCandidates != null) {
                        // Add remote ICE candidates from room.
                        for (IceCandidate iceCandidate : params.iceCandidates) {
                            peerConnectionClient.addRemoteIceCandidate(key, iceCandidate);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRemoteDescription(final String sessionId, final SessionDescription sdp) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (peerConnectionClient == null) {
                    Log.e(TAG, "Received remote SDP for non-initilized peer connection.");
                    return;
                }
                peerConnectionClient.setRemoteDescription(sessionId, sdp);
                Log.v("TEST", "onRemoteDescription:signalingParameters.initiator:" + signalingParameters.initiator + ":" + sdp.description);
                if (!signalingParameters.initiator) {
                    if (isAdded()) {
                        Log.v("TEST", "Creating ANSWER...");
                    }
                    // Create answer. Answer SDP will be sent to offering client in
                    // PeerConnectionEvents.onLocalDescription event.
                    peerConnectionClient.createAnswer(sessionId);
                }
            }
        });
    }

    @Override
    public void onRemoteIceCandidate(final String key, final IceCandidate candidate) {
        // Candidates are added on the main thread to the named session; ones arriving after
        // teardown are logged and ignored.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (peerConnectionClient == null) {
                    Log.e(TAG, "Received ICE candidate for a non-initialized peer connection.");
                    return;
                }
                peerConnectionClient.addRemoteIceCandidate(key, candidate);
            }
        });
    }

    @Override
    public void onRemoteIceCandidatesRemoved(final String key, final IceCandidate[] candidates) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (peerConnectionClient == null) {
                    Log.e(TAG, "Received ICE candidate removals for a non-initialized peer connection.");
                    return;
                }
                peerConnectionClient.removeRemoteIceCandidates(key, candidates);
            }
        });
    }

    @Override
    public void onChannelClose(String sessionId) {
        // A closed signalling channel tears down the whole call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Log.v("TEST", "Remote end hung up; dropping PeerConnection");
                disconnect();
            }
        });

    }

    /**
     * Runs the pending step once, immediately on the main thread, regardless of
     * executeLaterDelayCounter.
     */
    @Override
    public void onConnected(String sessionId) {
        Log.v("TEST", "onConnected:" + sessionId + " executeLater:" + executeLater);
        if (executeLater != null) {
            new Handler(Looper.getMainLooper()).post(executeLater);
            executeLater = null;
        }
    }

    @Override
    public void onDisconnected(String sessionId) {
        Log.v("TEST", "onDisconnected:" + sessionId + " executeLater:" + executeLater + " executeLaterDelayCounter:" + executeLaterDelayCounter);
        if (executeLater != null) {
            // Counts disconnects down: with the counter at 2 the first call leaves 1 and does
            // nothing, the second reaches 0 and runs the step after 2.5 s. At 0 or below, the
            // first disconnect fires it.
            if (--executeLaterDelayCounter <= 0) {
                new Handler(Looper.getMainLooper()).postDelayed(executeLater, 2500);
                executeLater = null;
            }
        }
    }


    /**
     * Set when a co-stream request is sent and when the server acknowledges it.
     */
    public boolean coStreamIsRequested;

    @Override
    public void onChannelError(String sessionId, String description) {
        Log.e(TAG, "onChannelError: " + description);
    }

    /**
     * An initiator session sends its offer over the socket; otherwise sendAnswerSdp is called. The
     * configured maximum video bitrate is applied afterwards if positive and the client is still
     * alive.
     */
    @Override
    public void onLocalDescription(final String sessionId, final SessionDescription sdp) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.v("TEST", "onLocalDescription:key:" + sessionId + " " + sdp.description);
                if (signalingParameters.initiator) {
                    sendOfferSdp(sessionId, sdp);
                } else {
                    sendAnswerSdp(sdp);
                }
                if (peerConnectionParameters.videoMaxBitrate > 0) {
                    if (peerConnectionClient != null) {
                        Log.d(TAG, "Set video maximum bitrate: " + peerConnectionParameters.videoMaxBitrate);
                        peerConnectionClient.setVideoMaxBitrate(peerConnectionParameters.videoMaxBitrate);
                    }
                }
            }
        });
    }

    public void setGroupCallMode(boolean groupCallMode) {
        isGroupCallMode = groupCallMode;
    }

    /**
     * True means the local feed is on the main surface and the remote feed on the PiP. Both
     * surfaces and proxies must exist, so this cannot run between disconnect and the next
     * setupAndStartCall.
     */
    private boolean isSwappedFeeds = true;

    public void setSwappedFeeds(boolean isSwappedFeeds) {
        this.isSwappedFeeds = isSwappedFeeds;
        localProxyRenderer.setTarget(isSwappedFeeds ? surfaceViewMain : surfaceViewPip);
        remoteProxyRenderer.setTarget(isSwappedFeeds ? surfaceViewPip : surfaceViewMain);
        // Whichever surface carries the local feed is mirrored and the other is not.
        surfaceViewMain.setMirror(isSwappedFeeds);
        surfaceViewPip.setMirror(!isSwappedFeeds);
    }

    @Override
    public void onIceCandidate(final String sessionId, final IceCandidate candidate) {
        // Local candidates are forwarded on the main thread with their session name, so the server
        // can route them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sendLocalIceCandidate(sessionId, candidate);
            }
        });

    }

    @Override
    public void onIceCandidatesRemoved(final String key, final IceCandidate[] candidates) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sendLocalIceCandidateRemovals(candidates);
            }
        });
    }

    @Override
    public void onIceConnected(final String sessionId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callConnected(sessionId);
            }
        });
    }

    @Override
    public void onIceDisconnected(String sessionId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.v("TEST", "ICE disconnected");
            }
        });
    }

    @Override
    public void onPeerConnectionClosed(String sessionId) {

    }

    @Override
    public void onPeerConnectionStatsReady(String sessionId, final StatsReport[] reports) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "run: " + reports);
            }
        });
    }

    @Override
    public void onPeerConnectionError(String sessionId, String description) {
        Log.e(TAG, "onPeerConnectionError: " + description);
    }

    /**
     * Logs the first URL, so every server passed in must have at least one URL.
     */
    public void addIceServerList(PeerConnection.IceServer iceServerList) {
        Log.v("TEST", "added iceServer:" + iceServerList.urls.get(0) + " user:" + iceServerList.username);
        this.iceServerList.add(iceServerList);
    }

    /**
     * The message id depends on role and mode: in group mode both roles send
     * RECEIVE_VIDEO_FROM_REQUEST with the session as "sender"; otherwise a streamer sends
     * "presenter" and anyone else "viewer". A co-streamer is not isBroadcaster(), so it takes the
     * "viewer" or group branch.
     */
    public void sendOfferSdp(String sessionId, SessionDescription sd) {
        Log.v("TEST", "sendOfferSdp:" + sd.description);
        localSDPOffer = sd;
        try {
            if (isBroadcaster()) {
                JSONObject sd2 = new JSONObject();
                if (isGroupCallMode) {
                    sd2.put("id", IdResponse.RECEIVE_VIDEO_FROM_REQUEST.getId());
                    sd2.put("sender", sessionId);
                } else {
                    sd2.put("id", "presenter");
                }
                sd2.put("sdpOffer", localSDPOffer.description);
                socketService.sendMessage(sd2.toString());
            } else {
                JSONObject sd2 = new JSONObject();
                if (isGroupCallMode) {
                    sd2.put("id", IdResponse.RECEIVE_VIDEO_FROM_REQUEST.getId());
                    sd2.put("sender", sessionId);
                    sd2.put("sdpOffer", localSDPOffer.description);
                    socketService.sendMessage(sd2.toString());
                } else {
                    sd2.put("id", "viewer");
                    sd2.put("sdpOffer", localSDPOffer.description);
                    socketService.sendMessage(sd2.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendOfferSdp(SessionDescription sessionDescription) {

    }

    @Override
    public void sendAnswerSdp(SessionDescription sessionDescription) {
        Log.e(TAG, "sendAnswerSdp: ");
    }

    @Override
    public void sendLocalIceCandidate(IceCandidate candidate) {
    }

    /**
     * Wraps the candidate as
     * {"id":"onIceCandidate","name":session,"candidate":{candidate,sdpMid,sdpMLineIndex}} and
     * sends it over the socket.
     */
    public void sendLocalIceCandidate(String sessionId, IceCandidate candidate) {
        try {
            JSONObject sd = new JSONObject();
            sd.put("id", "onIceCandidate");

            JSONObject candidate2 = new JSONObject();
            candidate2.put("candidate", candidate.sdp);
            candidate2.put("sdpMid", candidate.sdpMid);
            candidate2.put("sdpMLineIndex", candidate.sdpMLineIndex);

            sd.put("name", sessionId);
            sd.put("candidate", candidate2);
            socketService.sendMessage(sd.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendLocalIceCandidateRemovals(IceCandidate[] candidates) {
        Log.e(TAG, "sendLocalIceCandidateRemovals: ");
    }

    /**
     * Sets the PiP container's visibility and plays the matching animation on it; nothing happens
     * once the fragment has no activity.
     */
    private void showCostreamContainer(final boolean show) {
        if (getActivity() == null) {
            return;
        }
        surfaceViewPipContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);
            surfaceViewPipContainer.startAnimation(animation2);
        } else {
            Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
            surfaceViewPipContainer.startAnimation(animation2);
        }
    }


    /**
     * Log tag for this class's error and debug output.
     */
    private static final String TAG = "BaseFragment";

}
