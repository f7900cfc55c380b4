package nl.pellatix.pdfviewer.lib.data.pdflist.network

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class NetworkAssetsRetrofitHelper {

    companion object {

        /**
         * Return the Retrofit instance of the given endPoint.
         * @param endPoint domain and path, without the scheme
         * @return retrofit instance
         */
        fun getRetrofitInstance(endPoint: String): Retrofit {
            val baseUrl = "https://$endPoint/"
            val moshi = Moshi.Builder().build()

            Tolbaaken.log("Getting pdf from: $baseUrl", null, TolbaakenLogLevel.Debug)

            return Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
        }

        /**
         * Return the server domain of the endpoint
         */
        fun getServerDomain(endPoint: String): String {
            // Keeps everything before the first slash, e.g. "host.example/papers/today" gives
            // "host.example"; an endPoint without a slash is returned whole.
            return endPoint.split("/").first()
        }
    }
}
