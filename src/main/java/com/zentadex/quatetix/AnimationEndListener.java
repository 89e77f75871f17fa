package com.zentadex.quatetix;

import android.animation.AnimatorListenerAdapter;

/** The dig page's progress animation: nothing follows its end. */
class AnimationEndListener extends AnimatorListenerAdapter {
    AnimationEndListener(WaActivity activity) {
    }
}
