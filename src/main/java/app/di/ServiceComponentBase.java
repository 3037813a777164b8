/*
 * Abstract base with no members that lets a subclass serve as Hilt's ViewModel component and be
 * asked for its ViewModel map.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent, GeneratedComponent {
}
