/*
 * Animates one numbered arc of a CircleYuDriveStyleView by rebuilding its ArcShape on every
 * animation frame. The constructor fixes the case: the correct flag picks the green arc and
 * correct colour or the red arc and incorrect colour, and isInvalid picks whether the sweep grows
 * from zero or shrinks to zero over the run. Each frame sizes the drawable to a square as tall as
 * the view's measured height and then asks the view to lay out again.
 */
package app.ui.animation;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.speed.CircleYuDriveStyleView;

public class CircleArcAnimation extends Animation {

  private CircleYuDriveStyleView circleView;
  private boolean descend;
  private int number;
  private boolean corrects;

  /**
   * isInvalid is stored as descend: true shrinks the arc to nothing as the animation runs, false
   * grows it from nothing.
   */
  public CircleArcAnimation(CircleYuDriveStyleView circleView, int number, boolean correct, boolean isInvalid) {
    this.circleView = circleView;
    this.number = number;
    this.corrects = correct;
    this.descend = isInvalid;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    float t2 = 0;
    // The sweep rises linearly from 0 at the first frame to the view's ANGLE at the last; t2 is
    // always 0, so it adds nothing.
    float angle = t2 + CircleYuDriveStyleView.getANGLE() * interpolatedTime;
    float modulatedAngle;
    if (descend) {
      if (corrects) {
        // The shrinking green arc starts at 180 and its sweep falls from greenStart - 180 + ANGLE
        // to 0, so at the first frame it ends where a fully grown green arc ends, at greenStart +
        // ANGLE.
        modulatedAngle = t2 + (circleView.getGreenStartAngle(number) - 180 + CircleYuDriveStyleView.getANGLE()) * (1 - interpolatedTime);
        // The sweep reaches exactly 0 at the last frame, where interpolatedTime is 1, and is
        // replaced by 0.0001 degrees there.
        modulatedAngle = modulatedAngle == 0 ? 0.0001f : modulatedAngle;
        ShapeDrawable green = circleView.getGreenArc(number);
        green.setShape(new ArcShape(180, modulatedAngle));
        green.getPaint().setColor(circleView.getCorrectColor());
        // Both sides use the measured height, giving a square that matches the view's height.
        green.setBounds(0, 0, circleView.getMeasuredHeight(), circleView.getMeasuredHeight());
      } else {
        modulatedAngle = t2 + CircleYuDriveStyleView.getANGLE() * (1 - interpolatedTime);
        modulatedAngle = modulatedAngle == 0 ? 0.0001f : modulatedAngle;
        ShapeDrawable red = circleView.getRedArc(number);
        // The negated sweep draws the red arc counter-clockwise from the red start angle, opposite
        // to the green arc.
        red.setShape(new ArcShape(circleView.getRedStartAngle(number), -modulatedAngle));
        red.getPaint().setColor(circleView.getIncorrectColor());
        red.setBounds(0, 0, circleView.getMeasuredHeight(), circleView.getMeasuredHeight());
      }
    } else {
      if (corrects) {
        // Same zero guard as the shrinking case, here hit at the first frame, where
        // interpolatedTime is 0.
        float correctModulatedAngle = angle == 0 ? 0.0001f : angle;
        ShapeDrawable green = circleView.getGreenArc(number);
        green.setShape(new ArcShape(circleView.getGreenStartAngle(number), correctModulatedAngle));
        green.getPaint().setColor(circleView.getCorrectColor());
        green.setBounds(0, 0, circleView.getMeasuredHeight(), circleView.getMeasuredHeight());
      } else {
        angle = -(angle == 0 ? 0.0001f : angle);
        ShapeDrawable red = circleView.getRedArc(number);
        red.setShape(new ArcShape(circleView.getRedStartAngle(number), angle));
        red.getPaint().setColor(circleView.getIncorrectColor());
        red.setBounds(0, 0, circleView.getMeasuredHeight(), circleView.getMeasuredHeight());
      }
    }
    // Runs after the drawable changes so the view lays out again with the new arc.
    circleView.requestLayout();
  }

}
