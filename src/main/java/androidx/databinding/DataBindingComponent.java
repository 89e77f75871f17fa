package androidx.databinding;

/**
 * The component interface the data binding compiler generates for the app: the app declares no instance binding
 * adapters, so it has no members. The *BindingImpl classes in com.zentadex.quatetix.databinding take it.
 */
public interface DataBindingComponent {
}
