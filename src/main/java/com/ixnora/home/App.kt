package com.ixnora.home

import ads.AppOpenAdManager
import android.app.Application
import com.ixnora.home.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** The application: starts Koin with the app's module and the app-open ad. */
open class App : Application() {
    lateinit var appOpenAdManager: AppOpenAdManager

    override fun onCreate() {
        super.onCreate()
        appOpenAdManager = AppOpenAdManager(this)
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }

    // Only emulated processes (Robolectric, once per test) terminate: the next start needs Koin stopped.
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
