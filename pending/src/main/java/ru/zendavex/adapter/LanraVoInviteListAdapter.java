/*
 * Lists LanraVo entries, each row showing a title and an invite button. A tap is honoured only
 * while the parent LanraVoInviteFragment allows item clicks. It first calls the activity's
 * onBackPressed. It then runs an LPAsyncTask that sends a chat invite through the account service,
 * choosing the call by the parent's mode. Once the reply arrives, a success or error toast is
 * shown and the click flag is cleared. A list of weak view references is padded with nulls to keep
 * its length in step with the entries.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LanraVo;
import ru.zendavex.data.LPResponse;
import ru.zendavex.ui.LanraVoInviteFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.utill.LPAsyncTask;

public class LanraVoInviteListAdapter extends BaseAdapter implements IAddData<LanraVo> {
    private static final String TAG = "LanraVoListAdapter";

    private Context mContext;
    private final LayoutInflater mInflater;
    private ArrayList<LanraVo> lanraVoList;
    /**
     * This list is padded with null slots so that its size never falls below the entry count,
     * whoever grew the list.
     */
    private ArrayList<WeakReference<View>> views = new ArrayList<>();
    private LanraVoInviteFragment parentFragment;

    public LanraVoInviteListAdapter(Context context, ArrayList<LanraVo> lanraVoList, LanraVoInviteFragment parentFragment) {
        mContext = context;
        this.lanraVoList = lanraVoList;
        this.parentFragment = parentFragment;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One empty slot is added for each entry already present.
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
        // Returns null for an empty list or a position past the end.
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
        TextView title;
        TextView inviteChatButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final LanraVo lanraVo = getItem(position);

        if (position >= getCount()) {
            position = getCount() - 1;
        }

        // This tops up the view slots when entries were added to the shared list directly, not
        // through addData.
        while (views.size() < lanraVoList.size()) {
            views.add(null);
        }

        // A new row is inflated every time
        convertView = mInflater.inflate(R.layout.view_row_geo_chat_invite_list_item, parent, false);
        // Every call builds a fresh row and holder, ignoring the recycled convertView. The tag is
        // set but never read in this class.
        Holder holder = new Holder();

        holder.title = (TextView) convertView.findViewById(R.id.geo_chat_invite_title);
        holder.inviteChatButton = (TextView) convertView.findViewById(R.id.geo_chat_invite_button);

        convertView.setTag(holder);

        holder.title.setText(lanraVo.title);

        // The listener captures this row's entry, so the invite names this row's chat_id.
        holder.inviteChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parentFragment != null && parentFragment.isAllowItemClick()) {
                    // The current screen is closed before the request starts; the reply is handled
                    // through the toast only.
                    UserHomeActivity.getInstance().onBackPressed();

                    new LPAsyncTask<Void, Void, LPResponse>(null) {
                        @Override
                        protected LPResponse doInBackground(Void... params) {
                            // mode 0: invite sent from a geo chat message
                            if (parentFragment.getMode() == 0) {
                                LPApplication.sendGoogleAnalyticsEvent("event", "application", "send_gc_invite_from_lanravo", null);
                                return LPApplication.getInstance().getAccountService().lanraVoInviteChatFromLanraVo(parentFragment.getLanraVoMessage().parentLanraVo.chat_id, parentFragment.getLanraVoMessage().user_id, lanraVo.chat_id);
                            } else {
                                LPApplication.sendGoogleAnalyticsEvent("event", "application", "send_gc_invite_from_messages", null);
                                return LPApplication.getInstance().getAccountService().lanraVoInviteChatFromMessages(lanraVo.chat_id, parentFragment.getInvitedOtherUser().login);
                            }
                        }

                        @Override
                        protected void onPostExecute(LPResponse lpResponse) {
                            super.onPostExecute(lpResponse);
                            // On success the adapter also calls notifyDataSetChanged() to redraw
                            // its rows.
                            if (lpResponse.ok) {
                                LPApplication.getInstance().showToast(R.string.str_geo_chat_invite_request_ok);
                                notifyDataSetChanged();
                            } else {
                                LPApplication.getInstance().showToast(R.string.str_geo_chat_invite_request_err);
                            }
                            // The flag is cleared on both success and failure, and only after the
                            // reply arrives.
                            parentFragment.setAllowItemClick(false);
                        }
                    }.executeInThreadPool();
                }
            }
        });

        return convertView;
    }

    @Override
    public void addData(Collection<? extends LanraVo> newData) {
        // One null view slot is added per new entry, so 3 entries plus 2 new ones leave both lists
        // at size 5. The list view is not notified here.
        lanraVoList.addAll(newData);
        for (int i = 0; i < newData.size(); i++) {
            views.add(null);
        }
    }
}
