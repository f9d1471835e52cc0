/*
 * Password field that masks characters and takes only ASCII letters and digits. Each constructor
 * installs TransformationMethod, which shows the characters 0 to 255 as '*', plus a TextWatcher.
 * onTextChanged saves the inserted text in mCurrentInput, and afterTextChanged checks the
 * character before the cursor: an emoji, a Chinese character or another symbol makes
 * __clearCurrent remove the insertion and show a toast. That removal is itself a text change, so
 * the watcher runs again on the shorter text.
 */
package com.calrodex.library.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ReplacementTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

@SuppressLint("AppCompatCustomView")
public class SHPasswordEdittext extends EditText {

    private Context mContext;

    private String mInputAfterText;

    /**
     * Text inserted by the latest edit; __clearCurrent uses its length to decide how much to
     * delete.
     */
    private CharSequence mCurrentInput;

    public SHPasswordEdittext(Context context) {
        super(context);
        this.setTransformationMethod(new TransformationMethod());
        this.mContext = context;
        initEditText();
    }

    public SHPasswordEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTransformationMethod(new TransformationMethod());
        this.mContext = context;
        initEditText();
    }

    public SHPasswordEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setTransformationMethod(new TransformationMethod());
        this.mContext = context;
        initEditText();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SHPasswordEdittext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setTransformationMethod(new TransformationMethod());
        this.mContext = context;
        initEditText();
    }

    private void initEditText() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Holds only the newly inserted text: inserting "a" at index 1 of "xyz" gives "a",
                // and a deletion gives an empty sequence.
                mCurrentInput = s.subSequence(start, start + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the character just before the cursor is checked, so pasted text is judged
                // by its last character, and a rejection still removes the whole paste.
                int selectionStart = getSelectionStart();
                String currentStr;
                if (selectionStart > 0) {
                    currentStr = String.valueOf(s.charAt(selectionStart - 1));
                    if (SHPasswordEdittext.containsEmoji(currentStr)) {
                        __clearCurrent(s, "不支持表情");
                    } else if (__isChiness(currentStr)) {
                        // With an empty insertion, as after a deletion, a Chinese character before
                        // the cursor stays and no toast appears.
                        if (mCurrentInput != null&&!mCurrentInput.equals("")) {
                            __clearCurrent(s, "不支持中文");
                        }
                    } else if (!__unNumber(currentStr.charAt(0))) {
                        __clearCurrent(s, "不支持特殊字符");
                    }
                }
            }
        });
    }


    private void __clearCurrent(Editable s, String str) {//清除当前输入，保留之前的文字
        Editable editable = getText();
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
        // Deletes the mCurrentInput.length() characters just before the cursor: "ab" plus a typed
        // "中" leaves the cursor at 3, so index 2 to 3 is removed. The deletion reruns this watcher
        // with an empty mCurrentInput.
        int selectionEnd = getSelectionStart();
        editable.delete(selectionEnd - mCurrentInput.length(), selectionEnd);//移除当前输入
    }

    private boolean __unNumber(char str) {

        // Accepts only '0' to '9' (48 to 57), 'A' to 'Z' (65 to 90) and 'a' to 'z' (97 to 122); a
        // space or '_' fails.
        if (str > 47 && str < 58) {
            return true;
        } else if (str > 64 && str < 91) {
            return true;
        } else
            return str > 96 && str < 123;

    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!__isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为非Emoji的普通字符
     *
     * @param codePoint 比较的单个字符
     */
    private static boolean __isEmojiCharacter(char codePoint) {
        // A char is at most 0xFFFF, so characters beyond it arrive as surrogate halves in 0xD800
        // to 0xDFFF. Those fall outside every range here, which makes containsEmoji return true
        // for them.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * 判断当前是否为中文
     */
    private boolean __isChiness(String editText) {
        // Matches exactly one character from U+0391 to U+FFE5, a range that also holds Greek,
        // Cyrillic and fullwidth characters, which are therefore treated as Chinese too.
        String CHINESE = "[\u0391-\uFFE5]";
        if (editText.matches(CHINESE)) {
            return true;
        } else {
            return false;
        }
    }


    class TransformationMethod extends ReplacementTransformationMethod {
        String strWord = null;

        @Override
        protected char[] getOriginal() {
            strWord = "";
            // Builds the characters 0 to 255 in order on each call; entry i is paired with entry i
            // of getReplacement.
            for (char i = 0; i < 256; i++) {
                strWord = strWord + String.valueOf(i);
            }
            char[] charOriginal = strWord.toCharArray();
            return charOriginal;

        }

        @Override
        protected char[] getReplacement() {
            // Has the same length as getOriginal and is all '*', so each character from 0 to 255
            // shows as '*' while the stored text is unchanged; higher characters are shown as
            // typed.
            char[] charReplacement = new char[256];
            for (int i = 0; i < 256; i++) {
                charReplacement[i] = '*';
            }
            return charReplacement;

        }

    }
}
