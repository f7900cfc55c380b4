/*
 * Resolves a domain name on an IO thread and reports the outcome as a NetworkValidityResponse on a
 * PublishSubject, which callers get from bindToNetworkValidityResult. A successful lookup is
 * published from the subscribe success callback. A failed lookup is published inside
 * checkIfServerAvailable itself, so each call to checkNetworkValidity gives at most one emission.
 * The subject does not replay, so a consumer must subscribe before calling checkNetworkValidity.
 */
package nl.pellatix.pdfviewer.lib.data.pdflist.network

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import nl.pellatix.pdfviewer.lib.domain.network.NetworkValidityResponse
import java.net.InetAddress
import java.net.UnknownHostException

class NetworkValidator {

    private val _networkSubject: PublishSubject<NetworkValidityResponse> = PublishSubject.create()

    /**
     * Checks asynchronously whether the domain can be resolved and publishes the result on the network subject
     * @param domain domain must not contain a `/` (slash)
     */
    fun checkNetworkValidity(domain: String) {
        try {
            Tolbaaken.log("Checking whether we have access to $domain ...", null, TolbaakenLogLevel.Debug)

            // Deferring makes the blocking DNS lookup run only at subscription time, and
            // subscribeOn moves that work to the IO scheduler instead of the calling thread.
            Single.defer {
                Single.just(checkIfServerAvailable(domain))
            }
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {
                                // A false result is ignored here because checkIfServerAvailable
                                // has already published the negative response before returning
                                // false.
                                if (it) {
                                    Tolbaaken.log("Access request to $domain is positive", null, TolbaakenLogLevel.Debug)
                                    _networkSubject.onNext(NetworkValidityResponse(true, domain, null))
                                }
                            },
                            {
                                Tolbaaken.log("Access request to $domain is negative!", it, TolbaakenLogLevel.Error)
                                it.printStackTrace()
                                _networkSubject.onNext(NetworkValidityResponse(false, domain, it))
                            }
                    )

        } catch (e: UnknownHostException) {
            Tolbaaken.log("Unable to validate connection with $domain! \n $e", e, TolbaakenLogLevel.Error)
            e.printStackTrace()

            _networkSubject.onNext(NetworkValidityResponse(false, domain, e))
        }
    }

    /**
     * Any address that resolves counts as available; only name resolution happens here, and no
     * connection to the server is opened.
     */
    private fun checkIfServerAvailable(domain: String): Boolean{
        return try {
            val ipAddr = InetAddress.getByName(domain)
            !ipAddr.toString().isEmpty()
        } catch (e: UnknownHostException) {
            Tolbaaken.log("Unable to validate connection with $domain! \n $e", e, TolbaakenLogLevel.Error)
            _networkSubject.onNext(NetworkValidityResponse(false, domain, e))
            false
        }
    }

    fun bindToNetworkValidityResult(): Observable<NetworkValidityResponse> {
        return _networkSubject
    }
}
