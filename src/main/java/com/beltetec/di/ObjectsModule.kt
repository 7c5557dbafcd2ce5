package com.beltetec.di

import dagger.Module

/**
 * Provides nothing: the component's builder still accepts it.
 */
@Module
class ObjectsModule
