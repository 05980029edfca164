package com.xk2318.emotionkeyboard.viewpager;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * Stand-in for com.xk2318's GlobalOnItemClickManager (not served here): puts a tapped emoticon
 * into the attached EditText at the cursor, as the text "[name]" (the file name without its
 * extension) drawn as the emoticon's image; the delete key deletes before the cursor.
 */
public class GlobalOnItemClickManager {
    private static final GlobalOnItemClickManager INSTANCE = new GlobalOnItemClickManager();
    private EditText editText;

    public static GlobalOnItemClickManager getInstance() {
        return INSTANCE;
    }

    public void attachToEditText(EditText text) {
        editText = text;
    }

    void onEmotionClick(String fileName, Drawable image) {
        if (editText == null) {
            return;
        }
        if (EmotionFragment.DELETE.equals(fileName)) {
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        int dot = fileName.lastIndexOf('.');
        SpannableString token = new SpannableString("[" + (dot > 0 ? fileName.substring(0, dot) : fileName) + "]");
        if (image != null) {
            int size = (int) (editText.getTextSize() * 1.3f);
            image.setBounds(0, 0, size, size);
            token.setSpan(new ImageSpan(image), 0, token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), token);
    }
}
