/*
 * Exposes paged PhotoItem data as LiveData. A Pager with page size 10 asks
 * PhotoPagingSourceFactory for a fresh PhotoPagingSource whenever it needs one. The stream is
 * cached on the given owner's lifecycle, so new observers get the pages already loaded instead of
 * reloading them.
 */
package app.photos.paging;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;
import androidx.paging.PagingSource;

import model.PhotoItem;
import repository.PhotoRepository;

public class PhotoListViewModel extends ViewModel {
    private PhotoRepository repository;
    LiveData<PagingData<PhotoItem>> photos;

    PhotoPagingSourceFactory pagingFactory;

    public PhotoListViewModel(PhotoRepository repository, LifecycleOwner lifecycleOwner) {
        this.repository = repository;
        pagingFactory = new PhotoPagingSourceFactory(this.repository);
        // Pages of 10 items, cached for the owner's lifecycle
        photos = PagingLiveData.cachedIn(PagingLiveData.getLiveData(new Pager<Integer, PhotoItem>(
                        new PagingConfig(10),
                        null,
                        () -> this.createPagingSource())),
                lifecycleOwner.getLifecycle()
        );
}

    private PagingSource<Integer, PhotoItem> createPagingSource() {
        return pagingFactory.createPagingSource();
}

    public LiveData<PagingData<PhotoItem>> getPhotos() {
        return photos;
}
}
