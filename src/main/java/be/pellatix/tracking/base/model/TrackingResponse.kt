/*
 * Defines the results the tracking layer reports as a sealed hierarchy: Info cases mark successful
 * steps, and Failure cases describe problems with the init config. Each case fixes a numeric code
 * and a message. Codes repeat across the two branches (both start at 1), so callers must check the
 * subtype as well as the code.
 */
package be.pellatix.tracking.base.model

sealed class TrackingResponse {
    abstract val code: Int
    abstract val message: String

    /**
     * Info codes run from 1 to 6, one per case; only SdkIsInitialised takes per-instance detail,
     * and the others are singletons.
     */
    sealed class Info() : TrackingResponse() {
        class SdkIsInitialised(extraMessage: String) : Info() {
            override val message =
                ("InitConfig successfully initialized" + " " + extraMessage)
            override val code = 1
        }

        object PageViewTracked : Info() {
            override val message = ("Page view tracked")
            override val code = 2
        }

        object StructuredEventTracked : Info() {
            override val message = ("Structured event tracked")
            override val code = 3
        }

        object ConsentChanged : Info() {
            override val message = ("Consent has been changed")
            override val code = 4
        }

        object UnstructuredEventTracked : Info() {
            override val message = ("Unstructured event tracked")
            override val code = 5
        }

        object DeepLinkEventTracked : Info() {
            override val message = ("Deep link event tracked")
            override val code = 6
        }

    }

    sealed class Failure() : TrackingResponse() {
        /**
         * Every failure keeps the exception that caused it next to its message.
         */
        abstract val throwable: Throwable
        class UnreadableInitConfig(extraMessage: String, override val throwable: Throwable) : Failure() {
            override val message = "InitConfig couldn't be read $extraMessage"
            override val code = 1
        }

        class UnparsableInitConfig(extraMessage: String, override val throwable: Throwable) : Failure() {
            override val message = "InitConfig couldn't be parsed $extraMessage"
            override val code = 2
        }
    }
}
