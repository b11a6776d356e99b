package com.onesignal;

import android.widget.TextView;

/** The minifier's string helpers, kept beside the OneSignal stand-in where the code finds them. */
public final class w3_2 {

    /** Appends both strings to the builder and returns its text. */
    public static String h(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** The three strings joined. */
    public static String g(String first, String second, String third) {
        return first + second + third;
    }

    /** The view's text split on the separator. */
    public static String[] o(TextView view, String separator) {
        return view.getText().toString().split(separator);
    }
}
