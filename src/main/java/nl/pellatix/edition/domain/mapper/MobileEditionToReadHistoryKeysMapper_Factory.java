/*
 * Supplies MobileEditionToReadHistoryKeysMapper, which takes no dependencies. One stateless
 * factory therefore serves every caller, while get() still builds a new mapper on each call.
 */
package nl.pellatix.edition.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileEditionToReadHistoryKeysMapper_Factory implements Factory<MobileEditionToReadHistoryKeysMapper> {
  @Override
  public MobileEditionToReadHistoryKeysMapper get() {
    return newInstance();
  }

  public static MobileEditionToReadHistoryKeysMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobileEditionToReadHistoryKeysMapper newInstance() {
    return new MobileEditionToReadHistoryKeysMapper();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final MobileEditionToReadHistoryKeysMapper_Factory INSTANCE = new MobileEditionToReadHistoryKeysMapper_Factory();
  }
}
