/*
 * Supplies the app-wide singletons from one Application. The network chain runs from two
 * interceptors, through the OkHttp client, to a Retrofit ApiAdapter wrapped in ApiRepositoryImpl.
 * Beside it are Gson, a LocalRepository backed by shared preferences, and a UserService that
 * combines both repositories. Dagger passes these objects between the provider methods, and
 * @Singleton builds each at most once per component.
 */
package com.beltetec.di

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.preference.PreferenceManager
import com.beltetec.R
import com.beltetec.repository.ApiAdapter
import com.beltetec.repository.ApiRepository
import com.beltetec.repository.ApiRepositoryImpl
import com.beltetec.repository.LocalRepository
import com.beltetec.repository.LocalRepositoryImpl
import com.beltetec.services.UserService
import com.beltetec.services.UserServiceImpl
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
class ServicesModule(private val app: Application) {

    /**
     * Taken from the Application, so these resources follow the app's configuration rather than
     * one activity's.
     */
    @Provides
    @Singleton
    fun resources(): Resources = app.resources

    @Provides
    @Singleton
    fun netModule(): AutorizationInterceptor = AutorizationInterceptor()

    @Provides
    @Singleton
    fun loggingModule(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    /**
     * Interceptors run in the order they are added. The logging interceptor therefore sees each
     * request after AutorizationInterceptor has passed it on, and it logs the response before that
     * response returns through AutorizationInterceptor.
     */
    @Provides
    @Singleton
    fun okHttpBuilder(
        netModule: AutorizationInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(netModule)
        .addInterceptor(loggingInterceptor)
        .build()

    // The base URL is a setting in the app's resources.
    @Provides
    @Singleton
    fun apiRepository(okHttp: OkHttpClient): ApiRepository = ApiRepositoryImpl(
        Retrofit.Builder()
            .baseUrl(app.getString(R.string.base_url))
            .client(okHttp)
            .addConverterFactory(GsonConverterFactory.create(gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiAdapter::class.java)
    )

    /**
     * The graph's single Gson goes to localRepository. apiRepository calls gson() directly
     * instead, so its converter gets a separate Gson instance.
     */
    @Provides
    @Singleton
    fun gson(): Gson = Gson()

    /**
     * preference() is called directly, not injected, and reads the same default preferences file
     * that the injected SharedPreferences uses.
     */
    @Provides
    @Singleton
    fun localRepository(gson: Gson): LocalRepository =
        LocalRepositoryImpl(RxSharedPreferences.create(preference()), gson)

    @Provides
    @Singleton
    fun userService(apiRepository: ApiRepository, localRepository: LocalRepository): UserService =
        UserServiceImpl(apiRepository, localRepository)

    @Provides
    @Singleton
    fun bundle(): Bundle = Bundle()

    // Library manifests are not merged here, so Picasso is built rather than taken from Picasso.get().
    @Provides
    @Singleton
    fun picasso(): Picasso = Picasso.Builder(app).build()

    @Provides
    @Singleton
    fun preference(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)
}
