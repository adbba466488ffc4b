/*
 * Adapter that holds geo chat messages in one ArrayList and binds each to a row of icon, name,
 * text and status. Server pages enter through appendMessages, new messages are inserted at index
 * 0, and send results update rows in place by newMsgId or muid. Every one of these changes issues
 * the matching notify call, so the RecyclerView stays in step with the list; release drops the
 * list and the cache reference without notifying.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import cache.MessagePageCache;

import ru.zendavex.app.R;
import ru.zendavex.data.lanravo.LanraVoMessage;

/**
 * The rows of a geo chat, newest first (the list is laid out reversed): the author's icon in its
 * colour, name and text; an own message shows whether it is being sent or failed.
 */
public class ScreenTarget extends RecyclerView.Adapter<ScreenTarget.MessageViewHolder> {
    /**
     * Index 0 is the newest message, and list index i is adapter position i.
     */
    private ArrayList<LanraVoMessage> messages = new ArrayList<>();
    /**
     * Held weakly so the adapter does not keep the page cache alive; it starts empty and release
     * clears it.
     */
    public WeakReference<MessagePageCache> pageCacheRef = new WeakReference<>(null);

    @Inject
    public ScreenTarget() {
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView text;
        final TextView status;

        MessageViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.geo_message_icon);
            name = itemView.findViewById(R.id.geo_message_name);
            text = itemView.findViewById(R.id.geo_message_text);
            status = itemView.findViewById(R.id.geo_message_status);
        }
    }

    /** A page from the server: replaces the list on a refresh, else goes after the loaded messages. */
    public void appendMessages(List messages, boolean refresh) {
        // On refresh the page is copied into a new list, so later edits here do not touch the
        // caller's list; otherwise it goes after the older positions. The parameter is a raw List,
        // so its elements are cast to LanraVoMessage only when read.
        if (refresh) {
            this.messages = new ArrayList<>(messages);
        } else {
            this.messages.addAll(messages);
        }
        notifyDataSetChanged();
    }

    public void addMessage(LanraVoMessage message) {
        // Inserting at 0 with notifyItemInserted(0) puts the message at the newest end without
        // rebinding the other rows.
        messages.add(0, message);
        notifyItemInserted(0);
    }

    /** The message sent under a local id gets the server's. */
    public void confirmSentMessage(LanraVoMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            // The first row whose newMsgId matches is replaced and only that row rebinds; if none
            // matches, for instance after a refresh, the message is added at the top instead.
            if (messages.get(i).newMsgId == message.newMsgId) {
                messages.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
        addMessage(message);
    }

    public void markMessageFailed(long muid) {
        for (int i = 0; i < messages.size(); i++) {
            LanraVoMessage message = messages.get(i);
            // Clearing both flags makes onBindViewHolder show "not sent" for an outgoing message;
            // an unknown muid changes nothing.
            if (message.muid == muid) {
                message.sent = false;
                message.sendInProgress = false;
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void release() {
        // No notify call follows, so this is a teardown step rather than a way to empty a visible
        // list.
        messages = new ArrayList<>();
        pageCacheRef.clear();
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_geo_chat_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        LanraVoMessage message = messages.get(position);
        holder.icon.setBackgroundColor(message.getIconColor());
        // A null name shows as empty text so that a recycled row does not keep the previous
        // author's name.
        holder.name.setText(message.streamerName != null ? message.streamerName : "");
        holder.text.setText(message.msg);
        // A message still sending shows "sending" first; "not sent" applies only to an outgoing
        // message with sent false; in any other case, null clears status text left on a recycled
        // row.
        if (message.sendInProgress) {
            holder.status.setText(R.string.str_geo_chat_sending);
        } else if (message.type == LanraVoMessage.MESSAGE_TYPE_OUT && !message.sent) {
            holder.status.setText(R.string.str_geo_chat_not_sent);
        } else {
            holder.status.setText(null);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
