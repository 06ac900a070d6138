// Stands in for the data-binding runtime (androidx.databinding), which is not served here.
package androidx.databinding;

/**
 * Carries the binding adapters of a binding; the generated bindings only pass it along.
 */
public interface DataBindingComponent {
}
