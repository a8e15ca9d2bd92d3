package com.ixnora.home.di

import app.translate2.TtsEngine
import android.app.Activity
import app.dialogs.DialogHelper
import app.util.AppPreferences
import org.koin.android.ext.koin.androidContext
import androidx.room.Room
import app.dictionary.GptQueryViewModel
import app.util.TabRepository
import com.ixnora.home.database.AppDatabase
import org.koin.dsl.module

/** What the app gets from Koin. */
val appModule = module {
    single { AppPreferences(androidContext()) }
    single { TtsEngine(androidContext()) }
    factory { (activity: Activity) -> DialogHelper(activity) }
    // The browser's database, its history, and the address bar's suggestions from them
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, GptQueryViewModel.DATABASE_NAME).build() }
    single { TabRepository(get<AppDatabase>().historyDao) }
}
