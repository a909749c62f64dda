/*
 * Finds the first TextView in an activity's own layout whose content description equals a
 * decrypted marker string, and reports that view's vertical on-screen position. a(Activity)
 * rejects a null or finishing activity and hands the content ViewGroup to e. e searches the tree
 * using a(TextView) as its match test, and b reads the coordinates of any match. Every failure
 * path returns -1.
 */
package com.kwad.components.ad.reward.j;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.text.decrypt.StringDecrypt;

public final class a {
    // Screen y position of the marked TextView in the activity's content, or -1 if none is found
    public static int a(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return -1;
        }
        // android.R.id.content is the frame holding the activity's own layout, so the search never
        // walks the window decor views.
        View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            TextView titleView = e((ViewGroup) contentView);
            if (titleView != null) {
                return b(titleView);
            }
        }
        return -1;
    }

    @SuppressLint("InternalInsetResource")
    private static int b(TextView view) {
        if (view == null) {
            return -1;
        }

        // getLocationOnScreen writes x into index 0 and y into index 1, and only y is returned.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return location[1];
    }

    // Depth-first search for the first TextView whose content description matches
    private static TextView e(ViewGroup rootView) {
        if (rootView == null) {
            return null;
        }
        int childCount = rootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = rootView.getChildAt(i);
            // Each ViewGroup child is searched fully before its later siblings, so a match deep
            // inside an early child wins over a shallower match further along.
            if (childView instanceof ViewGroup) {
                TextView view = e((ViewGroup) childView);
                if (view != null) {
                    return view;
                }
            } else if (childView instanceof TextView) {
                TextView textView = (TextView) childView;
                if (a(textView)) {
                    return textView;
                }
            }
        }
        return null;
    }

    private static boolean a(TextView textView) {
        if (textView != null) {
            CharSequence contentDescription = textView.getContentDescription();
            // equals is called on the decrypted String, so a null description, or one that is not
            // a String (such as a Spannable), gives false even when the characters agree.
            return StringDecrypt.decrypt(new byte[]{}, 241).equals(contentDescription);
        }
        return false;
    }
}
