/*
 * Feeds a fling card stack with dating users from its own copy of the list, position 0 being the
 * top card. getView inflates and binds a fresh card on every call and keeps its holder, so
 * getCardView can find the card now shown for a position. setItems, remove and clear change the
 * list and notify the stack to redraw.
 */
package cardstack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import cardconfig.CardConfig;
import listeners.PhotoSelectionListener;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;

/**
 * The dating game's cards: the first user is the top card. A voted card is removed; a new page
 * replaces the list.
 */
public class CardAdapter extends BaseAdapter {

    private final List<OtherUser> users;
    private final int cardHeight;
    private final PhotoSelectionListener listener;
    private final CardConfig config;
    private final List<CardViewHolder> holders = new ArrayList<>();

    public CardAdapter(List<OtherUser> users, int cardHeight, PhotoSelectionListener listener, CardConfig config) {
        // The list is copied, so later changes to the caller's list do not reach the cards.
        this.users = new ArrayList<>(users);
        this.cardHeight = cardHeight;
        this.listener = listener;
        this.config = config;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    /** Null past the end. */
    @Override
    public OtherUser getItem(int position) {
        return position >= 0 && position < users.size() ? users.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        OtherUser user = getItem(position);
        // The id is the user's uid, or the position itself when the position is out of range.
        return user != null ? user.uid : position;
    }

    public void setItems(List<OtherUser> items) {
        users.clear();
        users.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(OtherUser user) {
        for (int i = 0; i < users.size(); i++) {
            // Users are matched by uid, not by object, and only the first match is removed.
            if (users.get(i).uid == user.uid) {
                users.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void clear() {
        users.clear();
        notifyDataSetChanged();
    }

    /** The card shown for this position, if its view was made. */
    public CardViewHolder getCardView(int position) {
        OtherUser user = getItem(position);
        for (CardViewHolder holder : holders) {
            // A holder counts only if it is bound to this same OtherUser object and its view still
            // has a parent. Otherwise the result is null.
            if (user != null && holder.getUser() == user && holder.view.getParent() != null) {
                return holder;
            }
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call inflates and binds a new card, which is why
        // holders are kept here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dating_card, parent, false);
        CardViewHolder holder = new CardViewHolder(view, listener);
        holder.bind(users.get(position), cardHeight);
        // Holders whose views have left the stack are dropped before the new one is added, so the
        // list stays limited to cards in view.
        holders.removeIf(h -> h.view.getParent() == null);
        holders.add(holder);
        return view;
    }
}
