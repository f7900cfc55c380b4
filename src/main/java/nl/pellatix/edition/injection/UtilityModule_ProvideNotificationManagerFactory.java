/*
 * Supplies an AndroidX NotificationManagerCompat: get() resolves a Context, and the static
 * provideNotificationManager passes it to UtilityModule.INSTANCE, throwing NullPointerException if
 * the module returns null.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideNotificationManagerFactory implements Factory<NotificationManagerCompat> {
  /**
   * Resolved on every get() call rather than at construction, so the Context is obtained only when
   * a notification manager is requested.
   */
  private final Provider<Context> contextProvider;

  public UtilityModule_ProvideNotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManager(contextProvider.get());
  }

    public static NotificationManagerCompat provideNotificationManager(Context context) {
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideNotificationManager(context));
    }
}
