package com.github.ybq.android.spinkit;

/** Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, not served by the registry): the spinner's look. */
public enum Style {
    CIRCLE
}
