/*
 * Runs a live video room: a broadcaster (role 2) publishes camera and microphone over WebRTC,
 * while a viewer plays the stream and can be promoted to co-streamer. onViewCreated builds the
 * views and a socket service, then initRenderers wires two SurfaceViewRenderers through
 * ProxyRenderer sinks and calls startCall, whose socket callbacks turn server messages into peer
 * connections. Peer callbacks return SDP and ICE data here to be sent over that socket, mostly
 * after a hop to the main looper. A one-second Timer drives stats and likes, pendingAction defers
 * reconnect steps to connection callbacks, and closeVideoCall, stopCoStream and disconnectPeers
 * tear the call down.
 */
package app.livestream;

import android.Manifest;
import android.animation.Animator;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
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

import app.api.ApiResult;
import i2.Attribute2;
import i2.AttributeBlock;
import i2.AttributeRegistry;
import app.analytics.PaySource;
import app.catalog.DictionaryManager;
import app.complain.ComplainViewModel;
import app.notify.DimensionUtils;
import app.notify.SnackbarHelper;
import app.lanravo.ui.LanraVoFragment;
import model.ItemKey;
import app.navigation.DrawerHelper;
import app.navigation.FragmentTag;
import app.navigation.ProfileOpener;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import q1.BlockAttributeView;
import app.injection.ComplainCallbacks;
import stream.CoStreamViewModel;
import app.textwatch.StringUtils;
import app.textwatch.TimeFormat;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Pair;

import org.apache.http.message.BasicNameValuePair;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.lanravo.LanraVo;
import ru.zendavex.data.kurento.models.CandidateModel;
import ru.zendavex.data.kurento.response.IdResponse;
import ru.zendavex.data.kurento.response.ServerResponse;
import ru.zendavex.data.kurento.response.TypeResponse;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.UserBlock;
import ru.zendavex.data.user.UserBlockAttr;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.viewmodels.EventWrapper;

/**
 * Implements the signaling and peer callback interfaces itself, so the PeerConnectionClient made
 * in initPeerClient and the socket callback in startCall both report back into this fragment. Many
 * of these callbacks post their work to a main-looper Handler before touching views or peerClient.
 */
@AndroidEntryPoint
public class LiveRoomFragment extends BaseFragment implements RTCClient,
        SignalingEvents, PeerConnectionClient.PeerConnectionEvents {


    public ProfileOpener profileOpener;

    public BillingHelper paymentUser;

    public SnackbarHelper snackbarPresenter;

    public DictionaryManager giftRepository;

    public PaymentController paymentService;

    public ComplainCallbacks complainCallbacks;

    /**
     * Child chat fragment created and committed in onViewCreated and nulled in onDestroy. Click
     * handlers, onPause and stopCoStream call into it without a null check, so they rely on the
     * view having been set up.
     */
    public LanraVoFragment chatFragment;

    private static final String TAG = "BaseFragment";

    /**
     * Sets presentation flags read by BaseFragment: no toolbar, full screen, bottom bar hidden,
     * light status bar and hardware acceleration. Both automatic inset flags are off; the bottom
     * inset is applied by hand to two sheets in onFragmentApplyWindowInsets.
     */
    public LiveRoomFragment() {
        showToolbar = false;
        fullScreenMode = true;
        hideBottomBar = true;
        lightStatusBar = true;
        softInputMode = 0;
        windowFlags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        applyTopInset = false;
        applyBottomInset = false;
    }

    /**
     * Opens the streamer's mini profile sheet after hiding the chat keyboard. The listener is set
     * in bindMeetData, which only runs on the viewer side.
     */
    private void onAudienceRoleClick(View v) {
        if (isActive()) {
            chatFragment.hideKeyboard();
            rootView.findViewById(R.id.mini_profile_container).setVisibility(View.VISIBLE);
            setOverlayVisible(false);
        }
    }

    /**
     * The OtherUser cast relies on the listener being set only in bindMeetData, reached through
     * saveStreamChannel for viewers, whereas a broadcaster's streamUser is replaced by
     * apiClient.getUser() in onViewCreated.
     */
    private void onShowFullProfileClick(View v) {
        if (isActive()) {
            profileOpener.openUserProfile(
                    (OtherUser) streamUser);
            analytics.logEvent("looks_show_toprofile");
            setOverlayVisible(false);
        }
    }

    /**
     * Bound to the outer mini profile container, so a tap on it that no child consumes closes the
     * sheet opened by onAudienceRoleClick.
     */
    private void onRequestBroadcastHide(View v) {
        if (isActive()) {
            chatFragment.hideKeyboard();
            rootView.findViewById(R.id.mini_profile_container).setVisibility(View.GONE);
            setOverlayVisible(false);
        }
    }

    /**
     * Broadcaster-side handler for the join button. The count refresh is posted to the UI handler,
     * while showCoStreamersList reads coStreamerMap at once, so the list gets the map as it stands
     * at the tap.
     */
    private void onCoStreamersClick(View v) {
        chatFragment.hideKeyboard();
        refreshCoStreamerCount();
        showCoStreamersList();
    }

    private int pendingGuests = 0;

    public void setPendingGuests(int pendingGuests) {
        this.pendingGuests = pendingGuests;
    }


    /**
     * stopRequested changes several paths: in the ticker a broadcaster with it set calls
     * updateTranslation instead of setTranslationLike, in onOpen it makes the owner field true, in
     * EXISTING_PARTICIPANTS it stops a co-streamer from subscribing to the streamer, and in
     * PARTICIPANT_LEFT it selects resetCoStreamUi.
     */
    public void setStopRequested(boolean stopRequested) {
        this.stopRequested = stopRequested;
    }
    private boolean stopRequested = false;

    /**
     * Gives the inner parts of the mini profile sheet and the co-stream request sheet a bottom
     * padding equal to bottomInset from the base class, keeping the other three sides. Insets can
     * arrive before onCreateView has set rootView, hence the early return.
     */
    @Override
    public void onFragmentApplyWindowInsets(WindowInsetsCompat windowInsetsCompat) {
        Log.v("TEST", "OnFragmentApplyWindowInsets:" + windowInsetsCompat);
        if (rootView == null) {
            return;
        }
        {
            View miniProfileContainer = rootView.findViewById(R.id.mini_profile_container_inner);
            miniProfileContainer.setPadding(miniProfileContainer.getPaddingLeft(),
                    miniProfileContainer.getPaddingTop(),
                    miniProfileContainer.getPaddingRight(), bottomInset);
        }
        {
            View miniProfileContainer = rootView.findViewById(R.id.request_co_streaming_container_inner);
            miniProfileContainer.setPadding(miniProfileContainer.getPaddingLeft(),
                    miniProfileContainer.getPaddingTop(),
                    miniProfileContainer.getPaddingRight(), bottomInset);
        }
    }

    @Override
    public void onRelease() {
    }

    /**
     * A broadcaster whose stream is already closed only triggers the activity's back press; every
     * other case goes through closeVideoCall(false), which for a broadcaster or co-streamer asks
     * for confirmation first.
     */
    private void onCloseClick(View view) {
        if (isBroadcaster() && streamClosed) {
            UserHomeActivity.getInstance().onBackPressed();
            return;
        }
        closeVideoCall(false);
    }

    /**
     * Like onShowFullProfileClick, this is wired only from bindMeetData on the viewer side, so the
     * OtherUser cast applies to a viewed streamer.
     */
    private void onComplainClick(View view) {
        if (isActive()) {
            complainCallbacks.showComplainDialog(this, (OtherUser) streamUser);
            analytics.logEvent("streamer_messenger_complain");
            setOverlayVisible(false);
        }
    }

    /**
     * Chat id handed to the LanraVo built in onViewCreated; it has to be set before the view is
     * created to reach the chat.
     */
    public long chatId;
    /**
     * Set once the room is left; closeVideoCall returns at once when it is true, and the ticker
     * cancels itself on its next tick.
     */
    public boolean alreadyStopped = false;

    /**
     * Likes tapped since the last report. onLikeClick increments it on the UI thread and sendStats
     * takes and zeroes it on backgroundExecutor, both inside synchronized(this), so a tap is
     * counted either in the current report or in the next one.
     */
    private int pendingLikes;

    /**
     * actionBusy is shared with onHideVideoClick, so only one favorite or video toggle request is
     * in flight at a time; toggleFavorite clears it when done on the background thread. A tap
     * while busy is dropped, not queued.
     */
    private void onFavoriteClick(View view) {
        if (actionBusy) {
            return;
        }
        actionBusy = true;
        backgroundExecutor.execute(() -> {
            toggleFavorite();
        });
    }


    /**
     * Passes the flag before flipping it, so the call asks for the opposite of the current state.
     * Example: videoDisabled is false, setVideoEnabled(false, false) turns video off, the flag
     * becomes true, the audio-only stub appears and the button gets the blue circle. Reached only
     * after toggleVideoAsync's server call succeeds.
     */
    private void onVideoToggleClick(View view) {
        if (peerClient == null) {
            return;
        }
        peerClient.setVideoEnabled(videoDisabled, false);
        videoDisabled = !videoDisabled;

        updateHideVideoStub();
        view.setBackgroundResource(videoDisabled ?
                R.drawable.circle_blue_background : 0);

    }

    /**
     * True while this viewer publishes as a co-streamer. switchToBroadcaster sets it, stopCoStream
     * and resetStreamState clear it, and it picks the renderer layout in initRenderers and the
     * presenter flag in onOpen.
     */
    public boolean coStreamActive = false;


    /**
     * The early exit reads the field this.coStreamActive, while the last two lines use the
     * argument; both callers here pass false. Example after switchToBroadcaster: field true,
     * argument false, so the request button, switch camera and mute all become visible. After
     * stopCoStream: field false, so switch camera becomes GONE and mute INVISIBLE.
     */
    private void updateControlsVisibility(boolean coStreamActive) {
        if (rootView == null) return;
        rootView.findViewById(R.id.btn_request_broadcast).setVisibility(coStreamActive ? View.INVISIBLE : View.VISIBLE);
        View switchCameraButton = rootView.findViewById(R.id.switch_camera_btn);
        View muteButton = rootView.findViewById(R.id.btn_mute);
        if (!isBroadcaster() && !this.coStreamActive) {
            switchCameraButton.setVisibility(View.GONE);
            muteButton.setVisibility(View.INVISIBLE);
            return;
        }
        switchCameraButton.setVisibility(!coStreamActive ? View.VISIBLE : View.GONE);
        muteButton.setVisibility(coStreamActive ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Marks the room as closed and left so closeVideoCall returns early and the ticker stops, then
     * presses back only when this fragment is the navigator's top fragment, so a screen opened
     * above it stays.
     */
    public void resetStreamState() {
        coStreamActive = false;
        streamClosed = true;
        alreadyStopped = true;
        {
            if (UserHomeActivity.getInstance() != null) {
                if (navigator.getTopFragment() == this) {
                    UserHomeActivity.getInstance().onBackPressed();
                }
            }

        }
    }

    /**
     * Returns true only when the login was present; the counter and any open guest list refresh
     * later on the UI handler.
     */
    public boolean removeCoStreamer(String login) {
        if (coStreamerMap.containsKey(login)) {
            coStreamerMap.remove(login);
            refreshCoStreamerCount();
            return true;
        }
        return false;
    }



    /**
     * Called from sendStats on backgroundExecutor; the update is posted because the counter
     * TextViews must be changed on the UI thread.
     */
    public void updateStats(JSONObject data) {
        uiHandler.handler.post(() -> {
            updateStatsFromJson(data);
        });
    }

    /**
     * One-shot runnable held until a connection callback releases it: onConnected posts it at
     * once, onDisconnected posts it 2.5 s later once delayCounter runs out. Whoever posts it
     * clears the field, so each assignment runs at most once, and a new assignment replaces one
     * not yet run.
     */
    private Runnable pendingAction = null;
    /**
     * The streaming user. A broadcaster's value is replaced by its own user in onViewCreated; if
     * it is still null there, the room closes right away.
     */
    public AbstractUser streamUser;
    private String login = "";


    /**
     * Fires when the complain view model reports a user; if that user has the streamer's uid, the
     * room is left with closeVideoCall(true), which skips any confirmation dialog.
     */
    private void onViewerStateChanged(EventWrapper<OtherUser> event) {
        AbstractUser viewer = event.getContentIfNotHandled();
        if (viewer != null && streamUser != null && streamUser.uid == viewer.uid && getActivity() != null) {
            closeVideoCall(true);
        }
    }

    private Gson gson;

    @Override
    public void onShown() {
        super.onShown();
    }


    public ImageView favoriteButton;

    private TextView diamondCountView;
    private TextView audienceCountView;
    private TextView likesCountView;

    private ProxyRenderer localProxy;
    private ProxyRenderer remoteProxy;

    /**
     * Seconds shown in the stream timer; the duration task increments it on the UI thread each
     * second, and handleSubscriberList formats it into the translation_close event.
     */
    private long streamDuration = 0;

    /**
     * Room passed to socketService.connect in startCall; roomName, in contrast, is the name sent
     * in signaling messages and API calls.
     */
    public String roomId = "";
    /** Opened from a push before the home screen had a screen on top. */
    public boolean deferStart;
    /**
     * Last SDP offer from onLocalDescription, kept so sendLocalOffer reads its description;
     * cleared in onDestroy.
     */
    private SessionDescription localOffer;


    private View coTranslationButton;
    private View stopCoTranslationButton;
    public TextView coStreamerCountView;

    public View likeButton;
    public LottieAnimationView giftAnimationView;
    /**
     * Frame around the small co-stream renderer; setLocalPreviewVisible shows and hides this frame
     * rather than the renderer itself.
     */
    private View coStreamContainer;

    /**
     * Entry point for CO_STREAM_REQUESTED, already on the main thread; the user lookup in
     * showCoStreamRequest is a network call, so it moves to backgroundExecutor.
     */
    public void requestCoStreamFrom(String login) {
        backgroundExecutor.execute(() -> {
            showCoStreamRequest(login);
        });
    }

    /**
     * Created once in onViewCreated; disconnectPeers closes it but keeps the object, and startCall
     * connects the same instance again on a reconnect. Set to null only in onDestroy.
     */
    public SocketService socketService;

    /**
     * True once the room is over for this client; it stops the ticker and sends a broadcaster's
     * close tap straight to the back press.
     */
    public boolean streamClosed = false;

    /**
     * Maps a participant key to the ProxyRenderer its video should go to. startPeerConnection
     * reads it in presenter mode, maybeShowGiftPromo checks for exactly one entry, and the map is
     * replaced with an empty one when a participant list arrives or a co-stream starts.
     */
    private HashMap remoteStreams = new HashMap();

    /**
     * Every SignalingParameters built in this class gets this list, so servers must be added
     * before the first server reply creates a peer connection; onDestroy clears it.
     */
    public void addIceServer(PeerConnection.IceServer iceServer) {
        Log.v("TEST", "added iceServer:" + iceServer.urls.get(0) + " user:" + iceServer.username);
        iceServers.add(iceServer);
    }

    private String roomName;

    @Override
    public boolean onPrepareMenu(Menu menu) {

        return false;
    }

    /**
     * Key sent in the key field of the TRANSLATION_INIT message in onOpen.
     */
    public void setStreamKey(String streamKey) {
        this.streamKey = streamKey;

    }

    /**
     * Initial audience count shown in onViewCreated; later overwritten by stats replies.
     */
    public void setSubscribers(int audienceCount) {
        this.subscribers = audienceCount;

    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setStreamUser(AbstractUser user) {
        this.streamUser = user;
    }

    /**
     * Role 2 marks the broadcaster, see isRole. It must be set before onViewCreated, because
     * presenterMode, view ids and the renderer layout are chosen from it there.
     */
    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Name of the translation: used in signaling messages, API calls, the gift filter in
     * onCreateView and as peer key for the single viewer or presenter connection.
     */
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * Set when this viewer sends the join request and again when the server confirms it.
     */
    public boolean coStreamRequested;

    /**
     * Builds both renderers on one fresh EglBase, which initPeerClient later hands to
     * PeerConnectionClient, so this must run before a peer client exists. A viewer gets remote
     * video on the large camera renderer via remoteProxy and its own preview on the small
     * co-stream renderer via localProxy; a broadcaster or co-streamer gets the reverse. Returns
     * without effect when the activity instance or rootView is gone.
     */
    private void initRenderers() {
        if (UserHomeActivity.getInstance() == null) return;
        if (rootView == null) {
            return;
        }
        // Viewer layout: watching needs no camera, so the call starts at the end of this branch
        // without a permission check.
        if (!isRole(role) && !coStreamActive) {
            UserHomeActivity.getInstance().setVolumeControlStream(
                    AudioManager.STREAM_MUSIC);
            (cameraRenderer = (SurfaceViewRenderer) rootView.findViewById(R.id.glsurfaceview_camera))
                    .setVisibility(View.VISIBLE);
            eglBase = EglBase.create();
            // If the GL surface cannot be initialised, the screen is left through the back press,
            // the error is recorded and startCall is never reached.
            try {
                cameraRenderer.init(eglBase.getEglBaseContext(), null);
            } catch (RuntimeException e) {
                if (UserHomeActivity.getInstance() != null) {
                    UserHomeActivity.getInstance().onBackPressed();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
                return;
            }
            cameraRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            cameraRenderer.setEnableHardwareScaler(true /* enabled */);
            remoteProxy = new ProxyRenderer();
            remoteProxy.setTarget(cameraRenderer);
            // The large renderer is mirrored here even though it carries remote video;
            // swapRenderers and switchCamera change mirroring later.
            cameraRenderer.setMirror(true);
            (coStreamRenderer = (SurfaceViewRenderer) rootView.findViewById(R.id.glsurfaceview_co_stream))
                    .init(eglBase.getEglBaseContext(), null);
            coStreamRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            coStreamRenderer.setEnableHardwareScaler(true /* enabled */);
            // Draws this SurfaceView above the other renderer's surface, which it overlaps as the
            // small picture.
            coStreamRenderer.setZOrderMediaOverlay(true);
            localProxy = new ProxyRenderer();
            localProxy.setTarget(coStreamRenderer);
            // The preview frame and renderer stay hidden until a second participant arrives
            // through NEW_PARTICIPANT_ARRIVED or the participant list.
            setLocalPreviewVisible(false);
            coStreamRenderer.setVisibility(View.INVISIBLE);
            startCall();
            return;
        }
        (cameraRenderer = (SurfaceViewRenderer) rootView.findViewById(R.id.glsurfaceview_camera))
                .setVisibility(View.VISIBLE);
        // Publisher layout: localProxy feeds the large renderer with the local camera and
        // remoteProxy feeds the small one with a guest's video.
        localProxy = new ProxyRenderer();
        eglBase = EglBase.create();
        cameraRenderer.init(eglBase.getEglBaseContext(), null);
        cameraRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        cameraRenderer.setEnableHardwareScaler(true /* enabled */);
        localProxy.setTarget(cameraRenderer);
        coStreamRenderer = (SurfaceViewRenderer) rootView.findViewById(R.id.glsurfaceview_co_stream);
        remoteProxy = new ProxyRenderer();
        coStreamRenderer.init(eglBase.getEglBaseContext(), null);
        coStreamRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        coStreamRenderer.setEnableHardwareScaler(true /* enabled */);
        coStreamRenderer.setZOrderMediaOverlay(true);
        remoteProxy.setTarget(coStreamRenderer);
        // hasCallPermissions asks for the first missing permission and returns false; for a
        // broadcaster the call then starts from onRequestPermissionsResult once all are granted.
        if (hasCallPermissions()) {
            startCall();
        }
    }

    private SurfaceViewRenderer cameraRenderer;


    private SurfaceViewRenderer coStreamRenderer;

    /**
     * Shared GL context of both renderers and of the peer client; released and nulled by
     * disconnectPeers and recreated by the next initRenderers.
     */
    private EglBase eglBase;

    /**
     * Null until initPeerClient and again after disconnectPeers; callbacks arriving in between
     * check for null and drop their work.
     */
    private PeerConnectionClient peerClient;

    private DefaultConfig config;

    /**
     * Set before a favorite or video toggle request and cleared by the background task when it
     * ends, so a second tap during a request is ignored.
     */
    private boolean actionBusy;

    private boolean permissionPending;

    /**
     * 2 for the broadcaster, any other value for a viewer; see isRole.
     */
    private int role;

    /**
     * Shows the join sheet for a viewer; nothing happens while video is hidden. The two
     * description texts use the male strings when streamUser.sexId is 1 and the female ones
     * otherwise, and if the join promo is still on screen the tap is also logged as a promo click.
     */
    private void onCoTranslationClick(View view) {
        if (!isActive()) {
            return;
        }
        if (videoDisabled) {
            return;
        }
        chatFragment.hideKeyboard();
        {
            TextView descView = rootView.findViewById(R.id.request_strem_desc_1);
            descView.setText(getString(streamUser.sexId == 1 ?
                    R.string.str_video_stream_co_stream_request_desc_2_male :
                    R.string.str_video_stream_co_stream_request_desc_2_female));
        }
        {
            TextView descView = rootView.findViewById(R.id.request_strem_desc_2);
            descView.setText(getString(streamUser.sexId == 1 ?
                    R.string.str_video_stream_co_stream_request_desc_3_male :
                    R.string.str_video_stream_co_stream_request_desc_3_female));
        }
        rootView.findViewById(R.id.request_co_streaming_container).setVisibility(View.VISIBLE);
        if (rootView.findViewById(R.id.co_translation_promo_container).getVisibility() == View.VISIBLE) {
            analytics.logEvent("translation_hint_join_click");
        }
    }

    private int diamondCount = 0;


    /**
     * Seconds counted by the ticker while the room is open; every fifteenth value triggers a
     * report.
     */
    private int elapsedSeconds = 0;

    private int likesCount;

    private boolean presenterMode = false;

    private SignalingParameters signalingParams;

    /**
     * Gift animation ids from the gift view model, waiting to be played in arrival order by
     * playNextAnimation.
     */
    private ConcurrentLinkedQueue animationQueue = new ConcurrentLinkedQueue();
    /**
     * Busy flag shared by the gift animation queue and the gift promo; whoever sets it must clear
     * it on end, cancel or failure, or later animations wait.
     */
    private boolean promoRunning = false;
    /**
     * Guests who asked to co-stream, keyed by login. Duplicates are ignored in
     * showCoStreamRequest, removeCoStreamer and resetCoStreamUi take entries out, and the size
     * drives the counter badge.
     */
    private HashMap coStreamerMap = new HashMap();
    private int broadcastId = 0;
    private boolean loaded = false;
    private boolean videoDisabled = false;

    List iceServers = new LinkedList();

    /**
     * Keys of remote participants known in presenter mode. onSwapViewsClick only swaps when it
     * holds more than one entry, and PARTICIPANT_LEFT swaps pictures when it removes a listed key.
     */
    private ArrayList participantIds = new ArrayList();

    /**
     * Plays at most one queued gift at a time: promoRunning blocks reentry and the animator
     * listener's onAnimationEnd clears it and calls here again. Example: queue [5, 7] plays 5,
     * then on its end plays 7, then finds the queue empty and clears the flag. An id with no asset
     * or label clears the flag without playing, and the rest of the queue waits until the next
     * gift event or finished animation calls here.
     */
    public void playNextAnimation() {
        if (promoRunning) {
            return;
        }
        promoRunning = true;
        if (animationQueue.isEmpty() || giftAnimationView == null) {
            promoRunning = false;
            return;
        }
        Integer id = (Integer) animationQueue.poll();
        try {
            final ItemKey imageAsset = giftRepository.findAnimationById(id);
            if (imageAsset == null || imageAsset.label == null) {
                promoRunning = false;
            } else {
                Log.v("TEST", "animURL:" + (imageAsset.label));
                giftAnimationView.setAnimationFromJson(imageAsset.label);
                giftAnimationView.playAnimation();
            }
        } catch (Exception e) {
            promoRunning = false;
        }
    }

    /**
     * Filled in by createCapturer: hasFrontCamera turns true once a front camera is found, and
     * usingFrontCamera tracks which camera is active for mirroring.
     */
    private boolean hasFrontCamera = false;
    private boolean usingFrontCamera = false;

    /**
     * Flips the camera on the peer client, then mirrors the renderer that currently shows local
     * video: cameraRenderer when mainIsLocal, otherwise coStreamRenderer. Example: front camera in
     * use with mainIsLocal true; after the switch usingFrontCamera is false and cameraRenderer
     * stops mirroring. Ignored while video is hidden or before a peer client exists.
     */
    public void switchCamera() {
        if (!videoDisabled && peerClient != null) {
            {
                peerClient.switchCamera();
                if (hasFrontCamera) {
                    usingFrontCamera = !usingFrontCamera;
                    if (!mainIsLocal) {
                        if (coStreamRenderer != null) {
                            coStreamRenderer.setMirror(usingFrontCamera);
                        }
                    } else {
                        if (cameraRenderer != null) {
                            cameraRenderer.setMirror(usingFrontCamera);
                        }
                    }
                }
            }
        }
    }

    public void checkActivity(boolean z) {
        getActivity();
    }

    /**
     * The teardown is posted to the main looper because disconnectPeers releases renderer views.
     */
    @Override
    public void onChannelClose(String data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.v("TEST", "Remote end hung up; dropping PeerConnection");
                disconnectPeers();
            }
        });
    }

    @Override
    public void onChannelError(String data, String errorStr) {
        Log.e(TAG, "onChannelError: " + errorStr);
    }

    /**
     * Releases pendingAction right away; the field is cleared after posting, so a later
     * onDisconnected does not run the same action again.
     */
    @Override
    public void onConnected(String peerId) {
        Log.v("TEST", "onConnected:" + peerId + " executeLater:" + pendingAction);
        if (pendingAction != null) {
            new Handler(Looper.getMainLooper()).post(pendingAction);
            pendingAction = null;
        }
    }

    /**
     * Chooses the message id from role and presenter mode: outside presenter mode a broadcaster
     * sends presenter and a viewer sends viewer, while in presenter mode both send the
     * receive-video request naming the peer key as sender. The server's answer comes back as
     * PRESENTER_RESPONSE, VIEWER_RESPONSE or RECEIVE_VIDEO_FROM_ANSWER in startCall. A JSON error
     * is only printed, and no offer goes out then.
     */
    public void sendLocalOffer(String key, SessionDescription offer) {
        Log.v("TEST", "sendOfferSdp:" + offer.description);
        this.localOffer = offer;
        try {
            if (isBroadcaster()) {
                JSONObject json = new JSONObject();
                if (presenterMode) {
                    json.put("id", IdResponse.RECEIVE_VIDEO_FROM_REQUEST.getId());
                    json.put("sender", key);
                } else {
                    json.put("id", "presenter");
                }
                json.put("sdpOffer", this.localOffer.description);
                socketService.sendMessage(json.toString());
            } else {
                JSONObject json = new JSONObject();
                if (presenterMode) {
                    json.put("id", IdResponse.RECEIVE_VIDEO_FROM_REQUEST.getId());
                    json.put("sender", key);
                    json.put("sdpOffer", this.localOffer.description);
                    socketService.sendMessage(json.toString());
                } else {
                    json.put("id", "viewer");
                    json.put("sdpOffer", this.localOffer.description);
                    socketService.sendMessage(json.toString());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendLocalIceCandidate(final IceCandidate candidate) {
    }

    /**
     * Overload used by onIceCandidate. The candidate goes out as an onIceCandidate message whose
     * name field carries the peer key, with candidate, sdpMid and sdpMLineIndex in a nested
     * object.
     */
    public void sendLocalIceCandidate(String sessionId, IceCandidate candidate) {
        try {
            JSONObject sd = new JSONObject();
            sd.put("id", "onIceCandidate");

            JSONObject candidateJson = new JSONObject();
            candidateJson.put("candidate", candidate.sdp);
            candidateJson.put("sdpMid", candidate.sdpMid);
            candidateJson.put("sdpMLineIndex", candidate.sdpMLineIndex);

            sd.put("name", sessionId);
            sd.put("candidate", candidateJson);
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
     * Ends this client's part in the room. A co-streaming viewer leaves the co-stream and later
     * reconnects as a plain viewer; anyone else, broadcaster included, marks the room closed,
     * drops the connection and fetches the closing stats on backgroundExecutor. serverError comes
     * from the caller, and for a co-streamer true also navigates back.
     */
    public void stopCoStream(boolean serverError) {
        if (rootView == null) {
            return;
        }
        // stopCoTranslationButton is used without a check, so it must have been found in
        // onViewCreated before this runs.
        stopCoTranslationButton.setVisibility(View.GONE);
        if (coStreamActive) {
            setRequestButtonsInactive((ImageView) rootView.findViewById(R.id.btn_request_broadcast),
                    (ImageView) rootView.findViewById(R.id.switch_camera_btn),
                    (ImageView) rootView.findViewById(R.id.btn_mute));
            likeButton.setVisibility(View.VISIBLE);
            favoriteButton.setVisibility(View.VISIBLE);
            coTranslationButton.setVisibility(View.VISIBLE);
            try {
                JSONObject json = new JSONObject();
                json.put("id", IdResponse.CO_STREAM_LEAVE.getId());
                socketService.sendMessage(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Duration in whole seconds: a start at 1,000,000 ms and a stop at 1,065,500 ms logs
            // 65. With no recorded start the bundle is dropped and the event is logged without
            // parameters.
            Bundle eventData = new Bundle();
            eventData.putLong("co_stream_duration", (System.currentTimeMillis() - coStreamStartTime) / 1000);
            if (coStreamStartTime <= 0) {
                eventData = null;
            }
            analytics.logEventWithParams("translation_hint_join_finish", eventData);
            coStreamStartTime = 0;
            coTranslationButton.setEnabled(true);
            coTranslationButton.setAlpha(1.0f);
            coTranslationButton.requestLayout();
            // Drops renderers, peer and socket before the reconnect that pendingAction performs.
            disconnectPeers();
            {

                chatFragment.setStreamVisible(true);
                chatFragment.getInputSection().setVisibility(View.VISIBLE);
            }
            // The reconnect waits for two onDisconnected callbacks: the first lowers delayCounter
            // to 1, the second to 0 and posts initRenderers 2.5 s later, which then takes the
            // viewer layout because coStreamActive is false by that time.
            delayCounter = 2;
            pendingAction = new Runnable() {
                @Override
                public void run() {
                    initRenderers();
                }
            };
            if (serverError) {
                if (UserHomeActivity.getInstance() != null) {
                    navigator.navigateBack(UserHomeActivity.getInstance(), true);
                }
            }
            // Cleared only after pendingAction is set; initRenderers runs later and reads the
            // cleared value.
            coStreamActive = false;
            updateControlsVisibility(false);
        } else {
            // Broadcaster or plain viewer: no reconnect follows, and for a broadcaster
            // handleSubscriberList shows the finish screen with the list from closeTranslation.
            streamClosed = true;
            alreadyStopped = true;
            disconnectPeers();
            backgroundExecutor.execute(() -> {
                loadSubscribersAsync(serverError);
            });

        }

    }

    /**
     * Inflates without a parent, locks the drawer and registers both observers against the view
     * lifecycle, so they stop with the view; the keep-screen-on flag added here is cleared in
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.activity_live_room, null);
        {
            DrawerHelper.setDrawerLockEnabled(true);
            userViewModel = new ViewModelProvider(requireActivity()).get(ComplainViewModel.class);
            userViewModel.complainedUser.observe(getViewLifecycleOwner(), event -> onViewerStateChanged(event));
            giftViewModel = new ViewModelProvider(requireActivity()).get(CoStreamViewModel.class);
            // Gift events carry a room name and an animation id; only events for this room are
            // queued. roomName must be set before the first event arrives, since it is
            // dereferenced here.
            giftViewModel.giftEvents.observe(getViewLifecycleOwner(), new Observer<EventWrapper<Pair<String, Integer>>>() {
                @Override
                public void onChanged(EventWrapper<Pair<String, Integer>> pairEventWrapper) {
                    Pair<String, Integer> data = pairEventWrapper.peekContent();
                    if (data == null) {
                        return;
                    }
                    if (!roomName.equals(data.getFirst())) {
                        return;
                    }
                    Integer animationId = data.getSecond();
                    animationQueue.add(animationId);
                    playNextAnimation();
                }
            });

        }
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return rootView;
    }

    /**
     * Order matters here: the socket service must exist before initRenderers, which may call
     * startCall at once, and role must already be set because it decides presenterMode, view ids
     * and which bars show.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        socketService = new DefaultSocketService(context);
        gson = new Gson();
        coStreamContainer = rootView.findViewById(R.id.glsurfaceview_co_stream_container);
        // A broadcaster always starts in presenter mode, publishes as its own user and routes
        // volume keys to the voice call stream.
        if (isRole(role)) {
            presenterMode = true;
            streamUser = apiClient.getUser();
            UserHomeActivity.getInstance().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }
        initRenderers();
        audienceCountView = (TextView) rootView.findViewById(isBroadcaster() ? R.id.audience_count_broadcaster
                : R.id.audience_count);
        diamondCountView = (TextView) rootView.findViewById(isBroadcaster() ? R.id.diamond_count_broadcaster
                : R.id.diamond_count);
        likesCountView = (TextView) rootView.findViewById(isBroadcaster() ? R.id.likes_count_broadcaster
                : R.id.likes_count);
        // Counters start from values given through setSubscribers, setLikes and setDiamondCount
        // before the view existed.
        audienceCountView.setText(String.valueOf(subscribers));
        likesCountView.setText(String.valueOf(likesCount));
        diamondCountView.setText(String.valueOf(diamondCount));
        // Viewers see separate counter bars; the broadcaster uses the counters inside its own role
        // container.
        rootView.findViewById(R.id.diamond_bar).setVisibility(isBroadcaster() ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.audience_bar).setVisibility(isBroadcaster() ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.likes_bar).setVisibility(isBroadcaster() ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.audience_role_container).setVisibility(isBroadcaster() ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.broadcaster_role_container).setVisibility(isBroadcaster() ? View.VISIBLE : View.GONE);
        ((View) audienceCountView.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatsFragment(StreamStatsFragment.MODE_VIEWERS, null);
                chatFragment.hideKeyboard();
            }
        });
        ((View) diamondCountView.getParent()).setOnClickListener(v -> openDiamondStats(v));
        // Once a second: counts stream time and periodically reports watch/broadcast state.
        (timer = new Timer(false)).schedule(ticker = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer thread; everything else is posted to the UI
                // handler, and network calls move on to backgroundExecutor.
                if (getActivity() == null) {
                    return;
                }
                uiHandler.handler.post(new Runnable() {
                    private void stopStream() {
                        stopCoStream(true);
                    }

                    private void sendStats() {
                        StringBuilder deviceInfo = new StringBuilder()
                                .append("Os version:" + Build.VERSION.RELEASE + "\n")
                                .append("Device brand:" + Build.BRAND + "\n")
                                .append("Device model:" + Build.MODEL + "\n")
                                .append("Network:" + apiClient.getRequestExecutor().getConnectionState().getConnectionInfo() + "\n")
                                .append("Network type:" + apiClient.getRequestExecutor().getConnectionState().getConnectionSpeedType() + "\n")
                                .append("Locale:"
                                        + context.getResources().getConfiguration().getLocales().get(0).toString() + "\n")
                                .append("App version:2.99.463\n\n");
                        int likes;
                        // Takes all pending likes and zeroes the counter under the same lock
                        // onLikeClick uses, so no tap is lost between the read and the reset.
                        synchronized (LiveRoomFragment.this) {
                            likes = pendingLikes;
                            pendingLikes = 0;
                        }
                        ApiResult result;
                        // A broadcaster with stopRequested reports device and network details
                        // through updateTranslation; everyone else sends the like count, which can
                        // be zero on the fifteen-second tick.
                        if (isBroadcaster() && stopRequested) {
                            result = apiClient.updateTranslation(broadcastId, deviceInfo.toString());
                        } else {
                            result = apiClient.setTranslationLike(roomName, likes);
                        }
                        // Success refreshes the counters from the reply data on the UI thread.
                        if (result.success) {
                            updateStats(result.data);
                            return;
                        }
                        int errorCode = result.errorCode;
                        // Error code 2 marks the stream closed and posts a back press, error code
                        // 1 posts stopCoStream(true), error code 3 stays silent, and any other
                        // code shows the server message as a long toast.
                        if (errorCode == 2) {
                            streamClosed = true;
                            uiHandler.handler.post(() -> {
                                if (UserHomeActivity.getInstance() != null) {
                                    UserHomeActivity.getInstance().onBackPressed();
                                }
                            });
                            return;
                        }
                        if (errorCode == 1) {
                            uiHandler.handler.post(() -> stopStream());
                            return;
                        }
                        if (errorCode != 3) {
                            toastHelper.showToastWithDuration(result.message, Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void run() {
                        if (!streamClosed && !alreadyStopped) {
                            elapsedSeconds++;
                            // Reports on every fifteenth second or as soon as likes are pending,
                            // but only for a broadcaster, a co-streamer or a viewer with likes.
                            // Example: a viewer who never taps never reports; one who tapped twice
                            // reports on the next tick.
                            if ((elapsedSeconds % 15 == 0 || pendingLikes > 0)
                                    && (isBroadcaster() || pendingLikes > 0 || coStreamActive)) {
                                backgroundExecutor.execute(() -> sendStats());
                            }
                        } else {
                            // Only this task stops here; the Timer and the duration task keep
                            // running until onDestroy or until the duration task cancels itself.
                            if (ticker != null) {
                                ticker.cancel();
                            }
                        }
                    }
                });
            }
        }, 0L, 1000L);
        // The chat transaction is committed only inside the streamUser branch below, after the
        // listeners are set; when streamUser is null the room closes and the chat is never added.
        // The chat keeps only a weak reference back to this fragment.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        (chatFragment = new LanraVoFragment()).parentRef = new WeakReference<>(this);
        LanraVo chat = new LanraVo();
        chat.chat_id = chatId;
        chat.owner_id = 1L;
        chat.subscr = true;
        chatFragment.setLanraVo(chat);
        transaction.add(R.id.chat_root, chatFragment, FragmentTag.GEO_CHAT_NEAR_MESSAGES_TAG.className);
        rootView.findViewById(R.id.close_btn).setOnClickListener(v -> onCloseClick(v));
        (likeButton = rootView.findViewById(R.id.like_btn)).setOnClickListener(v -> onLikeClick(v));
        (giftAnimationView = (LottieAnimationView) rootView.findViewById(R.id.animation_view))
                .addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator animator) {
                        promoRunning = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        promoRunning = false;
                        playNextAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }
                });
        // Folder Lottie reads image assets from for the gift animations.
        giftAnimationView.setImageAssetsFolder("images");
        // Everything that needs the streamer's data lives in this branch; without a streamUser the
        // method ends in closeVideoCall(true).
        if (streamUser != null) {
            int avatarSize = DimensionUtils.dpToPx(40);
            imageLoader.loadUserAvatar(streamUser,
                    (ImageView) rootView.findViewById(isBroadcaster() ? R.id.avatar_img_broadcaster
                            : R.id.avatar_img), avatarSize, avatarSize, true, true, 300);
            TextView userNameView = (TextView) rootView.findViewById(isBroadcaster() ? R.id.user_name_broadcaster
                    : R.id.user_name);
            // Age is appended only from 18 up: a name with age 25 shows as "name, 25", while an
            // age of 0 shows the name alone.
            userNameView.setText(new StringBuilder().append(streamUser.name)
                    .append(streamUser.age >= 18 ? ", " + streamUser.age : "").toString());
            coTranslationButton = rootView.findViewById(R.id.co_translation_btn);
            stopCoTranslationButton = rootView.findViewById(R.id.stop_co_tr_btn);
            coStreamerCountView = (TextView) rootView.findViewById(R.id.co_streamer_count);
            // For a viewer the join button opens the co-stream request sheet; for the broadcaster
            // it opens the guest list, and only the broadcaster keeps the guest count badge.
            if (!isBroadcaster()) {
                coTranslationButton.setOnClickListener(v -> onCoTranslationClick(v));
                coStreamerCountView.setVisibility(View.GONE);
            } else {
                coTranslationButton.setOnClickListener(v -> onCoStreamersClick(v));
            }
            rootView.findViewById(R.id.request_co_streaming_container)
                    .setOnClickListener(v -> onRequestCoStreamHide(v));
            rootView.findViewById(R.id.request_co_streaming_btn).setOnClickListener(v -> onRequestCoStreamClick(v));
            transaction.commitAllowingStateLoss();
            rootView.findViewById(R.id.hide_video_btn).setOnClickListener(v -> onHideVideoClick(v));
            (favoriteButton = (ImageView) rootView.findViewById(R.id.favorite_btn))
                    .setImageResource(streamUser.streamFavorite ? R.drawable.icon_stream_add_fav_active
                            : R.drawable.icon_stream_add_fav_inactive);
            favoriteButton.setOnClickListener(v -> onFavoriteClick(v));
            // Viewers cannot hide video, and only they can tap the small renderer to swap the two
            // pictures.
            if (!isBroadcaster()) {
                rootView.findViewById(R.id.hide_video_btn).setVisibility(View.GONE);
                favoriteButton.setVisibility(View.VISIBLE);
                if (coStreamRenderer != null) {
                    coStreamRenderer.setOnClickListener(v -> onSwapViewsClick(v));
                }
            }
            TextView miniProfileName = (TextView) rootView.findViewById(R.id.view_row_chat_users_list_tv_name);
            TextView miniProfileSlogan = (TextView) rootView.findViewById(R.id.view_row_views_tv_slogan);
            ImageView miniProfileAvatar = (ImageView) rootView.findViewById(R.id.view_row_chat_users_list_iv_avatar);
            miniProfileName.setText(new StringBuilder().append(streamUser.name)
                    .append(streamUser.age >= 18 ? ", " + streamUser.age : "").toString());
            miniProfileSlogan.setText(streamUser.getStatus());
            int listAvatarSize = getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
            imageLoader.loadUserAvatar(streamUser, miniProfileAvatar, listAvatarSize, listAvatarSize, true, true, 300);
            // Only a viewer loads the streamer's full profile, which then fills the meet text and
            // wires the profile and complaint buttons.
            if (!isBroadcaster()) {
                backgroundExecutor.execute(() -> saveStreamChannel());
            }
            // Counts up the on-screen stream time once a second on the same Timer; the task
            // cancels itself once the activity or the view is gone.
            TimerTask durationTask = new TimerTask() {
                @Override
                public void run() {
                    if (getActivity() != null && rootView != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (rootView != null) {
                                    ((TextView) rootView.findViewById(isBroadcaster()
                                            ? R.id.stream_count_broadcaster
                                            : R.id.stream_count)).setText(TimeFormat.formatDuration(streamDuration));
                                    streamDuration = streamDuration + 1;
                                }
                            }
                        });
                        return;
                    }
                    cancel();
                }
            };
            timer.schedule(durationTask, 0L, 1000L);
            int stubAvatarSize = DimensionUtils.dpToPx(170);
            imageLoader.loadUserAvatar(streamUser, (ImageView) rootView.findViewById(R.id.user_hide_video_stub_avatar),
                    stubAvatarSize, stubAvatarSize, true, true, 300);
            updateHideVideoStub();
            TextView loginView = (TextView) rootView.findViewById(R.id.login_to_copy);
            // The streamer's login is shown, and copyable by tap, only when the app settings allow
            // it.
            if (appSettings.getShowBroadcasterLogin()) {
                loginView.setVisibility(View.VISIBLE);
                loginView.setText(streamUser.login);
                loginView.setOnClickListener(v -> onCopyLoginClick(v));
            } else {
                loginView.setVisibility(View.GONE);
            }
            if (!isBroadcaster()) {
                // Schedules promos by elapsed time: the gift promo for viewers after 240,000 ms (4
                // minutes) and the join promo after 120,000 ms (2 minutes). Each maybeShow method
                // rechecks its conditions when it fires.
                uiHandler.handler.postDelayed(() -> maybeShowGiftPromo(), 240000L);
            }
            uiHandler.handler.postDelayed(() -> maybeShowTranslationPromo(), 120000L);
            // Registers the stream buttons and the video stub with the chat as its gift views.
            chatFragment.getGiftViews().add(rootView.findViewById(R.id.stream_btn_container));
            chatFragment.getGiftViews().add(rootView.findViewById(R.id.hide_video_stub));
            return;
        }
        closeVideoCall(true);
    }

    /**
     * Refreshes the request buttons for the role, then after 250 ms raises the chat view to the
     * top of its parent and makes it fully opaque. The like button shows only for a viewer who is
     * not co-streaming.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserHomeActivity.getInstance() == null) {
            return;
        }
        updateRequestButtons();
        Fragment lanraVo = getChildFragmentManager().findFragmentByTag(FragmentTag.GEO_CHAT_NEAR_MESSAGES_TAG.className);
        if (lanraVo != null && lanraVo.getView() != null) {
            uiHandler.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (lanraVo != null && lanraVo.getView() != null) {
                        lanraVo.getView().bringToFront();
                        lanraVo.getView().setAlpha(1.0f);
                    }
                }
            }, 250L);
        }
        likeButton.setVisibility(!isBroadcaster() && !coStreamActive ? View.VISIBLE : View.GONE);
    }

    /**
     * Releases the call first through disconnectPeers, removes the chat, cancels ticker and Timer,
     * which also stops the duration task, and clears the chat's back reference. eglBase is
     * normally already null here because disconnectPeers released it. The rest empties the maps,
     * lists and queue and drops references to views and helpers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("TEST", "onDestroy");
        disconnectPeers();
        removeLanraVo();
        if (ticker != null) {
            {
                try {
                    ticker.cancel();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            ticker = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        if (chatFragment != null) {
            {
                chatFragment.onDestroyResources();
                Reference ref = chatFragment.parentRef;
                if (ref != null) {
                    ref.clear();
                }
            }
        }
        chatFragment = null;
        pendingAction = null;
        if (eglBase != null) {
            {
                try {
                    if (eglBase.hasSurface()) {
                        eglBase.releaseSurface();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                eglBase = null;
            }
        }
        {
            if (coStreamerMap != null) {
                coStreamerMap.clear();
            }
        }
        {
            if (participantIds != null) {
                participantIds.clear();
            }
        }
        {

            if (remoteStreams != null) {
                remoteStreams.clear();
            }
        }
        this.peerParams = null;
        this.config = null;
        audioManager = null;
        this.signalingParams = null;

        this.gson = null;
        this.diamondCountView = null;
        this.audienceCountView = null;
        this.likesCountView = null;
        this.coTranslationButton = null;
        this.stopCoTranslationButton = null;
        this.coStreamerCountView = null;
        this.likeButton = null;
        this.favoriteButton = null;
        this.giftAnimationView = null;
        this.animationQueue.clear();
        this.coStreamContainer = null;
        this.localProxy = null;
        this.remoteProxy = null;

        this.socketService = null;
        this.iceServers.clear();
        this.localOffer = null;
    }

    /**
     * Detaches click listeners before dropping the view fields and clears the keep-screen-on flag
     * set in onCreateView; onDestroy later nulls several of the same fields again.
     */
    @Override
    public void onDestroyView() {
        {
            if (diamondCountView != null) {
                diamondCountView.setOnClickListener(null);
                diamondCountView = null;
            }
        }
        {
            if (audienceCountView != null) {
                audienceCountView.setOnClickListener(null);
                audienceCountView = null;
            }
        }
        this.likesCountView = null;
        {
            if (this.coTranslationButton != null) {
                this.coTranslationButton.setOnClickListener(null);
                this.coTranslationButton = null;
            }
        }
        {
            if (this.stopCoTranslationButton != null) {
                this.stopCoTranslationButton.setOnClickListener(null);
                this.stopCoTranslationButton = null;
            }
        }
        this.coStreamerCountView = null;
        {
            if (likeButton != null) {
                likeButton.setOnClickListener(null);
                likeButton = null;
            }
        }
        {
            if (favoriteButton != null) {
                favoriteButton.setOnClickListener(null);
                favoriteButton = null;
            }
        }
        this.giftAnimationView = null;
        this.coStreamContainer = null;
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        {
            super.onDestroyView();
        }
    }

    /**
     * While an action is pending each call lowers delayCounter and posts the action 2.5 s later
     * once it reaches zero. Example: stopCoStream sets the counter to 2, so the second callback
     * releases it; when the counter was left at 0, as switchToBroadcaster does, the first callback
     * does.
     */
    @Override
    public void onDisconnected(String data) {
        Log.v("TEST", "onDisconnected:" + data + " executeLater:" + pendingAction+" executeLaterDelayCounter:"+delayCounter);
        if (pendingAction != null) {
            if (--delayCounter <= 0) {
                new Handler(Looper.getMainLooper()).postDelayed(pendingAction, 2500);
                pendingAction = null;
            }
        }
    }

    /**
     * Each local candidate is forwarded on the main thread with its peer key through
     * sendLocalIceCandidate(String, IceCandidate).
     */
    @Override
    public void onIceCandidate(String data, final IceCandidate candidate) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sendLocalIceCandidate(data, candidate);
            }
        });
    }

    @Override
    public void onIceCandidatesRemoved(String data, IceCandidate[] candidates) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sendLocalIceCandidateRemovals(candidates);
            }
        });
    }

    /**
     * Once ICE connects, stats for that peer are requested every 1000 ms;
     * onPeerConnectionStatsReady only logs them.
     */
    @Override
    public void onIceConnected(String data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                enableStats(data);
            }
        });
    }

    @Override
    public void onIceDisconnected(String data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.v("TEST", "ICE disconnected");
            }
        });
    }

    /**
     * Handles the SDP made by createOffer or createAnswer. Every SignalingParameters built in this
     * class has initiator true, so offers go through sendLocalOffer; the config's bitrate cap is
     * applied after sending when positive. Nothing happens after disconnectPeers, when peerClient
     * is null.
     */
    @Override
    public void onLocalDescription(String key, final SessionDescription sdp) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (signalingParams == null || peerClient == null) {
                    return;
                }
                if (sdp != null) {
                    Log.v("TEST", "onLocalDescription:key:" + key + " " + sdp.description);
                    if (signalingParams.initiator) {
                        sendLocalOffer(key, sdp);
                    } else {
                        sendAnswerSdp(sdp);
                    }
                    if (peerParams.videoMaxBitrate > 0 && peerClient != null) {
                        Log.d(TAG, "Set video maximum bitrate: " + peerParams.videoMaxBitrate);
                        peerClient.setVideoMaxBitrate(peerParams.videoMaxBitrate);
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        chatFragment.hideKeyboard();
    }

    @Override
    public void onPeerConnectionClosed(String data) {

    }

    @Override
    public void onPeerConnectionError(String data, String errorStr) {
        Log.e(TAG, "onPeerConnectionError: " + errorStr);
    }

    @Override
    public void onPeerConnectionStatsReady(String data, final StatsReport[] reports) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "run: " + reports);
            }
        });
    }

    /**
     * Server answers reach here from the socket thread through onMessage and are applied on the
     * main thread. An answer is only created for a non-initiator, which none of the parameters
     * built in this class are.
     */
    @Override
    public void onRemoteDescription(final String key, final SessionDescription sdp) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (peerClient == null) {
                    Log.e(TAG, "Received remote SDP for non-initilized peer connection.");
                    return;
                }
                peerClient.setRemoteDescription(key, sdp);
                Log.v("TEST", "onRemoteDescription:signalingParameters.initiator:" + signalingParams.initiator + ":" + sdp.description);
                if (!signalingParams.initiator) {
                    if (isAdded()) {
                        Log.v("TEST", "Creating ANSWER...");
                    }
                    peerClient.createAnswer(key);
                }
            }
        });
    }

    /**
     * The key, chosen in onMessage, is the participant name in presenter mode and roomName
     * otherwise, matching the key the connection was created with.
     */
    @Override
    public void onRemoteIceCandidate(String data, final IceCandidate candidate) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (peerClient == null) {
                    Log.e(TAG, "Received ICE candidate for a non-initialized peer connection.");
                    return;
                }
                peerClient.addRemoteIceCandidate(data, candidate);
            }
        });
    }

    @Override
    public void onRemoteIceCandidatesRemoved(String data, final IceCandidate[] candidates) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (peerClient == null) {
                    Log.e(TAG, "Received ICE candidate removals for a non-initialized peer connection.");
                    return;
                }
                peerClient.removeRemoteIceCandidates(data, candidates);
            }
        });
    }



    /**
     * Returns true only when the permission is already held; otherwise it starts a system request
     * with permissionId as request code and returns false. Code 5 records that Bluetooth was asked
     * before anything else, so hasCallPermissions does not ask for it again, granted or not.
     */
    public boolean requestPermission(String type, int permissionId) {
        if (permissionId == 5) {
            appSettings.setBluetoothPermissionAsked();
        }
        if (ContextCompat.checkSelfPermission(context, type) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{type}, permissionId);
            permissionPending = true;
            return false;
        }
        permissionPending = false;
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.v("TEST", "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
        // Code 5, the Bluetooth request, continues even when denied, since hasCallPermissions no
        // longer needs it once asked; a denied camera or microphone request ends in the else
        // branch.
        if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) || (requestCode == 5)) {
            Log.v("TEST", " CAMERA:" + ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) + " AUDIO:" + ContextCompat.checkSelfPermission(context,
                    Manifest.permission.RECORD_AUDIO));
            if (requestCode == 2 || requestCode == 4 || requestCode == 5) {
                // Re-checking asks for the next permission not yet held. Once all are held, the
                // broadcaster starts its call and a viewer sends the co-stream request.
                if (hasCallPermissions()) {
                    if (isBroadcaster()) {
                        startCall();
                    } else {
                        requestCoStream();
                    }
                    permissionPending = false;
                }
            }
        } else {
            // A denial closes the join sheet and stops the chain; the next join tap asks again.
            permissionPending = false;
            rootView.findViewById(R.id.request_co_streaming_container).setVisibility(View.GONE);
        }
    }

    /**
     * Hides the join sheet and sends REQUEST_CO_STREAM over the socket. Without a socket service
     * nothing is sent and the sheet stays open.
     */
    private void requestCoStream() {
        chatFragment.hideKeyboard();
        if (socketService != null) {
            try {
                {
                    final View requestSheet = rootView.findViewById(R.id.request_co_streaming_container);
                    requestSheet.setVisibility(View.GONE);
                }
                JSONObject json = new JSONObject();
                {
                    json.put("id", IdResponse.REQUEST_CO_STREAM.getId());
                    socketService.sendMessage(json.toString());
                    coStreamRequested = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When a permission is missing, hasCallPermissions starts a request and
     * onRequestPermissionsResult calls requestCoStream once all are granted; the overlay is only
     * hidden on the direct path.
     */
    private void onRequestCoStreamClick(View view) {
        if (hasCallPermissions() && isActive()) {
            requestCoStream();
            setOverlayVisible(false);
        }
    }

    /**
     * Adds the guest list over the stats container with a snapshot of coStreamerMap;
     * streamersListShown keeps a second copy out until hideCoStreamersList clears it. The list
     * gets a weak reference back to this fragment.
     */
    public void showCoStreamersList() {
        if (getActivity() != null && isAdded() && isActive() && !streamersListShown) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            StreamersListFragment fragment = new StreamersListFragment();
            fragment.setStreamers(new ArrayList<>(this.coStreamerMap.values()));
            fragment.parentRef = new WeakReference(this);
            ft.add(R.id.stream_stats_container, fragment, FragmentTag.VIDEO_STREAMING_CO_STREAMS_TAG.className);
            ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
            ft.commitAllowingStateLoss();
            streamersListShown = true;
            setOverlayVisible(false);
        }
    }

    public boolean streamersListShown = false;

    /**
     * Removes the guest list if present. With allowCoStream true the join button is locked,
     * disabled and dimmed to 40 % alpha; stopCoStream and resetCoStreamUi restore it.
     */
    public void hideCoStreamersList(boolean allowCoStream) {
        FragmentManager fm = getChildFragmentManager();
        Fragment coStreamersFragment = fm.findFragmentByTag(FragmentTag.VIDEO_STREAMING_CO_STREAMS_TAG.className);
        if (coStreamersFragment != null) {
            {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(coStreamersFragment);
                ft.commitAllowingStateLoss();
            }
        }
        streamersListShown = false;
        if (allowCoStream) {
            this.coTranslationLocked = allowCoStream;
            coTranslationButton.setEnabled(false);
            coTranslationButton.setAlpha(0.4f);
        }
    }

    /**
     * Cancels running view animations in the whole subtree, depth first.
     */
    private void cancelAnimations(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child.getAnimation() != null) {
                child.getAnimation().cancel();
            }
            if (child instanceof ViewGroup) {
                cancelAnimations((ViewGroup) child);
            }
        }
    }

    private int subscribers = 0;

    /**
     * Shows or hides the VIP stub; the buy button is wired only when shown. Needs rootView to
     * exist.
     */
    public void setVipVisible(boolean visible) {
        {
            final View vipStub = rootView.findViewById(R.id.vip_stub);
            vipStub.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (visible) {
            rootView.findViewById(R.id.btn_buy_vip).setOnClickListener(v -> onPremiumPromoClick(v));
        }
    }

    public boolean confirmStopTranslationAlreadyShown = false;
    private String streamKey = "";


    /**
     * The repeating one-second task; kept so it can cancel itself when the room closes and be
     * cancelled in onDestroy.
     */
    TimerTask ticker;

    /**
     * Runs ticker and the duration task; cancelled in onDestroy, which ends its thread.
     */
    private Timer timer;

    /**
     * Number of onDisconnected callbacks still to wait for before pendingAction is posted.
     */
    private int delayCounter=0;

    /**
     * Connects the socket to roomId with a callback that drives signaling, then creates and starts
     * the WebRTC audio manager, passing isBroadcaster() as its last argument. The audio manager
     * starts even when connect threw, after a connection error toast.
     */
    public void startCall() {
        try {
            Log.v("TEST", "startCall:" + roomId);
            this.socketService.connect(roomId, new BaseSocketCallback() {
                @Override
                public void onClose(int code, String reason, boolean remote) {
                    super.onClose(code, reason, remote);
                    // While co-streaming, a closed socket does not tear the peers down here.
                    if (!coStreamActive) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Log.v("TEST", "onClose socket closed:" + reason);
                                disconnectPeers();
                            }
                        });
                    }
                }

                @Override
                public void onError(final Exception e) {
                    super.onError(e);
                    // Any socket error drops all peers on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Log.v("TEST", "onError socket closed:" + e.getMessage());
                            disconnectPeers();
                        }
                    });
                }

                @Override
                public void onMessage(String message) {
                    super.onMessage(message);
                    ServerResponse serverResponse;
                    try {
                        // Parsing runs on the socket callback's thread; ICE candidate messages are
                        // left out of the log.
                        serverResponse = gson.fromJson(message, ServerResponse.class);
                        if (serverResponse.getIdRes() != IdResponse.ICE_CANDIDATE) {
                            Log.v("TEST", "socketService:onMessage:" + serverResponse);
                        }
                        switch (serverResponse.getIdRes()) {
                            // In presenter mode the init reply is answered with a room join
                            // carrying the own uid and roomName. Otherwise one initiator
                            // connection keyed by roomName is started, and sendLocalOffer sends
                            // its offer as presenter or viewer.
                            case TRANSLATION_INIT_RESPONSE: {
                                if (presenterMode) {
                                    try {
                                        JSONObject json = new JSONObject();
                                        json.put("id", IdResponse.JOIN_ROOM.getId());
                                        json.put("name", apiClient.getUser().uid);
                                        json.put("room", roomName);
                                        socketService.sendMessage(json.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }
                                initPeerClient();
                                SignalingParameters signalingParams = new SignalingParameters(iceServers, true /* initiator */, null /* clientId */,
                                        null /* wssUrl */, null/* wssPostUrl */, null, null /* iceServers */);
                                onSignalConnected(roomName, signalingParams);
                                return;
                            }
                            // A rejected join is only logged.
                            case JOIN_ROOM_RESPONSE: {
                                if (serverResponse.getTypeRes() == TypeResponse.REJECTED) {
                                    Log.e("TEST", "JOIN_ROOM_RESPONSE:" + serverResponse.getMessage());
                                    return;
                                }
                                isBroadcaster();
                                return;
                            }
                            // Answer to a receive-video request, applied to the peer named in the
                            // reply.
                            case RECEIVE_VIDEO_FROM_ANSWER: {
                                SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER,
                                        serverResponse.getSdpAnswer());
                                onRemoteDescription(serverResponse.getName(), answer);
                                return;
                            }
                            case EXISTING_PARTICIPANTS_RESPONSE: {
                                // Every branch needs a peer client first; initPeerClient returns
                                // early when one already exists.
                                initPeerClient();
                                if (!isBroadcaster() && !coStreamActive) {
                                    // Viewers connect to every participant listed in the response below.
                                    break;
                                }
                                // Publishes the local camera: a co-streamer keys the connection by
                                // its own uid, a broadcaster by streamUser's uid, which is its own
                                // user after onViewCreated. broadcastOverride makes
                                // startPeerConnection create a capturer even for the co-streaming
                                // viewer.
                                final SignalingParameters signalingParams = new SignalingParameters(iceServers, true, null, null, null,
                                        null, null);
                                startPeerConnection(String.valueOf((coStreamActive ?
                                        apiClient.getUser() : streamUser).uid), signalingParams, true);
                                // Unless stopRequested, a co-streamer also subscribes 2 s later to
                                // the streamer's video, routed into remoteProxy with the streamer
                                // as the only listed participant.
                                if (coStreamActive && !stopRequested) {
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            final String part = String.valueOf(streamUser.uid);
                                            participantIds = new ArrayList<>();
                                            participantIds.add(part);
                                            remoteStreams.put(part, remoteProxy);
                                            SignalingParameters signalingParameters = new SignalingParameters(iceServers,
                                                    true, null, null, null, null, null);
                                            onSignalConnected(part, signalingParameters);
                                        }
                                    }, 2000);
                                }
                                return;
                            }
                            // The preview step is deferred into pendingAction and runs on the next
                            // connection callback, while the peer connection for the newcomer is
                            // created now on the main thread.
                            case NEW_PARTICIPANT_ARRIVED: {
                                Log.v("TEST", "NEW_PARTICIPANT_ARRIVED");
                                pendingAction = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (rootView == null) {
                                            return;
                                        }
                                        if (!isBroadcaster()) {
                                            setLocalPreviewVisible(true);
                                            participantIds.add(serverResponse.getName());
                                        }
                                        if (coStreamRenderer != null) {
                                            coStreamRenderer.setVisibility(View.VISIBLE);
                                            return;
                                        }
                                        coStreamRenderer = (SurfaceViewRenderer) rootView.findViewById(R.id.glsurfaceview_co_stream);
                                        coStreamRenderer.setVisibility(View.VISIBLE);
                                    }
                                };
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (peerClient == null) {
                                            return;
                                        }
                                        // A viewer in the watching layout and a broadcaster both
                                        // have this proxy aimed at coStreamRenderer by
                                        // initRenderers, so the newcomer appears in the small
                                        // picture.
                                        if (!isBroadcaster()) {
                                            peerClient.createPeerConnection(serverResponse.getName(), null, localProxy, null, signalingParams);
                                            peerClient.createOffer(serverResponse.getName());
                                            return;
                                        }
                                        remoteStreams.put(serverResponse.getName(), remoteProxy);
                                        peerClient.createPeerConnection(serverResponse.getName(), null, remoteProxy, null, signalingParams);
                                        peerClient.createOffer(serverResponse.getName());
                                    }
                                });
                                return;
                            }
                            // Closes the leaving peer and forgets its sink. With stopRequested the
                            // co-stream UI is reset, otherwise the small picture is hidden; a
                            // listed participant is removed and swapRenderers(false) puts remote
                            // video on the large renderer.
                            case PARTICIPANT_LEFT: {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (peerClient != null) {
                                            peerClient.closePeerConnection(serverResponse.getName());
                                            remoteStreams.remove(serverResponse.getName());
                                            if (stopRequested) {
                                                resetCoStreamUi();
                                            } else if (coStreamRenderer != null) {
                                                coStreamRenderer.setVisibility(View.INVISIBLE);
                                                setLocalPreviewVisible(false);
                                            }
                                            if (participantIds.contains(serverResponse.getName())) {
                                                participantIds.remove(serverResponse.getName());
                                                swapRenderers(false);
                                            }
                                        }
                                    }
                                });
                                return;
                            }
                            // The presenter and viewer answers both belong to the single
                            // connection keyed by roomName.
                            case PRESENTER_RESPONSE: {
                                if (serverResponse.getTypeRes() == TypeResponse.REJECTED) {
                                    Log.e("TEST", "PRESENTER_RESPONSE:" + serverResponse.getMessage());
                                    return;
                                }
                                SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER,
                                        serverResponse.getSdpAnswer());
                                onRemoteDescription(roomName, answer);
                                return;
                            }
                            case VIEWER_RESPONSE: {
                                if (serverResponse.getTypeRes() == TypeResponse.REJECTED) {
                                    Log.e("TEST", "VIEWER_RESPONSE:" + serverResponse.getMessage());
                                    return;
                                }
                                SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER,
                                        serverResponse.getSdpAnswer());
                                onRemoteDescription(roomName, answer);
                                return;
                            }
                            // The key must match the one the connection was created with: the
                            // participant name in presenter mode, roomName otherwise.
                            case ICE_CANDIDATE: {
                                CandidateModel candidate = serverResponse.getCandidate();
                                IceCandidate ic = new IceCandidate(candidate.getSdpMid(),
                                        candidate.getSdpMLineIndex(), candidate.getSdp());
                                onRemoteIceCandidate(presenterMode ? serverResponse.getName() : roomName, ic);
                                return;
                            }
                            // Replies to each server ping with serverPong.
                            case SERVER_PING: {
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("id", "serverPong");
                                    socketService.sendMessage(json.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                            // Confirms the join request.
                            case REQUEST_CO_STREAM_RESPONSE: {
                                coStreamRequested = true;
                                return;
                            }
                            // Both selection messages lead to switchToBroadcaster(true), which
                            // acts differently for the broadcaster and for a viewer.
                            case CO_STREAM_SELECTED_RESPONSE:
                            case CO_STREAM_SELECTED: {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        switchToBroadcaster(true);
                                    }
                                });
                                return;
                            }
                            // Unselection ends the co-stream through stopCoStream(false), which
                            // takes the co-stream branch while coStreamActive is true.
                            case CO_STREAM_UNSELECTED: {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopCoStream(false);
                                    }
                                });
                                return;
                            }
                            // A guest asked to co-stream; its login is looked up and added to
                            // coStreamerMap.
                            case CO_STREAM_REQUESTED: {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        requestCoStreamFrom(serverResponse.getUserLogin());
                                    }
                                });
                                return;
                            }
                            // Closing with true skips the confirmation dialog.
                            case STOP_COMMUNICATION: {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isAdded()) {
                                            closeVideoCall(true);
                                        }
                                    }
                                });
                                return;
                            }
                            default:
                                return;
                        }
                    } catch (JsonSyntaxException e) {
                        // Unparseable messages are dropped.
                        e.printStackTrace();
                        return;
                    }
                    try {
                        // Reached only for EXISTING_PARTICIPANTS of a plain viewer. Each
                        // participant is connected in its own posted task: the second after 500
                        // ms, the others after 1 ms. With two or more participants index 0 goes to
                        // localProxy, the small picture, and the rest to remoteProxy; a single one
                        // goes to remoteProxy. Example: [A, B] shows A small and B large, and B's
                        // task also shows the preview frame, then the small renderer one second
                        // later.
                        participantIds = new ArrayList<>();
                        remoteStreams = new HashMap();
                        for (int i = 0; i < serverResponse.getData().length; i++) {
                            final String participantId = (String) serverResponse.getData()[i];
                            final int index = i;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    participantIds.add(participantId);
                                    if (serverResponse.getData().length > 1) {
                                        remoteStreams.put(participantId, index == 0 ? localProxy : remoteProxy);
                                    } else {
                                        remoteStreams.put(participantId, remoteProxy);
                                    }
                                    SignalingParameters signalingParameters = new SignalingParameters(iceServers,
                                            true, null, null, null, null, null);
                                    onSignalConnected(participantId, signalingParameters);
                                    if (index == 1) {
                                        setLocalPreviewVisible(true);
                                        uiHandler.handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (coStreamRenderer != null) {
                                                    coStreamRenderer.setVisibility(View.VISIBLE);
                                                    return;
                                                }
                                                if (rootView != null) {
                                                    coStreamRenderer = (SurfaceViewRenderer) rootView.findViewById(R.id.glsurfaceview_co_stream);
                                                    coStreamRenderer.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }, 1000);
                                    }
                                    Log.v("TEST", "serverResponse.getData():" + "part:" + serverResponse.getData()[index]);
                                }
                            }, i == 1 ? 500 : 1);
                        }
                        // The size is logged before the posted tasks run, so it reads 0 here.
                        Log.v("TEST", "serverResponse.getData():" + "participantsList:" + participantIds.size());
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    super.onOpen(handshakedata);
                    // First message after the socket opens: presenter is true for a broadcaster or
                    // co-streamer, crc is the own uid, and in presenter mode owner is true only
                    // for a broadcaster with stopRequested, with the own login added.
                    try {
                        JSONObject json = new JSONObject();
                        json.put("id", IdResponse.TRANSLATION_INIT.getId());
                        json.put("presenter", (isBroadcaster() || coStreamActive) ?
                                "true" : "false");
                        json.put("crc", apiClient.getUser().uid);
                        json.put("translation", roomName);
                        json.put("key", streamKey);
                        if (presenterMode) {
                            json.put("owner", (!isBroadcaster() || !stopRequested) ?
                                    "false" : "true");
                            json.put("userLogin", apiClient.getUser().login);
                        }
                        socketService.sendMessage(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            // A failed connect only logs and shows a connection error toast; no retry follows
            // here.
            Log.e(TAG, "startCall: " + e.getMessage(), e);
            toastHelper.showToastResourceWithDuration(R.string.err_internet_failed, Toast.LENGTH_LONG);
        }

        // Created fresh per call; disconnectPeers stops it and drops the reference.
        this.audioManager = RTCAudioManager.create(context);

        Log.d(TAG, "Starting the audio manager...");
        audioManager.start((audioDevice, availableAudioDevices) -> Log.d(TAG,
                "onAudioManagerDevicesChanged: " + availableAudioDevices + ", "
                        + "selected: " + audioDevice), isBroadcaster());
    }

    private RTCAudioManager audioManager;
    /**
     * Built by initPeerClient from the default config; onLocalDescription reads the bitrate cap
     * from it and startPeerConnection the video flag.
     */
    private PeerConnectionClient.PeerConnectionParameters peerParams;

    public void setDiamondCount(int latestDiamondCount) {
        this.diamondCount = latestDiamondCount;
    }

    /**
     * A broadcaster or co-streamer goes through confirmStopTranslation, which shows a dialog
     * unless serverError is true. A viewer leaves at once: peers drop, the unsubscribe call runs
     * on backgroundExecutor, the chat is removed, and the navigator goes back only if this
     * fragment is on top. alreadyStopped makes repeated calls return early in both cases.
     */
    public void closeVideoCall(boolean serverError) {
        Log.v("TEST", "LiveRoomFragment closeVideoCall:isBroadcaster()" + isBroadcaster() + " isCoStreamerActive:" + coStreamActive
                + " alreadyStopped:" + alreadyStopped + " streamIsClosed:" + streamClosed);
        if (isBroadcaster() || coStreamActive) {
            if (alreadyStopped) {
                return;
            }
            confirmStopTranslation(serverError);
            return;
        }
        if (alreadyStopped) {
            return;
        }
        alreadyStopped = true;
        disconnectPeers();
        backgroundExecutor.execute(() -> {
            reportVideoExit();
        });
        streamClosed = true;
        removeLanraVo();
        if (UserHomeActivity.getInstance() != null) {
            if (navigator.getTopFragment() == this) {
                navigator.navigateBack(UserHomeActivity.getInstance(), true);
            }
        }
    }

    /**
     * Runs on backgroundExecutor from requestCoStreamFrom; a login that cannot be resolved is
     * ignored without any UI.
     */
    private void showCoStreamRequest(String login) {
        AbstractUser user = this.apiClient.getOtherUser(login);
        if (user != null) {
            // The lookup runs on backgroundExecutor; the map is changed on the UI thread. A login
            // already in coStreamerMap is ignored, so each guest raises one snackbar until removed.
            uiHandler.handler.post(() -> {
                if (!coStreamerMap.containsKey(login)) {
                    coStreamerMap.put(login, user);
                } else {
                    return;
                }
                refreshCoStreamerCount();
                final LiveRoomFragment form = LiveRoomFragment.this;
                snackbarPresenter.showImageSnackbar(UserHomeActivity.getInstance(), rootView, R.layout.layout_snackbar,
                        R.drawable.ic_like_motivation, user.getAvatar(), context.getString(R.string.str_video_stream_co_stream_new_guest), v -> form.onCoStreamerSnackbarClick(v), null);
            });
        }
    }

    private void onCoStreamerSnackbarClick(View view) {
        if (isActive()) {
            showCoStreamersList();
            setOverlayVisible(false);
        }
    }

    /**
     * Null until initPeerClient; createVideoCapturer reads it, so a capturer can only be made
     * after the peer client exists.
     */
    public DefaultConfig getConfig() {
        return config;
    }

    /**
     * Creates the peer connection for key on the main thread and starts negotiation. Publishing,
     * for a broadcaster or with broadcastOverride, sends a camera capturer to localProxy and, in
     * presenter mode, also takes remote video into remoteProxy. Receiving uses the sink stored in
     * remoteStreams for key in presenter mode, or remoteProxy otherwise. Does nothing when the
     * fragment is detached or peerClient is null.
     */
    public void startPeerConnection(final String key, final SignalingParameters signalingParameters, boolean broadcastOverride) {
        Log.v("TEST", "onSignalConnected:forceBroadcast:" + broadcastOverride + " isBroadcaster():" + isBroadcaster() + " key:" + key);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                if (peerClient == null) {
                    return;
                }
                // Stored for onLocalDescription, which reads initiator from it; when several
                // connections start, the last call wins.
                signalingParams = signalingParameters;
                if (isBroadcaster() || broadcastOverride) {
                    VideoCapturer videoCapturer = null;
                    if (peerParams.videoCallEnabled) {
                        videoCapturer = createVideoCapturer();
                    }
                    if (presenterMode) {
                        peerClient.createPeerConnection(key, localProxy, remoteProxy, videoCapturer, signalingParams);
                    } else {
                        peerClient.createPeerConnection(key, localProxy, null, videoCapturer, signalingParams);
                    }
                } else {
                    if (presenterMode) {
                        peerClient.createPeerConnection(key, null, (VideoSink) remoteStreams.get(key), null, signalingParams);
                    } else {
                        peerClient.createPeerConnection(key, null, remoteProxy, null, signalingParams);
                    }
                }

                if (signalingParams.initiator) {
                    Log.v("TEST", "Creating OFFERCreating OFFER...");
                    peerClient.createOffer(key);
                } else {
                    // The answer path only runs for a non-initiator, using the offer and
                    // candidates carried in the parameters.
                    if (signalingParameters.offerSdp != null) {
                        peerClient.setRemoteDescription(key, signalingParameters.offerSdp);
                        Log.v("TEST", "Creating ANSWER...");
                        peerClient.createAnswer(key);
                    }
                    if (signalingParameters.iceCandidates != null) {
                        for (IceCandidate iceCandidate : signalingParameters.iceCandidates) {
                            peerClient.addRemoteIceCandidate(key, iceCandidate);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onSignalConnected(String key, SignalingParameters signalingParams) {
        startPeerConnection(key, signalingParams, false);
    }

    /**
     * Broadcaster side: removes coStreamerUser from the map, then on the UI thread re-enables the
     * join button, hides the stop button and small renderer and swaps so local video is large
     * again; all four views must still exist. The audio-only stub is updated for every role.
     */
    public void resetCoStreamUi() {
        if (isBroadcaster()) {
            if (coStreamerUser != null) {
                removeCoStreamer(coStreamerUser.login);
            }
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rootView != null && coTranslationButton != null
                                && stopCoTranslationButton != null && coStreamRenderer != null) {
                            {
                                coTranslationButton.setEnabled(true);
                                coTranslationButton.setAlpha(1.0f);
                                coTranslationButton.requestLayout();
                            }
                            {
                                stopCoTranslationButton.setVisibility(View.GONE);
                                coStreamRenderer.setVisibility(View.INVISIBLE);
                                swapRenderers(true);
                                setLocalPreviewVisible(false);
                            }
                        }
                    }
                });
            }
        }
        updateHideVideoStub();
    }

    private void refreshCoStreamerCount() {
        uiHandler.handler.post(new Runnable() {
            @Override
            public void run() {
                updateCoStreamerCount();
            }
        });
    }

    /**
     * A count of 0 hides the badge with INVISIBLE, keeping its space; an open guest list receives
     * a fresh snapshot of the map. Example: two pending guests show "2".
     */
    private void updateCoStreamerCount() {
        if (rootView != null && coStreamerCountView != null) {
            if (coStreamerMap.size() > 0) {
                coStreamerCountView.setVisibility(View.VISIBLE);
                coStreamerCountView.setText(String.valueOf(coStreamerMap.size()));
            } else {
                coStreamerCountView.setVisibility(View.INVISIBLE);
            }
            if (streamersListShown) {
                StreamersListFragment fragment = (StreamersListFragment) getChildFragmentManager()
                        .findFragmentByTag(FragmentTag.VIDEO_STREAMING_CO_STREAMS_TAG.className);
                if (fragment != null) {
                    fragment.updateStreamers(new ArrayList<>(coStreamerMap.values()));
                }
            }
        }
    }

    /**
     * Missing keys keep the old value through optInt defaults. Example: {"likes": 12} sets likes
     * to 12 and leaves audience and diamonds unchanged; the sum key feeds the diamond counter.
     * Skipped once onDestroyView has cleared the views.
     */
    private void updateStatsFromJson(JSONObject data) {
        if (audienceCountView == null || likesCountView == null || diamondCountView == null) {
            return;
        }
        this.subscribers = data.optInt("subscribers", this.subscribers);
        this.likesCount = data.optInt("likes", this.likesCount);
        this.diamondCount = data.optInt("sum", this.diamondCount);
        audienceCountView.setText(String.valueOf(this.subscribers));
        likesCountView.setText(String.valueOf(this.likesCount));
        diamondCountView.setText(String.valueOf(this.diamondCount));
    }

    /**
     * Counters go in this order: views plus diamonds, diamonds, subscribers, likes. Example: 40
     * views and 15 diamonds give "55", "15", then subscribers and likes. statsShown keeps a second
     * copy out until hideStatsFragment.
     */
    public void showStatsFragment(int type, ArrayList users) {
        if (getActivity() != null && isAdded() &&
                !statsShown) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            StreamStatsFragment fragment = new StreamStatsFragment();
            fragment.setRoomName(roomName);
            fragment.setMode(type);
            fragment.setUsers(users);
            fragment.setCounters(new String[]{String.valueOf(viewsCount + diamondCount),
                    String.valueOf(diamondCount), String.valueOf(subscribers), String.valueOf(likesCount)});
            fragment.parentRef = new WeakReference(this);
            ft.add(R.id.stream_stats_container, fragment, FragmentTag.VIDEO_STREAMING_STATS_TAG.className);
            ft.commitAllowingStateLoss();
            statsShown = true;
        }
    }

    /**
     * Network call, run on backgroundExecutor from closeVideoCall.
     */
    private void reportVideoExit() {
        apiClient.unsubscribeTranslation(roomName);
        analytics.logEvent("video_exit");
    }

    public boolean statsShown = false;

    /**
     * The stub and its bar animation show only when video is disabled and this client is not
     * co-streaming; otherwise any view animation set on the bars is cancelled.
     */
    public void updateHideVideoStub() {
        if (rootView == null) {
            return;
        }
        rootView.findViewById(R.id.hide_video_stub).setVisibility(!coStreamActive && videoDisabled ? View.VISIBLE : View.GONE);
        final LottieAnimationView animationBars = (LottieAnimationView) rootView.findViewById(R.id.audio_channels_animation_view);
        if (!coStreamActive && videoDisabled) {
            animationBars.playAnimation();
        } else {
            if (animationBars.getAnimation() != null) {
                animationBars.getAnimation().cancel();
            }
        }
    }

    public void hideStatsFragment() {
        FragmentManager fm = getChildFragmentManager();
        Fragment statsFragment = fm.findFragmentByTag(FragmentTag.VIDEO_STREAMING_STATS_TAG.className);
        if (statsFragment != null) {
            {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(statsFragment);
                ft.commitAllowingStateLoss();
            }
        }
        statsShown = false;
    }

    private void updateFavoriteIcon() {
        if (favoriteButton != null && streamUser != null) {
            favoriteButton.setImageResource(streamUser.streamFavorite ?
                    R.drawable.icon_stream_add_fav_active :
                    R.drawable.icon_stream_add_fav_inactive);
        }
    }

    /**
     * Runs on backgroundExecutor. Sends del or add from the current flag and flips the flag only
     * on success; the icon is refreshed either way, then actionBusy is released.
     */
    private void toggleFavorite() {
        ApiResult result = apiClient.showFavorites(streamUser.login,
                streamUser.streamFavorite ? "del" : "add");
        if (result.success) {
            streamUser.streamFavorite = !streamUser.streamFavorite;
        }
        uiHandler.handler.post(() -> {
            updateFavoriteIcon();
        });
        actionBusy = false;
    }

    /**
     * Without serverClosed and with a live activity, asks for confirmation, showing the dialog
     * only while the activity is resumed; otherwise the request is dropped. Confirming logs
     * video_close and calls stopCoStream(false). When serverClosed is true or the activity is gone
     * or finishing, stopCoStream runs at once.
     */
    public void confirmStopTranslation(boolean serverClosed) {
        if (!serverClosed && UserHomeActivity.getInstance() != null && !UserHomeActivity.getInstance().isFinishing()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),
                    R.style.AlertDialogStyle);
            alertDialogBuilder
                    .setTitle(getString(R.string.str_video_streaming_stop_translation_dialog_title));
            alertDialogBuilder
                    .setMessage(getString(R.string.str_video_streaming_stop_translation_dialog_descr));
            alertDialogBuilder.setPositiveButton(getString(R.string.str_video_streaming_stop_translation_dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    analytics.logEvent("video_close");
                    stopCoStream(false);
                }
            });
            alertDialogBuilder.setNegativeButton(getString(R.string.str_video_streaming_stop_translation_dialog_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            if (UserHomeActivity.getInstance() != null && !UserHomeActivity.getInstance().isFinishing()
                    && UserHomeActivity.getInstance().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                alertDialog.show();
            }
        } else {
            stopCoStream(serverClosed);
        }
    }

    private boolean isCaptureToTexture() {
        return getConfig().isCaptureToTexture();
    }

    /**
     * Camera2 is used only when the device supports it and the config asks for it.
     */
    private boolean useCamera2() {
        return Camera2Enumerator.isSupported(context) && getConfig().isUseCamera2();
    }

    /**
     * Tries front cameras first, then the rest, returning the first capturer created or null.
     * Finding a front camera sets both facing flags and mirrors the large renderer even if
     * creating its capturer then fails.
     */
    private VideoCapturer createCapturer(CameraEnumerator enumerator) {
        String[] deviceNames = enumerator.getDeviceNames();
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                hasFrontCamera = true;
                usingFrontCamera = true;
                if (cameraRenderer != null) {
                    cameraRenderer.setMirror(true);
                }
                CameraVideoCapturer capturer = enumerator.createCapturer(deviceName, null);
                if (capturer != null) {
                    return capturer;
                }
            }
        }
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer capturer = enumerator.createCapturer(deviceName, null);
                if (capturer != null) {
                    return capturer;
                }
            }
        }
        return null;
    }

    /**
     * With Camera2 but no capture to texture, no capturer is made and the connection is created
     * without video; Camera1 receives the texture flag directly.
     */
    public VideoCapturer createVideoCapturer() {
        VideoCapturer capturer;
        if (useCamera2()) {
            if (!isCaptureToTexture()) {
                return null;
            }
            capturer = createCapturer(new Camera2Enumerator(UserHomeActivity.getInstance()));
        } else {
            capturer = createCapturer(new Camera1Enumerator(isCaptureToTexture()));
        }
        if (capturer == null) {
            return null;
        }
        return capturer;
    }

    /**
     * Runs two minutes after onViewCreated; shown only to a plain viewer and only when
     * appSettings.consumeCoStreamPromoLike() returns a positive value.
     */
    private void maybeShowTranslationPromo() {
        if (getActivity() != null && isAdded()) {
            if (!isBroadcaster() && !coStreamActive && appSettings.consumeCoStreamPromoLike() > 0) {
                showTranslationPromo();
            }
        }
    }

    /**
     * Shown after four minutes only while not co-streaming and with exactly one entry in
     * remoteStreams.
     */
    private void maybeShowGiftPromo() {
        if (getActivity() != null && isAdded()) {
            if (!coStreamActive && remoteStreams.size() == 1) {
                showGiftPromoAnimation();
            }
        }
    }

    /**
     * Reports the pay source, then starts the elite payment service.
     */
    private void onPremiumPromoClick(View v) {
        apiClient.sendPaySourceAsync(PaySource.PREMIUM_AFTER_START_STREAM_WATCH);
        paymentService.launchService(paymentUser, PaymentService.PAYMENT_SERVICE_ELITE);
        analytics.logEvent("show_premium_promo");
    }

    /**
     * Sends one red-tinted heart up 1000 px while fading out, over 1500 to 3499 ms. Its size is 15
     * dp plus a random part below 10 dp; it starts at the button parent's position, shifted left
     * by half its size plus up to 50 dp, and is removed from the grandparent when the animation
     * ends.
     */
    private void animateHeart(View fromView) {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        TranslateAnimation moveTop = new TranslateAnimation(0, 0, 0, -1000);
        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(fadeOut);
        animation.addAnimation(moveTop);
        animation.setDuration(LPApplication.random.nextInt(2000) + 1500);
        final ImageView imageView = new ImageView(getActivity());
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_heart_fly));
        imageView.setRotation(LPApplication.random.nextInt(360));
        Drawable wrappedDrawable = imageView.getDrawable();
        wrappedDrawable = DrawableCompat.wrap(wrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.red));

        int size = DimensionUtils.dpToPx(15) + LPApplication.random.nextInt(DimensionUtils.dpToPx(10));
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        final View anchor = fromView;
        ((ViewGroup) fromView.getParent().getParent()).addView(imageView);
        imageView.setX(((View) fromView.getParent()).getX() + (-size / 2 + LPApplication.random.nextInt(DimensionUtils.dpToPx(50))));
        imageView.setY(((View) fromView.getParent()).getY() + LPApplication.random.nextInt(DimensionUtils.dpToPx(25)));
        imageView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                uiHandler.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) anchor.getParent().getParent()).removeView(imageView);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Launches one star near screen center: alpha starts between 0.71 and 1.0, it drifts sideways
     * 0 to 148 px, leftward for 1001 of 2000 draws, and rises half the screen height over 3000 to
     * 4499 ms. It is removed from the anchor's parent at the end.
     */
    private void animateStar(View anchor) {
        if (getActivity() != null && isAdded()) {
            AnimationSet animation = new AnimationSet(true);
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f - LPApplication.random.nextInt(30) / 100.0f, 0.0f);
            TranslateAnimation moveUp = new TranslateAnimation(0.0f,
                    (LPApplication.random.nextInt(50) + LPApplication.random.nextInt(100))
                            * (LPApplication.random.nextInt(2000) <= 1000 ? -1 : 1),
                    0.0f, DimensionUtils.displayMetrics.heightPixels / 2 * -1);
            animation.addAnimation(fadeOut);
            animation.addAnimation(moveUp);
            animation.setDuration(LPApplication.random.nextInt(1500) + 3000);
            final ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_stream_promo_star));
            imageView.setRotation(LPApplication.random.nextInt(360));
            int size = DimensionUtils.dpToPx(15) + LPApplication.random.nextInt(DimensionUtils.dpToPx(20));
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
            ((ViewGroup) anchor.getParent()).addView(imageView);
            int widthPixels = DimensionUtils.displayMetrics.widthPixels;
            // x lies in the middle third: on a 1080 px wide screen, 540 - 180 + [0, 360) gives 360
            // to 719. y sits a fifth of the height above center, raised by up to 25 dp more.
            imageView.setX(widthPixels / 2 + (-widthPixels / 3 / 2 + LPApplication.random.nextInt(DimensionUtils.displayMetrics.widthPixels / 3)));
            int heightPixels = DimensionUtils.displayMetrics.heightPixels;
            imageView.setY(heightPixels / 2 - heightPixels / 5 - LPApplication.random.nextInt(DimensionUtils.dpToPx(25)));
            imageView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    uiHandler.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (anchor != null) {
                                ((ViewGroup) anchor.getParent()).removeView(imageView);
                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * The heart is only visual; the like itself is counted under the lock shared with sendStats.
     */
    private void onLikeClick(View v) {
        animateHeart(v);
        synchronized (this) {
            pendingLikes++;
        }
    }

    private void onRequestCoStreamHide(View view) {
        if (isActive()) {
            view.setVisibility(View.GONE);
            setOverlayVisible(false);
            chatFragment.hideKeyboard();
        }
    }

    /**
     * Runs on backgroundExecutor. After the profile loads, the room name is saved as the
     * streamer's channel id, and the meet text and profile buttons are bound on the UI thread.
     */
    private void saveStreamChannel() {
        if (apiClient.loadOtherUserProfile((OtherUser) streamUser).success) {
            streamUser.streamChannelId = roomName;
            streamUser.saveUser();
            uiHandler.handler.post(() -> {
                bindMeetData();
            });
        }
    }

    /**
     * Builds the looking-for text from the meet block: rows with empty values are skipped, and
     * each value is formatted through its registry attribute and wrapped in the attribute format
     * when one exists. Only m_bage, m_tage and m_purp are kept. The result is lowercased, then its
     * first letter capitalised. The button listeners are wired after the try block, even when
     * building the text fails.
     */
    private void bindMeetData() {
        if (rootView == null) {
            return;
        }
        try {
            List<UserBlock> blocks = streamUser.getBlocks();
            String badge = "";
            String tag = "";
            String purpose = "";
            for (UserBlock block : blocks) {
                if (!block.name.equals("meet")) {
                    continue;
                }
                AttributeBlock attributeBlock = (AttributeBlock) AttributeRegistry.getBlocks().get(block.name);
                List<UserBlockAttr> attributesList = block.getListAttr();
                for (UserBlockAttr row: attributesList) {
                    String val = row.getValue();
                    if (val.length() == 0) {
                        continue;
                    }
                    Attribute2 attr = (Attribute2) attributeBlock.getAttributes().get(row.name);
                    BlockAttributeView view = new BlockAttributeView(block, row,
                            ((Attribute2) ((AttributeBlock) AttributeRegistry.getBlocks().get(block.name)).getAttributes().get(row.name)).title,
                            attr.format == null || attr.format.length() <= 0 ? attr.formatValue(streamUser, row) : String.format(attr.format, new Object[]{attr.formatValue(streamUser, row)}), null);
                    if (row.name.equals("m_bage")) {
                        badge = view.value;
                    } else if (row.name.equals("m_tage")) {
                        tag = view.value;
                    } else if (row.name.equals("m_purp")) {
                        // Semicolons become commas and a trailing comma is added below: a purpose
                        // of "a;b" becomes "a,b" here and "a,b," when formatted.
                        purpose = view.value.replace(";", ",");
                    }
                }
            }
            if (!TextUtils.isEmpty(purpose)) {
                purpose = purpose + ",";
            }
            String lookForText = context.getString(R.string.str_other_user_profile_look_for_value_full, purpose, badge.trim(), tag.trim());
            String lookForLowercaseText = lookForText.toLowerCase();
            lookForText = StringUtils.capitalizeFirst(lookForLowercaseText);
            // An empty result hides the title only; the text view keeps its previous content.
            if (TextUtils.isEmpty(lookForText)) {
                rootView.findViewById(R.id.user_meet_data_title).setVisibility(View.INVISIBLE);
            } else {
                ((TextView) rootView.findViewById(R.id.user_meet_data)).setText(lookForText.trim());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        rootView.findViewById(R.id.audience_role_container).setOnClickListener(v -> onAudienceRoleClick(v));
        rootView.findViewById(R.id.mini_profile_container).setOnClickListener(v -> onRequestBroadcastHide(v));
        rootView.findViewById(R.id.show_full_profile_btn).setOnClickListener(v -> onShowFullProfileClick(v));
        View complainButton = rootView.findViewById(R.id.complain_user_main_btn);
        complainButton.setVisibility(View.VISIBLE);
        complainButton.setOnClickListener(v -> onComplainClick(v));
        rootView.findViewById(R.id.complain_user_btn).setOnClickListener(v -> complainButton.performClick());
    }

    /**
     * Copies the streamer's login to the clipboard and confirms with a short toast.
     */
    private void onCopyLoginClick(View v) {
        if (isActive()) {
            ClipboardManager clipboard = (ClipboardManager)
                    getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Логин транслирующего", streamUser.login);
            clipboard.setPrimaryClip(clip);
            toastHelper.showToastWithDuration("Логин скопирован", Toast.LENGTH_SHORT);
            setOverlayVisible(false);
        }
    }

    /**
     * The server is told first, in toggleVideoAsync, and the local switch happens only after it
     * succeeds. Without a peer client the tap only hides the overlay.
     */
    private void onHideVideoClick(View v) {
        if (!isActive()) {
            return;
        }
        if (peerClient != null) {
            if (actionBusy) {
                return;
            }
            actionBusy = true;
            backgroundExecutor.execute(() -> toggleVideoAsync(v));
        }
        setOverlayVisible(false);
    }

    /**
     * Sends the negation of the current videoDisabled to setTranslationAudio; onVideoToggleClick
     * runs only on success, and actionBusy is released either way.
     */
    private void toggleVideoAsync(View view) {
        ApiResult result = apiClient.setTranslationAudio(!videoDisabled);
        if (result.success) {
            uiHandler.handler.post(() -> {
                onVideoToggleClick(view);
            });
        }
        actionBusy = false;

    }

    /**
     * Swapping needs two remote participants; each tap flips mainIsLocal.
     */
    private void onSwapViewsClick(View view) {
        if (participantIds.size() > 1) {
            swapRenderers(!mainIsLocal);
        }
    }

    private void openDiamondStats(View view) {
        showStatsFragment(StreamStatsFragment.MODE_DIAMONDS, null);
        chatFragment.hideKeyboard();
    }

    /**
     * Toggles the button's Boolean tag and blue tint; a missing tag counts as off, so the first
     * tap selects.
     */
    private void onMuteClick(View view) {
        Object selectedTag = view.getTag();
        boolean isSelected = selectedTag == null ||
                !((Boolean) selectedTag);
        {
            ImageView imageView = (ImageView) view;
            imageView.setTag(isSelected);
            if (isSelected) {
                imageView.setColorFilter(getResources().getColor(R.color.blue_stroke),
                        PorterDuff.Mode.MULTIPLY);
            } else {
                imageView.clearColorFilter();
            }
        }
    }

    /**
     * Overlays a highlight on the join button from its screen position minus the status bar.
     * Example: a button at y 1500 with a 60 px status bar places the button copy at 1440 and the
     * ring 40 dp above that. The hand and slogan appear after 700 ms and the promo fades out after
     * 5 s with an 800 ms offset; if the fragment is gone by then, the container is hidden at once.
     */
    private void showTranslationPromo() {
        if (coTranslationButton == null) {
            return;
        }
        analytics.logEvent("scr_translation_hint_join");
        int[] location = new int[2];
        coTranslationButton.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        final View promoContainer = rootView.findViewById(R.id.co_translation_promo_container);
        promoContainer.setVisibility(View.VISIBLE);
        final View backButton = rootView.findViewById(R.id.co_translation_promo_btn);
        final View promoBack = rootView.findViewById(R.id.co_translation_promo_back);
        final View promoHand = rootView.findViewById(R.id.co_translation_promo_hand);
        final View promoSlogan = rootView.findViewById(R.id.co_translation_promo_slogan);
        backButton.setX(x);
        backButton.setY(y - windowUtils.getStatusBarHeight(getActivity()));
        ((FrameLayout.LayoutParams) promoBack.getLayoutParams()).leftMargin = x - DimensionUtils.dpToPx(40);
        ((FrameLayout.LayoutParams) promoBack.getLayoutParams()).topMargin = y - windowUtils.getStatusBarHeight(UserHomeActivity.getInstance()) - DimensionUtils.dpToPx(40);
        ((FrameLayout.LayoutParams) promoHand.getLayoutParams()).leftMargin = x - DimensionUtils.dpToPx(45);
        ((FrameLayout.LayoutParams) promoHand.getLayoutParams()).topMargin = (y) - windowUtils.getStatusBarHeight(UserHomeActivity.getInstance()) + DimensionUtils.dpToPx(13);
        promoSlogan.setY((y) - windowUtils.getStatusBarHeight(UserHomeActivity.getInstance()) + (promoSlogan.getHeight() - DimensionUtils.dpToPx(54)) / 2);
        promoContainer.requestLayout();
        promoContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.stream_gift_fadeout_anim));
        promoBack.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.co_stream_promo_btn_zoom));
        uiHandler.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || rootView == null) {
                    return;
                }
                final View promoHand = rootView.findViewById(R.id.co_translation_promo_hand);
                final View promoSlogan = rootView.findViewById(R.id.co_translation_promo_slogan);
                promoHand.setVisibility(View.VISIBLE);
                promoSlogan.setVisibility(View.VISIBLE);
                promoHand.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.co_stream_promo_hand_anim));
                promoSlogan.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.stream_gift_fadeout_anim));
            }
        }, 700);
        uiHandler.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || !isAdded()) {
                    if (promoContainer != null) {
                        promoContainer.setVisibility(View.GONE);
                    }
                    return;
                }
                Animation hideAndFadeout = AnimationUtils.loadAnimation(getActivity(), R.anim.stream_gift_fadein_anim);
                hideAndFadeout.setStartOffset(800);
                hideAndFadeout.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        promoContainer.setVisibility(View.GONE);
                    }
                });
                if (promoContainer.getVisibility() == View.VISIBLE) {
                    promoContainer.startAnimation(hideAndFadeout);
                }
            }
        }, 1000 * 5);
    }

    /**
     * Retries every second while another animation holds promoRunning, then plays the promo
     * animation from giftRepository with a send-gift button. Eight stars fly after 1.7 s, and
     * after 5 s the flag is cleared and the promo fades out, or is hidden at once if the fragment
     * is gone. A missing asset ends the promo without showing anything.
     */
    private void showGiftPromoAnimation() {
        if (promoRunning) {
            // Another animation is playing; try again later.
            uiHandler.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGiftPromoAnimation();
                }
            }, 1000L);
            return;
        }
        promoRunning = true;
        LottieAnimationView promoAnimationView = (LottieAnimationView) rootView.findViewById(R.id.stream_gift_promo_animation_view);
        // A promo that ends here has already taken promoRunning above, so it is released before
        // returning.
        final ItemKey imageAsset = giftRepository.findAnimationById(1);
        if (imageAsset == null || imageAsset.label == null) {
            promoRunning = false;
            return;
        }
        promoAnimationView.setAnimationFromJson(imageAsset.label);
        promoAnimationView.playAnimation();
        final View promoContainer = rootView.findViewById(R.id.stream_gift_promo_container);
        // Swallows clicks so they do not reach the views below.
        promoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        promoContainer.findViewById(R.id.send_promo_gift_btn)
                .setOnClickListener(v -> sendPromoGift(imageAsset, promoContainer, v));
        rootView.findViewById(R.id.stream_gift_promo_container_wrapper).setVisibility(View.VISIBLE);
        promoContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.stream_gift_fadeout_anim));
        Animation textAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.stream_gift_promo_anim);
        rootView.findViewById(R.id.stream_gift_promo_text_container).startAnimation(textAnimation);
        uiHandler.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rootView != null) {
                    for (int i = 0; i < 8; i++) {
                        animateStar(rootView.findViewById(R.id.stream_gift_promo_text_container));
                    }
                }
            }
        }, 1700L);
        uiHandler.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                promoRunning = false;
                if (getActivity() != null && isAdded()) {
                    Animation hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.stream_gift_fadein_anim);
                    hideAnimation.setStartOffset(800L);
                    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (rootView != null) {
                                rootView.findViewById(R.id.stream_gift_promo_text_container).setVisibility(View.VISIBLE);
                                rootView.findViewById(R.id.stream_gift_promo_container_wrapper).setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                            rootView.findViewById(R.id.stream_gift_promo_text_container).setVisibility(View.INVISIBLE);
                        }
                    });
                    if (promoContainer.getVisibility() == View.VISIBLE) {
                        promoContainer.startAnimation(hideAnimation);
                        Animation textOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.stream_gift_promo_anim_out);
                        rootView.findViewById(R.id.stream_gift_promo_text_container).startAnimation(textOutAnimation);
                    }
                    return;
                }
                promoContainer.setVisibility(View.GONE);
            }
        }, 5000L);
    }

    /**
     * Start of the current co-stream in milliseconds, 0 when none runs; stopCoStream turns it into
     * the logged duration.
     */
    private long coStreamStartTime;

    /**
     * Starts a donate payment for the promo gift with the asset's index as id, its offset as cost
     * and the room name, after registering a PromoGiftPaymentCallback. The promo is hidden and its
     * animations cancelled immediately, and promoRunning is released without waiting for the 5 s
     * timer.
     */
    private void sendPromoGift(ItemKey imageAsset, View promoContainer, View v) {
        if (!isActive()) {
            return;
        }
        setOverlayVisible(false);
        apiClient.sendPaySourceAsync(PaySource.PURSE_TRY_SEND_STREAM_GIFT_FROM_PROMO);
        ArrayList params = new ArrayList();
        params.add(new BasicNameValuePair("id", String.valueOf(imageAsset.index)));
        params.add(new BasicNameValuePair("donate_cost", String.valueOf(imageAsset.offset)));
        params.add(new BasicNameValuePair("translation", String.valueOf(roomName)));
        paymentService.setCallback(new PromoGiftPaymentCallback(this, imageAsset));
        paymentService.launchServiceWithList(paymentUser, PaymentService.PAYMENT_SERVICE_DONATE, params);
        rootView.findViewById(R.id.stream_gift_promo_container_wrapper).setVisibility(View.GONE);
        cancelAnimations((ViewGroup) promoContainer);
        promoRunning = false;
    }

    /**
     * True while local video is on the large renderer; switchCamera uses it to pick which renderer
     * to mirror.
     */
    private boolean mainIsLocal = true;

    /**
     * true puts local video on the large renderer and remote video on the small one, mirroring the
     * large one; false does the reverse. Ignored unless both proxies and both renderers exist.
     */
    public void swapRenderers(boolean first) {
        if (localProxy != null && remoteProxy != null && cameraRenderer != null && coStreamRenderer != null) {
            mainIsLocal = first;
            {
                localProxy.setTarget(!first ? coStreamRenderer : cameraRenderer);
            }
            {
                remoteProxy.setTarget(first ? coStreamRenderer : cameraRenderer);
            }
            {
                cameraRenderer.setMirror(first);
                coStreamRenderer.setMirror(!first);
            }
        }
    }

    /**
     * Builds the finish screen for a broadcaster from the closeTranslation reply; on error it only
     * navigates back. Each subscriber with a prof object becomes an OtherUser carrying its sum as
     * diamonds, failed or deleted ones are skipped, and the room counters are reread from the
     * top-level data along the way. Then the finish stats are shown and translation_close is
     * logged with the own uid and duration.
     */
    private void handleSubscriberList(boolean onError, ApiResult result) {
        if (UserHomeActivity.getInstance() == null) {
            return;
        }
        if (rootView == null || !isBroadcaster()) {
            return;
        }
        if (onError) {
            navigator.navigateBack(UserHomeActivity.getInstance(), true);
            return;
        }
        JSONObject data = result.data;
        JSONArray usersJson = data.optJSONArray("subscriber_users");
        ArrayList users = new ArrayList();
        if (usersJson != null) {
            int count = usersJson.length();
            for (int i = 0; i < count; ++i) {
                JSONObject userObj = usersJson.optJSONObject(i);
                if (userObj == null) {
                    continue;
                }
                OtherUser item = new OtherUser();
                JSONObject proObject = userObj.optJSONObject("prof");
                if (proObject != null) {
                    ApiResult proResult = item.updateUserData(proObject);
                    item.diamondCount = userObj.optInt("sum");
                    this.subscribers = result.data.optInt("subscribers", this.subscribers);
                    likesCount = result.data.optInt("likes", this.likesCount);
                    this.diamondCount = result.data.optInt("sum", this.diamondCount);
                    if (!proResult.success || item.isDeleted()) {
                        continue;
                    }
                    users.add(item);
                }
            }
        }
        showStatsFragment(StreamStatsFragment.MODE_FINISH_STREAM, users);
        Bundle eventData = new Bundle();
        eventData.putString("to_crc", String.valueOf(apiClient.getUser().uid));
        eventData.putString("duration", TimeFormat.formatDuration(streamDuration));
        analytics.logEventWithParams("translation_close", eventData);
    }

    /**
     * Closes the translation on backgroundExecutor, then hands the reply to the UI thread.
     */
    private void loadSubscribersAsync(boolean onError) {
        ApiResult result = apiClient.closeTranslation();
        uiHandler.handler.post(() -> {
            handleSubscriberList(onError, result);
        });
    }

    public void setPresenterMode(boolean presenterMode) {
        this.presenterMode = presenterMode;
    }

    @Override
    public void sendAnswerSdp(SessionDescription sdp) {
        Log.e(TAG, "sendAnswerSdp: ");

    }

    @Override
    public void sendOfferSdp(SessionDescription sdp) {

    }

    public void setViewsCount(int currentViewsCount) {
        viewsCount = currentViewsCount;
    }

    public void setLikes(int likes) {
        this.likesCount = likes;
    }

    private int viewsCount = 0;

    /**
     * Releases renderers and the peer connection before the EglBase they share, stops the audio
     * manager, detaches both proxies from the released renderers and closes the socket while
     * keeping its object for a later connect. Each step checks for null, so a repeated call skips
     * what is already released.
     */
    public void disconnectPeers() {
        if (cameraRenderer != null) {
            cameraRenderer.release();
            cameraRenderer = null;
        }
        if (coStreamRenderer != null) {
            coStreamRenderer.release();
            coStreamRenderer = null;
        }
        if (peerClient != null) {
            peerClient.close();
            peerClient = null;
        }
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
        if (audioManager != null) {
            audioManager.stop();
            audioManager = null;
        }
        if (localProxy != null) {
            localProxy.setTarget(null);
        }
        if (remoteProxy != null) {
            remoteProxy.setTarget(null);
        }
        if (socketService != null) {
            Log.v("TEST", "disconnect! socketService:"+socketService.isConnected());
            socketService.close();
            Log.v("TEST", "disconnect! 2 socketService:"+socketService.isConnected());
        }
    }

    /**
     * Role value 2 means broadcaster.
     */
    public boolean isRole(int role) {
        return role == 2;
    }

    public boolean isBroadcaster() {
        return isRole(role);
    }

    /**
     * Needs rootView, so it only runs after onCreateView. The broadcaster gets active request
     * buttons; everyone else gets the inactive set, which hides switch camera and mute.
     */
    protected void updateRequestButtons() {
        ImageView btnRequestBroadcast = (ImageView) rootView.findViewById(R.id.btn_request_broadcast);
        ImageView switchCameraBtn = (ImageView) rootView.findViewById(R.id.switch_camera_btn);
        ImageView muteBtn = (ImageView) rootView.findViewById(R.id.btn_mute);
        if (isRole(role)) {
            setRequestButtonsActive(btnRequestBroadcast, switchCameraBtn, muteBtn);
            return;
        }
        uiHandler.handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        setRequestButtonsInactive(btnRequestBroadcast, switchCameraBtn, muteBtn);
    }

    /**
     * Resets the request button to untagged and untinted, so its click leads to
     * switchToBroadcaster(true), and hides and untints switch camera and mute.
     */
    private void setRequestButtonsInactive(ImageView btnRequestBroadcast, ImageView switchCameraBtn, ImageView muteBtn) {
        {
            btnRequestBroadcast.setTag(null);
            btnRequestBroadcast.setOnClickListener(v -> {
                onRequestBroadcastClick(v);
            });
            btnRequestBroadcast.clearColorFilter();
        }
        {
            switchCameraBtn.setVisibility(View.GONE);
        }
        {
            muteBtn.setTag(null);
            muteBtn.setVisibility(View.GONE);
            muteBtn.clearColorFilter();
        }
    }

    /**
     * A tagged button passes false, which switchToBroadcaster ignores; an untagged one passes
     * true.
     */
    private void onRequestBroadcastActiveClick(View v) {
        Object selectedTag = v.getTag();
        boolean isSelected = selectedTag != null && ((Boolean) selectedTag);
        if (isSelected) {
            switchToBroadcaster(false);
            return;
        }
        switchToBroadcaster(true);
    }

    /**
     * Tags and tints the request button and wires camera switching and mute; visibility is left to
     * the caller.
     */
    private void setRequestButtonsActive(ImageView btnRequestBroadcast, ImageView switchCameraBtn, ImageView muteBtn) {
        {
            btnRequestBroadcast.setTag(Boolean.TRUE);
            btnRequestBroadcast.setOnClickListener(v -> {
                onRequestBroadcastActiveClick(v);
            });
            btnRequestBroadcast.setColorFilter(getResources().getColor(R.color.blue_stroke),
                    PorterDuff.Mode.MULTIPLY);
        }
        {
            switchCameraBtn.setOnClickListener(v -> {
                onSwitchCameraClick(v);
            });
        }
        {
            muteBtn.setOnClickListener(v -> {
                onMuteClick(v);
            });
        }
    }

    private void onSwitchCameraClick(View v) {
        switchCamera();
    }

    /**
     * Creates the peer client once, with a fresh default config and the current eglBase, so
     * initRenderers must have run since the last disconnectPeers. While a client exists, later
     * calls return at once.
     */
    public void initPeerClient() {
        if (peerClient != null) {
            return;
        }
        this.config = new DefaultConfig();
        this.peerParams = config.createPeerConnectionParams();
        peerClient = new PeerConnectionClient(
                context, this.eglBase, peerParams, this, new PeerConnectionFactory.Options()
        );

    }

    private void onRequestBroadcastClick(View v) {
        Object selectedTag = v.getTag();
        boolean isSelected = selectedTag != null && ((Boolean) selectedTag);
        if (isSelected) {
            switchToBroadcaster(false);
            return;
        }
        switchToBroadcaster(true);
    }

    public void setVideoDisabled(boolean disabled) {
        this.videoDisabled = disabled;

    }

    /**
     * Shows or hides the frame around the small renderer, each with its own animation; ignored
     * without an activity or frame.
     */
    private void setLocalPreviewVisible(boolean visible) {
        if (getActivity() != null && coStreamContainer != null) {
            coStreamContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                coStreamContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout));
                return;
            }
            coStreamContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fadein));
        }
    }

    private boolean requested = false;

    /**
     * Checks camera (code 4), then microphone (code 2), then on Android 12 and later Bluetooth
     * connect (code 5) unless it was asked before. Evaluation stops at the first missing one,
     * which is requested; the result arrives in onRequestPermissionsResult, which calls this again
     * to move on to the next.
     */
    public boolean hasCallPermissions() {
        return requestPermission(Manifest.permission.CAMERA, 4) &&
                requestPermission(Manifest.permission.RECORD_AUDIO, 2)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || appSettings.isBluetoothPermissionAsked() ||
                requestPermission(Manifest.permission.BLUETOOTH_CONNECT, 5));
    }

    /**
     * Turns on periodic stats for key every 1000 ms; skipped when the call is already closed.
     */
    private void enableStats(String key) {
        if (peerClient == null) {
            Log.w(TAG, "Call is connected in closed or error state");
            return;
        }
        peerClient.enableStatsEvents(key, true, 1000);
    }


    /**
     * false does nothing. For the broadcaster a guest was selected: the preview frame shows,
     * swapRenderers(false) moves the guest to the large renderer and the stop button appears 3 s
     * later. For a viewer it starts a co-stream once: controls switch to publisher mode, chat
     * input is hidden, peers are dropped and pendingAction reconnects.
     */
    public void switchToBroadcaster(boolean broadcaster) {
        Log.v("TEST", "doSwitchToBroadcaster:broadcaster:" + broadcaster + " login:" + login);
        if (!broadcaster) {
            return;
        }
        if (isBroadcaster()) {
            setLocalPreviewVisible(true);
            swapRenderers(false);
            if (getActivity() != null) {
                uiHandler.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopCoTranslationButton.setVisibility(View.VISIBLE);
                    }
                }, 3000);
            }
            stopCoTranslationButton.setOnClickListener(v -> unselectCoStreamer(v));
            return;
        }
        if (coStreamActive || rootView == null) {
            return;
        }
        analytics.logEvent("translation_hint_join_ok");
        coStreamStartTime = System.currentTimeMillis();
        coStreamActive = true;
        chatFragment.setStreamVisible(false);

        if (chatFragment.getInputSection() != null) {
            chatFragment.getInputSection().setVisibility(View.INVISIBLE);
        }
        setRequestButtonsActive((ImageView) rootView.findViewById(R.id.btn_request_broadcast),
                (ImageView) rootView.findViewById(R.id.switch_camera_btn),
                (ImageView) rootView.findViewById(R.id.btn_mute));
        updateControlsVisibility(false);
        likeButton.setVisibility(View.GONE);
        favoriteButton.setVisibility(View.GONE);
        coTranslationButton.setVisibility(View.GONE);
        remoteStreams = new HashMap();
        disconnectPeers();
        // Reconnect as a presenter once the current connection is gone.
        pendingAction = new Runnable() {
            @Override
            public void run() {
                // initRenderers takes the publisher layout because coStreamActive is already true,
                // and starts the call once permissions are held; the nested action then waits for
                // the next connection callback to put the local camera on the small renderer and
                // show it.
                initRenderers();
                setLocalPreviewVisible(true);
                pendingAction = new Runnable() {
                    @Override
                    public void run() {
                        if (coStreamRenderer != null) {
                            swapRenderers(false);
                            coStreamRenderer.setVisibility(View.VISIBLE);
                        }
                    }
                };
            }
        };
    }

    public void setCoStreamerUser(AbstractUser user) {
        this.coStreamerUser = user;
    }

    /**
     * Tells the server to drop the selected guest by login, closes its peer keyed by uid and
     * resets the co-stream UI; without a selected guest only the overlay closes.
     */
    private void unselectCoStreamer(View v) {
        setOverlayVisible(false);
        Log.v("TEST", "coStreamerUser click");
        if (coStreamerUser == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("id", IdResponse.CO_STREAM_UNSELECT.getId());
            json.put("userLogin", coStreamerUser.login);
            socketService.sendMessage(json.toString());
            if (peerClient != null) {
                if (coStreamerUser != null) {
                    peerClient.closePeerConnection(String.valueOf(coStreamerUser.uid));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resetCoStreamUi();
    }

    /**
     * Guest currently selected for co-streaming, set through setCoStreamerUser; used to unselect
     * it and to remove it from coStreamerMap.
     */
    private AbstractUser coStreamerUser;
    public boolean coTranslationLocked = false;

    private ComplainViewModel userViewModel;
    private CoStreamViewModel giftViewModel;

    /**
     * Removes the chat child fragment if present, allowing state loss because it also runs during
     * teardown.
     */
    private void removeLanraVo() {
        FragmentManager fm = getChildFragmentManager();
        Fragment lanraVo = fm.findFragmentByTag(FragmentTag.GEO_CHAT_NEAR_MESSAGES_TAG.className);
        if (lanraVo != null) {
                fm.beginTransaction().remove(lanraVo).commitAllowingStateLoss();
                Log.v("TEST", "lanravo removed:" + this);
        }
    }

}
