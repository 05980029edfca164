/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.jxky.myapplication.View.PopWindow;

public class SelectorGoodsTypePop{}
