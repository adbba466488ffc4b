// Replacement for the Paginate library (not served): how many grid columns the loading row spans.
package com.paginate.recycler;

public interface LoadingListItemSpanLookup {
    int getSpanSize();
}
