/*
 * Callback contract receiving a result list through onResults and an ApiResult through onQuery.
 */
package search.listener;

import app.api.ApiResult;

import java.util.List;

public interface ResultListener {
    void onResults(List results);
    void onQuery(ApiResult result);
}
