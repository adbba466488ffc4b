/*
 * Callback from a paged view reporting the current page index and the page count.
 */
package app.ui.trial;

public interface PageScrollListener {
    void onPositionChanged(int pos, int maxPage);
}
