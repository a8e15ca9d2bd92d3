/*
 * Declares the Koin graph: single instances for the preferences, text-to-speech engine, Room
 * database, repositories, review manager and settings, while dialog helpers and language pickers
 * are built fresh on each request. The repositories and Settings resolve their dependencies from
 * other entries here, so those entries must stay registered.
 */
package com.ixnora.home.di

import app.translate2.TtsEngine
import android.app.Activity
import app.dialogs.DialogHelper
import app.dialogs.LanguagePicker
import androidx.room.Room
import app.data.BrowserRepository
import app.dictionary.GptQueryViewModel
import com.ixnora.home.database.AppDatabase
import app.util.AppPreferences
import org.koin.android.ext.koin.androidContext
import app.util.TabRepository
import app.util.Settings
import org.koin.dsl.module
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/** What the app gets from Koin. */
val appModule = module {
    single { AppPreferences(androidContext()) }
    single { TtsEngine(androidContext()) }
    // A parameterised factory: each caller passes its Activity and gets a new DialogHelper for it.
    factory { (activity: Activity) -> DialogHelper(activity) }
    factory { LanguagePicker() }
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, GptQueryViewModel.DATABASE_NAME).build() }
    single { BrowserRepository(get()) }
    single<ReviewManager> { ReviewManagerFactory.create(androidContext()) }
    // The browser's history, from which the address bar suggests
    single { TabRepository(get<AppDatabase>().historyDao) }
    // The settings that ProviderLambda's providers get
    single { Settings(get<AppPreferences>().prefs) }
}
