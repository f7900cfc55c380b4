// Stand-in for the Usabilla feedback SDK (not served): answers a form load.
package com.usabilla.sdk.ubform

import com.usabilla.sdk.ubform.sdk.form.FormClient

interface UsabillaFormCallback {
    fun formLoadFail()
    fun formLoadSuccess(form: FormClient)
    fun mainButtonTextUpdated(text: String)
}
