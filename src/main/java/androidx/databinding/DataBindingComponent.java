package androidx.databinding;

/** The app's data binding component (the data binding compiler would generate it; this app has no binding adapters). */
public interface DataBindingComponent {
}
