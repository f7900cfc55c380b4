// Stand-in for the Teads in-read SDK (not served here): ad services are not rebuilt; a request answers that no ad is available.
package tv.teads.sdk

import android.content.Context
import android.view.View

class AdOpportunityTrackerView(context: Context) : View(context)
