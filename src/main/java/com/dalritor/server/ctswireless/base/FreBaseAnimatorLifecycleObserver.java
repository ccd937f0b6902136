package com.dalritor.server.ctswireless.base;

import android.animation.Animator;
import android.animation.AnimatorSet;

import lib.app.core.base.lifecycle.BaseLifecycleObserver;

import java.util.LinkedList;

/**
 * At destroy, every tracked animator and each child of a set loses its listeners, and each tracked
 * animator is cancelled, so no callback reaches torn-down views.
 */
public abstract class FreBaseAnimatorLifecycleObserver implements BaseLifecycleObserver {

    public final LinkedList<Animator> animators = new LinkedList<>();

    @Override
    public void onLifecycleDestroy() {
        BaseLifecycleObserver.super.onLifecycleDestroy();
        for (Animator animator : animators) {
            animator.removeAllListeners();
            if (animator instanceof AnimatorSet) {
                for (Animator childAnimator : ((AnimatorSet) animator).getChildAnimations()) {
                    childAnimator.removeAllListeners();
                }
            }
            animator.cancel();
        }
        animators.clear();
    }
}
