// Stand-in for WorkManager's WorkDatabase (work-runtime is not on the class path: its generated
// WorkDatabase_Impl lacks the members that app.schema.SchemaCallback uses). See README.
package androidx.work.impl;

import app.schema.SchemaDatabase;

/** WorkManager's database; Room builds it as {@link WorkDatabase_Impl}. */
public abstract class WorkDatabase extends SchemaDatabase {
}
