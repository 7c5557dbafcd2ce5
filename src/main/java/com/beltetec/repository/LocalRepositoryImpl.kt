/*
 * Keeps local settings in shared preferences through RxSharedPreferences, with one key per value.
 * Each save wraps a preference write in Completable.fromCallable, so nothing is written until that
 * Completable is subscribed. Each read turns the preference's observable into a Flowable that
 * keeps only the latest value under backpressure. A subscriber first gets the stored or default
 * value, then every later change to the same key.
 */
package com.beltetec.repository

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable

class LocalRepositoryImpl(
        private val rxPreferences: RxSharedPreferences,
        private val gson: Gson
) : LocalRepository {

    /**
     * Reads and writes must use the same key string; renaming a key makes reads fall back to their
     * defaults.
     */
    companion object {
        const val KEY_CHOOSE_TIME = "KEY_CHOOSE_TIME"
        const val KEY_CHOOSE_HOUR_BENDER = "KEY_CHOOSE_HOUR_BENDER"
        const val KEY_CHOOSE_MINUTE_BENDER = "KEY_CHOOSE_MINUTE_BENDER"
        const val KEY_CHOOSE_CHECK_NOTIFICATION = "KEY_CHOOSE_CHECK_NOTIFICATION"
    }

    override fun saveType(type: Int): Completable {
        return Completable.fromCallable {
            rxPreferences.getInteger(KEY_CHOOSE_TIME).set(type)
        }
    }

    override fun getType(): Flowable<Int> {
        // Emits 0 until a type is saved, then each newly saved value.
        return rxPreferences.getInteger(KEY_CHOOSE_TIME, 0)
                .asObservable()
                .toFlowable(BackpressureStrategy.LATEST)
                .map { it }
    }

    override fun saveHour(hour: Int): Completable {
        return Completable.fromCallable {
            rxPreferences.getInteger(KEY_CHOOSE_HOUR_BENDER).set(hour)
        }
    }

    override fun saveMinute(minute: Int): Completable {
        return Completable.fromCallable {
            rxPreferences.getInteger(KEY_CHOOSE_MINUTE_BENDER).set(minute)
        }
    }

    override fun getHours(): Flowable<Int> {
        // Emits 11 until an hour is saved; for example, after saveHour(7) is subscribed, it emits
        // 7.
        return rxPreferences.getInteger(KEY_CHOOSE_HOUR_BENDER, 11)
                .asObservable()
                .toFlowable(BackpressureStrategy.LATEST)
                .map { it }
    }

    override fun getMinute(): Flowable<Int> {
        // Emits 12 until a minute is saved, as a separate key from the hour.
        return rxPreferences.getInteger(KEY_CHOOSE_MINUTE_BENDER, 12)
                .asObservable()
                .toFlowable(BackpressureStrategy.LATEST)
                .map { it }
    }

    override fun saveCheckNotification(isEnabled: Boolean): Completable {
        return Completable.fromCallable {
            // The false default here only affects reads; set stores isEnabled whatever was there
            // before.
            rxPreferences.getBoolean(KEY_CHOOSE_CHECK_NOTIFICATION, false).set(isEnabled)
        }
    }

    override fun isEnabledNotification(): Flowable<Boolean> {
        return rxPreferences.getBoolean(KEY_CHOOSE_CHECK_NOTIFICATION, false)
                .asObservable()
                .toFlowable(BackpressureStrategy.LATEST)
                .map { it }
    }

}
