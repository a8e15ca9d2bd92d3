package com.ixnora.home.di

import app.translate2.TtsEngine
import android.app.Activity
import app.dialogs.DialogHelper
import app.util.AppPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What the app gets from Koin. */
val appModule = module {
    single { AppPreferences(androidContext()) }
    single { TtsEngine(androidContext()) }
    factory { (activity: Activity) -> DialogHelper(activity) }
}
