package ru.zendavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.readystatesoftware.viewbadger.BadgeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.LanraVo;
import ru.zendavex.data.cover.Cover;
import ru.zendavex.ui.LanraVoCreateFragment;
import ru.zendavex.ui.LanraVoFragment;
import ru.zendavex.ui.UserHomeActivity;

/**
 * List of geo chats. Each row shows a cover image, status icon, admin mark, participant count,
 * distance, last message time and unread badge.
 */
public class LanraVoListAdapter extends BaseAdapter implements IAddData<LanraVo> {
    private static final String TAG = "LanraVoListAdapter";

    private Context mContext;
    private int mode = 0;
    private final LayoutInflater mInflater;
    private ArrayList<LanraVo> lanraVoList;
    /**
     * One slot per chat, padded with nulls. A row is inflated whenever its slot holds no live
     * view; otherwise the stored view is reused.
     */
    private ArrayList<WeakReference<View>> views = new ArrayList<>();
    private LanraVoFragment parentFragment;

    /**
     * The list is kept as given, and each chat gets an empty view slot.
     */
    public LanraVoListAdapter(Context context, ArrayList<LanraVo> lanraVoList, LanraVoFragment parentFragment) {
        mContext = context;
        this.lanraVoList = lanraVoList;
        this.parentFragment = parentFragment;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < lanraVoList.size(); i++) {
            views.add(null);
        }
    }

    public ArrayList<LanraVo> getItems() {
        return lanraVoList;
    }

    @Override
    public int getCount() {
        return lanraVoList.size();
    }

    @Override
    public LanraVo getItem(int position) {
        if (getCount() == 0)
            return null;
        else
            return position < getCount() ? lanraVoList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class Holder {
        ImageView photoBackground;
        TextView title;
        TextView lastMessageTime;
        TextView distance;
        TextView totalMessagesCount;
        TextView totalParticipantCount;
        BadgeView badge;
        ImageView statusIcon;
        View totalCountContainer;
        View totalParticipantCountContainer;
        ImageView distanceIcon;
        ImageView adminStatus;
        ImageView editChat;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final LanraVo lanraVo = getItem(position);

        // Position is clamped into a separate variable, which keeps position effectively final so
        // the click listener can capture it.
        int index = position >= getCount() ? getCount() - 1 : position;

        // Padding here keeps views.get(index) in range when the data grew outside addData.
        while (views.size() < lanraVoList.size()) {
            views.add(null);
        }
        WeakReference<View> weakReference = views.get(index);

        Holder holder;
        if (weakReference == null || weakReference.get() == null) {
            convertView = mInflater.inflate(R.layout.view_row_geo_chat_list_item, parent, false);
            holder = new Holder();

            holder.title = (TextView) convertView.findViewById(R.id.geo_chat_title);
            holder.lastMessageTime = (TextView) convertView.findViewById(R.id.geo_chat_last_message_time);
            holder.distance = (TextView) convertView.findViewById(R.id.geo_chat_distance);
            holder.totalMessagesCount = (TextView) convertView.findViewById(R.id.geo_chat_total_messages_count);
            holder.totalParticipantCount = (TextView) convertView.findViewById(R.id.geo_chat_participants_count);
            holder.badge = (BadgeView) convertView.findViewById(R.id.geo_chat_new_messages_count);
            holder.photoBackground = (ImageView) convertView.findViewById(R.id.photo_background);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.geo_chat_status);
            holder.totalCountContainer = convertView.findViewById(R.id.total_messages_count_container);
            holder.totalParticipantCountContainer = convertView.findViewById(R.id.participants_count_container);
            holder.distanceIcon = (ImageView) convertView.findViewById(R.id.geo_chat_distance_icon);
            holder.adminStatus = (ImageView) convertView.findViewById(R.id.adminStatusIcon);
            holder.editChat = (ImageView) convertView.findViewById(R.id.geo_chat_edit_button);

            convertView.setTag(holder);
        } else {
            convertView = weakReference.get();
            holder = (Holder) convertView.getTag();
        }

        // Every field is set on each bind, because a reused view still holds the values of its
        // last chat.
        RelativeLayout rootContainer = (RelativeLayout) convertView.findViewById(R.id.geo_chat_list_item_root);
        Cover cover = LPApplication.coverMap.get(lanraVo.coverId);
        // An explicit cover URL wins over the cover looked up by id. With neither, the image is
        // made INVISIBLE, so its space stays in the layout.
        if (lanraVo.coverUrl != null) {
            ImageLoaderHelper.getInstance().loadAndDisplayImage(lanraVo.coverUrl, holder.photoBackground, 0, true, 300, null, null, 5);
            holder.photoBackground.setVisibility(View.VISIBLE);
        }
        else if (cover != null) {
            ImageLoaderHelper.getInstance().loadAndDisplayImage(cover.getCoverImageURL(), holder.photoBackground, 0, true, 300, null, null, 5);
            holder.photoBackground.setVisibility(View.VISIBLE);
        } else {
            holder.photoBackground.setVisibility(View.INVISIBLE);
        }

        // Mode 1 defaults to the "up" icon. Other modes default to no icon.
        int statusResource = mode == 1 ? R.drawable.geo_chat_status_up : 0;

        // mode 2 shows no status icon
        if (mode != 2) {
            if (lanraVo.status == 2 || lanraVo.status == 3 || lanraVo.status == 7) {
                statusResource = R.drawable.geo_chat_status_up;
            } else if (lanraVo.status == 4) {
                statusResource = R.drawable.geo_chat_status_similar;
            } else if (lanraVo.status == 5) {
                statusResource = R.drawable.geo_chat_status_popular;
            } else if (lanraVo.status == 6) {
                statusResource = R.drawable.geo_chat_status_suggested;
            }
        }
        // Only the owner sees the edit button. It opens the create screen in mode 2 with this chat
        // preloaded.
        holder.editChat.setVisibility(lanraVo.isOwn ? View.VISIBLE : View.GONE);
        holder.editChat.setOnClickListener(v -> {
            if (parentFragment.isAllowItemClick()) {
                LanraVoCreateFragment lanraVoFragment = new LanraVoCreateFragment();
                lanraVoFragment.setMode(2);
                lanraVoFragment.setEditLanravo(lanraVo);
                final String tag = LanraVoCreateFragment.class.getCanonicalName();
                UserHomeActivity.addFragment(lanraVoFragment, tag, false);
                parentFragment.setAllowItemClick(false);
            }
        });

        // Resource IDs are positive, so 0 means no icon.
        if (statusResource > 0) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(statusResource);
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }
        rootContainer.setBackgroundColor(lanraVo.getChatColor());

        // Owner takes precedence over moderator when choosing the admin icon.
        if (lanraVo.isOwn || lanraVo.canModerate) {
            holder.adminStatus.setVisibility(View.VISIBLE);
            holder.adminStatus.setImageResource(lanraVo.isOwn ? R.drawable.geo_chat_0 : R.drawable.geo_chat_21);
        } else {
            holder.adminStatus.setVisibility(View.GONE);
        }
        holder.title.setText(lanraVo.title);
        // The participant count is hidden when it is zero or less.
        if (lanraVo.participants > 0) {
            holder.totalParticipantCountContainer.setVisibility(View.VISIBLE);
            holder.totalParticipantCount.setText(String.valueOf(lanraVo.participants));
        } else {
            holder.totalParticipantCountContainer.setVisibility(View.GONE);
        }
        String distance = LPApplication.getInstance().getDistanceText(lanraVo.distance);
        // A null distance text hides both the text and its icon.
        if (distance != null) {
            holder.distanceIcon.setVisibility(View.VISIBLE);
            holder.distance.setVisibility(View.VISIBLE);
            holder.distance.setText(distance);
        } else {
            holder.distanceIcon.setVisibility(View.GONE);
            holder.distance.setVisibility(View.GONE);
        }
        holder.lastMessageTime.setText(LPApplication.getInstance().getRelativeTime(lanraVo.lastdate));
        // The badge appears only for unread counts above zero.
        if (lanraVo.unread > 0) {
            holder.badge.setVisibility(View.VISIBLE);
            holder.badge.setCustomBackground(LPApplication.getInstance().getResources().getDrawable(R.drawable.badge_stroked_background));
            holder.badge.updateBackGroundColor();
            holder.badge.setText(String.valueOf(lanraVo.unread));
        } else {
            holder.badge.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parentFragment != null && parentFragment.isAllowItemClick()) {
                    // The chat is looked up again at click time, so it can be null or a different
                    // chat if the list changed after binding.
                    parentFragment.openChat(getItem(position));
                    parentFragment.setAllowItemClick(false);
                }
            }
        });

        return convertView;
    }

    @Override
    public void addData(Collection<? extends LanraVo> newData) {
        lanraVoList.addAll(newData);
        for (int i = 0; i < newData.size(); i++) {
            views.add(null);
        }
    }

    /**
     * Mode selects the status-icon rules used on the next bind: 1 gives a default icon, 2 shows
     * none.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
