package nl.pellatix.network

/**
 * Determines what type of Authorization the application should use.
 */
enum class AuthType {
  BearerWithBasicFallback,
  BearerOnly,
  None
}
