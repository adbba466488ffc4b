// Stand-in for the interface the data-binding compiler generates for an app with no binding adapters of
// its own: the generated bindings take it, and it is always null here.
package androidx.databinding;

public interface DataBindingComponent {
}
