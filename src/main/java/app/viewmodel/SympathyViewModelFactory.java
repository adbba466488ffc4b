/*
 * Lets a ViewModelProvider build a SympathyViewModel, which takes its likes list mode as a
 * constructor argument, by keeping that mode and passing it on each time create is called.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.factory.ViewModelFactory;

/**
 * Makes the SympathyViewModel of one likes list mode.
 */
public class SympathyViewModelFactory implements ViewModelProvider.Factory {

    private final int mode;

    public SympathyViewModelFactory(int mode, LifecycleOwner owner, ViewModelFactory factory) {
        this.mode = mode;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Whatever class is requested, a SympathyViewModel with the stored mode is returned; the
        // unchecked cast relies on the provider asking for that class.
        return (T) new SympathyViewModel(mode);
    }
}
