package storage

import com.ixnora.home.database.AppDatabase_Impl

/** Insertion adapter of [database], one of several picked by [kind]. */
class DatabaseAdapter(val database: AppDatabase_Impl, val kind: Int)
