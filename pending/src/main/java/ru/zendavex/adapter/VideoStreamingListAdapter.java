/*
 * Shows live-stream users as square cells in a RecyclerView grid and, on a tap, subscribes to that
 * user's channel in the background and opens a LiveRoomFragment set up from the server reply. The
 * owner pushes in cell width and column count through setters, and changing either while items
 * exist first requests the first 50 avatar images. An application-wide
 * videoStreamFragmentInProgress flag and the parent fragment's allow-item-click flag together make
 * further taps do nothing while a subscription is being set up. addData appends users and then
 * moves logins named in remote config to the top of the shared list.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.Target;

import io.agora.openlive.ui.LiveRoomFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.backend.image.ImageLoadingListener;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.BaseFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.utill.DateParser;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;
import ru.zendavex.utill.LPAsyncTask;

/**
 * Receives pages of users through IAddData.addData and reports each user's uid as a stable item
 * id.
 */
public class VideoStreamingListAdapter extends RecyclerView.Adapter<VideoStreamingListAdapter.ViewHolder> implements IAddData<OtherUser> {
    /**
     * Only LARGE_GRID_SIZE is tested, against streamingType in onBindViewHolder: it shows the
     * trend container and uses the first rounded background, and any other value hides the trend
     * container and uses the second.
     */
    public static final int LARGE_GRID_SIZE = 1;
    public static final int MIDDLE_GRID_SIZE = 2;
    public static final int SMALL_GRID_SIZE = 3;

    /**
     * The list passed to the constructor, kept by reference, so the caller and this adapter change
     * the same list; addData locks on it while it reorders.
     */
    private ArrayList<OtherUser> userList;
    /**
     * Held weakly so the adapter does not keep the fragment alive; the click handler checks get()
     * for null before using it.
     */
    private WeakReference<BaseFragment> parentFragment;
    private WeakReference<RecyclerView> parentRecyclerView;
    private final LayoutInflater mInflater;
    /**
     * Returned as the view type for every position; stays 0 until setColumnNumber is called.
     */
    private int columnNumber;
    /**
     * Side length of a square cell, applied to both width and height of the photo and its parent
     * and built into the image URL; 0 until setCellWidth is called.
     */
    private int cellWidth;
    private int streamingType = 2;
    /**
     * Logins whose image has finished loading at least once; for these, onBindViewHolder passes no
     * placeholder and 0 instead of 300 to the image loader, so rebinding an already-seen user does
     * not flash the stub. Entries are only added, never removed.
     */
    private HashSet<String> alreadyLoaded = new HashSet<>();

    public VideoStreamingListAdapter(ArrayList<OtherUser> userList, int videoStreamingType, BaseFragment parentFragment, RecyclerView parentRecyclerView) {
        this.userList = userList;
        this.parentFragment = new WeakReference<>(parentFragment);
        this.parentRecyclerView = new WeakReference<>(parentRecyclerView);
        this.streamingType = videoStreamingType;

        // Inflater comes from the application context, not from the parent view group.
        mInflater = (LayoutInflater) LPApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Requires getItemId to return a uid that is unique within the list, otherwise
        // RecyclerView mixes up cells.
        setHasStableIds(true);
    }


    /**
     * viewType is ignored; every cell uses the same layout.
     */
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = null;

        // a single small layout is used for every view type
        view = mInflater.inflate(R.layout.view_row_video_streaming_item_small_size, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // getItem returns null for positions past the end, in which case the holder keeps whatever
        // it showed before.
        final OtherUser otherUser = getItem(position);
        if (otherUser == null) {
            return;
        }

        // A fixed placeholder string stands in for a null name; other names are trimmed.
        String name = otherUser.name == null ? "имя неизвестно" : otherUser.name.trim();
        holder.viewName.setText(name);
        // liveStreamData must be non-null; optInt yields 0 for a missing "duration", which is then
        // formatted by DateParser.
        int durationInSeconds = otherUser.liveStreamData.optInt("duration");
        String durationText = DateParser.convertSecondsToTime(durationInSeconds);
        holder.viewDuration.setText(durationText);

        // Subscriber count falls back to 0 when the key is absent.
        holder.audienceCount.setText(String.valueOf(otherUser.liveStreamData.optInt("subscribers")));

        if (streamingType == LARGE_GRID_SIZE) {
            holder.trendContainer.setVisibility(View.VISIBLE);
            holder.audienceCountContainer.setBackground(LPApplication.getInstance().getResources().getDrawable(R.drawable.rounded_grey_bg_1));
        } else {
            holder.trendContainer.setVisibility(View.GONE);
            holder.audienceCountContainer.setBackground(LPApplication.getInstance().getResources().getDrawable(R.drawable.rounded_grey_bg_2));
        }

        String distanceText = LPApplication.getInstance().getDistanceText(otherUser.distance);
        if (distanceText != null) {
            holder.viewDistanceContainer.setVisibility(View.GONE);
            holder.viewDistance.setText(distanceText);
        } else {
            holder.viewDistanceContainer.setVisibility(View.GONE);
        }

        holder.viewStatus.setVisibility(View.GONE);
        ((View)holder.viewPhoto.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored while a previous tap's stream setup has not cleared the
                // application-wide flag.
                if (LPApplication.getInstance().videoStreamFragmentInProgress) {
                    return;
                }
                // Also ignored if the fragment has been collected or is currently refusing item
                // clicks.
                if (parentFragment.get() == null || !parentFragment.get().isAllowItemClick()) {
                    return;
                }
                // Both flags are set before the request starts so that repeated taps during the
                // network call are dropped.
                LPApplication.getInstance().videoStreamFragmentInProgress = true;
                parentFragment.get().setAllowItemClick(false);
                final String streamChannelId = otherUser.streamChannelId;

                // A missing activity or an empty channel id skips the request and clears the
                // in-progress flag at once, so the next tap can try again.
                if (UserHomeActivity.getInstance() != null && streamChannelId != null && !streamChannelId.isEmpty()) {
                    new LPAsyncTask<Void, Void, LPResponse>(UserHomeActivity.getInstance()) {
                        @Override
                        protected void onPreExecute() {
                            // showDialog is set before the base onPreExecute runs.
                            showDialog = false;
                            super.onPreExecute();
                        }

                        @Override
                        protected LPResponse doInBackground(Void... params) {
                            // The subscribe call runs on a worker thread; onPostExecute then
                            // handles the reply on the main thread.
                            return LPApplication.getInstance().getAccountService().subscribeVideoStreamingChannel(streamChannelId);
                        }

                        @Override
                        protected void onPostExecute(LPResponse result) {
                            super.onPostExecute(result);

                            if (result.ok) {

                                new OtherUser().updateUserData(result.jsResponse);

                                LiveRoomFragment fragment = new LiveRoomFragment();

                                // Every optional numeric field falls back to 0 through
                                // optLong/optInt when the server leaves it out.
                                long chatId = result.jsResponse.optLong("chat_id", 0);

                                int totalAudienceCounter = result.jsResponse.optInt("all_subscribers", 0);
                                int audienceCounter = result.jsResponse.optInt("subscribers", 0);
                                int currentLikeCounter = result.jsResponse.optInt("likes", 0);

                                String channelId = result.jsResponse.optString("translation");

                                //  Assign & Initialize STREAM_KEY Security KEY
                                String streamKey = result.jsResponse.optString("key");
                                String signalServerUrl = result.jsResponse.optString("signalUrl");

                                fragment.setChannelId(channelId);
                                fragment.setSecurityKey(streamKey);

                                // The signal server URL is written straight into the fragment's
                                // STREAM_HOST field rather than through a setter.
                                fragment.STREAM_HOST = signalServerUrl;
                                // Group call mode is on only when "isgroup" equals 1; a missing
                                // key counts as 0.
                                fragment.setGroupCallMode(result.jsResponse.optInt("isgroup", 0) == 1);

                                // Each entry supplies "urls" plus optional "username" and
                                // "credential"; optString with a null default returns null for an
                                // absent key, so the three-argument IceServer is built only when
                                // both credentials are present, else the URL-only form is used.
                                JSONArray jsIceServers = result.jsResponse.optJSONArray("iceServers");
                                if (jsIceServers != null) {
                                    for (int i = 0; i < jsIceServers.length(); i++) {
                                        JSONObject jsIceServer = jsIceServers.optJSONObject(i);
                                        // Entries that are not JSON objects are skipped.
                                        if (jsIceServer == null) { continue; }

                                        String url = jsIceServer.optString("urls");
                                        String username = jsIceServer.optString("username", null);
                                        String password = jsIceServer.optString("credential", null);

                                        if (url != null) {
                                            if (username != null && password != null) {
                                                fragment.addIceServerList(new PeerConnection.IceServer(url, username, password));
                                            } else {
                                                fragment.addIceServerList(new PeerConnection.IceServer(url));
                                            }
                                        }
                                    }
                                }

                                // The base diamond count is "sum" inside the "top" object, 0 when
                                // that object is absent; the current count is the top-level "sum".
                                JSONObject topLikersObject = result.jsResponse.optJSONObject("top");
                                int baseDiamondsCounter = 0;
                                if (topLikersObject != null) {
                                    baseDiamondsCounter = topLikersObject.optInt("sum", 0);
                                }

                                int currentDiamondsCounter = result.jsResponse.optInt("sum", 0);

                                // Null when the reply has no "translation_merge" key.
                                String mergedChannelId = result.jsResponse.optString("translation_merge", null);
                                Log.v("TEST", "mergedStream:" + mergedChannelId);
                                fragment.setChannelId(streamChannelId);
                                fragment.setMergedChannelId(mergedChannelId);
                                fragment.setcRole(1);
                                fragment.setAudienceCounter(audienceCounter);

                                fragment.setCurrentLikeNumber(currentLikeCounter);

                                fragment.setStreamerUser(otherUser);

                                fragment.setBaseDiamondCounter(baseDiamondsCounter);
                                fragment.setCurrentDiamondCounter(currentDiamondsCounter);

                                fragment.setTotalAudienceCounter(totalAudienceCounter);
                                // Any non-zero "audio" value marks the video as hidden.
                                int audioHided = result.jsResponse.optInt("audio", 0);
                                fragment.setVideoIsHided(audioHided != 0);

                                fragment.setStreamChatId(chatId);

                                // Opens the live room under VIDEO_STREAMING_TAG; on this path the
                                // in-progress flag is left set.
                                UserHomeActivity.addFragment(fragment, UserHomeActivity.VIDEO_STREAMING_TAG, false);

                            } else {
                                // For error number 8, a payment-service request is sent with
                                // origin and event parameters before the error toast; both error
                                // branches show strErr and clear the in-progress flag.
                                if (result.errno == 8) {
                                    ArrayList<NameValuePair> requestParams = new ArrayList<>();
                                    NameValuePair origin = new BasicNameValuePair("origin", "try to watch stream");
                                    NameValuePair event = new BasicNameValuePair("event", "purchase");
                                    requestParams.add(origin);
                                    requestParams.add(event);
                                    LPApplication.getInstance().getAccountService().makePaymentServiceRequest("elite", requestParams);

                                    LPApplication.getInstance().showToast(result.strErr.toString(), Toast.LENGTH_LONG);
                                    LPApplication.getInstance().videoStreamFragmentInProgress = false;
                                } else {
                                    LPApplication.getInstance().showToast(result.strErr.toString(), Toast.LENGTH_LONG);
                                    LPApplication.getInstance().videoStreamFragmentInProgress = false;
                                    return;
                                }
                            }
                        }
                    }.executeInThreadPool();
                } else {
                    LPApplication.getInstance().videoStreamFragmentInProgress = false;
                }
                // Runs right after the task starts or the request is skipped, not after it
                // finishes, so item clicks stay disabled on every branch.
                parentFragment.get().setAllowItemClick(false);
            }
        });
        // INVISIBLE keeps the badge's space, so every cell's layout has the same shape.
        holder.viewPremiumContainer.setVisibility(otherUser.isStar ? View.VISIBLE : View.INVISIBLE);

        // The size string is cellWidth written twice in a row, e.g. a width of 240 gives "240240",
        // passed with the uid to ImageLoaderHelper.getUrl.
        String url = ImageLoaderHelper.getUrl(otherUser.uid, cellWidth + "" + cellWidth + "");
        FireBaseRemoteConfigHelper.getInstance();
        // Uses the avatar URL with its part after the last "@" swapped for the sized URL when
        // remote config does not prefer snapshots and an avatar exists; otherwise uses the stream
        // "snapshot" URL.
        String replaceUrl = !FireBaseRemoteConfigHelper.useVideoSnapshotInsteadAvatar() && otherUser.avatarURL != null && !otherUser.avatarURL.isEmpty() ?
                LPApplication.replaceFromEnd(otherUser.avatarURL, "@", url) : otherUser.liveStreamData.optString("snapshot");
        // The placeholder is the male stub for sexId 1 and the female stub for any other value,
        // unless the login is in alreadyLoaded.
        holder.glideTarget = ImageLoaderHelper.getInstance().loadAndDisplayImage(replaceUrl,  holder.viewPhoto,
                alreadyLoaded.contains(otherUser.login) ? 0 : otherUser.sexId == 1 ? R.drawable.stub_default_user_male : R.drawable.stub_default_user_female,
                true, alreadyLoaded.contains(otherUser.login) ? 0 : 300, null,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Drawable bitmap) {
                        // Recording the login here is what lets later binds skip the placeholder.
                        alreadyLoaded.add(otherUser.login);
                        holder.viewPhoto.getLayoutParams().width = cellWidth;
                        holder.viewPhoto.getLayoutParams().height = cellWidth;
                        holder.viewPhoto.setImageDrawable(bitmap);
                    }
                }, 5, cellWidth, 0);

        // The photo is sized before the load completes so the cell is square even while the image
        // is still pending.
        holder.viewPhoto.getLayoutParams().width = cellWidth;
        holder.viewPhoto.getLayoutParams().height = cellWidth;
        holder.viewPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ((View)holder.viewPhoto.getParent()).getLayoutParams().width = cellWidth;
        ((View)holder.viewPhoto.getParent()).getLayoutParams().height = cellWidth;
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
        Log.v("TEST", "onFailedToRecycleView:" + holder);

        // Returning true tells RecyclerView to reuse the view even though it still has transient
        // state.
        return true;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        Log.v("TEST", "onViewRecycled:" + holder);

    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one view type, which changes only when the column count does.
        return columnNumber;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return userList != null ? userList.size() : 0;
    }

    public OtherUser getItem(int position) {
        return (userList == null || position >= userList.size()) ? null : userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Unlike getItem there is no bounds or null check, so position must be valid.
        return userList.get(position).uid;
    }

    /**
     * No notify call is made here; the caller must refresh the adapter after adding.
     */
    @Override
    public void addData(Collection<? extends OtherUser> list) {
        synchronized (userList) {
            userList.addAll(list);
            // users from the remote config list are moved to the top
            for (String user: FireBaseRemoteConfigHelper.getStreamFirstPlaceUserList()) {
                for (int i = 0; i < userList.size(); i++) {
                    OtherUser otherUser = userList.get(i);
                    // The config entry is trimmed; the login is compared as is and must match
                    // exactly.
                    if (user.trim().equals(otherUser.login)) {
                        userList.remove(i);
                        userList.add(0, otherUser);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Not synchronized on the list and does not notify observers.
     */
    public void clearData() {
        userList.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView viewPhoto;
        TextView viewName;
        TextView viewDuration;
        ViewGroup viewDistanceContainer;
        ViewGroup viewPremiumContainer;
        ImageView viewOnline;
        TextView viewStatus;
        TextView viewDistance;
        TextView audienceCount;
        ViewGroup audienceCountContainer;
        ViewGroup trendContainer;

        /**
         * The Glide target returned by the most recent loadAndDisplayImage call for this holder.
         */
        Target<Drawable> glideTarget;

        /**
         * Views are looked up once per holder so that binding only sets their content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            viewPhoto = (ImageView) itemView.findViewById(R.id.search_grid_section_row_photo);
            viewName = (TextView) itemView.findViewById(R.id.search_grid_section_row_name);
            viewDuration = (TextView) itemView.findViewById(R.id.search_grid_section_row_duration);
            viewDistanceContainer = (ViewGroup) itemView.findViewById(R.id.distance_container);
            viewPremiumContainer = (ViewGroup) itemView.findViewById(R.id.premium_container);
            viewOnline = (ImageView) itemView.findViewById(R.id.search_grid_section_online);
            viewStatus = (TextView) itemView.findViewById(R.id.search_grid_section_row_status);
            viewDistance = (TextView) itemView.findViewById(R.id.search_grid_section_row_distance);
            audienceCount = (TextView) itemView.findViewById(R.id.audience_count);
            audienceCountContainer = (ViewGroup) itemView.findViewById(R.id.audience_count_container);
            trendContainer = (ViewGroup) itemView.findViewById(R.id.trend_container);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public void setCellWidth(int cellWidth) {
        // Preload runs only when the width actually changes and the list is non-empty.
        if (this.cellWidth != cellWidth && getItemCount() > 0) {
            runPreload();
        }
        this.cellWidth = cellWidth;
    }

    public void setColumnNumber(int columnNumber) {
        // Same condition as setCellWidth, applied to the column count.
        if (this.columnNumber != columnNumber && getItemCount() > 0) {
            runPreload();
        }
        this.columnNumber = columnNumber;
    }

    /**
     * Requests images for positions 0 to 49 with no target view, no placeholder and 0 for the
     * numeric arguments; positions past the end give null and are skipped. It always builds the
     * URL from avatarURL and never from the snapshot.
     */
    private void runPreload() {
        for (int i = 0; i < 50; i++) {
            OtherUser item = getItem(i);
            if (item != null) {
                String replaceUrl = LPApplication.replaceFromEnd(item.avatarURL, "@", ImageLoaderHelper.getUrl(item.uid, cellWidth + "" + cellWidth + ""));
                ImageLoaderHelper.getInstance().loadAndDisplayImage(replaceUrl,  null,
                        0,
                        true, 0, null,
                        null, 5, 0, 0);
            }
        }
    }
}
