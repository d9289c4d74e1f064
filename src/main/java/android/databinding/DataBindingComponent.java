package android.databinding;

/**
 * Holder of the app's instance binding adapters. Every adapter in this app is static, so it has
 * no members and the bindings only pass it through.
 */
public interface DataBindingComponent {
}
