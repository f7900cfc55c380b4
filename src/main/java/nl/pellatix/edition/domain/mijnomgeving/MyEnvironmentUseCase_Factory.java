/*
 * Builds MyEnvironmentUseCase for Dagger from a MyEnvironmentRepository provider. get() resolves
 * the repository on each call and passes it to the constructor via newInstance.
 */
package nl.pellatix.edition.domain.mijnomgeving;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.domain.myenvironment.MyEnvironmentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyEnvironmentUseCase_Factory implements Factory<MyEnvironmentUseCase> {
  private final Provider<MyEnvironmentRepository> myEnvironmentRepositoryProvider;

  public MyEnvironmentUseCase_Factory(
      Provider<MyEnvironmentRepository> myEnvironmentRepositoryProvider) {
    this.myEnvironmentRepositoryProvider = myEnvironmentRepositoryProvider;
  }

  @Override
  public MyEnvironmentUseCase get() {
    // Each call resolves the repository anew and returns a distinct use case. Whether two use
    // cases share a repository depends only on what the provider returns.
    return newInstance(myEnvironmentRepositoryProvider.get());
  }

  public static MyEnvironmentUseCase_Factory create(
      Provider<MyEnvironmentRepository> myEnvironmentRepositoryProvider) {
    return new MyEnvironmentUseCase_Factory(myEnvironmentRepositoryProvider);
  }

  /**
   * Direct construction path for code that already holds a repository; get() uses it too.
   */
  public static MyEnvironmentUseCase newInstance(MyEnvironmentRepository myEnvironmentRepository) {
    return new MyEnvironmentUseCase(myEnvironmentRepository);
  }
}
