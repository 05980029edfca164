/*
 * Two setters that toggle a shown flag and a focus flag.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities.LuckPan;

public interface  ItemView{
     void   setYesOrNO(boolean show);
     void   setFocus(boolean focus);
}
