/*
 * Two view animation helpers: one starts an Animation and runs a Runnable once it ends, the other
 * turns off three LayoutTransition types on a ViewGroup.
 */
package app.util4;

import android.animation.LayoutTransition;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class AnimationUtils2 {

  public static void animateWithCallback(View view, Animation animation, final Runnable callback) {
    // This sets the animation's listener, taking the place of any set before; the callback runs
    // only from onAnimationEnd, so an animation that never ends never calls it.
    animation.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(android.view.animation.Animation animation) {
      }

      @Override
      public void onAnimationRepeat(android.view.animation.Animation animation) {
      }

      @Override
      public void onAnimationEnd(android.view.animation.Animation animation) {
        callback.run();
      }
    });
    view.startAnimation(animation);
  }

  public static void disableLayoutTransitions(ViewGroup vg) {
    int sdk = Build.VERSION.SDK_INT;
    // Acts only from Jelly Bean on; APPEARING is left enabled, so added children still animate in
    // while removals and the shifting of siblings do not.
    if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
      LayoutTransition layoutTransition = vg.getLayoutTransition();
      layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
      layoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
      layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
    }
  }

}
