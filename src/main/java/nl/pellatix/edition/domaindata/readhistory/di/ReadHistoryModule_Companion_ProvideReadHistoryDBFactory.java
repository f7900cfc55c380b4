/*
 * Supplies the ReadHistoryDB instance to Dagger. get() pulls a Context from the injected provider
 * and hands it to the companion's provideReadHistoryDB. The static method builds the database
 * directly from a Context the caller already holds.
 */
package nl.pellatix.edition.domaindata.readhistory.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryDB;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReadHistoryModule_Companion_ProvideReadHistoryDBFactory implements Factory<ReadHistoryDB> {
  private final Provider<Context> contextProvider;

  public ReadHistoryModule_Companion_ProvideReadHistoryDBFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReadHistoryDB get() {
    return provideReadHistoryDB(contextProvider.get());
  }

  public static ReadHistoryDB provideReadHistoryDB(Context context) {
    // checkNotNullFromProvides throws if the companion method returns null, so a null database
    // never enters the graph.
    return Preconditions.checkNotNullFromProvides(ReadHistoryModule.Companion.provideReadHistoryDB(context));
  }
}
