/*
 * Validates a lead form. Inputs, checkboxes and submit buttons register their models; validate
 * reads the current values from LeadformState and checks them, and validateSubmissionResult
 * reflects the state's submit error. Both write through setError into the shared errors map keyed
 * by validation id, so a message appears and disappears as the form is checked again. Only
 * registered models are checked, and the lists are never emptied, so registering the same model
 * twice checks it twice.
 */
package be.pellatix.advertising.banner.xandr.util

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import be.pellatix.advertising.banner.leadform.LeadformState
import be.pellatix.advertising.banner.xandr.model.NativeAdModel

/**
 * Checks the leadform's fields against their validation rules. A failed rule puts its message in
 * [errors] under the rule's id, where the fields and validation labels read it.
 */
class FieldValidator(private val leadformState: LeadformState) {

    /**
     * Error message per validation id; observable, so the form recomposes when it changes.
     */
    val errors: SnapshotStateMap<String, String> = mutableStateMapOf()

    /**
     * The lists keep registration order. A later field that shares a validation id overwrites an
     * earlier field's result in errors.
     */
    private val inputs = mutableListOf<NativeAdModel.LeadformInput>()
    private val checkboxes = mutableListOf<NativeAdModel.LeadformCheckbox>()
    private val submits = mutableListOf<NativeAdModel.LeadformSubmit>()

    fun registerValidation(model: NativeAdModel.LeadformInput) {
        inputs += model
    }

    fun registerValidation(model: NativeAdModel.LeadformCheckbox) {
        checkboxes += model
    }

    fun registerValidation(model: NativeAdModel.LeadformSubmit) {
        submits += model
    }

    /**
     * Checks every registered field: a required field must be filled (or ticked), and a filled
     * input must match its regex. Returns true when no field has an error.
     */
    fun validate(): Boolean {
        // Every field is checked, not only up to the first error, because setError runs before "&&
        // valid". Swapping the operands would skip the remaining fields once one had failed.
        var valid = true
        inputs.forEach { input ->
            val validation = input.validation ?: return@forEach
            val value = leadformState.getStringValue(input.fieldName).value
            // The required check comes first, so a blank required field shows messageRequired. A
            // regex applies only to non-empty text and must match the whole value, so the regex
            // "\d{4}" rejects "12345".
            val error = when {
                validation.required && value.isBlank() -> validation.messageRequired.orEmpty()
                value.isNotEmpty() && validation.regex != null && !Regex(validation.regex).matches(value) ->
                    validation.messageValidation.orEmpty()
                else -> null
            }
            valid = setError(validation.id, error) && valid
        }
        checkboxes.forEach { checkbox ->
            val validation = checkbox.validation ?: return@forEach
            val checked = leadformState.getBooleanValue(checkbox.fieldName, checkbox.default).value
            val error = if (validation.required && !checked) validation.messageRequired.orEmpty() else null
            valid = setError(validation.id, error) && valid
        }
        return valid
    }

    /**
     * After a submit: a failed submission shows the submit button's message. Returns true when the
     * submission went through.
     */
    fun validateSubmissionResult(): Boolean {
        val failed = leadformState.hasSubmitError.value
        submits.forEach { submit ->
            val validation = submit.validation ?: return@forEach
            setError(validation.id, if (failed) validation.messageValidation.orEmpty() else null)
        }
        return !failed
    }

    fun clear() {
        errors.clear()
    }

    /**
     * A null error clears the id; a rule without a message stores an empty one. Returns true when
     * there is no error.
     */
    private fun setError(id: String, error: String?): Boolean {
        if (error == null) {
            errors.remove(id)
        } else {
            errors[id] = error
        }
        return error == null
    }
}
