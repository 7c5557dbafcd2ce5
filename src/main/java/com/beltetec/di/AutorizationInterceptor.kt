/*
 * Forwards each request as is; ServicesModule adds it to the client before the logging
 * interceptor.
 */
package com.beltetec.di

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Every API call passes through here; the app holds no credential, so requests go on unchanged.
 */
class AutorizationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
