/*
 * Lets the user file a complaint about another user, identified by the login set through setLogin
 * or restored from saved state. A list of reasons comes from a string array, and tapping a row
 * stores its position in pos. The adapter then redraws so that only that row shows its checkbox.
 * The OK button refuses to send when the free-text reason is chosen with an empty text field.
 * Otherwise it runs a background task that sends the login, the one-based reason number and the
 * trimmed text, then closes the screen on success or shows the server's error as a toast.
 */
package ru.zendavex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.utill.LPAsyncTask;

public class ComplainsFragment extends BaseFragment
{
    /**
     * Zero-based list position of the reason that needs typed text; the OK handler compares pos
     * against it.
     */
    public static final int OTHER_INDEX = 7;
    private EditText editText;
    private String login;
	/**
	 * Starts on the free-text reason, so a fresh screen shows that row checked and refuses to send
	 * until text is typed or another row is tapped.
	 */
	private int pos = OTHER_INDEX;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		super.onCreateView(inflater, container, savedInstanceState);

		// A login already set by setLogin wins; saved state only fills it when the fragment was
		// recreated without one.
		if(savedInstanceState != null && login == null)
		    login = savedInstanceState.getString("other_user_login");

		root = inflater.inflate(R.layout.fragment_complain, null);
		
		// A click listener makes the root clickable, so taps on its empty areas are consumed here
		// instead of reaching views behind the fragment.
		root.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v)
					{
					}
				});
	
		UserHomeActivity.getInstance().getSupportActionBar().show();

		UserHomeActivity.currentInflatedRoot = root;
		UserHomeActivity.getInstance().recreateMenuIndicator();
		
		editText = (EditText) root.findViewById(R.id.complain_text);
		
		ListView lv = (ListView) root.findViewById(R.id.complain_lv);
		
		String items[] =  getResources().getStringArray(R.array.complains);

		// The adapter reads the fragment's pos directly, so changing pos and notifying is all it
		// takes to move the checkmark.
		final ComplainsAdapter adapter = new ComplainsAdapter(inflater, items);
                
                   lv.setVerticalScrollBarEnabled(false);

                   lv.setAdapter(adapter);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
        		@Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        		{
                    // Records the choice, then redraws every row so the checkbox leaves the old
                    // row and shows on this one.
                    pos = position;
                    adapter.notifyDataSetChanged();
            	}
            });
		
		Button ok = (Button) root.findViewById(R.id.complain_btn_ok);
		
		ok.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {

            	// Выбран пункт «Другое», но текст не введён
            	if (pos == OTHER_INDEX && editText.getText().toString().trim().length() == 0)
            		return;
            	
            	LPApplication.hideSoftKeyboard(getActivity(), 0);
            	
                // pos is handed in as the task argument, so the reason sent is the one chosen when
                // OK was pressed, even if another row is tapped while the request runs.
                new LPAsyncTask<Integer, Void, LPResponse>(getActivity())
                {
                    private int position;

                    @Override
                    protected void onPreExecute()
                    {
                        showDialog = false;
                        setCancelable(false);
                        super.onPreExecute();
                    }

                    @Override
                    protected LPResponse doInBackground(Integer... args)
                    {
                        position = args[0];
                        
                        String otherText = editText.getText().toString().trim();
                        
                        // The server numbering is one-based. Tapping the first row sends 1, and
                        // the free-text reason at position 7 sends 8. The text is sent with every
                        // reason and may be empty.
                        LPResponse response = LPApplication.getInstance().getAccountService().complain(login, position+1, otherText);
                        
                        return response;
                    }

                    @Override
                    protected void onPostExecute(LPResponse result)
                    {
                        super.onPostExecute(result);
                        
                        // On success the screen closes through the activity's back handling, but
                        // only while the fragment is still attached.
                        if (result.ok)
                        {
                            if (getActivity() != null)
                            {
                                getActivity().onBackPressed();
                            }
                        }
                        else
                        {
                            LPApplication.getInstance().showToast(result.strErr.toString(), Toast.LENGTH_LONG);
                        }

                    }
                }.executeInThreadPool(pos);
            }
        });
           return root;
	}
	
	/**
	 * Caches a row's checkbox and label so recycled rows skip findViewById; it is stored as the
	 * row view's tag.
	 */
	private class Holder
	{
		ImageView checkbox;
		TextView complainText;
	}
	
	private class ComplainsAdapter extends BaseAdapter
	{
		private final String[] complainsReasonsList;
		private final LayoutInflater mInflater;
		
		public ComplainsAdapter(LayoutInflater inflater, String[] items)
		{
	            super();
	            
	            this.mInflater = inflater;
	            this.complainsReasonsList = items;
	    }
	 
	    @Override
	    public View getView(int position, View view, ViewGroup parent)
	    {
	    	Holder holder;
	    	
	    	String complainReasonItem = (String) getItem(position);
	    	
	        // A null view means no row is available for recycling, so a new one is inflated and
	        // tagged with its holder. Otherwise the existing holder is reused.
	        if (view == null) {
	            View vi = mInflater.inflate(R.layout.view_row_complain, parent, false);
	            view = vi;
	            
	            holder = new Holder();
	            holder.complainText = ((TextView) view.findViewById(R.id.complain_name));
	            holder.checkbox = (ImageView) view.findViewById(R.id.complain_checkbox);
	            view.setTag(holder);
	        } else {
                holder = (Holder) view.getTag();
            }
	 
	        holder.complainText.setText(complainReasonItem);
	        
	        // INVISIBLE rather than GONE keeps the checkbox's space, so row text does not shift as
	        // the selection moves.
	        if (pos == position)
	        	holder.checkbox.setVisibility(View.VISIBLE);
	        else
	        	holder.checkbox.setVisibility(View.INVISIBLE);
	        
	        return view;
	    }
	 
	    @Override
	    public int getCount() {
	        return complainsReasonsList.length;
	    }
	 
	    @Override
	    public Object getItem(int location) {
	        // Positions at or past the array length yield null instead of throwing.
	        return location < getCount() ? complainsReasonsList[location] : null;
	    }
	 
	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	}

	
	/**
	 * Sets whose complaint this is. Call it before the view is created, because onCreateView only
	 * restores the login from saved state when it is still null.
	 */
	public void setLogin(String login)
	{
		this.login = login;
	}

    @Override
    public void cleanUp()
    {
    	
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        
        // Saved only when known; onCreateView reads it back under the same key.
        if(login != null)
            outState.putString("other_user_login", login);
    }

	@Override
	public String getActionBarTitle() {
		// getString needs an attached fragment, so a detached one returns null for its title.
		if (getActivity() != null)
		{
			return getString(R.string.str_manage_user_complain);
		}
		return null;
	}
	
	public View getRoot()
	{
		return root;
	}
}
