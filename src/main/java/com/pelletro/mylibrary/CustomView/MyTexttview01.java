/*
 * Colours the marked range and the 《…》 titles in the text and makes them clickable. Each setter
 * stores its value and calls applySpans, which rebuilds a SpannableString from the plain text.
 * Spans therefore exist only after a setter has run, so the text must be set first, and a later
 * setText drops them until a setter is called again. Clicks go through LinkMovementMethod to a
 * ClickableSpan, which passes its own substring to the listener.
 */
package com.pelletro.mylibrary.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView whose marked range [start, end) and every other 《…》 title in its text are coloured
 * and clickable; a click hands the clicked text to the listener's newTextClick.
 */
public class MyTexttview01 extends AppCompatTextView {

    /**
     * Matches from 《 to the next 》, brackets included; an unclosed 《 matches nothing.
     */
    private static final Pattern TITLE = Pattern.compile("《[^》]*》");

    private int start;
    private int end;
    private int color = Color.BLUE;
    private OnclickColorTextListner listener;

    public MyTexttview01(Context context) {
        super(context);
    }

    public MyTexttview01(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When start < end, both must lie within the text, or substring throws in mark; equal values
     * mark no range.
     */
    public void setT_start(int start, int end) {
        this.start = start;
        this.end = end;
        applySpans();
    }

    public void setT_color(int color) {
        this.color = color;
        applySpans();
    }

    public void setNewclick(OnclickColorTextListner listener) {
        this.listener = listener;
        applySpans();
    }

    /** Rebuilds the spans on the plain text with the current range, colour and listener. */
    private void applySpans() {
        String text = getText().toString();
        SpannableString sp = new SpannableString(text);
        if (start < end) {
            mark(sp, text, start, end);
        }
        Matcher m = TITLE.matcher(text);
        while (m.find()) {
            // titles overlapping the marked range are already covered by it
            if (m.end() <= start || m.start() >= end) {
                mark(sp, text, m.start(), m.end());
            }
        }
        setText(sp);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    private void mark(SpannableString sp, String text, int s, int e) {
        String part = text.substring(s, e);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.newTextClick(part);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnclickColorTextListner {
        void newTextClick(String text);

        void newTextClick02(String text);
    }
}
