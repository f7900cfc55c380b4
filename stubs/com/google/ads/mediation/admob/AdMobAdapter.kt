// Stand-in for the public API of Google Mobile Ads (play-services-ads-api is not served here): ad services are not rebuilt; a load answers no fill, as an ad server with nothing to serve would.
package com.google.ads.mediation.admob

/** The adapter class whose network extras carry the npa flag. */
class AdMobAdapter
