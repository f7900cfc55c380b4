/*
 * Fatal wrapper around another exception with code ERROR_CODE_AMALIA_INTERNAL (-30000). It adds
 * the wrapped exception's localized message under "trigger" in its map.
 */
package nl.garnolin.mcdpg.amalia.model.exception

class AmaliaInternalException(val trigger: Exception) :
    AmaliaException("AmaliaInternalException", ERROR_CODE_AMALIA_INTERNAL, true) {

    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            this["trigger"] = trigger.localizedMessage
        }
    }
}
