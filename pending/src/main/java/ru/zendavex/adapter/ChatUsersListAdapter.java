/*
 * Builds chat-partner rows for a MessagesFragment list from OtherUser entries, each with
 * fling-to-delete state, an unread badge, a relative time, the last message and a circular avatar.
 * Each row registers with a weakly held FlingTouchInterceptView and reports delete-button touches
 * back through onDeleteButtonTouch. That method marks all registered rows for removal and asks the
 * fragment to remove the user. Tapping a row passes the fragment's click gate and a chat
 * permission check before opening the chat. The views list is padded with nulls so it is never
 * shorter than mUsers.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.activeandroid.sebbia.query.Select;
import com.readystatesoftware.viewbadger.BadgeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.ChatMessage;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.MessagesFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.view.FlingListItemView;
import ru.zendavex.view.FlingListItemView.OnDeleteButtonTouch;
import ru.zendavex.view.FlingTouchInterceptView;

public class ChatUsersListAdapter extends BaseAdapter implements IAddData<OtherUser>, OnDeleteButtonTouch{
	private static final String TAG = "ChatUsersListAdapter";
	private Context mContext;
    /**
     * Shared with the caller by reference: getItems returns this same list, and removeItem and
     * addData change it in place.
     */
    private ArrayList<OtherUser> mUsers;
    private MessagesFragment parentFragment;
    /**
     * Held weakly so the adapter does not keep the intercept view alive; each use checks get() for
     * null.
     */
    private WeakReference<FlingTouchInterceptView> touchInterceptorView;
    private final LayoutInflater mInflater;
    private int avatarSize;
    
    /**
     * One slot per user, kept filled with nulls; onDeleteButtonTouch empties it.
     */
    public ArrayList<WeakReference<View>> views = new ArrayList<WeakReference<View>>();
	/**
	 * Position of the row currently in delete mode, or -1 when there is none; getView restores
	 * that row's delete state when it is rebuilt.
	 */
	public int activeDeleteModePosition = -1;
    private class Holder {
        TextView name;
        TextView message;
        ImageView online;
        ImageView img;
        TextView userDeletedMark;
        BadgeView badge;
        TextView messageTime;
        FlingListItemView flingView;
        View flingeContainer;
    }
    
    public ChatUsersListAdapter(Context context, ArrayList<OtherUser> users, Fragment fragment, FlingTouchInterceptView touchInterceptorView) {
        mContext = context;
        mUsers = users;
        // The fragment must be a MessagesFragment, or this cast throws ClassCastException.
        this.parentFragment = (MessagesFragment)fragment;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        for(int i=0; i<mUsers.size(); i++){
			views.add(null);
		}
		
        this.touchInterceptorView = new WeakReference<FlingTouchInterceptView>(touchInterceptorView);
        
        avatarSize = LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
    }
    
    public ArrayList<OtherUser> getItems() {
    	return mUsers;
    }
    
    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public OtherUser getItem(int position) {
    	// Returns null for an empty list or a position past the end.
    	if (getCount()==0) {
    		return null;
    	}
        return position < getCount() ? mUsers.get(position) : null;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        
    	final Holder holder;
    	final OtherUser user = getItem(position);
        
    	// A missing user leaves convertView as it was passed, and the final return substitutes an
    	// empty LinearLayout when that is null.
    	if (user == null) {
    		
    	} else { 
	        if(position >= this.getCount()){
	        	this.getCount();
			}
			
	        // Pads views with nulls so it is never shorter than mUsers.
	        while(views.size() < mUsers.size()){
	    		views.add(null);
	    	}
	        
	    	{
	    		
	        // A new row is inflated on every call regardless of convertView, with the parent
	        // supplying layout params and no attach.
	        convertView = mInflater.inflate(R.layout.view_row_chat_users_list, parent, false);
	        
	        holder = new Holder();
	        holder.name = (TextView)convertView.findViewById(R.id.view_row_chat_users_list_tv_name);
	        holder.message = (TextView)convertView.findViewById(R.id.view_row_chat_users_list_tv_message);
	        holder.online = (ImageView)convertView.findViewById(R.id.online);
	        holder.img = (ImageView)convertView.findViewById(R.id.view_row_chat_users_list_iv_avatar);
	        holder.userDeletedMark = (TextView)convertView.findViewById(R.id.user_is_deleted);
	        holder.badge = (BadgeView)convertView.findViewById(R.id.msg_indicator);
	        holder.messageTime = (TextView) convertView.findViewById(R.id.messageTime);
	        holder.flingView = (FlingListItemView) convertView.findViewById(R.id.fling_msg_list_element_root);
	        holder.flingeContainer = convertView.findViewById(R.id.flinge_container);
	        convertView.setTag(holder);
	        
	        // Each new row is added to the intercept view's listeners, which onDeleteButtonTouch
	        // later marks for removal.
	        if(touchInterceptorView.get() != null){
	        	touchInterceptorView.get().addTouchListener((ViewGroup)convertView);
	        }
	        // The listener is bound with this row's position, which onDeleteButtonTouch receives
	        // to find the user.
	        holder.flingView.addOnDeleteButtonTouchListener(position, this);
	        if(activeDeleteModePosition != position){//reset contacts view state
	        	holder.flingView.resetViewState(holder.flingeContainer, false, true, false);
	        } else{//set Selected view state and deleteModeisActive for listview and all list item view
	        	if(touchInterceptorView.get() != null){
	        		// Rebuilding the active row also puts the intercept view back into delete
	        		// mode.
	        		touchInterceptorView.get().deleteModeIsActive = true;		        	
	        	}
	        	holder.flingView.deleteModeIsActive = true;
	        	
	        	//If there is some cell in delete mode, needs to keep isFlinged=true 
	        	//for other list items to avoid changes in delete mode state
	        	holder.flingView.isFlinged = true;
	        	
	        	//hack to set Selected state if user return to the listView
	        	holder.flingView.resetViewState(holder.flingeContainer, false, false, false);
	        }
	        
	        user.getLocationName(LPApplication.getInstance());
	        
	        try {
	        	// Age is appended only for non-anonymous users aged 18 or more, e.g. the name
	        	// followed by ", 25"; otherwise only the name shows.
	        	holder.name.setText(user.name+((user.isAnonymousUser || user.age < 18 ? "" : ", "+user.age)));
	        	
	        	// An unread count above zero shows a red badge with the count and an off-white row
	        	// background; otherwise the badge is hidden but keeps its space, and the row is
	        	// white.
	        	if(user.newmessage > 0){
	        		holder.badge.setVisibility(View.VISIBLE);
	        		holder.badge.setBadgeBackgroundColor(0xFFFF4444);
	        		holder.badge.setText(String.valueOf(user.newmessage));
	        		
	            	holder.flingeContainer.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
	        	} else {
	        		holder.badge.setVisibility(View.INVISIBLE);
	        		
	        		RelativeLayout rl = (RelativeLayout)convertView.findViewById(R.id.fling_msg_list_element_root);
	            	holder.flingeContainer.setBackgroundColor(Color.WHITE);
	        	}
	        	
	        	// The online status is shown only when the signed-in account's user has isStar
	        	// set.
	        	if(LPApplication.getInstance().getAccountService().getUser().isStar){
		        	holder.online.setImageResource(user.getUserOnlineStatusResId(true));
		        	holder.online.setBackgroundResource(user.online ? R.drawable.round_online_icon_background : R.drawable.round_offline_icon_background);
		        	holder.online.setVisibility(View.VISIBLE);
	        	} else {
	        		holder.online.setVisibility(View.GONE);
	        	}
	        	
	        	
	        	String messageText = user.lastMessage;
	        	// When the user has no cached last message, the stored OtherUser with the same uid
	        	// is looked up, and its newest ChatMessage by timestamp supplies the text.
	        	if (messageText == null || messageText.isEmpty()){
		        	// получаем самое последнее сообщение чата, которое == последнее активное сообщение
		        	// после загрузки json
		        	OtherUser tempUser = new Select().from(OtherUser.class).where("uid = ?", user.uid).executeSingle();
	       			if (tempUser != null){
	        			ChatMessage lastMessage = new Select().from(ChatMessage.class).where("otherUser = ?", tempUser.getId()).limit(1).orderBy("timestamp DESC").executeSingle();
		       			if (lastMessage != null){
		       				messageText = lastMessage.message;
		       			}
	       			}
	        	}
	        	
	        	// The relative time is rendered through Html.fromHtml; a non-positive time hides
	        	// the label but keeps its space.
	        	if(user.lastMessageTime > 0){
		        	String relativeTime = LPApplication.getInstance().getRelativeTime(user.lastMessageTime);
		        	holder.messageTime.setText(Html.fromHtml(relativeTime));
		        	holder.messageTime.setVisibility(View.VISIBLE);
	        	} else {
	        		holder.messageTime.setVisibility(View.INVISIBLE);
	        	}
	        	
	        	// For a user that is itself stored, its newest stored message replaces whatever
	        	// text was chosen above.
	        	if(user.getId() != null){
	        		ChatMessage lastMessage = new Select().from(ChatMessage.class).where("otherUser = ?", user.getId()).limit(1).orderBy("timestamp DESC").executeSingle();
	       			if (lastMessage != null){
	       				messageText = lastMessage.message;
	       			}
	        	}
	        	
	        	// Message HTML is reduced to plain text, and null becomes an empty string.
	        	holder.message.setText(messageText == null ? "" : Html.fromHtml(messageText).toString());
	
	        	if (user.isDeleted()) {
	        		holder.online.setVisibility(View.GONE);
	        		holder.userDeletedMark.setVisibility(View.VISIBLE);
	        		// Clearing avatarURL on the shared user object makes the avatar loader run
	        		// without a URL for deleted users.
	        		user.avatarURL = "";
	        		ImageLoaderHelper.getInstance().setCircleAvatar(user, holder.img, true, avatarSize, avatarSize, null, true, 300, null, null);
	        	} else {
	        		holder.userDeletedMark.setVisibility(View.GONE);
	        		ImageLoaderHelper.getInstance().setCircleAvatar(user, holder.img, true, avatarSize, avatarSize, null, true, 300, null, null);
	        	}
	        	
	        	
			} catch (Exception e) {
				// Any failure while binding is logged, and the partly bound row is still returned.
				Log.e(TAG, "", e);
			}
	        
	        holder.flingeContainer.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Clicks pass only while the fragment allows item clicks; opening a chat then
					// turns that flag off, which blocks further opens until it is set back.
					if(parentFragment != null && parentFragment.isAllowItemClick()){
						// Users not permitted to chat without Live get the Live offer instead of
						// the chat.
						if(!LPApplication.getInstance().getAccountService().getUser().chatWithoutLiveIsAllow()){
							UserHomeActivity.getInstance().showGetLive();
							return;
						}
						
						parentFragment.openChat(user);
						parentFragment.setAllowItemClick(false);
					}
					
				}
			});
	    	}
    	}
        
        // fall back to an empty view when no item view was produced
        return convertView != null ? convertView : new LinearLayout(mContext);
    }

	@Override
	public void onDeleteButtonTouch(int position) {
    	
    	// Empties views, then, holding the markToRemove lock, refills markToRemove with every
    	// ViewGroup registered with the intercept view, so all current rows are marked for
    	// removal.
    	views.clear();
    	
    	if(touchInterceptorView.get() != null){
	    	synchronized (touchInterceptorView.get().markToRemove) {
	        	touchInterceptorView.get().markToRemove.clear();
	        	for(ViewGroup vg : touchInterceptorView.get().getListenersList().keySet()){
	    			touchInterceptorView.get().markToRemove.put(vg, vg);
	        	}
			}
    	}
    	
    	// The user at the touched position is passed to the fragment for removal; positions with
    	// no user are ignored.
    	if(parentFragment != null && getItem(position) != null) {
			parentFragment.removeUser(getItem(position));
		}
	}
	
	/**
	 * Removes only the first user whose login equals the given one; nothing changes when none
	 * matches.
	 */
	public void removeItem(String login) {
		int ind = -1;

		for(int i = 0; i < mUsers.size(); i++) {
			if(mUsers.get(i).login.equals(login)) {
				ind = i;
				break;
			}
		}
		
		if(ind > -1)
			mUsers.remove(ind);
	}

	@Override
	public void addData(Collection<? extends OtherUser> data) {
		// Appends the users and adds one null view slot per new user to keep views aligned with
		// mUsers.
		mUsers.addAll(data);
		
		for(int i=0; i<data.size(); i++){
			views.add(null);
		}
	}
}
