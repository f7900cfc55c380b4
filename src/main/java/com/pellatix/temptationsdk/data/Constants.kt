/*
 * Holds string constants in nested interfaces whose companion objects make each value a
 * compile-time constant that needs no instance, for example Constants.URL.PARAMS_EQUAL. The groups
 * cover an HTTP method name, the separators of a URL query string, a charset name, and key names
 * gathered under TmsParams.
 */
package com.pellatix.temptationsdk.data

class Constants {
    interface HTTP {
        companion object {
            const val GET = "GET"
        }
    }

    interface URL {
        companion object {
            /**
             * A query string built from these parts starts with "?", joins each key and value with
             * "=" and puts "&" between pairs, e.g. ?a=1&b=2.
             */
            const val PARAMS_STARTING = "?"
            const val PARAMS_EQUAL = "="
            const val PARAMS_SEPARATOR = "&"
        }
    }

    interface MimeTypes {
        companion object {
            const val UTF_8 = "UTF-8"
        }
    }

    interface TmsParams {
        companion object {
            const val SDK_VERSION = "sdkVersion"
            /**
             * Unlike the camelCase keys around it, this value uses hyphenated HTTP header naming.
             */
            const val X_API_KEY = "X-API-Key"
            const val TMS_MODEL_VERSION_PARAM = "modelVersion"
            const val TMS_MIN_MODEL_VERSION_PARAM = "minModelVersion"
            const val TMS_APPEARANCE_PARAM = "appearance"
            const val IMAGE_DENSITY = "imageDensity"

            const val ACCESS_LEVEL = "accessLevel"
            const val USER_ID = "userId"
            const val TRACKING_ID = "trackingId"

            const val SCREEN_WIDTH = "androidScreenWidth"
            const val SCREEN_HEIGHT = "androidScreenHeight"
            const val CONTENT_TYPE = "contentType"
            const val CONTENT_ID = "contentId"
            const val PAID = "paid"
            const val SOURCE = "source"

            const val APP_VERSION = "appVersion"
            const val APP_OS_VERSION = "appOSVersion"
            const val APP_ACTIVATION_DATE = "appActivationDate"
            const val APP_UPDATE_DATE = "appUpdateDate"

            const val PREFERRED_TEMPLATE_TYPE = "preferredTemplateType"
        }
    }
}
