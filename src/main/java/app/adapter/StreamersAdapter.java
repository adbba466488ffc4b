/*
 * Lists the users who asked to co-stream, reading the host LiveRoomFragment from the list
 * fragment's parentRef on each bind and each tap. A row's approve button is enabled only while
 * that host exists and has no co-stream running. Approving turns off further actions on the list
 * fragment and sends a CO_STREAM_SELECT message with the guest's login over the host's socket
 * service. It then reports the guest back through onCoStreamStarted.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.livestream.LiveRoomFragment;
import app.livestream.StreamersListFragment;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.kurento.response.IdResponse;
import ru.zendavex.data.user.AbstractUser;

/**
 * The guests who asked to join the broadcaster's stream: name with age, avatar and a button that
 * takes the guest into the stream. One guest at a time: the button does nothing while a guest
 * co-streams or once a guest was taken.
 */
public class StreamersAdapter extends BaseAdapter {

    private ArrayList<AbstractUser> items;

    private final StreamersListFragment fragment;

    private final ImageLoaderHelper imageLoader;

    public StreamersAdapter(ArrayList items, StreamersListFragment fragment, ImageLoaderHelper imageLoader) {
        this.items = items;
        this.fragment = fragment;
        this.imageLoader = imageLoader;
    }

    /**
     * Swaps the list reference only; no change is signalled to the view here.
     */
    public void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AbstractUser getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; name, avatar, button state and listener are
        // all set again below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_co_streamers_list, parent, false);
        // Age is appended only from 18 up, e.g. a name with age 25 shows "name, 25", while 0 or 17
        // shows just the name.
        AbstractUser user = getItem(position);
        ((TextView) row.findViewById(R.id.view_row_chat_users_list_tv_name))
                .setText(user.name + (user.age >= 18 ? ", " + user.age : ""));
        int avatarSize = parent.getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
        imageLoader.loadUserAvatar(user, (ImageView) row.findViewById(R.id.view_row_chat_users_list_iv_avatar),
                avatarSize, avatarSize, true, true, 300);
        // parentRef.get() may return null once the host is gone, and then the button stays
        // disabled.
        LiveRoomFragment host = (LiveRoomFragment) fragment.parentRef.get();
        View approve = row.findViewById(R.id.approve_co_stream_btn);
        approve.setEnabled(host != null && !host.coStreamActive);
        // The listener is set whatever the enabled state; approve repeats the checks at tap time,
        // since the host's state may have changed after binding.
        approve.setOnClickListener(v -> approve(user));
        return row;
    }

    /** Tells the signalling server the guest was chosen, then the list hands the guest to the host. */
    private void approve(AbstractUser user) {
        LiveRoomFragment host = (LiveRoomFragment) fragment.parentRef.get();
        // Stops a second guest: no host, an active co-stream or the fragment refusing actions all
        // end the tap here.
        if (host == null || host.coStreamActive || !fragment.isActionAllowed()) {
            return;
        }
        fragment.setActionsEnabled(false);
        try {
            JSONObject message = new JSONObject();
            message.put("id", IdResponse.CO_STREAM_SELECT.getId());
            message.put("userLogin", user.login);
            host.socketService.sendMessage(message.toString());
            // The guest is handed to the list fragment as soon as sendMessage returns, without
            // waiting for a reply.
            fragment.onCoStreamStarted(user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
