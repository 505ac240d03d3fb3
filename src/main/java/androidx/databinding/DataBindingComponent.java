package androidx.databinding;

/**
 * The app's binding component, written per app by the data-binding compiler. No layout of the app
 * uses an instance binding adapter, so it has no getters.
 */
public interface DataBindingComponent {
}
