/*
 * Shows the user's interests as removable tags and lets the user add more, either picked from
 * autocomplete suggestions or typed and submitted from the keyboard. Two parallel lists, one of
 * Interest objects and one of trimmed names, back the tags. A tag view's id is used as the index
 * into both lists, so they must keep the same length and order. Each add or remove calls the
 * account service in a background task and changes the lists and tags only in onPostExecute, after
 * the server answers ok. The owner passes in both lists through the setters before the view is
 * created, so the tags can be filled when onCreateView runs.
 */
package ru.zendavex.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.adapter.InterestAutoCompleteAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import app.tags.Interest;
import ru.zendavex.data.LPResponse;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.view.DelayAutoCompleteTextView;
import ru.zendavex.view.TagGroup;

public class UserInterestsFragment extends BaseFragment {

	/**
	 * Kept in step with nameList by index; removeInterest reads the server id at a tag's index
	 * here.
	 */
	private List<Interest> interestList = new ArrayList<Interest>();
	private List<String> nameList = new ArrayList<String>();

	private Interest interest;
	private View mainContainer;
	private TagGroup mTagGroup;
	private DelayAutoCompleteTextView interestAutoCompleteView;
	private View interestContainer;
	/**
	 * Set while a removal request is in flight, so a second delete is ignored until the reply
	 * arrives, whatever its result.
	 */
	private boolean isBusy;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		root = inflater.inflate(R.layout.fragment_user_interests, null);
		mainContainer = root.findViewById(R.id.interest_main_container);
		interestContainer = root.findViewById(R.id.interest_container);
		mTagGroup = (TagGroup) root.findViewById(R.id.tag_group);
		interestAutoCompleteView = (DelayAutoCompleteTextView) root.findViewById(R.id.interest_auto_complete);

		// With names, the tag group is filled from them; with an empty list the whole interest
		// container stays hidden until an add succeeds.
		if(nameList.size() > 0 && !nameList.isEmpty())
		{
			mTagGroup.setTags(nameList);
		}
		else
		{
			interestContainer.setVisibility(View.GONE);
		}

		mTagGroup.setOnDeleteClickListener(new TagGroup.OnDeleteClickListener() {
			@Override
			public void delete(final TagGroup.TagView tv) {

				// The click gate from the base fragment is closed after each accepted delete.
				// Later deletes that reach this check do nothing until the gate is opened again.
				if(isAllowItemClick()) {
					removeInterest(tv);
					setAllowItemClick(false);
				}
			}
		});

		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// Consumes clicks on the background
		mainContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		interestAutoCompleteView.setAdapter(new InterestAutoCompleteAdapter(getActivity()));
		interestAutoCompleteView.setLoadingIndicator((ProgressBar) root.findViewById(com.facebook.R.id.progress_bar));

		interestAutoCompleteView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Suggestions are Interest objects, and the chosen one is added as it is.
				interest = (Interest) parent.getItemAtPosition(position);
				Log.d(TAG, "interest from list= " + interest.toString() + " / " + interest.getId());

				if(isAllowItemClick()) {
					addInterest(interest);
					interestAutoCompleteView.performCompletion();

					LPApplication.getInstance().hideSoftKeyboard(getActivity(), 0);

					root.requestFocus();
					setAllowItemClick(false);
				}
			}
		});

		// Any editor action turns the typed text into a new Interest with only a name set;
		// addInterest then looks up its id on the server.
		interestAutoCompleteView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
					if(isAllowItemClick()) {
						Log.d(TAG, "interest new = " + v.getText());
						interest = new Interest();
						interest.setName(v.getText().toString());

						addInterest(interest);
						setAllowItemClick(false);
					}

				// Returning false leaves the editor's own handling of the action in place.
				return false;
			}
		});

		return root;
	}

	public void removeInterest(final TagGroup.TagView tv)
	{
		if(!isBusy)
		{
			// A tag id of -1, or one past the end of interestList, has no matching Interest, so no
			// request is sent.
			if(tv.getId() != -1 && tv.getId() < interestList.size()) {
				final int interestId = interestList.get(tv.getId()).getId();
				isBusy = true;

				new LPAsyncTask<Void, Void, LPResponse>(null) {

					@Override
					protected LPResponse doInBackground(Void... params) {
						LPResponse lpResponse = LPApplication.getInstance().getAccountService().removeUserInterest(0, interestId);
						return lpResponse;
					}

					@Override
					protected void onPostExecute(LPResponse lpResponse) {
						super.onPostExecute(lpResponse);

						if (lpResponse.ok) {
							mTagGroup.deleteTag(tv);
							Log.d(TAG, "nameList = " + String.valueOf(nameList));
							// With an int argument, List.remove drops by index, so the same
							// position leaves both lists; the tags are then re-rendered from the
							// shortened name list.
							nameList.remove(tv.getId());
							interestList.remove(tv.getId());
							mTagGroup.setTags(nameList);

							if (nameList.size() <= 0 || nameList.isEmpty()) {
								interestContainer.setVisibility(View.GONE);
							}
						}

						// Cleared on every reply, ok or not, so a failed removal can be tried
						// again.
						isBusy = false;
					}

				}.executeInThreadPool();
			}
		}
	}

	public void addInterest(final Interest interest)
	{
		new LPAsyncTask<Void, Void, LPResponse>(null) {

			@Override
			protected LPResponse doInBackground(Void... params) {
				LPResponse lpResponse = LPApplication.getInstance().getAccountService().addUserInterest(interest);
				// A new interest has id 0; its id comes from the user's list on the server, which a
				// removal sends.
				if (lpResponse.ok && interest.id == 0
						&& LPApplication.getInstance().getAccountService().loadUserInterests(null).ok) {
					// Matching is by trimmed name, ignoring case; if several entries match, the
					// last one's id is kept.
					for (Interest itm : LPApplication.getInstance().getAccountService().getUser().interestList) {
						if (itm != null && itm.name.trim().equalsIgnoreCase(interest.name.trim())) {
							interest.id = itm.id;
						}
					}
				}
				return lpResponse;
			}

			@Override
			protected void onPostExecute(LPResponse result) {
				super.onPostExecute(result);

				if (result.ok)
				{
					// A name already present (exact, case-sensitive match) is not added twice, but
					// the input is still cleared and the container shown.
					if(!nameList.contains(interest.name.trim())) {
						nameList.add(interest.name.trim());
						interestList.add(interest);
						mTagGroup.setTags(nameList);
					}

					interestAutoCompleteView.getText().clear();
					interestContainer.setVisibility(View.VISIBLE);
				}
			}
		}.executeInThreadPool();
	}

	/**
	 * Copies the items into the fragment's own list. setInterestNameList instead keeps the
	 * caller's list object, so adds and removals here change that same list.
	 */
	public void setInterestList(List<Interest> interestList)
	{
		this.interestList.clear();
		this.interestList.addAll(interestList);
	}

	public void setInterestNameList(List<String> nameList)
	{
		this.nameList = nameList;
    }

	@Override
	public void onBackEvent() {
		super.onBackEvent();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void cleanUp() {

	}

	@Override
	public String getActionBarTitle() {
		// Returns null when detached, because getString needs an attached context.
		if (getActivity() != null) {
			return getString(R.string.str_user_profile);
		}

		return null;
	}
}
