/*
 * Receives a vote's outcome: the full ApiResult, or the own_like string from a successful
 * response.
 */
package app.sympathy;

import app.api.ApiResult;

public interface VoteCallback {
    void onResult(ApiResult result);
    void onLikeRedirect(String like);
}
