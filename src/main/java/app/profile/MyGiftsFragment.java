/*
 * Shows one user's photos as a paged list in a vertical RecyclerView. onCreateView inflates the
 * layout, reads the user id from the arguments, and builds a PhotoListViewModel through
 * PhotoViewModelFactory with an EventLogger scoped to that user. It gets the adapter from the
 * injected ViewModelFactory and feeds it each PagingData the view model emits, tied to the view
 * lifecycle so observation ends with the view. Both injected fields are dereferenced in
 * onCreateView, so injection must have completed before the view is created.
 */
package app.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import app.adapters.PhotoAdapter;
import app.events.EventLogger;
import app.factory.ViewModelFactory;
import app.photos.paging.PhotoDiffCallback;
import app.photos.paging.PhotoListViewModel;
import app.photos.paging.PhotoViewModelFactory;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zendavex.app.R;

@AndroidEntryPoint
public class MyGiftsFragment extends BaseHiltFragment {
    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public EventLogger eventLogger;

    private String userId;
    private PhotoListViewModel viewModel;
    /**
     * Handed to the adapter as its page size; nothing in this class changes it from 1.
     */
    private int pageSize = 1;
    /**
     * Cleared after each page is submitted; no code in this class sets it to true.
     */
    private boolean shouldRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent means the layout_* attributes on the layout's root element
        // are not applied.
        rootView = inflater.inflate(R.layout.fragment_my_gifts, null);
        // The user whose gifts these are, as the opener passes it; none means the signed-in user.
        userId = getArguments() != null ? getArguments().getString("login") : null;
        {
            // The view model is created directly through the factory on each view creation, with
            // the logger scoped to userId, which is null when the fragment has no arguments.
            viewModel = new PhotoViewModelFactory(eventLogger.forUser(userId), getViewLifecycleOwner())
                    .create(PhotoListViewModel.class);
            RecyclerView recyclerView = rootView.findViewById(R.id.gifts_list);
            recyclerView.setItemAnimator(null);
            // The adapter comes from the injected factory, built around the photo diff callback
            // that decides which items changed between submissions.
            PhotoAdapter adapter = viewModelFactory.create(new PhotoDiffCallback());
            adapter.setPageSize(pageSize);
            viewModel.getPhotos().observe(getViewLifecycleOwner(), new Observer<PagingData>() {
                @Override
                public void onChanged(PagingData list) {
                    Log.d("TEST", "submit PagedList:" + list.toString());
                    // Submission is tied to the view lifecycle, the same one used by the observer.
                    adapter.submitData(getViewLifecycleOwner().getLifecycle(), list);
                    shouldRefresh = false;
                }
            });

            recyclerView.setAdapter(adapter);
            // Tells the RecyclerView its size does not depend on adapter contents, so item changes
            // do not force a full relayout.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        }


        return rootView;
    }

    @Override
    public String getScreenName() {
        // getString needs an attached context, so a detached fragment returns null instead of
        // throwing.
        if (getActivity() != null) {
            return getString(R.string.str_other_user_profile_gifts);
        }
        return null;
    }

    @Override
    public void onLayoutReady() {

    }
}
