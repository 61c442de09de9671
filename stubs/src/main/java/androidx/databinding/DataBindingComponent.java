/*
 * Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served): the
 * bindings only pass it through; this app has no instance binding adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
