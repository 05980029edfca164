/*
 * Plain data holder for one row of the chat table, with a second constructor that reuses content
 * and img for a car series entry and its pinyin first letter.
 */
package com.example.jxky.myapplication.DB;

public class Chat {
    /**
     * Only set when a row is read back from the database; the constructors leave it at 0.
     */
    public int _id;
    public int type;//0=商户的消息,1=用户的消息
    public String content;//消息内容
    public  String add_time;//消息的创建日期
    public String head_img;//消息体的头像
    public String img;//车串的详情图
    public String lettter_first;//车系拼音首字母

    public Chat() { }
    public Chat(int type,String content,String add_time,String head_img,String img) {
        this.type=type;
        this.content=content;
        this.add_time=add_time;
        this.head_img=head_img;
        this.img=img;
    }
    public Chat( String content, String img,String lettter_first) {
        this.content=content;
        this.img=img;
        this.lettter_first=lettter_first;

    }
}
