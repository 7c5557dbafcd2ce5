/*
 * Declares reactive read and save operations for a user's stored type, notification hour and
 * minute, and a notification on/off flag.
 */
package com.beltetec.services

import io.reactivex.Completable
import io.reactivex.Flowable

interface UserService {

    fun saveType(type: Int): Completable

    fun getType(): Flowable<Int>

    fun saveHour(hour:Int):Completable

    fun saveMinute(minute:Int):Completable

    fun getHours():Flowable<Int>

    fun getMinute():Flowable<Int>

    fun saveCheckNotification(isEnabled:Boolean):Completable

    fun isEnabledNotification():Flowable<Boolean>

}
