/*
 * Animates the first run of digits in the view's current text from 0 up to its value over one
 * second, rebuilding the text on each frame so the words before and after stay as they were.
 * Calling startDance again cancels the running animation, so only one animator writes the text at
 * a time.
 */
package com.elridor.answer.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView whose startDance() counts its number up from 0, keeping the text around the number.
 */
public class DancingNumberView extends TextView {
    private static final Pattern NUMBER = Pattern.compile("\\d+");
    private ValueAnimator animator;

    public DancingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startDance() {
        final String text = getText().toString();
        final Matcher matcher = NUMBER.matcher(text);
        // Text without any digit is left untouched and nothing animates.
        if (!matcher.find()) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        // Prefix and suffix come from the text as it was at the start, not from the changing
        // frames; for "得到 120 金币" they are "得到 " and " 金币", and the number runs 0→120.
        final String prefix = text.substring(0, matcher.start());
        final String suffix = text.substring(matcher.end());
        // A digit run too long for an int makes parseInt throw here.
        animator = ValueAnimator.ofInt(0, Integer.parseInt(matcher.group()));
        animator.setDuration(1000);
        animator.addUpdateListener(a -> setText(prefix + a.getAnimatedValue() + suffix));
        animator.start();
    }
}
