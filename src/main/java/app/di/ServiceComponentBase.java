package app.di;

import components.ViewModelEntryPoint;
import generated.GeneratedComponent;

/**
 * Shared base type with no members of its own.
 */
public abstract class ServiceComponentBase implements ViewModelEntryPoint, GeneratedComponent {
}
