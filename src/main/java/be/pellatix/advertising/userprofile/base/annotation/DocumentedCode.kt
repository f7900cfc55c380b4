package be.pellatix.advertising.userprofile.base.annotation

/**
 * Enumerates kinds of code elements: constructor, class, method, parameters, enum constants and
 * fields.
 */
enum class DocumentedCode {
    CONSTRUCTOR,
    CLASS_NAME,
    METHOD_NAME,
    METHOD_PARAMETERS,
    ENUM_CONSTANTS,
    FIELD_NAME,
}
