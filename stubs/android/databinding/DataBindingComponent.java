/*
 * Stand-in for the data-binding runtime's DataBindingComponent (android.databinding); the app
 * passes it through to its bindings and declares no binding adapters of its own.
 */
package android.databinding;

public interface DataBindingComponent {
}
