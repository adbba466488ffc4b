/*
 * Runs a one-to-one WebRTC video call inside a fragment of the home activity. It opens a websocket
 * to the signalling host, initializes a translation channel and registers. It then builds a peer
 * connection and exchanges SDP and ICE candidates as JSON messages. setCallResult, setAnswererUser
 * and setcRole must run before the view is created, because onCreateView connects to STREAM_HOST
 * and reads the user and the role. Socket callbacks and peer-connection events are posted to the
 * main looper, where they drive the peer connection client; a one-second timer counts duration and
 * reports to the backend every 15 seconds. Ending the call sends "stop", reports the duration,
 * then shows a rating popup or leaves, and releases renderers, EGL, socket and audio mode.
 */
package app.livestream;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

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
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;
import com.rodolfonavalon.shaperipplelibrary.model.Circle;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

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
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;

import app.api.ApiResult;
import app.navigation.DrawerHelper;
import app.notify.DimensionUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.kurento.models.CandidateModel;
import ru.zendavex.data.kurento.response.IdResponse;
import ru.zendavex.data.kurento.response.ServerResponse;
import ru.zendavex.data.kurento.response.TypeResponse;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.ui.BaseFragment;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.utill.HttpUtil;
import ru.zendavex.utill.LPAsyncTask;

/**
 * Acts as the RTC client, the signalling sink and the peer-connection event listener at once, so
 * every callback of the peer library lands on this one instance and shares its fields.
 */
public class VideoCallFragment extends BaseFragment implements RTCClient, SignalingEvents,
        PeerConnectionClient.PeerConnectionEvents {

    public static final int DEFAULT_STREAMING_FRAME_WIDTH = 0;
    public static final int DEFAULT_STREAMING_FRAME_HEIGHT = 0;
    public static final int DEFAULT_STREAMING_BITRATE = 600;
    public static final int DEFAULT_WATCHING_FRAME_WIDTH = 0;
    public static final int DEFAULT_WATCHING_FRAME_HEIGHT = 0;
    public static final int DEFAULT_WATCHING_BITRATE = 600;

    /**
     * Created once in onCreateView and scheduled at a one-second period, either by
     * doVideoCallCallAnswer or by the INCOMING_CALL handler; a java.util.TimerTask cannot be
     * scheduled again once it has been cancelled.
     */
    TimerTask timerTask;
    /**
     * Non-daemon timer that runs timerTask; it is created when the call starts and cancelled in
     * onDestroy.
     */
    private Timer durationTimer;
    /**
     * This side's channel, from the "output" field of setCallResult; it is sent as "translation",
     * "name" and "from" in the signalling messages.
     */
    private String outputChanelName = "";
    /**
     * The other side's channel, from the "input" field; it is sent as "to" in the "call" message.
     */
    private String inputChanelName = "";
    private String callSecurityKey = "";
    /**
     * Set in onSignalConnected before the offer is created, so it is non-null by the time
     * onLocalDescription or onRemoteDescription read its initiator flag.
     */
    private SignalingParameters signalingParameters;
    /**
     * Seconds elapsed since the call started, advanced by timerTask; it is sent to endVideoCall,
     * and a value of zero makes stopBroadcasting skip the rating popup.
     */
    private int broadcastTimeInSeconds = 0;
    private int durationAfterRestart = 0;
    /**
     * When either flag is true, the next timer tick cancels timerTask instead of updating the
     * counter.
     */
    public boolean streamIsClosed = false;
    /**
     * Makes stopBroadcasting run its body at most once, although onBackPressed can be reached from
     * several paths.
     */
    public boolean alreadyStopped = false;
    /**
     * Set when the call begins on either side; the caller's 30-second timeout ends the call only
     * while this is still false.
     */
    public boolean isCallStarted = false;
    /**
     * True while a runtime permission dialog is pending; the dialog pauses the fragment, and
     * onPause then leaves the ringtone playing.
     */
    private boolean permissionsRequestedInProgress = false;
    private boolean playBackIsStarted = false;
    private boolean coPlayBackIsStarted = false;
    private int broadcastUid = 0;
    private TextView durationCount;
    /**
     * Replaced on every playRing that has sound allowed, and left null after a stop-only call.
     */
    MediaPlayer callMediaPlayer = new MediaPlayer();
    public boolean coStreamFromActivityStart = false;
    /** Opened from the system's call screen rather than from a push. */
    public boolean fromSystem = false;
    /** Opened from a push before the home screen had a screen on top. */
    public boolean deferStart;
    private String fromSection;
    private boolean audioOnly;
    /**
     * Seeded from the device ringer mode in onCreateView and overridden for the caller, who always
     * hears sound and never vibrates.
     */
    private boolean canPlaySound = true;
    private boolean canVibrate = true;
    private View answerCallBtn;

    /**
     * A value of 2 marks the side that places the call (see isCallStarter); any other value is the
     * answering side.
     */
    private int cRole;
    private AbstractUser answererUser;
    /**
     * Rating sent with rateVideoCall; it stays 1 unless a radio button changes it.
     */
    private int rating = 1;
    /**
     * Archive id returned by endVideoCall; an empty or missing id means no rating popup is shown.
     */
    private String videoCallRateId;
    /**
     * Leaves the screen through the activity's back handling, which closes this fragment without
     * sending another "stop".
     */
    private View.OnClickListener mBtnLeftClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            UserHomeActivity.getInstance().onBackPressed();
        }
    };

    public VideoCallFragment() {
        this.isRoot = false;
    }
    private boolean restartCameraAfterPause = false;
    private boolean restartAfterConnetionGone = false;


    // RTC peer
    private SurfaceViewRenderer vGLSurfaceViewCallPip;
    /**
     * Full-screen renderer; setSwappedFeeds decides whether it shows the local or the remote feed.
     */
    private SurfaceViewRenderer vGLSurfaceViewCallFull;
    /**
     * Websocket address filled from "signalUrl" in setCallResult; connectServer reads it in
     * onCreateView, so the call result must be set first.
     */
    public String STREAM_HOST = "";
    /**
     * The peer connection always draws into these two proxies, so feeds can be swapped or detached
     * by retargeting them without touching the peer connection.
     */
    private ProxyRenderer remoteProxyRenderer;
    private ProxyRenderer localProxyRenderer;
    /**
     * One EGL context shared by both renderers and by the peer connection client; it is released
     * only after disconnect has closed the client.
     */
    private EglBase rootEglBase;
    private boolean isSwappedFeeds;
    private String fromPeer;
    private String toPeer;
    /**
     * When false, a freshly created offer is sent immediately as an accepting
     * "incomingCallResponse"; when true it is only stored until the user taps accept.
     */
    private boolean isHost;

    // cRole == 2 - OFFER, otherwise ANSWER
    private SessionDescription localSDPOffer;
    /**
     * Gates stats logging, so reports that arrive after ICE has dropped are ignored.
     */
    private boolean iceConnected;

    /**
     * Created in initPeerConfig and nulled by disconnect; every remote-SDP and ICE handler checks
     * it for null because messages can arrive before creation or after teardown.
     */
    private PeerConnectionClient peerConnectionClient;
    private DefaultConfig defaultConfig;
    private PeerConnectionClient.PeerConnectionParameters peerConnectionParameters;
    private SocketService socketService;
    /**
     * Filled by addIceServerList from setCallResult and passed to SignalingParameters in
     * startCall; duplicates are not filtered.
     */
    List<PeerConnection.IceServer> iceServerList = new LinkedList<>();
    private RTCAudioManager audioManager;
    /**
     * System audio mode captured in onCreateView and restored in releaseResources.
     */
    private int lastAudioMode;
    private Gson gson;
    private String outputUrl;
    private Vibrator vibrator;
    private boolean busyNow;

    /////////////////////////////////////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Connects to the signalling server, prepares the renderers and ringtones, and wires the
        // call and rating buttons; if no answerer user is set, the call ends at once.
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent, so layout params of the root are not resolved against the
        // container.
        root = inflater.inflate(R.layout.fragment_video_call, null);

        //        disable drawer for incoming call
        DrawerHelper.setDrawerLockEnabled(true);

//        RTC peer
        socketService = new DefaultSocketService(LPApplication.getInstance());
        gson = new Gson();
        connectServer();

        vGLSurfaceViewCallFull = (SurfaceViewRenderer) root.findViewById(R.id.vGLSurfaceViewCallFull);
        vGLSurfaceViewCallPip = (SurfaceViewRenderer) root.findViewById(R.id.vGLSurfaceViewCallPip);
        localProxyRenderer = new ProxyRenderer();
        remoteProxyRenderer = new ProxyRenderer();

        // Both renderers must be initialized with the shared EGL context before setSwappedFeeds
        // points the proxies at them.
        rootEglBase = EglBase.create();
        vGLSurfaceViewCallFull.init(rootEglBase.getEglBaseContext(), null);
        vGLSurfaceViewCallFull.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        vGLSurfaceViewCallFull.setEnableHardwareScaler(true);
        vGLSurfaceViewCallFull.setMirror(true);

        vGLSurfaceViewCallPip.init(rootEglBase.getEglBaseContext(), null);
        vGLSurfaceViewCallPip.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        vGLSurfaceViewCallPip.setEnableHardwareScaler(true);
        vGLSurfaceViewCallPip.setMirror(true);
        // Media-overlay z-order keeps the picture-in-picture surface drawn above the full-screen
        // surface.
        vGLSurfaceViewCallPip.setZOrderMediaOverlay(true);

        // With false, the local camera goes to the small view and the remote feed fills the
        // screen; this also resets the mirroring set just above.
        setSwappedFeeds(false);

        {   /** call screen buttons */
            // An empty listener makes the view clickable, so taps are consumed here and do not
            // reach views behind the fragment; the two listeners below do the same.
            root.findViewById(R.id.video_call_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            final View popup = root.findViewById(R.id.rate_videocall_popup);
            popup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            final View btnEnd = root.findViewById(R.id.call_end_btn);

            root.findViewById(R.id.call_screen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            //End call btn
            btnEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the fragment's own onBackPressed, which sends "stop" and reports the
                    // call end, not the activity's.
                    onBackPressed();
                }
            });

            //Switch cam btn
            root.findViewById(R.id.switch_camera_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The client is null before the peer connection is configured and after
                    // disconnect, so the tap is ignored then.
                    if (peerConnectionClient != null) {
                        peerConnectionClient.switchCamera();
                    }
                }
            });

            // Only the caller gets the timeout: if nobody answers within 30000 ms the call is
            // ended; the handler is bound to the main thread's looper since onCreateView runs
            // there.
            if (isCallStarter()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isCallStarted) {
                            onBackPressed(); //close call after 30 sec
                        }
                    }
                }, 30000);
            }

        }

        UserHomeActivity.getInstance().getSupportActionBar().hide();
        // Keep-screen-on is cleared again in releaseResources.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // This local system AudioManager shadows the RTC audioManager field; it is used only to
        // save the mode and read the ringer mode.
        AudioManager audioManager = (AudioManager) LPApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        lastAudioMode = audioManager.getMode();
        int ringerMode = audioManager.getRingerMode();

        // Silent mode allows neither sound nor vibration, vibrate mode allows vibration only,
        // normal mode allows both; any other value keeps the defaults of true.
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_SILENT:
                canPlaySound = false;
                canVibrate = false;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                canPlaySound = false;
                canVibrate = true;
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                canPlaySound = true;
                canVibrate = true;
                break;
        }

        // The caller hears its ringback even in silent mode and never vibrates, regardless of the
        // ringer mode.
        if (isCallStarter()) {
            canPlaySound = true;
            canVibrate = false;
        }

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // Marked in advance when camera or microphone is missing, because the permission dialog
        // that checkPermission will show pauses the fragment, and onPause must not stop the
        // ringtone then.
        if(ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionsRequestedInProgress = true;
        }


        // prepare circle ripple view
        ShapeRipple shapeRipple = (ShapeRipple) root.findViewById(R.id.ripple);
        shapeRipple.setRippleShape(new Circle());
        shapeRipple.setEnableSingleRipple(true);

        // Prepare call receiver data
        final LPApplication lpApplication = LPApplication.getInstance();
        {
            // Large avatar for the call screen, 200 dp square.
            int size = DimensionUtils.dpToPx(200);
            ImageView avatar = (ImageView) root.findViewById(R.id.user_call_avatar);
            ImageLoaderHelper.loadImage(answererUser.getAvatar(), avatar, null, 300, null, null, 1, size, size);

            ((TextView) root.findViewById(R.id.user_call_name)).setText(
                    answererUser.name + (answererUser.age >= 18 ? ", " + answererUser.age : ""));
        }
        UserHomeActivity.getInstance().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        durationCount = (TextView) root.findViewById(R.id.duration_count);
        // Formatting elapsed seconds as a UTC date gives a clock reading, e.g. 75 seconds becomes
        // 75000 ms and prints as "00:01:15"; HH restarts from 00 after 24 hours.
        final TimeZone utcZone = TimeZone.getTimeZone("UTC");
        final SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        df.setTimeZone(utcZone);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer thread and can fire after the fragment has detached;
                // then there is no activity to post to, so the tick is skipped.
                if(getActivity() == null){
                    return;
                }

                // The counter and the TextView are touched only on the UI thread, so they need no
                // locking against the close flags.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!streamIsClosed && !alreadyStopped) {
                            // The value is shown before it is incremented, so the first tick shows
                            // 00:00:00 and the next shows 00:00:01.
                            String dateString = df.format(new Date(broadcastTimeInSeconds * 1000));

                            durationCount.setText(dateString);
                            broadcastTimeInSeconds++;
                            durationAfterRestart++;

                            // The check follows the increment, so the heartbeat runs on the ticks
                            // where the counter reaches 15, 30, 45 and so on, and only while the
                            // device is online.
                            if (broadcastTimeInSeconds % 15 == 0) {
                                if (LPApplication.getInstance().getAccountService().isOnline(false)) {
                                    new LPAsyncTask<Void, Void, LPResponse>(LPApplication.getInstance()) {
                                        @Override
                                        protected void onPreExecute() {
                                            showDialog = false;
                                            setCancelable(false);
                                            super.onPreExecute();
                                        }

                                        @Override
                                        protected LPResponse doInBackground(Void... node) {
                                            return LPApplication.getInstance().getAccountService().updateVideoCall(answererUser.login);
                                        }

                                        @Override
                                        protected void onPostExecute(LPResponse errResponse) {
                                            super.onPostExecute(errResponse);
                                            // A failed heartbeat shows the server message; errno 2
                                            // also marks the stream closed and ends the call.
                                            if (!errResponse.ok) {
                                                Toast.makeText(LPApplication.getInstance(),
                                                        errResponse.strErr, Toast.LENGTH_LONG
                                                ).show();
                                                if (errResponse.errno == 2) {
                                                    streamIsClosed = true;
                                                    onBackPressed();
                                                }
                                            }
                                        }
                                    }
                                            .executeInThreadPool();
                                }

                            }

                            // Checked on every tick; when the app status is 2 or more and a
                            // listener is registered, the listener is told the connection is gone.
                            if (!LPApplication.getInstance().getAccountService().isOnline(false)) {
                                Log.w("TEST", "device is not online");
                                HttpUtil.HttpStateListener listener = LPApplication.getInstance()
                                        .getAccountService().getHttpUtil().getHttpListener();
                                if (
                                        LPApplication.getInstance().getApplicationStatus() >= 2
                                                && listener != null
                                ) {
                                    //Streamer does not have internet connection
                                    listener.connectionGone();
                                }
                            }
                        } else {
                            // Cancelling from inside the task stops later ticks; the Timer thread
                            // itself keeps running until onDestroy cancels durationTimer.
                            timerTask.cancel();
                        }
                    }
                });
            }
        };
        // The caller and the answerer each have their own end button, and both share this
        // listener.
        final View.OnClickListener cancelCallClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        };
        root.findViewById(R.id.caller_end_call_btn)
                .setOnClickListener(cancelCallClickListener);
        root.findViewById(R.id.answerer_end_call_btn)
                .setOnClickListener(cancelCallClickListener);
        // Init buttons
        if (answererUser != null) {

            //    Avatar image
            int size = DimensionUtils.dpToPx(40);
            ImageView avatarIcon = (ImageView) root.findViewById(R.id.avatar_img);

            ImageLoaderHelper.loadImage(answererUser.getAvatar(), avatarIcon, null, 300, null, null, 1, size, size);

            //    User name
            ((TextView) root.findViewById(R.id.user_name)).setText(
                    answererUser.name + (answererUser.age >= 18 ? ", " + answererUser.age : "")
            );

            answerCallBtn = root.findViewById(R.id.answerer_accept_call_btn);
            // The answering side rings in a loop and shows the accept button; the caller hears a
            // looping ringback and sees only its end button.
            if (!isCallStarter()) {
                playRing( "incoming_call.mp3", true);
                root.findViewById(R.id.answerer_btn_container).setVisibility(View.VISIBLE);
                answerCallBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accepting needs the local offer, which exists only after
                        // REGISTER_RESPONSE has built the peer connection;
                        // setActionsEnabled(false) blocks a second tap from sending "call" twice.
                        if (isActionAllowed() && localSDPOffer != null) {
                            doVideoCallCallAnswer();
                            setActionsEnabled(false);
                        }
                    }
                });
            } else {
                playRing( "outgoing_call.mp3",true);
                root.findViewById(R.id.caller_btn_container).setVisibility(View.VISIBLE);
            }

            View btnCloseRatePopup = root.findViewById(R.id.btn_close_rate_screen);
            // Closing the rating popup leaves the screen without sending a rating.
            btnCloseRatePopup.setOnClickListener(mBtnLeftClickListener);

            RadioGroup radioGroup = (RadioGroup) root.findViewById(R.id.radioGroup);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Maps the four radio buttons to ratings 1 to 4; other ids leave the rating
                    // unchanged.
                    switch (checkedId) {
                        case R.id.video_call_rating_1:
                            rating = 1;
                            break;
                        case R.id.video_call_rating_2:
                            rating = 2;
                            break;
                        case R.id.video_call_rating_3:
                            rating = 3;
                            break;
                        case R.id.video_call_rating_4:
                            rating = 4;
                            break;
                    }
                }
            });

            Button btnSendRating = (Button) root.findViewById(R.id.btn_send_video_call_rating);
            btnSendRating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FirebaseAnalytics.getInstance(LPApplication.getInstance()).logEvent("rate_video_call_send", null);

                    // The screen is left after the rating request finishes, whatever its result.
                    new LPAsyncTask<Void, Void, LPResponse>(null) {
                        @Override
                        protected LPResponse doInBackground(Void... params) {
                            return LPApplication.getInstance().getAccountService()
                                    .rateVideoCall(answererUser.login, videoCallRateId, rating);
                        }

                        @Override
                        protected void onPostExecute(LPResponse response) {
                            super.onPostExecute(response);
                            if (UserHomeActivity.getInstance() != null) {
                                UserHomeActivity.getInstance().onBackPressed();
                            }
                        }
                    }.executeInThreadPool();
                }
            });
            return root;
        } else {
            onBackPressed();
            return root;
        }
    }


    /**
     * Starts the answered call on the host side: starts the duration timer, hides the
     * incoming-call screen, stops the ring and sends the stored offer. The server's SDP answer
     * comes back as CALL_RESPONSE; localSDPOffer must be non-null, which the accept handler
     * checks.
     */
    private void doVideoCallCallAnswer() {
        durationTimer = new Timer(false);
        durationTimer.schedule(timerTask, 0, 1000);
        isCallStarted = true;
        root.findViewById(R.id.call_screen).setVisibility(View.GONE);

        playRing(null,false);

//        start call

        try {
            JSONObject json = new JSONObject();
            json.put("id", "call");
            json.put("from", outputChanelName);
            json.put("to", inputChanelName);
            json.put("sdpOffer", localSDPOffer.description);
            socketService.sendMessage(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackEvent() {
        // Re-applies portrait orientation and the hidden action bar when the user comes back to
        // this screen.
        UserHomeActivity.getInstance().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        UserHomeActivity.getInstance().getSupportActionBar().hide();
    }

    /**
     * Synchronized, since socket, timer and UI paths can all end the call. Each call sends "stop",
     * while stopBroadcasting guards itself against repeats and releaseResources skips anything
     * already released.
     */
    public synchronized void onBackPressed() {
        JSONObject json = new JSONObject();

        try {
            json.put("id", "stop");
            socketService.sendMessage(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        stopBroadcasting();
        releaseResources();
    }

    /**
     * Runs once per fragment: it closes the stream flags, cancels the tick and reports the end
     * with the role and duration, then uses the response to choose between the rating popup and
     * leaving.
     */
    public void stopBroadcasting() {
        if (alreadyStopped) {
            return;
        }
        streamIsClosed = true;
        alreadyStopped = true;
        timerTask.cancel();

        new LPAsyncTask<Void, Void, LPResponse>(LPApplication.getInstance()) {
            @Override
            protected void onPreExecute() {
                showDialog = false;
                setCancelable(false);
                super.onPreExecute();
            }

            @Override
            protected LPResponse doInBackground(Void... params) {
                return LPApplication.getInstance().
                        getAccountService().endVideoCall(answererUser.login, isCallStarter(), broadcastTimeInSeconds);
            }

            @Override
            protected void onPostExecute(LPResponse response) {
                super.onPostExecute(response);
                // On success the archive id replaces the current one only if present; e.g. an id
                // of "x" with 0 seconds still leaves the screen, while "x" with 42 seconds shows
                // the popup.
                if (response.ok) {
                    videoCallRateId = response.jsResponse.optString("arch_id", videoCallRateId);
                    if (
                            videoCallRateId == null
                                    || videoCallRateId.isEmpty()
                                    || VideoCallFragment.this.broadcastTimeInSeconds <= 0
                    ) {
                        UserHomeActivity.getInstance().onBackPressed();
                    }
                    else {
                        View view = VideoCallFragment.this.root.findViewById(R.id.rate_videocall_popup);
                        view.setVisibility(View.VISIBLE);
                    }

                }
                else {
                    // A failed response can still carry the archive id under "detail", and it is
                    // handled the same way as on success; any other failure just leaves the
                    // screen.
                    if (response.jsResponse.has("detail")) {
                        JSONObject detail = response.jsResponse.optJSONObject("detail");
                        if (detail != null && detail.has("arch_id")) {
                            videoCallRateId = detail.optString("arch_id", videoCallRateId);
                            if (
                                    videoCallRateId == null
                                            || videoCallRateId.isEmpty()
                                            || VideoCallFragment.this.broadcastTimeInSeconds <= 0
                            ) {
                                UserHomeActivity.getInstance().onBackPressed();
                            }
                            else {
                                View view = VideoCallFragment.this.root.findViewById(R.id.rate_videocall_popup);
                                view.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                    }
                    UserHomeActivity.getInstance().onBackPressed();
                }
            }
        }
                .executeInThreadPool();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops ring and vibration when the screen is hidden, unless it is a permission dialog
        // that paused it.
        if(!permissionsRequestedInProgress){
            playRing(null,false);
        }

    }

    /////////////////////////////////////////////////////////////////////////

    @Override
    public void onResume() {
        super.onResume();
        UserHomeActivity.getInstance().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        UserHomeActivity.getInstance().getSupportActionBar().hide();

        if(!permissionsRequestedInProgress){

        }
    }


    /**
     * Teardown order matters: proxies are detached first so no frame reaches a released renderer,
     * and the peer connection is closed before the EGL context it uses is released. Repeat calls
     * skip the renderers and EGL because those fields are nulled.
     */
    private void releaseResources() {
        if (localProxyRenderer != null) {
            localProxyRenderer.setTarget(null);
        }
        if (remoteProxyRenderer != null) {
            remoteProxyRenderer.setTarget(null);
        }
        if (vGLSurfaceViewCallFull != null) {
            vGLSurfaceViewCallFull.release();
            vGLSurfaceViewCallFull = null;
        }
        if (vGLSurfaceViewCallPip != null) {
            vGLSurfaceViewCallPip.release();
            vGLSurfaceViewCallPip = null;
        }
        disconnect();
        if (rootEglBase != null) {
            rootEglBase.release();
            rootEglBase = null;
        }
        AudioManager systemAudioManager = (AudioManager) LPApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // Restores the audio mode saved in onCreateView and turns the speakerphone off.
        systemAudioManager.setMode(lastAudioMode);
        systemAudioManager.setSpeakerphoneOn(false);
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void cleanUp() {

    }

    /**
     * false sends the local feed to the small view and the remote feed to full screen, with only
     * the small view mirrored; true swaps both targets and the mirroring.
     */
    public void setSwappedFeeds(boolean isSwappedFeeds) {
        Log.d(TAG, "setSwappedFeeds: " + isSwappedFeeds);
        this.isSwappedFeeds = isSwappedFeeds;
        localProxyRenderer.setTarget(isSwappedFeeds ? vGLSurfaceViewCallFull : vGLSurfaceViewCallPip);
        remoteProxyRenderer.setTarget(isSwappedFeeds ? vGLSurfaceViewCallPip : vGLSurfaceViewCallFull);
        vGLSurfaceViewCallFull.setMirror(isSwappedFeeds);
        vGLSurfaceViewCallPip.setMirror(!isSwappedFeeds);

    }

    /**
     * Returns null when no camera can be opened, or when Camera2 is selected but capture to
     * texture is off; callers must accept a null capturer. Requires initPeerConfig first, since
     * the config is read from defaultConfig.
     */
    public VideoCapturer createVideoCapturer() {
        final VideoCapturer videoCapturer;
        if (useCamera2()) {
            if (!captureToTexture()) {
                return null;
            }

            videoCapturer = createCameraCapturer(new Camera2Enumerator(UserHomeActivity.getInstance()));
        } else {
            videoCapturer = createCameraCapturer(new Camera1Enumerator(captureToTexture()));
        }
        if (videoCapturer == null) {
            return null;
        }
        return videoCapturer;
    }

    /**
     * Camera2 is used only when the device supports it and the default config also asks for it.
     */
    private boolean useCamera2() {
        return Camera2Enumerator.isSupported(LPApplication.getInstance())
                && getDefaultConfig().isUseCamera2();
    }

    private boolean captureToTexture() {
        return getDefaultConfig().isCaptureToTexture();
    }

    /**
     * Prefers the first front camera that yields a capturer, then the first other camera; it
     * returns null if the device lists none or every attempt fails.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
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

    //    ----------------------------------------
    public void transactionToCalling(String fromPeer, String toPeer, boolean isHost) {

        this.initPeerConfig(fromPeer, toPeer, isHost);
        if (checkPermission()) {
            startCall();
        }
    }

    /**
     * The side receiving INCOMING_CALL has no remote id yet and is not the host, so its offer will
     * be sent as an accepting response.
     */
    public void incomingCalling(String fromPeer) {
        transactionToCalling(fromPeer, "", false);
    }

    /**
     * Only a true connect reaches register; a false one does nothing.
     */
    public void socketConnect(boolean connect) {
        if (connect) {
            this.register(isCallStarter());
        }
    }

    @Override
    public void sendOfferSdp(final SessionDescription sessionDescription) {
        Log.v("TEST", "sendOfferSdp:isHost:" + isHost + ":" + sessionDescription.description);
        // Stored in every case so the host can send it later from doVideoCallCallAnswer.
        localSDPOffer = sessionDescription;
        // The non-host accepts with its own SDP offer, and the server replies with an SDP answer
        // in CALL_RESPONSE or START_COMMUNICATION.
        if (!isHost) {
            try {
                JSONObject json = new JSONObject();
                json.put("id", "incomingCallResponse");
                json.put("from", this.fromPeer);
                json.put("callResponse", "accept");
                json.put("sdpOffer", localSDPOffer.description);
                socketService.sendMessage(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void sendLocalIceCandidate(IceCandidate iceCandidate) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", "onIceCandidate");
            JSONObject candidate = new JSONObject();
            candidate.put("candidate", iceCandidate.sdp);
            candidate.put("sdpMid", iceCandidate.sdpMid);
            candidate.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
            json.put("candidate", candidate);
            socketService.sendMessage(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendLocalIceCandidateRemovals(IceCandidate[] iceCandidates) {
        // Removals are logged and not sent to the server.
        Log.e(TAG, "sendLocalIceCandidateRemovals: ");
    }

    /**
     * Creates the peer connection client and its factory.
     *
     * @param fromPeer own peer id
     * @param toPeer   remote peer id
     * @param isHost   whether this side is the host
     */
    public void initPeerConfig(String fromPeer, String toPeer, boolean isHost) {
        // Builds a new client from the default config using the shared EGL context, so
        // onCreateView must have created rootEglBase first.
        this.fromPeer = fromPeer;
        this.toPeer = toPeer;
        this.isHost = isHost;

        defaultConfig = new DefaultConfig();
        peerConnectionParameters = defaultConfig.createPeerConnectionParams();
        peerConnectionClient = new PeerConnectionClient(LPApplication.getInstance(),
                rootEglBase, peerConnectionParameters, this);
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        peerConnectionClient.createPeerConnectionFactory(options);
    }

    /**
     * Leaves the socketService field set after closing it, so later sendMessage calls still go to
     * the closed service.
     */
    public void disconnect() {
        if (peerConnectionClient != null) {
            peerConnectionClient.close();
            peerConnectionClient = null;
        }
        if (audioManager != null) {
            audioManager.stop();
            audioManager = null;
        }
        if (socketService != null) {
            socketService.close();
        }
    }

    public void connectServer() {
        // The socket callbacks run off the main thread; any step that touches the fragment or the
        // peer connection is posted to the main looper.
        socketService.connect(STREAM_HOST, new BaseSocketCallback() {
            @Override
            public void onOpen(ServerHandshake handshakeData) {
                super.onOpen(handshakeData);
                // The first message after opening initializes this side's translation with the
                // user uid, its channel and the call key; errors while building it are ignored.
                try {
                    JSONObject json = new JSONObject();
                    json.put("id", "translationInit");
                    json.put("presenter", "true");
                    json.put("crc", LPApplication.getInstance().getAccountService().getUser().uid);
                    json.put("translation", outputChanelName);
                    json.put("key", callSecurityKey);
                    socketService.sendMessage(json.toString());
                } catch (Exception e) {

                }
                // Posted so that register runs on the main thread after the init message has been
                // queued.
                new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        socketConnect(true);
                    }
                });


            }

            @Override
            public void onMessage(String message) {
                super.onMessage(message);

                try {
                    // Each message is parsed into ServerResponse and dispatched on its id; every
                    // message except ICE candidates is logged.
                    ServerResponse response = gson.fromJson(message, ServerResponse.class);
                    if (response.getIdRes() != IdResponse.ICE_CANDIDATE) {
                        Log.v("TEST", "socketService:onMessage:" + response);
                    }
                    switch (response.getIdRes()) {
                        case TRANSLATION_INIT_RESPONSE:
                            // A rejected init ends the call; otherwise this side registers under
                            // its output channel name.
                            if (response.getTypeRes() == TypeResponse.REJECTED) {
                                new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isAdded()) {
                                            Log.v("TEST", "TRANSLATION_INIT_RESPONSE REJECTED:"+response.getMessage());
                                            onBackPressed();
                                        }
                                    }
                                });
                            } else {
                                // translation is init, send register request to server
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("id", "register");
                                    json.put("name", outputChanelName);
                                    socketService.sendMessage(json.toString());
                                } catch (Exception e) {
                                }
                            }

                            break;
                        case REGISTER_RESPONSE:
                            // After an accepted registration only the answering side builds its
                            // peer connection, as host toward the caller's channel; the caller
                            // waits for INCOMING_CALL instead.
                            if (response.getTypeRes() == TypeResponse.REJECTED) {
                                new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(isAdded()) {
                                            Log.v("TEST", "REGISTER_RESPONSE REJECTED:"+response.getMessage());
                                            onBackPressed();
                                        }
                                    }
                                });


                            } else {
                                new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(isAdded()) {
                                            if (!isCallStarter()) {
                                                transactionToCalling(outputChanelName, inputChanelName, true);
                                            }
                                            Log.v("TEST", "REGISTER_RESPONSE ACCEPTED:"+response.getMessage());
                                        }
                                    }
                                });
                            }
                            break;
                        // Only the caller receives this: it builds the peer connection as
                        // non-host, stops the ringback, starts the duration timer and hides the
                        // call screen.
                        case INCOMING_CALL:
                            new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if(isAdded()) {


                                        incomingCalling(response.getFrom());

                                        playRing(null, false);

                                        durationTimer = new Timer(false);
                                        durationTimer.schedule(timerTask, 0, 1000);


                                        root.findViewById(R.id.call_screen).setVisibility(View.GONE);


                                        isCallStarted = true;

                                    }
                                }
                            });
                            break;
                        case CALL_RESPONSE:
                            // A rejected response is only logged; an accepted one carries the SDP
                            // answer for the offer sent in the "call" message.
                            if (response.getTypeRes() == TypeResponse.REJECTED) {
                                Log.v("TEST", "CALL_RESPONSE ACCEPTED:"+response.getMessage());
                            } else {

                                SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, response.getSdpAnswer());
                                onRemoteDescription(fromPeer, answer);
                            }
                            break;
                        case ICE_CANDIDATE:
                            // Remote candidates are applied under fromPeer; the handler drops them
                            // if the peer connection does not exist yet.
                            CandidateModel candidateModel = response.getCandidate();
                            IceCandidate candidate = new IceCandidate(candidateModel.getSdpMid(),
                                    candidateModel.getSdpMLineIndex(),
                                    candidateModel.getSdp());
                            onRemoteIceCandidate(fromPeer, candidate);
                            break;
                        case START_COMMUNICATION:
                            // set to peer description processing
                            SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, response.getSdpAnswer());
                            onRemoteDescription(fromPeer, answer);
                            break;
                        case STOP_COMMUNICATION:
                            new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if(isAdded()) {
                                        onBackPressed();
                                    }
                                }
                            });
                            break;
                        // Keep-alive reply to the server's ping.
                        case SERVER_PING:
                            try {
                                JSONObject json = new JSONObject();
                                json.put("id", "serverPong");
                                socketService.sendMessage(json.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }


            }

            // A socket close from either end ends the call through onBackPressed.
            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Log.v("TEST", "Closed");
                        socketConnect(false);
                        onBackPressed();
                    }
                });


            }

            // An error only tears down the peer connection, audio and socket; it sends no "stop"
            // and does not report the end to the backend.
            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        socketConnect(false);
                        disconnect();
                    }
                });
            }
        });
    }

    /**
     * Always marks this side as initiator, so onLocalDescription sends offers and
     * onRemoteDescription never creates an answer; onSignalConnected then builds the connection
     * and the offer.
     */
    public void startCall() {
        SignalingParameters parameters = new SignalingParameters(
                iceServerList,
                true,
                null,
                null,
                null,
                null,
                null
        );
        onSignalConnected(fromPeer, parameters);
        audioManager = RTCAudioManager.create(LPApplication.getInstance().getApplicationContext());
        Log.d(TAG, "Starting the audio manager...");
        // Starts RTC audio routing; the device-change callback only logs.
        audioManager.start((audioDevice, availableAudioDevices) -> Log.d(TAG, "onAudioManagerDevicesChanged: "
                + availableAudioDevices + ", selected: " + audioDevice), true);

    }

    public void setMuteAudio(boolean muteAudio) {
    }

    /**
     * Null until initPeerConfig has run.
     */
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * After ICE connects, stats are requested every 1000 ms and delivered to
     * onPeerConnectionStatsReady.
     */
    private void callConnected() {
        if (peerConnectionClient == null) {
            Log.w(TAG, "Call is connected in closed or error state");
            return;
        }
        // Enable statistics callback.
        peerConnectionClient.enableStatsEvents("single", true, 1000);
    }

    // All callbacks are routed to the UI thread.
    @Override
    public void onSignalConnected(final String from, final SignalingParameters params) {
        // Skipped if the fragment has detached before the post runs. The capturer is created only
        // for video calls that are not audio-only, and the offer arrives later in
        // onLocalDescription.
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(isAdded()) {
                    signalingParameters = params;
                    final VideoCapturer videoCapturer;
                    if (peerConnectionParameters.videoCallEnabled && !audioOnly) {
                        videoCapturer = createVideoCapturer();
                    } else {
                        videoCapturer = null;
                    }
                    peerConnectionClient.createPeerConnection(
                            from, localProxyRenderer, remoteProxyRenderer, videoCapturer, signalingParameters);
                    if (isAdded())
                        Log.v("TEST", "Creating OFFER...");
                    // Create offer. Offer SDP will be sent to answering client in
                    // PeerConnectionEvents.onLocalDescription event.
                    peerConnectionClient.createOffer(fromPeer);
                }
            }
        });


    }

    @Override
    public void onRemoteDescription(final String from, final SessionDescription desc) {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (peerConnectionClient == null) {
                    Log.e(TAG, "Received remote SDP for non-initilized peer connection.");
                    return;
                }
                peerConnectionClient.setRemoteDescription(from, desc);
                Log.v("TEST", "onRemoteDescription:signalingParameters.initiator:" + signalingParameters.initiator + ":" + desc.description);
                if (!signalingParameters.initiator) {
                    if (isAdded())
                        Log.v("TEST", "Creating ANSWER...");
                    // Create answer. Answer SDP will be sent to offering client in
                    // PeerConnectionEvents.onLocalDescription event.
                    peerConnectionClient.createAnswer(from);
                }
            }
        });


    }

    @Override
    public void onRemoteIceCandidate(final String from, final IceCandidate candidate) {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (peerConnectionClient == null) {
                    Log.e(TAG, "Received ICE candidate for a non-initialized peer connection.");
                    return;
                }
                peerConnectionClient.addRemoteIceCandidate(from, candidate);
            }
        });

    }

    @Override
    public void onRemoteIceCandidatesRemoved(final String from, final IceCandidate[] candidates) {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (peerConnectionClient == null) {
                    Log.e(TAG, "Received ICE candidate removals for a non-initialized peer connection.");
                    return;
                }
                peerConnectionClient.removeRemoteIceCandidates(from, candidates);
            }
        });

    }

    @Override
    public void onChannelClose(String from) {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isAdded())
                    Log.v("TEST", "Remote end hung up; dropping PeerConnection");
                disconnect();
            }
        });

    }

    @Override
    public void onChannelError(String from, String description) {
        Log.e(TAG, "onChannelError: " + description);
    }

    // -----Implementation of PeerConnectionClient.PeerConnectionEvents.---------
    // Send local peer connection SDP and ICE candidates to remote party.
    // All callbacks are routed to UI thread.
    @Override
    public void onLocalDescription(final String from, SessionDescription sdp) {
        // Runs after createOffer completes; as an initiator the description goes to sendOfferSdp,
        // then the video bitrate cap is applied when configured above zero.
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.v("TEST", "onLocalDescription:" + sdp.description);
                final SessionDescription localDescription = sdp;
                if (signalingParameters.initiator) {
                    sendOfferSdp(localDescription);
                } else {
                    sendAnswerSdp(localDescription);
                }
                if (peerConnectionParameters.videoMaxBitrate > 0) {
                    Log.d(TAG, "Set video maximum bitrate: " + peerConnectionParameters.videoMaxBitrate);
                    peerConnectionClient.setVideoMaxBitrate(peerConnectionParameters.videoMaxBitrate);
                }
            }
        });


    }

    @Override
    public void onIceCandidate(final String from, final IceCandidate candidate) {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sendLocalIceCandidate(candidate);
            }
        });

    }

    @Override
    public void onIceCandidatesRemoved(final String from, final IceCandidate[] candidates) {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sendLocalIceCandidateRemovals(candidates);
            }
        });

    }

    @Override
    public void onIceConnected(String from) {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                iceConnected = true;
                callConnected();
            }
        });

    }

    @Override
    public void onIceDisconnected(String from) {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isAdded())
                    Log.v("TEST", "ICE disconnected");

                iceConnected = false;
                disconnect();
            }
        });


    }

    @Override
    public void onConnected(String from) {
    }


    @Override
    public void onDisconnected(String from) {
    }

    @Override
    public void onPeerConnectionClosed(String from) {

    }

    @Override
    public void onPeerConnectionStatsReady(final String from, final StatsReport[] reports) {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Reports are only logged, and only while ICE is connected.
                if (iceConnected) {
                    Log.e(TAG, "run: " + reports);
                }
            }
        });


    }
    @Override
    public void onPeerConnectionError(String from, final String description) {
        Log.e(TAG, "onPeerConnectionError: " + description);
    }
///---- PEER Client Implementation
    public void register(boolean isStarter) {
    }

    @Override
    public void sendAnswerSdp(SessionDescription desc) {

    }

    /**
     * Appends without checking for duplicates; the log reads the first url of the server.
     */
    public void addIceServerList(PeerConnection.IceServer iceServer) {
        Log.v("TEST", "added iceServer:" + iceServer.urls.get(0) + " user:" + iceServer.username);
        iceServerList.add(iceServer);
    }

    /**
     * The call as the server gave it (a-videocall): this side's and the other side's channel, the
     * key, the signalling address and the ICE servers. A server gets credentials only when both
     * username and credential are present.
     */
    public void setCallResult(ApiResult result) {
        setOutputChanelName(result.json.optString("output"));
        setInputChanelName(result.json.optString("input"));
        setSecurityKey(result.json.optString("key"));
        STREAM_HOST = result.json.optString("signalUrl");
        JSONArray iceServers = result.json.optJSONArray("iceServers");
        // A missing array adds no servers, and entries that are not objects are skipped; e.g. an
        // entry with urls and username but no credential is added without credentials.
        for (int i = 0; iceServers != null && i < iceServers.length(); i++) {
            JSONObject iceServer = iceServers.optJSONObject(i);
            if (iceServer == null) {
                continue;
            }
            // optString with a null fallback returns null when the key is absent, which is what
            // separates the two constructors below.
            String username = iceServer.optString("username", null);
            String credential = iceServer.optString("credential", null);
            addIceServerList(username != null && credential != null
                    ? new PeerConnection.IceServer(iceServer.optString("urls"), username, credential)
                    : new PeerConnection.IceServer(iceServer.optString("urls")));
        }
    }

    /** Where the call was started from: the chat, a push or the system call screen. */
    public void setFromSection(String fromSection) {
        this.fromSection = fromSection;
    }

    /** A call without video: no camera is captured. */
    public void setAudioOnly(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }

    /**
     * Pass 2 for the side placing the call; any other value makes this the answering side.
     */
    public void setcRole(int crole) {
        this.cRole = crole;
    }
    public void setOutputChanelName(String outputChanelName) {
        this.outputChanelName = outputChanelName;
    }

    public String getOutputChanelName() {
        return outputChanelName;
    }

    public String getInputChanelName() {
        return inputChanelName;
    }

    public void setInputChanelName(String inputChanelName) {
        this.inputChanelName = inputChanelName;
    }

    public void setSecurityKey(String callSecurityKey) {
        this.callSecurityKey = callSecurityKey;
    }

    public AbstractUser getAnswererUser() {
        return answererUser;
    }

    public void setAnswererUser(AbstractUser answererUser) {

        this.answererUser = answererUser;
    }

    /**
     * Stops the ring, ends the call if it is still running and releases everything again;
     * already-released parts are skipped. The timer thread is cancelled last.
     */
    @Override
    public void onDestroy() {
        playRing(null,false);
        onBackPressed();
        releaseResources();
        if (durationTimer != null) {
            durationTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * True when this side placed the call.
     */
    public boolean isCallStarter() {
        return isCallStarter(cRole);
    }

    /**
     * A null name only stops sound and vibration. The previous player is released whenever sound
     * is allowed. Only the answering side vibrates.
     */
    public void playRing(String fileAssetName, boolean repeat) {
        try {

            if(canPlaySound) {
                if (callMediaPlayer != null) {
                    if (callMediaPlayer.isPlaying()) {
                        callMediaPlayer.stop();
                    }
                    callMediaPlayer.release();
                    callMediaPlayer = null;
                }
            }

            // Vibration is cancelled first, so a new pattern never stacks on an old one.
            if (!isCallStarter() && canVibrate && vibrator.hasVibrator()) {
                vibrator.cancel();
            }

            if(fileAssetName != null) {
                if (!isCallStarter() && canVibrate && vibrator.hasVibrator()) {
                    if (repeat) {
                        // Pattern with no delay, 100 ms on and 500 ms off, repeated from index 0
                        // until cancelled; a non-repeating request only cancels vibration.
                        long v_pattern[] = {0, 100, 500};
                        vibrator.vibrate(v_pattern, 0);
                    } else {
                        vibrator.cancel();
                    }
                }

                // The new player always loops, whatever repeat is; repeat only affects vibration.
                if(canPlaySound) {
                    callMediaPlayer = new MediaPlayer();

                    AssetFileDescriptor afd;
                    // An asset that cannot be opened, or a detached fragment, lands in the catch
                    // below, which leaves the call silent.
                    afd = getActivity().getAssets().openFd(fileAssetName);
                    callMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    callMediaPlayer.prepare();
                    callMediaPlayer.setVolume(1f, 1f);
                    callMediaPlayer.setLooping(true);
                    callMediaPlayer.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for one missing permission at a time in the order storage (code 4), camera (3), audio
     * (2); e.g. with storage granted and camera missing, code 3 is requested and false is
     * returned.
     */
    public boolean checkPermission(){
        return  checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4) &&
                checkSelfPermission(Manifest.permission.CAMERA, 3) &&
                checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2) ;
    }

    /**
     * Requests the missing permission and marks the request as pending; a granted permission
     * clears the flag.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(LPApplication.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, requestCode);
            permissionsRequestedInProgress = true;
            return false;
        }

        permissionsRequestedInProgress = false;
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.v("TEST", "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
        // A grant rechecks all three permissions, which asks for the next missing one, so the
        // chain 4 to 3 to 2 ends in startCall once all are granted; a denial clears the flag and
        // the call does not start.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            Log.v("TEST", " CAMERA:" + (ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.CAMERA)) +
                    " AUDIO:" + (ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.RECORD_AUDIO))
            );

            if (
                    (requestCode == 2 || requestCode == 3 || requestCode == 4) &&
                            checkPermission()
            ) {
                startCall();
                permissionsRequestedInProgress = false;
            }
        }
        else {
            permissionsRequestedInProgress = false;
        }
    }


    /**
     * Role code 2 is the call starter; every other value answers.
     */
    public boolean isCallStarter(int crole) {
        return crole == 2;
    }

}
