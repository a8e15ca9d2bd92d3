package app.schema;

import I4.D_2;

import androidx.work.impl.WorkDatabase_Impl;

import com.ixnora.home.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import p3.v_2;
import w3.b_2;
import r3.a_2;
import r3.d_2;
import r3.e_2;
import K3.h_2;
import V2.c_2;

/**
 * One class serves two schemas, selected by variant: 0 is the work schema and every other value
 * takes the default branches. Each switch casts database to the type that variant's constructor
 * stored, so variant and database type must stay paired.
 */
public final class SchemaCallback extends c_2 {
    // 0 = WorkDatabase_Impl schema, 1 = AppDatabase_Impl schema
    public final int variant;
    public final v_2 database;

    /**
     * Pairs variant 1 with an AppDatabase_Impl. The default branches cast database to that type,
     * so a different pairing would throw ClassCastException.
     */
    public SchemaCallback(AppDatabase_Impl appDatabase_Impl) {
        super(6, 4);
        this.variant = 1;
        this.database = appDatabase_Impl;
    }

    /**
     * Pairs variant 0 with a WorkDatabase_Impl, which the case 0 branches cast back to.
     */
    public SchemaCallback(WorkDatabase_Impl workDatabase_Impl) {
        super(12, 4);
        this.variant = 0;
        this.database = workDatabase_Impl;
    }

    /**
     * Creates every table and index of the selected schema. IF NOT EXISTS lets this run against a
     * database that already has some of them without failing.
     */
    @Override // V2.c_2
    public final void c(b_2 db) {
        switch (this.variant) {
            case 0:
                // Dependency names WorkSpec as its foreign key target before WorkSpec is created.
                // SQLite only resolves the target when rows are written, so this order is
                // accepted, but both tables must be created before any insert.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // INSERT OR REPLACE keeps exactly one row, with id 42, even when the table already
                // holds one.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            default:
                // `order` is an SQL keyword, so the backticks are required. Dropping them makes
                // the statement fail to parse.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `isDirectory` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `order` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `favicons` (`domain` TEXT NOT NULL, `icon` BLOB, PRIMARY KEY(`domain`))");
                // highlights refers forward to articles in the same way Dependency refers to
                // WorkSpec. ON DELETE CASCADE removes an article's highlights only while foreign
                // keys are switched on, which v does for each connection.
                db.execSQL("CREATE TABLE IF NOT EXISTS `highlights` (`articleId` INTEGER NOT NULL, `content` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`articleId`) REFERENCES `articles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_highlights_articleId` ON `highlights` (`articleId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `articles` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `date` INTEGER NOT NULL, `tags` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_gpt_query` (`date` INTEGER NOT NULL, `url` TEXT NOT NULL, `model` TEXT NOT NULL, `selectedText` TEXT NOT NULL, `result` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `domain_configuration` (`domain` TEXT NOT NULL, `configuration` TEXT NOT NULL, PRIMARY KEY(`domain`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd067e9675cab364b48b87e6ab89093e1')");
                break;
        }
    }

    /**
     * Drops every table of the selected schema. SQLite removes each table's indexes along with it,
     * so they need no DROP INDEX.
     */
    @Override // V2.c_2
    public final void e(b_2 db) {
        v_2 roomDatabase = this.database;
        switch (this.variant) {
            case 0:
                db.execSQL("DROP TABLE IF EXISTS `Dependency`");
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSQL("DROP TABLE IF EXISTS `WorkName`");
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSQL("DROP TABLE IF EXISTS `Preference`");
                int i = WorkDatabase_Impl.v;
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) roomDatabase;
                ArrayList arrayList = workDatabase_Impl.g;
                if (arrayList != null) {
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((h_2) workDatabase_Impl.g.get(i2)).getClass();
                    }
                }
                return;
            default:
                // The table list here must match the CREATE statements in c, or a table survives
                // the drop and keeps its old rows.
                db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
                db.execSQL("DROP TABLE IF EXISTS `favicons`");
                db.execSQL("DROP TABLE IF EXISTS `highlights`");
                db.execSQL("DROP TABLE IF EXISTS `articles`");
                db.execSQL("DROP TABLE IF EXISTS `chat_gpt_query`");
                db.execSQL("DROP TABLE IF EXISTS `domain_configuration`");
                ArrayList arrayList2 = ((AppDatabase_Impl) roomDatabase).g;
                if (arrayList2 != null) {
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        ((h_2) it.next()).getClass();
                    }
                    return;
                }
                return;
        }
    }

    @Override // V2.c_2
    public final void u(b_2 db) {
        v_2 roomDatabase = this.database;
        switch (this.variant) {
            case 0:
                int i = WorkDatabase_Impl.v;
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) roomDatabase;
                ArrayList arrayList = workDatabase_Impl.g;
                if (arrayList != null) {
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((h_2) workDatabase_Impl.g.get(i2)).getClass();
                    }
                }
                return;
            default:
                ArrayList arrayList2 = ((AppDatabase_Impl) roomDatabase).g;
                if (arrayList2 != null) {
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        ((h_2) it.next()).getClass();
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Stores db on the database object, then switches on foreign keys, then runs l(db), then calls
     * h_2.a(db) once per entry in g. Nothing runs for any entry when g is null.
     */
    @Override // V2.c_2
    public final void v(b_2 db) {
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
                    int size = arrayList.size();
                    while (i < size) {
                        ((h_2) ((WorkDatabase_Impl) this.database).g.get(i)).getClass();
                        // h_2.a is called statically with the same db, so it runs once for each
                        // entry in g, whatever that entry holds.
                        h_2.a(db);
                        i++;
                    }
                    return;
                }
                return;
            default:
                ((AppDatabase_Impl) this.database).a = db;
                // Same enforcement as the work schema. The highlights cascade depends on it.
                db.execSQL("PRAGMA foreign_keys = ON");
                ((AppDatabase_Impl) this.database).l(db);
                ArrayList arrayList2 = ((AppDatabase_Impl) this.database).g;
                if (arrayList2 != null) {
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        ((h_2) it.next()).getClass();
                        h_2.a(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Both variants make the same call, so the switch does not change what happens here.
     */
    @Override // V2.c_2
    public final void w(b_2 db) {
        switch (this.variant) {
            case 0:
                j7.e_2.l(db);
                return;
            default:
                j7.e_2.l(db);
                return;
        }
    }

    /**
     * Compares each expected table with what e_2.a reads back from db, in a fixed order. It
     * returns at the first mismatch, so later tables are not checked. D_2(true, null) comes back
     * only when every table matches. Any change to a CREATE statement in c must be mirrored here,
     * or opening an existing database reports a mismatch.
     */
    @Override // V2.c_2
    public final D_2 x(b_2 db) {
        switch (this.variant) {
            case 0:
                HashMap hashMap = new HashMap(2);
                // The first argument follows the column's place in the PRIMARY KEY clause of c:
                // work_spec_id is 1 and prerequisite_id is 2. Columns outside the key get 0.
                hashMap.put("work_spec_id", new a_2(1, "work_spec_id", "TEXT", null, true, 1));
                hashMap.put("prerequisite_id", new a_2(2, "prerequisite_id", "TEXT", null, true, 1));
                HashSet hashSet = new HashSet(2);
                // Two foreign keys point at the same WorkSpec.id and differ only in their source
                // column. Both go in the set so each one is compared.
                hashSet.add(new r3.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                hashSet.add(new r3.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet hashSet2 = new HashSet(2);
                hashSet2.add(new d_2("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                hashSet2.add(new d_2("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                e_2 tableInfo = new e_2("Dependency", hashMap, hashSet, hashSet2);
                e_2 tableInfoA = e_2.a(db, "Dependency");
                if (!tableInfo.equals(tableInfoA)) {
                    // The text in parentheses only labels the mismatch message. The comparison
                    // uses tableInfo alone.
                    return new D_2(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoA);
                }
                // 25 is the number of WorkSpec columns in c. Adding a column means adding both the
                // CREATE column and a map entry here.
                HashMap hashMap2 = new HashMap(25);
                hashMap2.put("id", new a_2(1, "id", "TEXT", null, true, 1));
                hashMap2.put("state", new a_2(0, "state", "INTEGER", null, true, 1));
                hashMap2.put("worker_class_name", new a_2(0, "worker_class_name", "TEXT", null, true, 1));
                // false marks the columns that have no NOT NULL in c. Here those are
                // input_merger_class_name, required_network_type and content_uri_triggers.
                hashMap2.put("input_merger_class_name", new a_2(0, "input_merger_class_name", "TEXT", null, false, 1));
                hashMap2.put("input", new a_2(0, "input", "BLOB", null, true, 1));
                hashMap2.put("output", new a_2(0, "output", "BLOB", null, true, 1));
                hashMap2.put("initial_delay", new a_2(0, "initial_delay", "INTEGER", null, true, 1));
                hashMap2.put("interval_duration", new a_2(0, "interval_duration", "INTEGER", null, true, 1));
                hashMap2.put("flex_duration", new a_2(0, "flex_duration", "INTEGER", null, true, 1));
                hashMap2.put("run_attempt_count", new a_2(0, "run_attempt_count", "INTEGER", null, true, 1));
                hashMap2.put("backoff_policy", new a_2(0, "backoff_policy", "INTEGER", null, true, 1));
                hashMap2.put("backoff_delay_duration", new a_2(0, "backoff_delay_duration", "INTEGER", null, true, 1));
                hashMap2.put("period_start_time", new a_2(0, "period_start_time", "INTEGER", null, true, 1));
                hashMap2.put("minimum_retention_duration", new a_2(0, "minimum_retention_duration", "INTEGER", null, true, 1));
                hashMap2.put("schedule_requested_at", new a_2(0, "schedule_requested_at", "INTEGER", null, true, 1));
                hashMap2.put("run_in_foreground", new a_2(0, "run_in_foreground", "INTEGER", null, true, 1));
                hashMap2.put("out_of_quota_policy", new a_2(0, "out_of_quota_policy", "INTEGER", null, true, 1));
                hashMap2.put("required_network_type", new a_2(0, "required_network_type", "INTEGER", null, false, 1));
                hashMap2.put("requires_charging", new a_2(0, "requires_charging", "INTEGER", null, true, 1));
                hashMap2.put("requires_device_idle", new a_2(0, "requires_device_idle", "INTEGER", null, true, 1));
                hashMap2.put("requires_battery_not_low", new a_2(0, "requires_battery_not_low", "INTEGER", null, true, 1));
                hashMap2.put("requires_storage_not_low", new a_2(0, "requires_storage_not_low", "INTEGER", null, true, 1));
                hashMap2.put("trigger_content_update_delay", new a_2(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
                hashMap2.put("trigger_max_content_delay", new a_2(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
                hashMap2.put("content_uri_triggers", new a_2(0, "content_uri_triggers", "BLOB", null, false, 1));
                // WorkSpec declares no foreign keys, so the expected set stays empty.
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(2);
                hashSet4.add(new d_2("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                hashSet4.add(new d_2("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                e_2 tableInfo2 = new e_2("WorkSpec", hashMap2, hashSet3, hashSet4);
                e_2 tableInfoA2 = e_2.a(db, "WorkSpec");
                if (!tableInfo2.equals(tableInfoA2)) {
                    return new D_2(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoA2);
                }
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("tag", new a_2(1, "tag", "TEXT", null, true, 1));
                hashMap3.put("work_spec_id", new a_2(2, "work_spec_id", "TEXT", null, true, 1));
                HashSet hashSet5 = new HashSet(1);
                hashSet5.add(new r3.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet6 = new HashSet(1);
                hashSet6.add(new d_2("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                e_2 tableInfo3 = new e_2("WorkTag", hashMap3, hashSet5, hashSet6);
                e_2 tableInfoA3 = e_2.a(db, "WorkTag");
                if (!tableInfo3.equals(tableInfoA3)) {
                    return new D_2(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoA3);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("work_spec_id", new a_2(1, "work_spec_id", "TEXT", null, true, 1));
                hashMap4.put("system_id", new a_2(0, "system_id", "INTEGER", null, true, 1));
                HashSet hashSet7 = new HashSet(1);
                hashSet7.add(new r3.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                e_2 tableInfo4 = new e_2("SystemIdInfo", hashMap4, hashSet7, new HashSet(0));
                e_2 tableInfoA4 = e_2.a(db, "SystemIdInfo");
                if (!tableInfo4.equals(tableInfoA4)) {
                    return new D_2(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoA4);
                }
                HashMap hashMap5 = new HashMap(2);
                hashMap5.put("name", new a_2(1, "name", "TEXT", null, true, 1));
                hashMap5.put("work_spec_id", new a_2(2, "work_spec_id", "TEXT", null, true, 1));
                HashSet hashSet8 = new HashSet(1);
                hashSet8.add(new r3.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet9 = new HashSet(1);
                hashSet9.add(new d_2("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                e_2 tableInfo5 = new e_2("WorkName", hashMap5, hashSet8, hashSet9);
                e_2 tableInfoA5 = e_2.a(db, "WorkName");
                if (!tableInfo5.equals(tableInfoA5)) {
                    return new D_2(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoA5);
                }
                HashMap hashMap6 = new HashMap(2);
                hashMap6.put("work_spec_id", new a_2(1, "work_spec_id", "TEXT", null, true, 1));
                hashMap6.put("progress", new a_2(0, "progress", "BLOB", null, true, 1));
                HashSet hashSet10 = new HashSet(1);
                hashSet10.add(new r3.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                e_2 tableInfo6 = new e_2("WorkProgress", hashMap6, hashSet10, new HashSet(0));
                e_2 tableInfoA6 = e_2.a(db, "WorkProgress");
                if (!tableInfo6.equals(tableInfoA6)) {
                    return new D_2(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoA6);
                }
                HashMap hashMap7 = new HashMap(2);
                hashMap7.put("key", new a_2(1, "key", "TEXT", null, true, 1));
                hashMap7.put("long_value", new a_2(0, "long_value", "INTEGER", null, false, 1));
                e_2 tableInfo7 = new e_2("Preference", hashMap7, new HashSet(0), new HashSet(0));
                e_2 tableInfoA7 = e_2.a(db, "Preference");
                // Preference is the last work table checked, so its result is folded into the
                // final return.
                return !tableInfo7.equals(tableInfoA7) ? new D_2(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoA7) : new D_2(true, null);
            default:
                HashMap hashMap8 = new HashMap(6);
                hashMap8.put("title", new a_2(0, "title", "TEXT", null, true, 1));
                hashMap8.put("url", new a_2(0, "url", "TEXT", null, true, 1));
                hashMap8.put("isDirectory", new a_2(0, "isDirectory", "INTEGER", null, true, 1));
                hashMap8.put("parent", new a_2(0, "parent", "INTEGER", null, true, 1));
                hashMap8.put("order", new a_2(0, "order", "INTEGER", null, true, 1));
                // id is the only primary key column, so it gets 1. AUTOINCREMENT in c adds no
                // separate entry here.
                hashMap8.put("id", new a_2(1, "id", "INTEGER", null, true, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                e_2 tableInfo8 = new e_2("bookmarks", hashMap8, hashSet11, hashSet12);
                e_2 tableInfoA8 = e_2.a(db, "bookmarks");
                if (!tableInfo8.equals(tableInfoA8)) {
                    return new D_2(false, "bookmarks(com.ixnora.home.database.Bookmark).\n Expected:\n" + tableInfo8 + "\n Found:\n" + tableInfoA8);
                }
                HashMap hashMap9 = new HashMap(2);
                hashMap9.put("domain", new a_2(1, "domain", "TEXT", null, true, 1));
                hashMap9.put("icon", new a_2(0, "icon", "BLOB", null, false, 1));
                e_2 tableInfo9 = new e_2("favicons", hashMap9, new HashSet(0), new HashSet(0));
                e_2 tableInfoA9 = e_2.a(db, "favicons");
                if (!tableInfo9.equals(tableInfoA9)) {
                    return new D_2(false, "favicons(com.ixnora.home.database.FaviconInfo).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfoA9);
                }
                HashMap hashMap10 = new HashMap(3);
                hashMap10.put("articleId", new a_2(0, "articleId", "INTEGER", null, true, 1));
                hashMap10.put("content", new a_2(0, "content", "TEXT", null, true, 1));
                hashMap10.put("id", new a_2(1, "id", "INTEGER", null, true, 1));
                HashSet hashSet13 = new HashSet(1);
                // The CREATE statement in c says ON UPDATE NO ACTION ON DELETE CASCADE. Here
                // CASCADE comes second and NO ACTION third, so the second argument matches ON
                // DELETE and the third ON UPDATE. Swapping them would report a mismatch on every
                // open.
                hashSet13.add(new r3.b_2("articles", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
                HashSet hashSet14 = new HashSet(1);
                // false matches the plain, non-UNIQUE CREATE INDEX in c, and ASC is the one sort
                // order for the single column articleId.
                hashSet14.add(new d_2("index_highlights_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
                e_2 tableInfo10 = new e_2("highlights", hashMap10, hashSet13, hashSet14);
                e_2 tableInfoA10 = e_2.a(db, "highlights");
                if (!tableInfo10.equals(tableInfoA10)) {
                    return new D_2(false, "highlights(com.ixnora.home.database.Highlight).\n Expected:\n" + tableInfo10 + "\n Found:\n" + tableInfoA10);
                }
                HashMap hashMap11 = new HashMap(5);
                hashMap11.put("title", new a_2(0, "title", "TEXT", null, true, 1));
                hashMap11.put("url", new a_2(0, "url", "TEXT", null, true, 1));
                hashMap11.put("date", new a_2(0, "date", "INTEGER", null, true, 1));
                hashMap11.put("tags", new a_2(0, "tags", "TEXT", null, true, 1));
                hashMap11.put("id", new a_2(1, "id", "INTEGER", null, true, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                e_2 tableInfo11 = new e_2("articles", hashMap11, hashSet15, hashSet16);
                e_2 tableInfoA11 = e_2.a(db, "articles");
                if (!tableInfo11.equals(tableInfoA11)) {
                    return new D_2(false, "articles(com.ixnora.home.database.Article).\n Expected:\n" + tableInfo11 + "\n Found:\n" + tableInfoA11);
                }
                HashMap hashMap12 = new HashMap(6);
                hashMap12.put("date", new a_2(0, "date", "INTEGER", null, true, 1));
                hashMap12.put("url", new a_2(0, "url", "TEXT", null, true, 1));
                hashMap12.put("model", new a_2(0, "model", "TEXT", null, true, 1));
                hashMap12.put("selectedText", new a_2(0, "selectedText", "TEXT", null, true, 1));
                hashMap12.put("result", new a_2(0, "result", "TEXT", null, true, 1));
                hashMap12.put("id", new a_2(1, "id", "INTEGER", null, true, 1));
                HashSet hashSet17 = new HashSet(0);
                HashSet hashSet18 = new HashSet(0);
                e_2 tableInfo12 = new e_2("chat_gpt_query", hashMap12, hashSet17, hashSet18);
                e_2 tableInfoA12 = e_2.a(db, "chat_gpt_query");
                if (!tableInfo12.equals(tableInfoA12)) {
                    return new D_2(false, "chat_gpt_query(com.ixnora.home.database.ChatGptQuery).\n Expected:\n" + tableInfo12 + "\n Found:\n" + tableInfoA12);
                }
                HashMap hashMap13 = new HashMap(2);
                hashMap13.put("domain", new a_2(1, "domain", "TEXT", null, true, 1));
                hashMap13.put("configuration", new a_2(0, "configuration", "TEXT", null, true, 1));
                e_2 tableInfo13 = new e_2("domain_configuration", hashMap13, new HashSet(0), new HashSet(0));
                e_2 tableInfoA13 = e_2.a(db, "domain_configuration");
                // domain_configuration is the last app table checked. A match here means all six
                // app tables matched.
                return !tableInfo13.equals(tableInfoA13) ? new D_2(false, "domain_configuration(com.ixnora.home.database.DomainConfiguration).\n Expected:\n" + tableInfo13 + "\n Found:\n" + tableInfoA13) : new D_2(true, null);
        }
    }
}
