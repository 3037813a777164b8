package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the holder of instance binding adapters.
 * The app has none, so the bindings pass null and the interface stays empty.
 */
public interface DataBindingComponent {
}
