// Stand-in for the Xandr/AppNexus mobile SDK (not served here): ad services are not rebuilt. A banner request answers that it cannot fill; a native ad reaches the code as the SDK would hand it over, a NativeAdResponse holding the native-ad JSON it is given, so the project does the parsing and rendering.
package com.appnexus.opensdk

data class AdSize(val width: Int, val height: Int)
