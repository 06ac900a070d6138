package remote

import dagger.Module

/** Provides the InitDataLoader over Remote Config; its provider is ServiceFactory's case 3. */
@Module
class ConfigModule
