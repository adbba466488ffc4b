package app.factory;

import android.content.Context;

import javax.inject.Inject;

import app.adapter.TopStreamersAdapter;
import app.livestream.TopStreamersFragment;

import app.loader.DataLoader;
import app.photo.BaseFragment2;
import app.profile.MyProfileFragment2;
import sympathy.SympathyFragment;
import app.net.ApiClient;
import app.adapters.PhotoAdapter;
import app.photos.paging.PhotoDiffCallback;

/**
 * Makes the list screens' loaders with the app's ApiClient.
 */
public class ViewModelFactory {

    private final ApiClient apiClient;

    @Inject
    public ViewModelFactory(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** The own profile tab. */
    public BaseFragment2 createMyProfileFragment() {
        return new MyProfileFragment2();
    }

    /** The likes screen (who liked the user), opened from the given place. */
    public BaseFragment2 createSympathyFragment(String from) {
        SympathyFragment fragment = new SympathyFragment();
        fragment.setMode(5);
        return fragment;
    }

    /** The loader of the a-look list of this type. */
    public DataLoader createLoader(int type) {
        return new DataLoader(apiClient, type);
    }

    /** The adapter of a top streamers list of this type. */
    public TopStreamersAdapter create(Context context, int type, TopStreamersFragment fragment) {
        return new TopStreamersAdapter(context, type, fragment);
    }

    /** The gifts list's adapter, its rows told apart by the callback. */
    public PhotoAdapter create(PhotoDiffCallback diffCallback) {
        return new PhotoAdapter(diffCallback);
    }
}
