/*
 * Developer screen that switches the API server the app talks to. The URL field starts with the
 * last saved URL, or with LPApplication.apiBaseUrl when none is saved. Tapping a listed server
 * copies it into the field, and a row is checked whenever its text equals the field text exactly.
 * OK accepts a non-empty URL containing the REFERRER string followed by "/api/". It then saves the
 * URL, makes it the live base URL and, on a new thread, logs out and restarts at the login screen.
 * A switch separately stores whether broadcaster logins are shown.
 */
package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.net.ApiClient;
import app.photo.BaseFragment2;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.utill.Settings;

public class DevMenuFragment extends BaseFragment2
{
    public static final int BASE_INDEX = 0;
    private EditText editText;
    private String login;
	/**
	 * -1 means no row was picked; it becomes 0 when a saved URL exists and the tapped position
	 * after a tap. The checkmarks follow the field text, not this value.
	 */
	private int pos = -1;
	
	public DevMenuFragment()
    {
        isRoot = true;
    }
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		super.onCreateView(inflater, container, savedInstanceState);

		if(savedInstanceState != null && login == null)
		    login = savedInstanceState.getString("other_user_login");

		rootView = inflater.inflate(R.layout.fragment_dev_menu, null);
		
		rootView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v)
					{
					}
				});

		
		editText = rootView.findViewById(R.id.complain_text);
		
		ListView serverList = rootView.findViewById(R.id.complain_lv);
		
		
		// A null or empty saved URL falls back to the URL currently in memory.
		if (Settings.getLastBaseUrl() != null && !Settings.getLastBaseUrl().isEmpty())
        {
            pos = 0;
            editText.setText(Settings.getLastBaseUrl());
        }
		else
            editText.setText(LPApplication.apiBaseUrl);

		
		String items[] =  getResources().getStringArray(R.array.dev_server_list);

		final ServewrListAdapter adapter = new ServewrListAdapter(inflater, items);
                
                   serverList.setVerticalScrollBarEnabled(false);

                   serverList.setAdapter(adapter);
		
		serverList.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
        		@Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        		{
        		    // Taps are ignored whenever isActionAllowed returns false.
        		    if(!isActionAllowed())
        		        return;

                    String item = (String)adapter.getItem(position);

                    // The field is updated before notifying, because getView decides each
                    // checkmark by comparing against the field text.
                    editText.setText(item);

        		    pos = position;
                    adapter.notifyDataSetChanged();
            	}
            });

		SwitchCompat showLoginToggle = rootView.findViewById(R.id.toggle_show_login);
		
		// Shows the stored setting, and each toggle is written at once, independent of the OK
		// button.
		showLoginToggle.setChecked(LPApplication.getInstance().preferencesStore.getShowBroadcasterLogin());
		showLoginToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                LPApplication.getInstance().preferencesStore.setShowBroadcasterLogin(isChecked);
            }
        });
		
		Button ok = rootView.findViewById(R.id.complain_btn_ok);
		
		ok.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {

                if(!isActionAllowed())
                    return;

                String baseUrl = editText.getText().toString().trim();
            	
            	// Rejects an empty URL or one without the REFERRER resource followed by "/api/",
            	// with a toast; nothing is saved or changed in that case.
            	if (baseUrl.isEmpty() || !baseUrl.contains(getString(R.string.REFERRER) + "/api/"))
                {
                    LPApplication.getInstance().showToast("Неверный формат URL", Toast.LENGTH_LONG);
                    return;
                }
            	
            	LPApplication.hideSoftKeyboard(getActivity(), 0);
                // Persist the URL before the logout, so the next start uses it too.
                Settings.setLastBaseUrl(baseUrl);

                // Switches the base URL for the running process, alongside the persisted copy.
                LPApplication.apiBaseUrl = baseUrl;

                // The session of the old server ends; the login screen opens on the new one.
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ApiClient.getInstance().logout(null);
                        // NEW_TASK with CLEAR_TASK drops the existing back stack, so back cannot
                        // return to screens from the old server.
                        startActivity(LPApplication.getInstance().getLoginIntent()
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }).start();
            }
        });

        return rootView;
	}
	
	/**
	 * Caches a row's checkbox and URL label; it is stored as the row view's tag.
	 */
	private class Holder
	{
		ImageView checkbox;
		TextView urlText;
	}
	
	private class ServewrListAdapter extends BaseAdapter
	{
		private final String[] serverUrls;
		private final LayoutInflater mInflater;
		
		public ServewrListAdapter(LayoutInflater inflater, String[] items)
		{
	            super();
	            
	            this.mInflater = inflater;
	            this.serverUrls = items;
	    }
	 
	    @Override
	    public View getView(int position, View view, ViewGroup parent)
	    {
	    	Holder holder;
	    	
	    	String serverItem = (String) getItem(position);

	    	if (view == null)
	    	{
	            view = mInflater.inflate(R.layout.view_row_dev_server, parent, false);
	            
	            holder = new Holder();
	            holder.urlText = view.findViewById(R.id.complain_name);
	            holder.checkbox = view.findViewById(R.id.complain_checkbox);
	            view.setTag(holder);
	        }
	    	else
	    	{
                holder = (Holder) view.getTag();
            }
	 
	        holder.urlText.setText(serverItem);
	        
	        // Exact string match with the field, so any edit or extra character leaves every row
	        // unchecked.
	        if (editText.getText().toString().equals(serverItem))
	        	holder.checkbox.setVisibility(View.VISIBLE);
	        else
	        	holder.checkbox.setVisibility(View.INVISIBLE);
	        
	        return view;
	    }
	 
	    @Override
	    public int getCount() {
	        return serverUrls.length;
	    }
	 
	    @Override
	    public Object getItem(int location) {
	        // Positions at or past the array length yield null instead of throwing.
	        return location < getCount() ? serverUrls[location] : null;
	    }
	 
	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	}

	
	public void setLogin(String login)
	{
		this.login = login;
	}

    public void cleanUp()
    {
    	
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Saved only when set, under the same key onCreateView restores from.
        if(login != null)
            outState.putString("other_user_login", login);
    }

	@Override
	public String getTitle() {
		// Returns null while detached from an activity.
		if (getActivity() != null)
		{
			return "Dev menu";
		}
		return null;
	}
	
	public View getRoot()
	{
		return rootView;
	}
}
