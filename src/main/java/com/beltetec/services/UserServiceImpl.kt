/*
 * Implements the settings contract by passing every call unchanged to the local repository, so
 * each returned Completable or Flowable is that repository's own stream.
 */
package com.beltetec.services

import com.beltetec.repository.ApiRepository
import com.beltetec.repository.LocalRepository
import io.reactivex.Completable
import io.reactivex.Flowable

class UserServiceImpl(private val apiRepository: ApiRepository,
                      private val localRepository: LocalRepository) : UserService {
    override fun saveType(type: Int): Completable {
        return localRepository.saveType(type)
    }

    override fun getType(): Flowable<Int> {
        return localRepository.getType()
    }

    /**
     * Hour and minute are saved by separate calls, so a caller setting both must subscribe to both
     * Completables or chain them.
     */
    override fun saveHour(hour: Int): Completable {
        return localRepository.saveHour(hour)
    }

    override fun saveMinute(minute: Int): Completable {
        return localRepository.saveMinute(minute)
    }

    override fun getHours(): Flowable<Int> {
        return localRepository.getHours()
    }

    override fun getMinute(): Flowable<Int> {
        return localRepository.getMinute()
    }

    override fun saveCheckNotification(isEnabled: Boolean): Completable {
        return localRepository.saveCheckNotification(isEnabled)
    }

    /**
     * Reads back the flag written by saveCheckNotification, since both delegate to the same
     * repository.
     */
    override fun isEnabledNotification(): Flowable<Boolean> {
        return localRepository.isEnabledNotification()
    }


}
