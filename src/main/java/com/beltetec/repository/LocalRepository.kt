/*
 * Defines how a type number, an hour, a minute and a notification flag are saved and observed:
 * each save returns a Completable and each read returns a Flowable.
 */
package com.beltetec.repository

import io.reactivex.Completable
import io.reactivex.Flowable

interface LocalRepository {

    fun saveType(type: Int): Completable
    fun getType(): Flowable<Int>

    fun saveHour(hour: Int): Completable
    fun saveMinute(minute: Int): Completable
    fun getHours(): Flowable<Int>
    fun getMinute(): Flowable<Int>

    fun saveCheckNotification(isEnabled: Boolean): Completable
    fun isEnabledNotification(): Flowable<Boolean>
}
