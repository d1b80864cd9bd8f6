/*
 * A TextView that inserts its own line breaks so each line fits the view's inner width, breaking
 * at any character rather than at word boundaries. autoSplitText measures with the view's paint
 * and current width. onMeasure reapplies the wrapping on exact re-measures while mEnabled is set,
 * and setAutoSplitEnabled switches that.
 */
package com.prisarel.yunxiangkongjian.rn.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class  MyText extends TextView {

    private boolean mEnabled = true;
    public MyText(Context context)
    {
        super(context);
    }
    public MyText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    public MyText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoSplitEnabled(boolean isAutoSplit)
    {
        this.mEnabled = isAutoSplit;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Only exact sizes after an earlier layout qualify.
        if ((MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY))
        {
            if ((getWidth() > 0) && (getHeight() > 0) && (this.mEnabled))
            {
                // Breaks inserted earlier count as raw line breaks here, so text wrapped at a
                // narrower width keeps those breaks after the view widens.
                String newText = autoSplitText(this,getText().toString());
                if (!TextUtils.isEmpty(newText)) {
                    setText(newText);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public String autoSplitText(MyText tv,String text) {
        final Paint tvPaint = tv.getPaint();
        // Before layout getWidth() is 0, so tvWidth is zero or negative and every character lands
        // on its own line.
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

        final String rawText = text.replaceAll("\r", "");
        // Limit -1 keeps trailing empty strings, so "a\n" yields ["a",""] and its final newline
        // survives.
        final String[] rawTextLines = rawText.split("\n", -1);
        final StringBuilder sbNewText = new StringBuilder();

        for(final String rawTextLine : rawTextLines)
        {
            if (tvPaint.measureText(rawTextLine) <= tvWidth)
            {
                sbNewText.append(rawTextLine);
            }
            else
            {
                final int length = rawTextLine.length();
                float lineWidth = 0;

                // On overflow a newline is emitted, i steps back and the width resets, so the same
                // character starts the next line. Example: width 10 with 4-wide characters turns
                // "abc" into "ab\nc".
                for (int i = 0; i != length; ++i) {
                    final char ch = rawTextLine.charAt(i);
                    final float charWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += charWidth;

                    // A character wider than the whole line stays alone on it.
                    if (lineWidth <= tvWidth || lineWidth == charWidth) {
                        sbNewText.append(ch);
                    }
                    else
                    {
                        sbNewText.append("\n");
                        --i;
                        lineWidth = 0;
                    }
                }
            }
            sbNewText.append("\n");
        }
        // Every line got a trailing newline, so the last one is dropped.
        sbNewText.deleteCharAt(sbNewText.length() - 1);
        return sbNewText.toString();
    }

}
