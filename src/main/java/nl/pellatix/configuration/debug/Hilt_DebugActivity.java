/*
 * Base activity that wires up Hilt injection. The constructor registers a context-available
 * listener that injects once, the component manager is created lazily under a lock, and the
 * default view-model factory is wrapped by Hilt's.
 */
package nl.pellatix.configuration.debug;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;

/**
 * Hilt's base of DebugActivity: injects it from the activity component as soon as it has a
 * context, and gives it Hilt's view-model factory.
 */
public abstract class Hilt_DebugActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation below publishes a fully built manager to other
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject, so a second context-available call does not inject again.
   */
  private boolean injected = false;

  Hilt_DebugActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity fires this during its onCreate, so fields are injected by the time the
    // subclass's super.onCreate call returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The cast assumes this instance is a DebugActivity.
      injected = true;
      ((DebugActivity_GeneratedInjector) this.generatedComponent()).injectDebugActivity(UnsafeCasts.<DebugActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory for view models that are not Hilt view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
