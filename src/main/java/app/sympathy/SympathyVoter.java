/*
 * Sends a sympathy vote to the API on the background executor and reports back through a
 * VoteCallback posted to MainHandler's handler. The parameters are the setLikes string followed by
 * two integers, and any past the third are ignored. The three public fields must be set, as
 * SympathyVoterInjector does, before voting.
 */
package app.sympathy;

import android.util.Log;

import app.api.ApiResult;
import app.attrs.BackgroundExecutor;
import app.net.ApiClient;
import app.textwatch.MainHandler;

public class SympathyVoter {

    private static final String TAG = "e";

    public BackgroundExecutor executor;
    public ApiClient apiClient;
    public MainHandler handler;


    private void performVote(String[] parameters, VoteCallback callback) {
        // A non-numeric second or third parameter throws NumberFormatException inside the executor
        // task, and no callback runs.
        ApiResult res = apiClient.setLikes(parameters[0], Integer.valueOf(parameters[1]), Integer.valueOf(parameters[2]));
        if (res.success && callback != null) {
            // A success whose JSON holds own_like goes to onLikeRedirect; optString gives null
            // when the key is absent, so onResult runs instead.
            String ownLike = res.json.optString("own_like", null);
            handler.handler.post(() -> {
                if(ownLike != null) callback.onLikeRedirect(ownLike);
                else callback.onResult(res);
            });
        } else if(callback != null){
            handler.handler.post(() -> callback.onResult(res));
        }
    }

    public void voteSympathy(VoteCallback callback, String... parameters) {
        // Null or fewer than three parameters are logged and dropped; the callback is never called.
        if(parameters == null || parameters.length < 3){
            Log.e(TAG, "voteSympathy: wrong parameters");
            return;
        }
        executor.execute(()->{
            performVote(parameters, callback);
        });
    }
}
