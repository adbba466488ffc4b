/*
 * Builds PhotoListViewModel for ViewModelProvider from the repository and lifecycle owner given at
 * construction; any other requested class gets null.
 */
package app.photos.paging;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import repository.PhotoRepository;

public class PhotoViewModelFactory implements ViewModelProvider.Factory {
    private PhotoRepository repository;
    public LifecycleOwner lifecycleOwner;

    public PhotoViewModelFactory(PhotoRepository repository, LifecycleOwner lifecycleOwner) {
        this.repository = repository;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only an exact class match counts, so a subclass of PhotoListViewModel also gets null.
        if (modelClass == PhotoListViewModel.class) {
            return (T) new PhotoListViewModel(repository, lifecycleOwner);
        }
        return null;
}
}
