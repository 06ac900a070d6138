package adapters

/**
 * Marks a fragment whose @Inject fields are filled from its host's injector.
 */
interface Injectable
