package di

/** Marks a fragment whose fields are filled from the Dagger graph. */
interface Injectable
