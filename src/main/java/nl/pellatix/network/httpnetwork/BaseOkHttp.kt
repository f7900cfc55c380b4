package nl.pellatix.network.httpnetwork

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** The OkHttp set-up every API client of the app starts from. */
fun newBaseOkHttpBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
    .connectTimeout(30, TimeUnit.SECONDS)
    .readTimeout(30, TimeUnit.SECONDS)
    .writeTimeout(30, TimeUnit.SECONDS)
