/*
 * Stand-in for android.databinding.DataBindingComponent, which the data-binding compiler generates
 * with a getter for each instance binding adapter. The app's layouts use static adapters only, so
 * it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
