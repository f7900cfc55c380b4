/*
 * Supplies ReadHistoryDao by resolving ReadHistoryDB from its provider on each get() and passing
 * it to the companion's provideReadHistoryDao. Every DAO request therefore first needs the
 * database binding to resolve. The static method lets a caller that already holds the database get
 * the DAO without a provider.
 */
package nl.pellatix.edition.domaindata.readhistory.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryDB;
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryDao;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReadHistoryModule_Companion_ProvideReadHistoryDaoFactory implements Factory<ReadHistoryDao> {
  private final Provider<ReadHistoryDB> readHistoryDBProvider;

  public ReadHistoryModule_Companion_ProvideReadHistoryDaoFactory(Provider<ReadHistoryDB> readHistoryDBProvider) {
    this.readHistoryDBProvider = readHistoryDBProvider;
  }

  @Override
  public ReadHistoryDao get() {
    // The provider is asked again on every call, so whether each DAO sees the same database
    // depends on how that provider is scoped.
    return provideReadHistoryDao(readHistoryDBProvider.get());
  }

  public static ReadHistoryDao provideReadHistoryDao(ReadHistoryDB readHistoryDB) {
    return Preconditions.checkNotNullFromProvides(ReadHistoryModule.Companion.provideReadHistoryDao(readHistoryDB));
  }
}
