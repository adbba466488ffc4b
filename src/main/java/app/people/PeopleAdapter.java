/*
 * Feeds a RecyclerView whose position 0 is always a header for the user's own meeting and whose
 * later positions are the people, one list entry each. The screen supplies people through the list
 * methods and the meeting through setInitialMeeting or updateMeeting; the header's button reports
 * back through Listener until release drops it, and a tap on a person goes to ProfileOpener.
 */
package app.people;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.navigation.ProfileOpener;
import ru.zendavex.app.R;
import ru.zendavex.data.Meeting;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;

/**
 * The meetings search's grid: first the user's own meeting of the activity (a button to create
 * one, or the time it has left and a button to end it), then the people whose meetings were found.
 */
public class PeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What the grid asks of its screen. */
    public interface Listener {
        /** The own meeting is ended. */
        void setLoadingState(boolean loading);

        /** A meeting of the activity is created. */
        void refreshMeetings();
    }

    private static final int VIEW_MEETING = 0;
    private static final int VIEW_USER = 1;

    /**
     * The list passed in is kept, not copied, so addUsers changes the caller's list too.
     */
    private ArrayList<OtherUser> users;
    private final int activityType;
    private Listener listener;
    private final ProfileOpener profileOpener;
    private Meeting meeting;
    /**
     * Zero keeps the width the item layout gives.
     */
    private int itemWidth;
    /**
     * The header is stretched across all columns only when this is above 1.
     */
    private int spanCount = 1;

    public PeopleAdapter(ArrayList users, int activityType, Listener listener, ProfileOpener profileOpener) {
        this.users = users;
        this.activityType = activityType;
        this.listener = listener;
        this.profileOpener = profileOpener;
    }

    /** A refresh replaces the people, a further page adds to them. */
    public void addUsers(ArrayList users, boolean replace) {
        if (replace) {
            this.users.clear();
        }
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    public List getUsers() {
        return users;
    }

    public void setUsers(ArrayList users) {
        this.users = users;
        notifyDataSetChanged();
    }

    /**
     * Unlike updateMeeting, this does not redraw the header.
     */
    public void setInitialMeeting(Meeting meeting) {
        this.meeting = meeting;
    }

    public void updateMeeting(Meeting meeting) {
        this.meeting = meeting;
        notifyItemChanged(0);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * The header buttons check for null, so taps after this do nothing.
     */
    public void release() {
        listener = null;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_MEETING : VIEW_USER;
    }

    @Override
    public int getItemCount() {
        // One more than the people, for the header; an empty list still shows it.
        return users.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == VIEW_MEETING
                ? R.layout.view_meeting_header : R.layout.view_activity_people_item, parent, false);
        if (viewType == VIEW_USER && itemWidth > 0) {
            view.getLayoutParams().width = itemWidth;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == VIEW_MEETING) {
            // Full span keeps the header across the whole row in a staggered grid.
            if (spanCount > 1 && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
            }
            String[] titles = view.getResources().getStringArray(R.array.activity_titles_list);
            // Types count from 1: type 3 reads titles[2]; a type outside the array gives an empty
            // title.
            String title = activityType >= 1 && activityType <= titles.length ? titles[activityType - 1] : "";
            TextView text = view.findViewById(R.id.meeting_header_text);
            TextView button = view.findViewById(R.id.meeting_header_btn);
            // With no meeting the button calls refreshMeetings, otherwise setLoadingState(true),
            // matching the Listener's notes.
            if (meeting == null) {
                text.setText(view.getContext().getString(R.string.str_meeting_create_text, title));
                button.setText(R.string.str_meeting_create);
                button.setOnClickListener(v -> {
                    if (listener != null) listener.refreshMeetings();
                });
            } else {
                // The expiration time is divided by 1000 into whole seconds, at least 0, and shown
                // as h:mm:ss: 5025 s gives 1:23:45; the text is set only on bind, so it changes
                // when updateMeeting redraws the header.
                long left = Math.max(0, meeting.getExpirationTime() / 1000);
                text.setText(view.getContext().getString(R.string.str_meeting_active_text, title,
                        String.format(Locale.US, "%d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)));
                button.setText(R.string.str_meeting_end);
                button.setOnClickListener(v -> {
                    if (listener != null) listener.setLoadingState(true);
                });
            }
            return;
        }
        // Minus one for the header at position 0.
        OtherUser user = users.get(position - 1);
        ImageView photo = view.findViewById(R.id.user_photo);
        int stub = user.sexId == User.SEX_MAN ? R.drawable.stub_default_user_male : R.drawable.stub_default_user_female;
        ((TextView) view.findViewById(R.id.user_name)).setText(user.age > 0 ? user.name + ", " + user.age : user.name);
        // The sex-based stub shows while the avatar loads.
        Glide.with(photo).load(user.getAvatar()).placeholder(stub).into(photo);
        view.setOnClickListener(v -> profileOpener.openProfile(user));
    }
}
