/*
 * Keeps the tag view in step with the user held by an activity-scoped BlockViewModel:
 * showInterests redraws every value posted to its user LiveData. Additions come from the
 * autocomplete field, either as a picked suggestion or as typed text, and removals come from a
 * tag's delete click. Each of these disables actions, runs on BackgroundExecutor2 and posts its
 * outcome back through UiHandler.handler. interestList and interestNames are filled together, so a
 * tag's position matches its Interest. Creating the fragment also saves the main profile and
 * reloads the interests in the background.
 */
package app.fragment;

import app.executor.BackgroundExecutor2;
import app.ui.UiHandler;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import app.adapter.InterestsAdapter;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.view.DelayAutoCompleteTextView;
import ru.zendavex.view.TagGroup;

import app.viewmodels.blocks.BlockViewModel;

import app.api.ApiResult;
import app.tags.Interest;

import app.notify.KeyboardUtils;

import timber.log.Timber;

/**
 * Shows the user's interests as tags and adds or removes them through ApiClient off the main
 * thread.
 */
@AndroidEntryPoint
public class InterestsFragment extends HiltContextFragmentThird {
	/**
	 * Shared with the activity; its user LiveData is the path by which changes reach the tag view.
	 */
	private BlockViewModel viewModel;
	private View mainContainer;
	private TagGroup tagGroup;
	/**
	 * The same User object is posted again after each successful add or remove.
	 */
	private User user;

	public InterestsAdapter interestsAdapter;
	private DelayAutoCompleteTextView autoCompleteView;

	/**
	 * Holds the non-null interests in display order; index i here is tag i in the tag group.
	 */
	private List interestList = new ArrayList<>();
	private List interestNames = new ArrayList<>();

	private View interestContainer;

	private Interest selectedInterest;
	/**
	 * True while a delete is waiting on the server. A second delete click is ignored until the
	 * answer is handled.
	 */
	private boolean tagInProgress;

	/**
	 * Rebuilds both lists from the user, switches between the tag area and the empty stub, and
	 * then sets the tags. An empty or all-null interest list shows the stub.
	 */
	private void showInterests(User user) {
		setInterests(user.interestList);

		if (interestNames.isEmpty()) {
			interestContainer.setVisibility(View.GONE);
			View placeholder = rootView.findViewById(R.id.empty_interests_stub);
			placeholder.setVisibility(View.VISIBLE);
		} else {
			interestContainer.setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.empty_interests_stub).setVisibility(View.GONE);
		}

		tagGroup.setTags(interestNames);
	}

	@Override
	public void onNoInsets() {
	}

	@Override
	public String getTitle() {
		if (getActivity() != null) {
			return getString(R.string.str_profile_interests_title);
		}

		return null;
	}

	@Override
	public void refreshContent() {
		super.refreshContent();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewModel = new ViewModelProvider(requireActivity()).get(BlockViewModel.class);
		user = viewModel.getUser();

		// Runs once per fragment creation, before any view exists.
		saveInBackground();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.fragment_user_interests, null);

		mainContainer = rootView.findViewById(R.id.interest_main_container);
		interestContainer = rootView.findViewById(R.id.interest_container);

		tagGroup = rootView.findViewById(R.id.tag_group);
		autoCompleteView = rootView.findViewById(R.id.interest_auto_complete);

		// Observing with the view's lifecycle stops updates when the view is destroyed and
		// delivers the current user as soon as the view becomes active.
		viewModel.getUserLiveData().observe(getViewLifecycleOwner(), this::showInterests);

		tagGroup.setOnDeleteClickListener(this::onTagDeleteClick);
		// Pan mode keeps the focused field in view above the keyboard without resizing the layout.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		initViews();

		// swallow clicks on the container
		mainContainer.setOnClickListener(view -> {
		});

		// interestsAdapter is already set here, because attach runs injection before the view is
		// created.
		autoCompleteView.setAdapter(interestsAdapter);

		ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
		autoCompleteView.setLoadingIndicator(progressBar);
		autoCompleteView.setOnItemClickListener((parent, argView, position, id) -> onInterestSelected(parent, argView, position, id));

		autoCompleteView.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));

		return rootView;
	}

	/**
	 * A click is dropped while actions are blocked. Otherwise the delete starts, and actions stay
	 * blocked until its answer arrives.
	 */
	private void onTagDeleteClick(TagGroup.TagView tag) {
		if (!isActionAllowed()) {
			return;
		}
		removeTag(tag);
		setActionsEnabled(false);
	}

	private void onInterestSelected(AdapterView<?> adapterView, View view, int position, long id) {
		selectedInterest = (Interest) adapterView.getItemAtPosition(position);
		// This logging happens before the action check, so a blocked selection is still logged.
		Timber.tag("BaseFragment").d("interest from list= " + selectedInterest.toString() + " / " + selectedInterest.getId());

		if (!isActionAllowed()) {
			return;
		}

		// The text is cleared, the popup closed, the keyboard hidden and focus moved to the root,
		// so the field stops editing.
		submitInterest(selectedInterest);
		autoCompleteView.performCompletion();

		KeyboardUtils.hideKeyboard(getActivity(), 0);

		rootView.requestFocus();
		setActionsEnabled(false);

	}

	/**
	 * Any editor action turns the field's current text into a new Interest that carries only a
	 * name. Returning false lets the field's default action handling continue.
	 */
	private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (!isActionAllowed()) {
			return false;
		}

		selectedInterest = new Interest();
		selectedInterest.setName(view.getText().toString());
		submitInterest(selectedInterest);

		setActionsEnabled(false);

		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void submitInterest(Interest interest) {
		autoCompleteView.getText().clear();

		BackgroundExecutor2.execute(() -> checkAndAddInterest(interest));
	}

	public void removeTag(TagGroup.TagView tag) {
		// The tag's id is used as an index into interestList. An id of -1, an index past the end,
		// or a delete already running ends here without a request.
		if (tagInProgress || tag.getId() == -1 || tag.getId() >= interestList.size()) {
			return;
		}

		Interest interest = (Interest) interestList.get(tag.getId());
		int id = interest.getId();

		tagInProgress = true;
		BackgroundExecutor2.execute(() -> removeInterestAt(id, interest));
	}

	private void removeInterestAt(int id, Interest interest) {
		// Runs on the background executor, so the server call never holds up the main thread.
		ApiResult result = apiClient.deleteUserTag(0, id);
		// Cleared on the main thread whether or not the delete succeeded.
		UiHandler.handler.post(() -> {
			tagInProgress = false;
			if (result.success) {
				removeInterest(interest);
			} else {
				setActionsEnabled(true);
			}
		});
	}

	private void checkAndAddInterest(Interest interest) {
		// Runs on the background executor. A failed add skips the reload but still posts its
		// result, so actions are enabled again either way.
		ApiResult result = apiClient.addUserTag(interest);
		if (result.success) {
			// The user's list from the server holds the new interest with its id, which a removal sends.
			apiClient.loadUserInterests(user);
		}
		UiHandler.handler.post(() -> addInterestToUser(result, interest));
	}

	private void addInterestToUser(ApiResult result, Interest interest) {
		// The answer came: the screen takes the next action.
		setActionsEnabled(true);
		if (result.success) {
			// Posting the user again redraws the tags with the reloaded list. Analytics are logged
			// only on success.
			viewModel.getUserLiveData().postValue(user);

			Bundle b = new Bundle();
			b.putString("section", "interests");
			analytics.logEventWithParams("profile_info_ok", b);
		}
	}

	/**
	 * Replaces both lists in one pass. For example, [a, null, b] gives interestList [a, b] and
	 * names [a's name, b's name], so tag 1 maps to b.
	 */
	public void setInterests(List list) {
		interestList.clear();

		interestNames.clear();
		for (int i = 0; i < list.size(); i++) {
			Interest interest = (Interest) list.get(i);
			// Null entries are kept out of interestList and produce no tag.
			if (interest != null) {
				interestList.add(interest);
				interestNames.add(interest.getName());
			}
		}
	}

	/**
	 * Runs on the main thread after a successful delete. Removing the interest from the user's own
	 * list and posting the user again redraws the tags without a reload.
	 */
	private void removeInterest(Interest interest) {
		setActionsEnabled(true);
		user.interestList.remove(interest);
		viewModel.getUserLiveData().postValue(user);
	}

	private void saveUserProfile() {
		apiClient.saveMainProfile();
		// The profile names the interests only; the server's list gives their ids.
		apiClient.loadUserInterests(user);
	}

	/**
	 * Keeps both API calls off the main thread.
	 */
	private void saveInBackground() {
		BackgroundExecutor2.execute(this::saveUserProfile);
	}


}
