/*
 * Forwards ad responses to React Native. Failures are wrapped as RNEvent.Failure and events as
 * RNEvent.Event, then transformed into a message and posted on the ad view. Any other response is
 * only logged.
 */
package be.pellatix.advertising.banner.base

import android.view.View

import be.pellatix.advertising.banner.base.communication.NativeToReactCommunicator
import be.pellatix.advertising.banner.base.communication.ReactMessageTransformer
import be.pellatix.advertising.banner.base.model.RNEvent

import java.lang.ref.WeakReference

/**
 * Default implementation of [AdResponseListener] used to communicate with react.
 */
class DefaultReactAdResponseListener<T : AdConfigModel, V : View>(
  view: BaseRNAdView<T, V>,
  private val nativeToReactCommunicator: NativeToReactCommunicator,
  private val reactMessageTransformer: ReactMessageTransformer
) :
  AdResponseListener {

  /**
   * Held weakly so the listener does not keep the view alive. Once the view is collected or
   * destroy has run, responses are still logged but no longer posted.
   */
  private val adViewWeakRef: WeakReference<BaseRNAdView<T, V>> = WeakReference(view)
  private val adView: BaseRNAdView<T, V>?
    get() = adViewWeakRef.get()

  override fun onAdResponse(adResponse: AdResponse) {
    log(adResponse)
    if (adResponse is AdResponse.Failure) {
      adView?.let {
        nativeToReactCommunicator.postToRN(it, reactMessageTransformer.transformRNEventToReactMessage(
          RNEvent.Failure(errorMessage = adResponse)
        ))
      }
    }
    if (adResponse is AdResponse.Event) {
      adView?.let {
        nativeToReactCommunicator.postToRN(it, reactMessageTransformer.transformRNEventToReactMessage(
          RNEvent.Event(event = adResponse)
        ))
      }
    }
  }

  override fun destroy() {
    adViewWeakRef.clear()
  }

  companion object Factory {
    @Suppress("UNCHECKED_CAST")
    fun create(
        view: BaseRNAdView<*, *>,
        nativeToReactCommunicator: NativeToReactCommunicator,
        reactMessageTransformer: ReactMessageTransformer
    ): DefaultReactAdResponseListener<out AdConfigModel, out View> {
      // The cast is unchecked; the listener only hands the view to the communicator and never uses
      // its type parameters.
      return DefaultReactAdResponseListener(
        view as BaseRNAdView<AdConfigModel, View>,
        nativeToReactCommunicator,
        reactMessageTransformer
      )
    }
  }
}
