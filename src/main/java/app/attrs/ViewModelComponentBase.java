/*
 * ViewModel-level Hilt component type whose added entry point lets HiltViewModelFactory obtain the
 * ViewModel factories bound in this component.
 */
package app.attrs;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
