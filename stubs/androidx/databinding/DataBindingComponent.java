// Stand-in for androidx.databinding.DataBindingComponent (Android data-binding runtime, not served by any
// reachable registry). The app binds no custom adapters, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
