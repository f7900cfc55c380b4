package androidx.databinding;

/**
 * The component interface data binding generates for the app. Every binding adapter the layouts
 * use is static, so there are no adapter instances to hand out and the interface stays empty.
 */
public interface DataBindingComponent {
}
