/*
 * Reads and writes the chat and car tables through one writable SQLiteDatabase handle, opened in
 * the constructor from the shared helper. Chat messages are stored one at a time or as a batch in
 * a transaction, and are read back as Chat objects. Car series rows are mapped to and from
 * Carbean.ResultBean, with the title stored in the content column and the image URL in img.
 * closeDb closes the handle that all the other methods use.
 */
package com.example.jxky.myapplication.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.mylibrary.HttpClient.Bean.Carbean;

import java.util.ArrayList;
import java.util.List;

public class ChatDBManager {
    private ChatDBHelper helper;
    private SQLiteDatabase db;
    public ChatDBManager(Context context) {
        helper = ChatDBHelper.getInstance(context);
        db = helper.getWritableDatabase();
    }

    public void addAll(List<Chat> chats){
        // One transaction around the loop means either every chat is inserted or none are. If any
        // insert throws, endTransaction rolls back, because setTransactionSuccessful was never
        // reached.
        db.beginTransaction(); //手动设置开始事务
        try {
            for (Chat chat:chats){
                // The positional VALUES must follow the column order of sql_chat. Null lets SQLite
                // assign the autoincrement _id, and then come type, content, add_time, head_img
                // and img.
                db.execSQL("INSERT INTO "+"chat"+" VALUES(null, ?, ?, ?, ?, ?)",
                        new Object[]{   chat.type,
                                chat.content,
                                chat.add_time,
                                chat.head_img,chat.img});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();    //处理完成
        }
    }

    public void add(Chat c){
        ContentValues contentValues = new ContentValues();
        contentValues.put("type",c.type);
        contentValues.put("content",c.content);
        contentValues.put("add_time",c.add_time);
        contentValues.put("head_img",c.head_img);
        contentValues.put("img",c.img);
        db.insert("chat",null,contentValues);
    }

    public List<Chat> query(){
        ArrayList<Chat> chats= new ArrayList<Chat>();
        Cursor cursor =db.rawQuery("select * from chat",null);
        Chat chat;
        // Columns are looked up by name, so the mapping does not depend on the column order of
        // select *. An empty table gives an empty list.
        if(cursor!=null&&cursor.getCount()>0){
            while (cursor.moveToNext()){
                chat= new Chat();
                chat._id=cursor.getInt(cursor.getColumnIndex("_id"));
                chat.type=cursor.getInt(cursor.getColumnIndex("type"));
                chat.content=cursor.getString(cursor.getColumnIndex("content"));
                chat.add_time=cursor.getString(cursor.getColumnIndex("add_time"));
                chat.head_img=cursor.getString(cursor.getColumnIndex("head_img"));
                chat.img=cursor.getString(cursor.getColumnIndex("img"));
                chats.add(chat);
            }
        }
        cursor.close();
        return chats;
    }
    /**
     * 向car(车系)表中添加数据
     * @param carList 传入Carbean的ResultBean列表
     */
    public void addCar(List<Carbean.ResultBean> carList) {
        ContentValues contentValues;
        long start=System.currentTimeMillis();
        for (int i = 0; i < carList.size(); i++) {
            contentValues = new ContentValues();
            Carbean.ResultBean resultBean = carList.get(i);
            // The server's id goes in the text column id, kept apart from the local autoincrement
            // _id.
            contentValues.put("id", resultBean.getId());
            contentValues.put("content", resultBean.getTitle());
            contentValues.put("img", resultBean.getImg_url());
            contentValues.put("lettter_first", resultBean.getLettter_first());
            db.insert("car", null, contentValues);
        }
         long end=System.currentTimeMillis();
        Log.i("添加所用时间",end-start+"");
     }

    /**
     * 查询数据库里的车系
     * @return 返回车系对象的resultBean列表
     */
    public List<Carbean.ResultBean> queryCar(){
        long start=System.currentTimeMillis();
        Cursor cursor=db.rawQuery("select * from car",null);
        Carbean.ResultBean resultBean;
        ArrayList<Carbean.ResultBean> carList = new ArrayList<>();
        if(cursor!=null&&cursor.getCount()>0){
            while (cursor.moveToNext()){
                resultBean = new Carbean.ResultBean();
                resultBean.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                resultBean.setId(cursor.getString(cursor.getColumnIndex("id")));
                resultBean.setTitle(cursor.getString(cursor.getColumnIndex("content")));
                resultBean.setImg_url(cursor.getString(cursor.getColumnIndex("img")));
                resultBean.setLettter_first(cursor.getString(cursor.getColumnIndex("lettter_first")));
                carList.add(resultBean);
             }
        }
        cursor.close();
        long end=System.currentTimeMillis();
        Log.i("查询所用时间",end-start+"");
        return carList;
    }
    public void clean(){
        // Empties only the chat table; car rows are kept.
        db.execSQL("delete from chat");
    }
    public void closeDb(){
        db.close();
        Log.i("关闭数据库","aa");
    }
}
