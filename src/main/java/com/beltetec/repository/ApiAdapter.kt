/*
 * Declares a Retrofit GET call whose response is delivered as a Flowable of User.
 */
package com.beltetec.repository

import com.beltetec.models.User
import io.reactivex.Flowable
import retrofit2.http.GET

interface ApiAdapter {

    @GET("/storage/browser/sleep-app/Meditations")
    fun getMeditations(): Flowable<User>
}
