package app.util

import com.ixnora.home.database.AppDatabase_Impl

/** Shared SQL statement of [database], one of several picked by [kind]. */
class DatabaseStatement(val database: AppDatabase_Impl, val kind: Int)
