/*
 * A Hilt builder that combines the application component with the enclosing ViewModelComponent
 * into a new FragmentComponent.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the FragmentComponent for one fragment.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final ApplicationComponent appContainer;
    public final ViewModelComponent activityComponent;

    public FragmentCBuilder(ApplicationComponent applicationComponent, ViewModelComponent viewModelComponent) {
        this.appContainer = applicationComponent;
        this.activityComponent = viewModelComponent;
    }

    @Override
    public final FragmentCBuilder fragment(Fragment fragment) {
        // Throws NullPointerException on a null fragment; the fragment is not kept, and the
        // builder returns itself for chaining.
        Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FragmentComponent build() {
        // Each call builds a new component.
        return new FragmentComponent(this.appContainer, this.activityComponent);
    }
}
