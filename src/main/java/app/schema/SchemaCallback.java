/*
 * Supplies Room's open helper with the create, drop, open, pre-migrate and validation steps for
 * two fixed SQLite schemas: the work tables of WorkDatabase_Impl at version 12, and the bookmarks,
 * favicons, highlights, articles, query and domain tables of AppDatabase_Impl at version 6. The
 * constructor chosen fixes variant, and every method switches on it, taking case 0 for the work
 * schema and the default branch for the app schema. RoomOpenHelper drives the calls:
 * createAllTables and onCreate for a fresh file, onPreMigrate before migrations, onValidateSchema
 * to compare the tables on disk with the expected shape, and onOpen once the connection is ready.
 * The SQL in createAllTables and the TableInfo literals in onValidateSchema describe the same
 * tables, so a change to one must be mirrored in the other or validation fails.
 */
package app.schema;

import androidx.room.RoomOpenHelper.ValidationResult;

import androidx.work.impl.WorkDatabase_Impl;

import com.ixnora.home.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.Index;
import androidx.room.util.TableInfo;
import androidx.room.RoomDatabase.Callback;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;

/**
 * One instance serves exactly one of the two databases. The int passed to super is the schema
 * version that RoomOpenHelper compares with the file's stored version to choose between create,
 * upgrade and a plain open.
 */
public final class SchemaCallback extends Delegate {
    // 0 = WorkDatabase_Impl schema, 1 = AppDatabase_Impl schema
    public final int variant;
    /**
     * Declared as RoomDatabase, so each method casts it to the concrete type that matches variant.
     * The two constructors set both fields together, which keeps those casts valid.
     */
    public final RoomDatabase database;

    /**
     * Binds to the app database with version 6 and variant 1, which sends every switch below to
     * its default branch.
     */
    public SchemaCallback(AppDatabase_Impl appDatabase_Impl) {
        super(6);
        this.variant = 1;
        this.database = appDatabase_Impl;
    }

    /**
     * Binds to the work database with version 12 and variant 0, which sends every switch below to
     * case 0.
     */
    public SchemaCallback(WorkDatabase_Impl workDatabase_Impl) {
        super(12);
        this.variant = 0;
        this.database = workDatabase_Impl;
    }

    /**
     * Each statement uses IF NOT EXISTS, so it does nothing when the table or index already
     * exists, and running it again on a partly built file does not throw.
     */
    @Override // V2.c_2
    public final void createAllTables(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                // The composite key pairs two WorkSpec ids, so the same pair can be stored only
                // once. CASCADE on both foreign keys removes or re-keys the pair when either
                // WorkSpec row is deleted or its id changes, but only after onOpen has enabled
                // foreign keys.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // One index per side of the pair lets lookups and cascades that start from either
                // WorkSpec id avoid a full table scan.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Dependency names WorkSpec before this table exists. SQLite accepts that because
                // it resolves foreign-key references when rows are written, not when the table is
                // created.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // These two indexes must keep the same names and columns as the WorkSpec index set
                // built in onValidateSchema.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // The key (tag, work_spec_id) lets one id carry many tags and one tag cover many
                // ids, while rejecting an exact duplicate pair.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // With work_spec_id as the whole primary key, each WorkSpec id can have at most
                // one row here. WorkProgress below follows the same rule.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Same shape as WorkTag: a composite key over name and work_spec_id, a cascading
                // foreign key, and an index on the id side.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference has no foreign key. Its long_value column is nullable, so a key can
                // be stored with no value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // room_master_table is Room's own bookkeeping table. It is neither validated in
                // onValidateSchema nor dropped in dropAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps a single row, overwriting any earlier
                // hash instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            default:
                // `order` is quoted because ORDER is an SQL keyword. AUTOINCREMENT stops SQLite
                // from reusing the id of a deleted bookmark.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `isDirectory` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `order` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Keyed by domain text, so each domain holds at most one icon. That icon may be
                // null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favicons` (`domain` TEXT NOT NULL, `icon` BLOB, PRIMARY KEY(`domain`))");
                // Deleting an article deletes its highlights through ON DELETE CASCADE. Changing
                // an article's id is not propagated (NO ACTION); with foreign keys on, that change
                // fails while highlights still point to the old id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `highlights` (`articleId` INTEGER NOT NULL, `content` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`articleId`) REFERENCES `articles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Lets the cascade from articles find an article's highlights without scanning the
                // whole table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_highlights_articleId` ON `highlights` (`articleId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `articles` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `date` INTEGER NOT NULL, `tags` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Neither the query table nor articles has foreign keys or indexes; their
                // validation entries below use empty sets to match.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_gpt_query` (`date` INTEGER NOT NULL, `url` TEXT NOT NULL, `model` TEXT NOT NULL, `selectedText` TEXT NOT NULL, `result` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The domain primary key allows one configuration row per domain, so a second
                // insert for the same domain breaks the key constraint.
                db.execSQL("CREATE TABLE IF NOT EXISTS `domain_configuration` (`domain` TEXT NOT NULL, `configuration` TEXT NOT NULL, PRIMARY KEY(`domain`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Each schema writes its own hash into the same bookkeeping table, so the two
                // databases never share a value.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd067e9675cab364b48b87e6ab89093e1')");
                break;
        }
    }

    /**
     * RoomOpenHelper calls this when it rebuilds the schema instead of migrating. It drops the
     * entity tables but leaves room_master_table, whose row createAllTables then overwrites.
     */
    @Override // V2.c_2
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Read once here so that either branch can cast it to its own concrete type.
        RoomDatabase roomDatabase = this.database;
        switch (this.variant) {
            case 0:
                // IF EXISTS lets the drop succeed on a file that is missing some of these tables.
                db.execSQL("DROP TABLE IF EXISTS `Dependency`");
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSQL("DROP TABLE IF EXISTS `WorkName`");
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSQL("DROP TABLE IF EXISTS `Preference`");
                int i = WorkDatabase_Impl.v;
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) roomDatabase;
                // When the list is null the loop is skipped. Otherwise its size is taken once, so
                // entries added during the walk are not visited. Each entry is cast to Callback,
                // and nothing else is done with it.
                ArrayList arrayList = workDatabase_Impl.g;
                if (arrayList != null) {
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((Callback) workDatabase_Impl.g.get(i2)).getClass();
                    }
                }
                return;
            default:
                // Drops the six app tables named in the default branch of createAllTables.
                // highlights, which references articles, goes before articles.
                db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
                db.execSQL("DROP TABLE IF EXISTS `favicons`");
                db.execSQL("DROP TABLE IF EXISTS `highlights`");
                db.execSQL("DROP TABLE IF EXISTS `articles`");
                db.execSQL("DROP TABLE IF EXISTS `chat_gpt_query`");
                db.execSQL("DROP TABLE IF EXISTS `domain_configuration`");
                // Walks the same kind of list with an Iterator, so changing the list during the
                // walk throws ConcurrentModificationException. A null list ends the method at
                // once.
                ArrayList arrayList2 = ((AppDatabase_Impl) roomDatabase).g;
                if (arrayList2 != null) {
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        ((Callback) it.next()).getClass();
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Runs after createAllTables on a fresh file. It walks the callback list in the same way as
     * dropAllTables: by index for the work schema and by iterator for the app schema.
     */
    @Override // V2.c_2
    public final void onCreate(SupportSQLiteDatabase db) {
        RoomDatabase roomDatabase = this.database;
        switch (this.variant) {
            case 0:
                int i = WorkDatabase_Impl.v;
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) roomDatabase;
                // When g is null there is nothing to visit and the method just returns.
                ArrayList arrayList = workDatabase_Impl.g;
                if (arrayList != null) {
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((Callback) workDatabase_Impl.g.get(i2)).getClass();
                    }
                }
                return;
            default:
                // Same walk as in dropAllTables: each entry is cast to Callback and nothing else
                // is done with it.
                ArrayList arrayList2 = ((AppDatabase_Impl) roomDatabase).g;
                if (arrayList2 != null) {
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        ((Callback) it.next()).getClass();
                    }
                    return;
                }
                return;
        }
    }

    @Override // V2.c_2
    public final void onOpen(SupportSQLiteDatabase db) {
        // Loop counter used only by case 0; the default branch uses an Iterator instead.
        int i = 0;
        switch (this.variant) {
            case 0:
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.database;
                int i2 = WorkDatabase_Impl.v;
                workDatabase_Impl.a = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).l(db);
                ArrayList arrayList = ((WorkDatabase_Impl) this.database).g;
                if (arrayList != null) {
                    // The size is read once. Each pass re-reads g from the database field and
                    // hands db to the entry at index i.
                    int size = arrayList.size();
                    while (i < size) {
                        Callback callback = (Callback) ((WorkDatabase_Impl) this.database).g.get(i);
                        // Each entry in g is told that db is open.
                        callback.onOpen(db);
                        i++;
                    }
                    return;
                }
                return;
            default:
                ((AppDatabase_Impl) this.database).a = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                ((AppDatabase_Impl) this.database).l(db);
                ArrayList arrayList2 = ((AppDatabase_Impl) this.database).g;
                if (arrayList2 != null) {
                    // The iterator visits every callback in list order, and each one receives the
                    // same db.
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        Callback callback = (Callback) it.next();
                        callback.onOpen(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Runs before any migration. Both variants drop whatever FTS sync triggers Room left in the
     * file, so the migrations work on tables without those triggers attached.
     */
    @Override // V2.c_2
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                return;
        }
    }

    /**
     * For each table it builds the expected TableInfo, reads the actual one with TableInfo.read,
     * and returns a failing result at the first mismatch, so later tables are not checked.
     * ValidationResult(true, null) is returned only when every table matches.
     */
    @Override // V2.c_2
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                HashMap hashMap = new HashMap(2);
                // Column arguments are name, type, notNull, primaryKeyPosition, default value and
                // origin. A key position of 0 means the column is not in the key. Here
                // work_spec_id is 1 and prerequisite_id is 2, matching the order in PRIMARY
                // KEY(`work_spec_id`, `prerequisite_id`).
                hashMap.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                hashMap.put("prerequisite_id", new Column("prerequisite_id", "TEXT", true, 2, null, 1));
                HashSet hashSet = new HashSet(2);
                // ForeignKey arguments are the referenced table, onDelete, onUpdate, the local
                // columns and the referenced columns. Both entries say CASCADE twice, matching the
                // SQL.
                hashSet.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                hashSet.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet hashSet2 = new HashSet(2);
                hashSet2.add(new Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
                hashSet2.add(new Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
                // TableInfo.equals compares the name, columns, foreign keys and indexes. A single
                // differing index name, for example, is enough to fail validation.
                TableInfo tableInfo = new TableInfo("Dependency", hashMap, hashSet, hashSet2);
                TableInfo tableInfoA = TableInfo.read(db, "Dependency");
                if (!tableInfo.equals(tableInfoA)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found shapes, so the differing part can be read off directly.
                    return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoA);
                }
                // WorkSpec has 25 columns, and the map is sized to match. Only id has a key
                // position (1), matching PRIMARY KEY(`id`).
                HashMap hashMap2 = new HashMap(25);
                hashMap2.put("id", new Column("id", "TEXT", true, 1, null, 1));
                hashMap2.put("state", new Column("state", "INTEGER", true, 0, null, 1));
                hashMap2.put("worker_class_name", new Column("worker_class_name", "TEXT", true, 0, null, 1));
                // notNull is false because this column lacks NOT NULL in the SQL. If the file had
                // declared it NOT NULL, the column read back would carry notNull true and WorkSpec
                // validation would fail.
                hashMap2.put("input_merger_class_name", new Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                hashMap2.put("input", new Column("input", "BLOB", true, 0, null, 1));
                hashMap2.put("output", new Column("output", "BLOB", true, 0, null, 1));
                hashMap2.put("initial_delay", new Column("initial_delay", "INTEGER", true, 0, null, 1));
                hashMap2.put("interval_duration", new Column("interval_duration", "INTEGER", true, 0, null, 1));
                hashMap2.put("flex_duration", new Column("flex_duration", "INTEGER", true, 0, null, 1));
                hashMap2.put("run_attempt_count", new Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                hashMap2.put("backoff_policy", new Column("backoff_policy", "INTEGER", true, 0, null, 1));
                hashMap2.put("backoff_delay_duration", new Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                hashMap2.put("period_start_time", new Column("period_start_time", "INTEGER", true, 0, null, 1));
                hashMap2.put("minimum_retention_duration", new Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                hashMap2.put("schedule_requested_at", new Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                hashMap2.put("run_in_foreground", new Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                hashMap2.put("out_of_quota_policy", new Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                hashMap2.put("required_network_type", new Column("required_network_type", "INTEGER", false, 0, null, 1));
                hashMap2.put("requires_charging", new Column("requires_charging", "INTEGER", true, 0, null, 1));
                hashMap2.put("requires_device_idle", new Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                hashMap2.put("requires_battery_not_low", new Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                hashMap2.put("requires_storage_not_low", new Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                hashMap2.put("trigger_content_update_delay", new Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                hashMap2.put("trigger_max_content_delay", new Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                hashMap2.put("content_uri_triggers", new Column("content_uri_triggers", "BLOB", false, 0, null, 1));
                // Empty set because WorkSpec declares no foreign keys of its own; only other
                // tables reference it.
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(2);
                hashSet4.add(new Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
                hashSet4.add(new Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
                TableInfo tableInfo2 = new TableInfo("WorkSpec", hashMap2, hashSet3, hashSet4);
                TableInfo tableInfoA2 = TableInfo.read(db, "WorkSpec");
                if (!tableInfo2.equals(tableInfoA2)) {
                    return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoA2);
                }
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("tag", new Column("tag", "TEXT", true, 1, null, 1));
                hashMap3.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 2, null, 1));
                HashSet hashSet5 = new HashSet(1);
                hashSet5.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet6 = new HashSet(1);
                hashSet6.add(new Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
                TableInfo tableInfo3 = new TableInfo("WorkTag", hashMap3, hashSet5, hashSet6);
                TableInfo tableInfoA3 = TableInfo.read(db, "WorkTag");
                if (!tableInfo3.equals(tableInfoA3)) {
                    return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoA3);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                hashMap4.put("system_id", new Column("system_id", "INTEGER", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(1);
                hashSet7.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // SystemIdInfo creates no index, so the index set is empty; WorkProgress and
                // Preference follow the same pattern below.
                TableInfo tableInfo4 = new TableInfo("SystemIdInfo", hashMap4, hashSet7, new HashSet(0));
                TableInfo tableInfoA4 = TableInfo.read(db, "SystemIdInfo");
                if (!tableInfo4.equals(tableInfoA4)) {
                    return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoA4);
                }
                HashMap hashMap5 = new HashMap(2);
                hashMap5.put("name", new Column("name", "TEXT", true, 1, null, 1));
                hashMap5.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 2, null, 1));
                HashSet hashSet8 = new HashSet(1);
                hashSet8.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet9 = new HashSet(1);
                hashSet9.add(new Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
                TableInfo tableInfo5 = new TableInfo("WorkName", hashMap5, hashSet8, hashSet9);
                TableInfo tableInfoA5 = TableInfo.read(db, "WorkName");
                if (!tableInfo5.equals(tableInfoA5)) {
                    return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoA5);
                }
                HashMap hashMap6 = new HashMap(2);
                hashMap6.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                hashMap6.put("progress", new Column("progress", "BLOB", true, 0, null, 1));
                HashSet hashSet10 = new HashSet(1);
                hashSet10.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                TableInfo tableInfo6 = new TableInfo("WorkProgress", hashMap6, hashSet10, new HashSet(0));
                TableInfo tableInfoA6 = TableInfo.read(db, "WorkProgress");
                if (!tableInfo6.equals(tableInfoA6)) {
                    return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoA6);
                }
                HashMap hashMap7 = new HashMap(2);
                hashMap7.put("key", new Column("key", "TEXT", true, 1, null, 1));
                hashMap7.put("long_value", new Column("long_value", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo7 = new TableInfo("Preference", hashMap7, new HashSet(0), new HashSet(0));
                TableInfo tableInfoA7 = TableInfo.read(db, "Preference");
                // Preference is the last work table, so its comparison directly chooses between
                // the failing result and the overall success.
                return !tableInfo7.equals(tableInfoA7) ? new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoA7) : new ValidationResult(true, null);
            default:
                HashMap hashMap8 = new HashMap(6);
                hashMap8.put("title", new Column("title", "TEXT", true, 0, null, 1));
                hashMap8.put("url", new Column("url", "TEXT", true, 0, null, 1));
                hashMap8.put("isDirectory", new Column("isDirectory", "INTEGER", true, 0, null, 1));
                hashMap8.put("parent", new Column("parent", "INTEGER", true, 0, null, 1));
                hashMap8.put("order", new Column("order", "INTEGER", true, 0, null, 1));
                // The only key column is id, at position 1. It was declared INTEGER PRIMARY KEY
                // AUTOINCREMENT in createAllTables.
                hashMap8.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo tableInfo8 = new TableInfo("bookmarks", hashMap8, hashSet11, hashSet12);
                TableInfo tableInfoA8 = TableInfo.read(db, "bookmarks");
                if (!tableInfo8.equals(tableInfoA8)) {
                    return new ValidationResult(false, "bookmarks(com.ixnora.home.database.Bookmark).\n Expected:\n" + tableInfo8 + "\n Found:\n" + tableInfoA8);
                }
                HashMap hashMap9 = new HashMap(2);
                hashMap9.put("domain", new Column("domain", "TEXT", true, 1, null, 1));
                // icon is nullable here, as in the SQL, while domain is both non-null and the key.
                hashMap9.put("icon", new Column("icon", "BLOB", false, 0, null, 1));
                TableInfo tableInfo9 = new TableInfo("favicons", hashMap9, new HashSet(0), new HashSet(0));
                TableInfo tableInfoA9 = TableInfo.read(db, "favicons");
                if (!tableInfo9.equals(tableInfoA9)) {
                    return new ValidationResult(false, "favicons(com.ixnora.home.database.FaviconInfo).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfoA9);
                }
                HashMap hashMap10 = new HashMap(3);
                hashMap10.put("articleId", new Column("articleId", "INTEGER", true, 0, null, 1));
                hashMap10.put("content", new Column("content", "TEXT", true, 0, null, 1));
                hashMap10.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet13 = new HashSet(1);
                // The argument order is onDelete and then onUpdate, the reverse of the SQL text,
                // so "CASCADE", "NO ACTION" stands for ON DELETE CASCADE and ON UPDATE NO ACTION.
                hashSet13.add(new TableInfo.ForeignKey("articles", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
                HashSet hashSet14 = new HashSet(1);
                // This Index form also gives a sort order per column. "ASC" matches the CREATE
                // INDEX statement, which names no order and so gets ascending by default.
                hashSet14.add(new Index("index_highlights_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
                TableInfo tableInfo10 = new TableInfo("highlights", hashMap10, hashSet13, hashSet14);
                TableInfo tableInfoA10 = TableInfo.read(db, "highlights");
                if (!tableInfo10.equals(tableInfoA10)) {
                    return new ValidationResult(false, "highlights(com.ixnora.home.database.Highlight).\n Expected:\n" + tableInfo10 + "\n Found:\n" + tableInfoA10);
                }
                HashMap hashMap11 = new HashMap(5);
                hashMap11.put("title", new Column("title", "TEXT", true, 0, null, 1));
                hashMap11.put("url", new Column("url", "TEXT", true, 0, null, 1));
                hashMap11.put("date", new Column("date", "INTEGER", true, 0, null, 1));
                hashMap11.put("tags", new Column("tags", "TEXT", true, 0, null, 1));
                hashMap11.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                // articles expects no foreign keys and no indexes, even though highlights
                // references it; the reference is recorded only on the highlights side.
                TableInfo tableInfo11 = new TableInfo("articles", hashMap11, hashSet15, hashSet16);
                TableInfo tableInfoA11 = TableInfo.read(db, "articles");
                if (!tableInfo11.equals(tableInfoA11)) {
                    return new ValidationResult(false, "articles(com.ixnora.home.database.Article).\n Expected:\n" + tableInfo11 + "\n Found:\n" + tableInfoA11);
                }
                HashMap hashMap12 = new HashMap(6);
                hashMap12.put("date", new Column("date", "INTEGER", true, 0, null, 1));
                hashMap12.put("url", new Column("url", "TEXT", true, 0, null, 1));
                hashMap12.put("model", new Column("model", "TEXT", true, 0, null, 1));
                hashMap12.put("selectedText", new Column("selectedText", "TEXT", true, 0, null, 1));
                hashMap12.put("result", new Column("result", "TEXT", true, 0, null, 1));
                hashMap12.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet17 = new HashSet(0);
                HashSet hashSet18 = new HashSet(0);
                // Six columns, with id as the only key column, matching the query table created in
                // createAllTables.
                TableInfo tableInfo12 = new TableInfo("chat_gpt_query", hashMap12, hashSet17, hashSet18);
                TableInfo tableInfoA12 = TableInfo.read(db, "chat_gpt_query");
                if (!tableInfo12.equals(tableInfoA12)) {
                    return new ValidationResult(false, "chat_gpt_query(com.ixnora.home.database.ChatGptQuery).\n Expected:\n" + tableInfo12 + "\n Found:\n" + tableInfoA12);
                }
                HashMap hashMap13 = new HashMap(2);
                hashMap13.put("domain", new Column("domain", "TEXT", true, 1, null, 1));
                hashMap13.put("configuration", new Column("configuration", "TEXT", true, 0, null, 1));
                TableInfo tableInfo13 = new TableInfo("domain_configuration", hashMap13, new HashSet(0), new HashSet(0));
                TableInfo tableInfoA13 = TableInfo.read(db, "domain_configuration");
                // domain_configuration is the last app table, so its comparison directly decides
                // the overall result.
                return !tableInfo13.equals(tableInfoA13) ? new ValidationResult(false, "domain_configuration(com.ixnora.home.database.DomainConfiguration).\n Expected:\n" + tableInfo13 + "\n Found:\n" + tableInfoA13) : new ValidationResult(true, null);
        }
    }
}
