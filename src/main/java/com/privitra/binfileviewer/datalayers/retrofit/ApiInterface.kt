/*
 * Retrofit endpoint that fetches ad data for an app key; callers must execute or enqueue the
 * returned Call.
 */
package com.privitra.binfileviewer.datalayers.retrofit

import com.common.module.model.AdDataResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterface {
    @GET("/app/getAds")
    fun getServerAdsUsingAppKey(
        @Query("appKey") appKey: String
    ): Call<AdDataResponse>
}
