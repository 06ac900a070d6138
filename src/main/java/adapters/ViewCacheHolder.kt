package adapters

/** Marks a fragment that keeps a cache of its views; it declares no members. */
interface ViewCacheHolder
