package apk

import dagger.Module

/** Provides the ApkRepository; its provider is ServiceFactory's case 2. */
@Module
class ApkModule
