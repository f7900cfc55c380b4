/*
 * Declares an empty class that has no fields or methods.
 */
package com.pellatix.temptationsdk.viewEngine.model

class `Font$$ExternalSyntheticApiModelOutline0`
