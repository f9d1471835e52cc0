/*
 * Styles the places where a literal highlight substring occurs in a string. The three-argument
 * constructor builds a SpannableString of wholeStr. The four-argument one builds a
 * SpannableStringBuilder of wholeStr followed by appendStr. __initData then records the start
 * offset of each literal match in mIndex. Each Change method applies one style, to the first match
 * only, and returns the same object, so repeated calls stack spans on it. Each Change method needs
 * its own constructor, because the other spannable field stays null.
 */
package com.calrodex.library.util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WZPStringFormatUtil {

    /**
     * ImageSpan has no branch in __createSpannableStringBuilder, so choosing it adds no span.
     */
    public enum StringStyle{
        color,
        background,
        textSize,
        textStyle,
        strikeThrough,
        undlerLine,
        ImageSpan
    }

    private Context mContext;
    private SpannableStringBuilder mSpBuilder;
    private SpannableString mSpanableString;
    private String wholeStr;
    private int mLength;
    private String highlightStr;
    /**
     * Defaults to empty, so a null appendStr appends nothing.
     */
    private String mAppendContent = "";
    /**
     * Offsets are appended and never cleared; a repeated __initData adds them again after the
     * first ones, leaving index 0 unchanged.
     */
    private List<Integer> mIndex = new ArrayList<>();
    /**
     * 0 selects the SpannableString path and 1 selects the builder path in __initData.
     */
    private int mAppend; //判断是否存在添加字符串

    public WZPStringFormatUtil(Context context,
                               String wholeStr,
                               String highlightStr){
        this.mContext = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        mAppend = 0;
        __initData();
    }

    public WZPStringFormatUtil(Context context,
                               String wholeStr,
                               String highlightStr,
                               String appendStr){
        this.mContext = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        if (appendStr != null){
            mAppendContent = appendStr;
        }
        mAppend = 1;
        __initData();
    }

    public void __initData(){
        // Every span is sized by this length, starting from a match offset.
        mLength = highlightStr.length();
        switch (mAppend){
            case 0:
                mSpanableString = new SpannableString(wholeStr);
                __findRegex(mSpanableString);
                break;
            case 1:
                mSpBuilder = new SpannableStringBuilder(wholeStr);
                mSpBuilder.append(mAppendContent);
                __findRegex(mSpBuilder);
                break;
        }
    }

    /**
     * @param value 更改的参数，字体大小和颜色传递的是颜色或资源id
     * @param style 更改的样式
     * @return 处理好样式的SpannableStringBuilder
     */
    public SpannableStringBuilder SpannableStringBuilderChange(int value,
                                                        StringStyle style){
        // Uses only the first match; with no match, mIndex.get(0) throws
        // IndexOutOfBoundsException. The match may lie in the appended text, since the search runs
        // over the combined builder.
        int pos = mIndex.get(0);
        __createSpannableStringBuilder(pos,style,value,mSpBuilder);
        return mSpBuilder;
    }

    /**
     * Valid only after the three-argument constructor; otherwise mSpanableString is null.
     */
    public SpannableString SpannableStringChange(int value,
                                                 StringStyle style){
        int pos = mIndex.get(0);
        __createSpannableStringBuilder(pos,style,value,mSpanableString);
        return mSpanableString;
    }

    private void __createSpannableStringBuilder(int index,
                                                StringStyle style,
                                                int value,
                                                Spannable spanable){
        switch (style){
            case background:
                // value is a color resource id, resolved through ContextCompat.getColor.
                BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(ContextCompat.getColor(mContext,value));
                spanable.setSpan(backgroundSpan,index,index + mLength , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case color:
                ForegroundColorSpan charaStyle=new ForegroundColorSpan(ContextCompat.getColor(mContext,value));
                spanable.setSpan(charaStyle,index,index + mLength , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case textSize:
                // value is a size in pixels. The span extends one character before and after the
                // match: for "ab¥12c" with highlight "12" at index 3, it covers 2 to 6, that is
                // "¥12c". A match needs a character on each side, or setSpan gets an out-of-range
                // bound.
                AbsoluteSizeSpan sizeSpan =  new AbsoluteSizeSpan(value);
                spanable.setSpan(sizeSpan,index-1,index + mLength + 1 , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case textStyle:
                // value 0 maps to NORMAL, 1 to BOLD, and 2 or 3 to BOLD_ITALIC; any other value
                // passes -1 to StyleSpan.
                int mStyle = -1;
                switch (value){
                    case 0:
                        mStyle = Typeface.NORMAL;
                        break;
                    case 1:
                        mStyle = Typeface.BOLD;
                        break;
                    case 2:
                    case 3:
                        mStyle = Typeface.BOLD_ITALIC;
                        break;
                }
                StyleSpan styleSpan = new StyleSpan(mStyle);
                spanable.setSpan(styleSpan,index,index + mLength , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case strikeThrough:
                StrikethroughSpan strikeSpan = new StrikethroughSpan();
                spanable.setSpan(strikeSpan,index,index + mLength , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case undlerLine:
                UnderlineSpan underSpan = new UnderlineSpan();
                spanable.setSpan(underSpan,index,index + mLength , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
        }
    }
    /**
     * Pattern.quote makes the highlight match literally, so "1+1" matches only that text. An empty
     * highlight matches at every position: in "abc" it records offsets 0, 1, 2 and 3.
     */
    private List<Integer> __findRegex(Spannable spanable){
        // 高亮文字按字面匹配
        Pattern p = Pattern.compile(Pattern.quote(highlightStr));
        Matcher m = p.matcher(spanable);

        // Each search resumes after the previous match, so overlapping occurrences are not
        // recorded: "aa" in "aaa" yields only 0.
        for (boolean result = m.find(); result; result = m.find()) {
            int index = m.start();
            mIndex.add(index);
        }
        return mIndex;
    }
}
