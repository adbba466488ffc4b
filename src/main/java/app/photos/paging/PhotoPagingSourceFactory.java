/*
 * Builds a new PhotoPagingSource over the shared repository each time Paging asks for one. It
 * posts that source to a LiveData created afresh on each call, which replaces the one held before.
 */
package app.photos.paging;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagingSource;

import repository.PhotoRepository;

public class PhotoPagingSourceFactory {
    private PhotoRepository repository;

    public MutableLiveData pagingSourceLiveData;
    public PhotoPagingSourceFactory(PhotoRepository repository) {
        this.repository = repository;
}

    public PagingSource createPagingSource(){

        PhotoPagingSource pagingSource = new PhotoPagingSource(repository);
        pagingSourceLiveData = new MutableLiveData();

        // postValue delivers on the main thread later, so observers see the source only after this
        // method has returned.
        pagingSourceLiveData.postValue(pagingSource);

        return pagingSource;
    }
}
