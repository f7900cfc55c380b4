// Stand-in for the Criteo publisher SDK (not served here): header bidding is an ad service and is not rebuilt; with no bidder behind it every bid request answers with no bid.
package com.criteo.publisher.model

data class AdSize(val width: Int, val height: Int)
