/*
 * Callback contract: countResults turns a result list into an int, and onQuery receives an
 * ApiResult.
 */
package search.listener;

import app.api.ApiResult;

import java.util.List;

public interface CountListener {
    int countResults(List results);

    void onQuery(ApiResult result);
}
