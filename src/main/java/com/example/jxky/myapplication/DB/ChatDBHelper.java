/*
 * Opens the SQLite database chat_db at schema version 2, which holds a chat table for messages and
 * a car table for car series. One lazily created instance is shared through getInstance, and
 * ChatDBManager gets its database handle from it. New installs create both tables in onCreate, and
 * databases at an older version get the car table added in onUpgrade.
 */
package com.example.jxky.myapplication.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ChatDBHelper extends SQLiteOpenHelper {

    /**
     * 消息表相关信息
     */

    private static final String DATABASE_NAME = "chat_db";
    private static final int DATABASE_VERSION = 2;
    private static final String TABLE_NAME = "chat";
    private static final String TABLE_NAME2 = "car";
    private static final String COL_ID = "_id";
    private static final String COL_TYPE = "type";
    private static final String COL_HeaderImg = "head_img";
    private static final String COL_Id = "id";
    private static final String COL_CONTENT = "content";
    //用于存放车系的详情图
    private static final String COL_IMG = "img";
    private static final String COL_TIME = "add_time";
    private static final String COL_LETTTER = "lettter_first";


    //版本为2时新增车系表
    private static final String sql_car = "create table if not exists ["
            + TABLE_NAME2 + "] (_id integer primary key autoincrement, id varchar, content varchar, img varchar,lettter_first varchar)";

    private static final String sql_chat = "create table if not exists ["
            + TABLE_NAME + "] (_id integer primary key autoincrement, type integer, content varchar, add_time varchar, head_img varchar,img varchar)";

     /**
      * Volatile so that double-checked locking in getInstance hands other threads a fully built
      * helper. The second null check inside the lock stops two threads that both passed the first
      * check from each creating one.
      */
     private static volatile ChatDBHelper instance;
     public static ChatDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ChatDBHelper.class) {
                if (instance == null) {
                    instance = new ChatDBHelper(context);
                }
            }
        }
        return instance;
    }
    public ChatDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(sql_chat);
        db.execSQL(sql_car);
        Log.i("第一次创建成功","chat");
        Log.i("第一次创建成功","car");
     }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Because DATABASE_VERSION is 2, every upgrade takes this branch. The "if not exists"
        // clause keeps it from failing when the car table is already there.
        if(newVersion==2){
            db.execSQL(sql_car);
            Log.i("版本为2时,新增","car");
        }
    }
}
