/*
 * Defines the contract for fetching meditations as a Flowable stream of User.
 */
package com.beltetec.repository

import com.beltetec.models.User
import io.reactivex.Flowable

interface ApiRepository {
    fun getMeditations(): Flowable<User>
}
