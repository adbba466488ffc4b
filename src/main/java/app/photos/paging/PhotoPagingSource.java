/*
 * Loads pages of PhotoItem from PhotoRepository for the Paging library. Each load sets the
 * repository's page from the key, runs loadPhotos on a single-use background thread, and turns the
 * list into a Page whose next key comes from the repository. No page has a previous key, so paging
 * only moves forward.
 */
package app.photos.paging;

import androidx.paging.ListenableFuturePagingSource;
import androidx.paging.PagingState;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import model.PhotoItem;
import repository.PhotoRepository;

public class PhotoPagingSource extends ListenableFuturePagingSource<Integer, PhotoItem> {
    /**
     * Holds the last requested page and is overwritten by each load.
     */
    private int currentPage = 0;

    private PhotoRepository repository;

    public PhotoPagingSource(PhotoRepository repository) {
        this.repository = repository;
}

    private LoadResult<Integer, PhotoItem> toLoadResult(ArrayList photos){
        // Next key only while the repository reports more pages
        return new LoadResult.Page(
                photos,
                null,
                this.repository.hasNextPage() ? this.repository.getNextPage() : null,
                LoadResult.Page.COUNT_UNDEFINED,
                LoadResult.Page.COUNT_UNDEFINED
        );
    }

    @Override
    public ListenableFuture<LoadResult<Integer, PhotoItem>> loadFuture(LoadParams<Integer> loadParams){
        Integer nextPage = loadParams.getKey();
        // The first load passes a null key, which maps to page 0.
        if (nextPage == null){
            currentPage = 0;
        }else {
            currentPage = nextPage;
        }

        // Set on the calling thread before the background load starts, since loadPhotos itself is
        // given no page.
        this.repository.setPage(currentPage);

        // A new single-thread executor is made per load. The task shuts it down as it starts,
        // which lets that task finish but refuses any further work.
        ListeningExecutorService service = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());

        return Futures.transform(
                service.submit(new Callable<ArrayList>() {
                    @Override
                    public ArrayList call(){
                        service.shutdown();
                        return PhotoPagingSource.this.repository.loadPhotos(null);
                }
                }),
                photos -> toLoadResult(photos),
                MoreExecutors.directExecutor()
        );
}

    @Override
    public Integer getRefreshKey(PagingState<Integer, PhotoItem> pagingState){
        // No page has a previous key, so a refresh starts again from page 0.
        return null;
}
}
