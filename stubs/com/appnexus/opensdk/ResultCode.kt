// Stand-in for the Xandr/AppNexus mobile SDK (not served here): ad services are not rebuilt. A banner request answers that it cannot fill; a native ad reaches the code as the SDK would hand it over, a NativeAdResponse holding the native-ad JSON it is given, so the project does the parsing and rendering.
package com.appnexus.opensdk

class ResultCode private constructor(val code: Int, val message: String?) {
    companion object {
        const val SUCCESS = 0
        const val INVALID_REQUEST = 1
        const val UNABLE_TO_FILL = 2
        const val NETWORK_ERROR = 4
        const val INTERNAL_ERROR = 5

        @JvmStatic
        fun getNewInstance(code: Int, message: String? = null) = ResultCode(code, message)
    }
}
