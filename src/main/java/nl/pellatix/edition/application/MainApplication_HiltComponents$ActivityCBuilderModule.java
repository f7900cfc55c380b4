package nl.pellatix.edition.application;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
abstract interface MainApplication_HiltComponents$ActivityCBuilderModule {
}
