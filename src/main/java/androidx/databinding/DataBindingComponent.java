package androidx.databinding;

/**
 * What the data-binding compiler generates for an app with no custom binding adapters: an empty
 * component, which DataBindingUtil's signatures name.
 */
public interface DataBindingComponent {
}
