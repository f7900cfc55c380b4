/*
 * Lists the categories an SDK failure can be reported under.
 */
package com.pellatix.temptationsdk.data.model

enum class SdkErrorType {
  CONFIGURATION_ERROR, SERVICE_ERROR, NETWORK, LIBRARY_ERROR, PARSE_RESPONSE_ERROR
}
