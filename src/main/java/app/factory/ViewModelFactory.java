package app.factory;

import android.content.Context;

import javax.inject.Inject;

import app.adapter.TopStreamersAdapter;
import app.livestream.TopStreamersFragment;

import app.loader.DataLoader;
import app.net.ApiClient;

/**
 * Makes the list screens' loaders with the app's ApiClient.
 */
public class ViewModelFactory {

    private final ApiClient apiClient;

    @Inject
    public ViewModelFactory(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** The loader of the a-look list of this type. */
    public DataLoader createLoader(int type) {
        return new DataLoader(apiClient, type);
    }

    /** The adapter of a top streamers list of this type. */
    public TopStreamersAdapter create(Context context, int type, TopStreamersFragment fragment) {
        return new TopStreamersAdapter(context, type, fragment);
    }
}
