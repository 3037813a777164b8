package app.player;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Animates a control bar's previous and next buttons; the animators are built on first use.
 */
public final class ControlLayoutHelper {
   public final View prevView;
   public final View nextView;
   public ObjectAnimator prevAnimator;
   public ObjectAnimator nextAnimator;

   public ControlLayoutHelper(View prevView, View nextView) {
      this.prevView = prevView;
      this.nextView = nextView;
   }

   public void prepareAnimations() {
      if (prevAnimator == null) {
         prevAnimator = ObjectAnimator.ofFloat(prevView, View.TRANSLATION_X, 0f, -prevView.getWidth() / 4f, 0f);
         nextAnimator = ObjectAnimator.ofFloat(nextView, View.TRANSLATION_X, 0f, nextView.getWidth() / 4f, 0f);
      }
   }
}
