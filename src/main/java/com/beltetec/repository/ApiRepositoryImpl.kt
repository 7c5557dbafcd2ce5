/*
 * Meets the repository contract by returning the adapter's Flowable unchanged, with no caching or
 * mapping.
 */
package com.beltetec.repository

import com.beltetec.models.User
import io.reactivex.Flowable

class ApiRepositoryImpl(
        private val apiAdapter: ApiAdapter
) : ApiRepository {

    override fun getMeditations(): Flowable<User> {
        return apiAdapter.getMeditations()
    }
}
