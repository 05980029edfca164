/*
 * Checks that ChatDBHelper ends at version 2 with a chat and a car table, both on a new database
 * and on a version-1 database that holds only the chat table, which it must upgrade.
 */
package com.example.jxky.myapplication.DB;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatDBHelperTest {

    /**
     * group_concat joins the sorted names with commas. Both tables give "car,chat", one table
     * gives only its name, and none gives SQL NULL, which getString returns as null.
     */
    private static String tables(SQLiteDatabase db) {
        Cursor c = db.rawQuery("select group_concat(name) from (select name from sqlite_master"
                + " where type = 'table' and name in ('chat', 'car') order by name)", null);
        c.moveToFirst();
        String names = c.getString(0);
        c.close();
        return names;
    }

    @Test
    public void aNewDatabaseGetsTheChatAndCarTables() {
        Context context = RuntimeEnvironment.getApplication();
        // execSQL throws on a column the table lacks, so the two inserts below also check the
        // column names as they stand.
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
        assertEquals("car,chat", tables(db));
        db.execSQL("insert into chat (type, content, add_time) values (?, ?, ?)",
                new Object[] {1, "hello", "2026-12-13"});
        db.execSQL("insert into car (id, content, lettter_first) values (?, ?, ?)",
                new Object[] {"7", "A4L", "A"});
        assertEquals(2, db.getVersion());
    }

    @Test
    public void upgradingFromVersionOneAddsTheCarTable() {
        Context context = RuntimeEnvironment.getApplication();
        // The file is named chat_db so that the helper opens this database. On any other file it
        // would build both tables from scratch, and the upgrade path would not run.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("chat_db"), null);
        old.execSQL("create table chat (_id integer primary key autoincrement, type integer,"
                + " content varchar, add_time varchar, head_img varchar, img varchar)");
        // Version 1, below the helper's 2, makes opening take the upgrade path. close() releases
        // the file before the helper reopens it.
        old.setVersion(1);
        old.close();

        SQLiteDatabase db = new ChatDBHelper(context).getWritableDatabase();
        assertEquals("car,chat", tables(db));
        assertEquals(2, db.getVersion());
    }
}
