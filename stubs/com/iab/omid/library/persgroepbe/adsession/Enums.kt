// Stand-in for the IAB Open Measurement SDK partner build (no public coordinates): measurement is an ad service and is not rebuilt; sessions keep their state locally and send nothing.
package com.iab.omid.library.persgroepbe.adsession

enum class CreativeType { DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO }

enum class ImpressionType { DEFINED_BY_JAVASCRIPT, UNSPECIFIED, LOADED, BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE, AUDIBLE, OTHER }

enum class Owner { NATIVE, JAVASCRIPT, NONE }
