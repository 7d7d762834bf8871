package androidx.databinding;

/**
 * What the data-binding compiler would generate: the app declares no instance binding adapters, so
 * the component has no methods.
 */
public interface DataBindingComponent {
}
