package androidx.databinding;

/**
 * The component interface data binding generates for every app; the app binds no adapters through
 * it.
 */
public interface DataBindingComponent {
}
