/*
 * Holds one animation controller built from the given indicator and listener, and forwards each
 * public call to it after a null check. restart makes the same first call as stop and then a
 * second call, in that order, while setProgress passes its value straight through.
 */
package app.animation;

import androidx.annotation.NonNull;

import com.rd.animation.controller.a_2;
import com.rd.animation.controller.b_2;

/**
 * 对动画控制器的方法调用进行封装。<br></br>
 * Wraps the animation controller method calls.
 */
public class IndicatorController {

    /**
     * Assigned only in the constructor, so each wrapper keeps the one controller it was built
     * with.
     */
    private a_2 animationController;

    public IndicatorController(@NonNull com.rd.draw.data.a_2 indicator,
                               @NonNull b_2.a_2 listener) {

        animationController = new a_2(indicator, listener);
    }

    public void restart() {
        if (animationController != null) {
            animationController.e();
            animationController.b();
        }
    }

    public void stop() {
        if (animationController != null) {
            animationController.e();
        }
    }

    public void setProgress(float progress) {
        if (animationController != null) {
            animationController.g(progress);
        }
    }
}
