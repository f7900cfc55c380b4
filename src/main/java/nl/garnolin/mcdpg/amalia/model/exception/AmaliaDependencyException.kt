/*
 * Fatal dependency error with the internal code (-30000), whose toMap adds the given text under
 * "msg" beside the base errorcode and isFatal entries.
 */
package nl.garnolin.mcdpg.amalia.model.exception

class AmaliaDependencyException(val msg: String) :
    AmaliaException("AmaliaDependencyException", ERROR_CODE_AMALIA_INTERNAL, true) {
    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            this["msg"] = msg
        }
    }
}
