/*
 * Declares an empty package-private class with no members.
 */
package com.example.jxky.myapplication.View.DialogFragment;

 class Imageprivate {
}
