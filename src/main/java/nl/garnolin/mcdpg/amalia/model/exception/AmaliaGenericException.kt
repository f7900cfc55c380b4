package nl.garnolin.mcdpg.amalia.model.exception

/**
 * An error without a more specific type.
 */
class AmaliaGenericException : AmaliaException("AmaliaGenericException", ERROR_CODE_AMALIA_INTERNAL, true)
