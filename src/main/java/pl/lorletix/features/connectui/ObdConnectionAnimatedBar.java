/*
 * Draws a connection indicator: a left image and a right image along the top, a thin bar between
 * their centres with a round dot under each, and a red cross in the middle on failure. setState
 * drives the view. CONNECTING starts a ValueAnimator loaded from resources, whose listeners move a
 * highlighted segment along the bar and colour the end dots. Any other state cancels the animator,
 * after which refreshColors paints by state and invalidate triggers onDraw. Both drawables must be
 * set before initialize, which turns them into bitmaps and builds the shapes and the animator.
 */
package pl.lorletix.features.connectui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import app.chart.DisplayUtils;
import app.events.navigation.ConnectionResult2;

public class ObdConnectionAnimatedBar extends View {

  /**
   * Animation fraction from 0 to 1 that places the segment's centre along the bar; starting at 1
   * puts the first frame's segment at the right end, clipped to half its width.
   */
  private float progress=1f;

  private int barStartX;
  private int barEndX;

  /**
   * Flips on each animator repeat and picks which end dot is shown green while connecting.
   */
  public enum AnimationDirection{
    LEFTtoRight(0), RIGHTtoLEFT(1);
    public final int direction;
    AnimationDirection(final int direction){
      this.direction = direction;
    }
  }

  private AnimationDirection direction;

  private int leftOvalColor = Color.BLACK;
  private int rightOvalColor = Color.BLACK;
  private int backgroundBarColor = Color.BLACK;
  private int progressBarColor = Color.RED;

  private CrossMarker crossMarker;

  private static final float unitScale = 1f;
  private static final float defaultScale = 1f;


  /**
   * 10dp in pixels; it sets the bar thickness (half of it), the dot diameter, the cross arm length
   * and the measured height.
   */
  private int spacing;

  private int leftImageWidth;
  private int leftImageHeight;

  private int rightImageWidth;
  private int rightImageHeight;

  private Drawable leftDrawable;
  private Drawable rightDrawable;

  private Bitmap leftBitmap;
  private Bitmap rightBitmap;

  private ShapeDrawable leftOval;
  private ShapeDrawable rightOval;

  private ConnectionResult2.ConnectionState state;

  private ShapeDrawable backgroundShape;
  private ShapeDrawable progressShape;

  public ValueAnimator animator;

  /**
   * Draws an X of two lines centred horizontally at y = leftImageHeight + spacing/2, each arm
   * reaching spacing along both axes; it draws only after setVisible(true), which refreshColors
   * calls only for FAIL. Example: width 400, leftImageHeight 100 and spacing 30 give lines from
   * (170,85) to (230,145) and from (170,145) to (230,85).
   */
  public class CrossMarker{

    private Paint paint = new Paint();
    private boolean visible;

    public CrossMarker(){
      paint.setColor(ObdConnectionAnimatedBar.this.getContext().getResources().getColor(R.color.red_background));
      // Reads spacing at construction, so initialize must set spacing before it creates the
      // marker; integer division makes the stroke 15 for a spacing of 30.
      paint.setStrokeWidth(spacing/2);
      visible = false;
    }

    public void drawCross(final Canvas canvas){
      if(visible) {
        canvas.drawLine(
          getMeasuredWidth() / 2 - spacing,
          leftImageHeight + spacing / 2 - spacing,
          getMeasuredWidth() / 2 + spacing,
          leftImageHeight + spacing / 2 + spacing,
          paint
        );

        canvas.drawLine(
          getMeasuredWidth() / 2 - spacing,
          leftImageHeight + spacing / 2 + spacing,
          getMeasuredWidth() / 2 + spacing,
          leftImageHeight + spacing / 2 - spacing,
          paint
        );
      }
    }

    public void setVisible(final boolean visible){
      this.visible = visible;
    }

  }

  public ObdConnectionAnimatedBar(Context context) {
    super(context);
    // Without layout attributes the bar shows the images the connect steps' layouts give it.
    leftDrawable = context.getDrawable(R.drawable.ic_pelnodex_connect);
    rightDrawable = context.getDrawable(R.drawable.ic_obd_plugin_connected);
    initialize(context);
  }

  /**
   * Both attributes must name bitmap drawables, because initialize casts each one to
   * BitmapDrawable; recycle in finally returns the TypedArray even if reading fails.
   */
  private void loadAttributes(Context context, AttributeSet attrs) {
    final TypedArray ta = context.getTheme()
            .obtainStyledAttributes(
                    attrs,
                    R.styleable.ObdConnectionAnimatedBar,
                    0,
                    0
            );

    try {
      leftDrawable = ta.getDrawable(R.styleable.ObdConnectionAnimatedBar_leftImage);
      rightDrawable = ta.getDrawable(R.styleable.ObdConnectionAnimatedBar_rightImage);

    } finally {
      ta.recycle();
    }
  }

  private void initialize(final Context context) {
    spacing = (int)DisplayUtils.dpToPx(10f, context);

    leftBitmap = ((BitmapDrawable)leftDrawable).getBitmap();
    leftImageWidth = (int)(leftBitmap.getWidth() * unitScale);
    // With unitScale at 1 the width stays as loaded and the height comes back through the ratio: a
    // 120x80 bitmap gives a ratio of 1.5 and a height of round(120/1.5) = 80.
    float aspectRatio = ((float)leftBitmap.getWidth())/(leftBitmap.getHeight() * unitScale);
    leftImageHeight = Math.round(leftImageWidth / aspectRatio);
    leftBitmap = Bitmap.createScaledBitmap(leftBitmap, leftImageWidth, leftImageHeight, false);

    rightBitmap = ((BitmapDrawable)rightDrawable).getBitmap();
    rightImageWidth = (int)(rightBitmap.getWidth() * unitScale);
    aspectRatio = ((float)rightBitmap.getWidth())/(rightBitmap.getHeight() * unitScale);
    rightImageHeight = Math.round(rightImageWidth / aspectRatio);
    rightBitmap = Bitmap.createScaledBitmap(rightBitmap, rightImageWidth, rightImageHeight, false);

    leftOval = new ShapeDrawable(new OvalShape());
    rightOval = new ShapeDrawable(new OvalShape());

    backgroundShape = new ShapeDrawable(new RectShape());
    progressShape = new ShapeDrawable(new RectShape());

    crossMarker = new CrossMarker();

    // The animator resource must inflate to a ValueAnimator for this cast to hold.
    animator = (ValueAnimator) AnimatorInflater.loadAnimator(context, R.animator.animated_bar);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        progress = animation.getAnimatedFraction();
        // Direction chooses which end dot is green. refreshColors then runs so that the CONNECTED
        // and FAIL colours override these, while CONNECTING keeps them and sets only the segment
        // colour.
        if(direction == AnimationDirection.LEFTtoRight){
          leftOvalColor = Color.parseColor("#ee006e00");
          rightOvalColor = Color.parseColor("#dddddd");
          backgroundBarColor = Color.parseColor("#dddddd");
        }else{
          leftOvalColor = Color.parseColor("#dddddd");
          rightOvalColor = Color.parseColor("#ee006e00");
          backgroundBarColor = Color.parseColor("#dddddd");
        }
        refreshColors();
        invalidate();
      }
    });
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        // Each start begins left to right, whatever direction the previous run ended on.
        direction = AnimationDirection.LEFTtoRight;
      }

      @Override
      public void onAnimationEnd(Animator animation) {

      }

      @Override
      public void onAnimationCancel(Animator animation) {
        // setState cancels after storing the new state, so this repaint already uses the CONNECTED
        // or FAIL colours.
        refreshColors();
        invalidate();
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
        if(direction == AnimationDirection.LEFTtoRight){
          direction = AnimationDirection.RIGHTtoLEFT;
        }else{
          direction = AnimationDirection.LEFTtoRight;
        }
      }
    });
  }

  /**
   * Any other state, including null, leaves every colour and the cross as they were.
   */
  private void refreshColors(){
    if(state == ConnectionResult2.ConnectionState.CONNECTED){
      leftOvalColor = Color.parseColor("#ee006e00");
      rightOvalColor = Color.parseColor("#ee006e00");
      backgroundBarColor = Color.parseColor("#ee006e00");
      progressBarColor = Color.parseColor("#ee006e00");
      crossMarker.setVisible(false);
    }else if(state == ConnectionResult2.ConnectionState.FAIL){
      leftOvalColor = Color.parseColor("#ea1719");
      rightOvalColor = Color.parseColor("#ea1719");
      backgroundBarColor = Color.parseColor("#ea1719");
      progressBarColor = Color.parseColor("#ea1719");
      crossMarker.setVisible(true);
    }else if(state == ConnectionResult2.ConnectionState.CONNECTING){
      progressBarColor = Color.parseColor("#ee006e00");
      crossMarker.setVisible(false);
    }
  }

  /**
   * A null Bundle is ignored. A missing key gives null, and setState then acts only if the current
   * state differs, restarting the animator when the saved state is CONNECTING.
   */
  public void restoreState(final Bundle savedInstanceState){
    if(savedInstanceState != null) {
      ConnectionResult2.ConnectionState restoredState = (ConnectionResult2.ConnectionState) savedInstanceState.get("currentState");
      setState(restoredState);
    }
  }

  public Bundle saveState(){
    Bundle bundle = new Bundle();
    bundle.putSerializable("currentState",state);
    return bundle;
  }

  @Override
  public void onDraw(Canvas canvas) {
    canvas.drawBitmap(leftBitmap, 0, 0, null);

    // The right image is placed so both images share a bottom edge: a left height of 100 and a
    // right height of 80 put it at y 20.
    canvas.drawBitmap(rightBitmap, getMeasuredWidth()-rightImageWidth, leftImageHeight-rightImageHeight, null);

    barStartX = leftImageWidth/2;
    // The bar runs between the two image centres and is spacing/2 thick, starting a quarter of
    // spacing below the images; leftImageHeight 100 and spacing 40 give y 110 to 130.
    int barStartY = (int)(leftImageHeight + spacing*0.25f);
    barEndX = getMeasuredWidth() - rightImageWidth/2;
    int barEndY = (int)(leftImageHeight + spacing*0.75f);

    backgroundShape.setBounds(barStartX,barStartY,barEndX,barEndY);
    backgroundShape.getPaint().setColor(backgroundBarColor);
    backgroundShape.draw(canvas);

    // moving segment a quarter of the bar wide, clamped to the bar
    int progressOffset = barEndX - barStartX;
    float progressWindow = progressOffset*0.25f;
    // Width 400 with 100px images gives a bar from 50 to 350 and a window of 75. At progress 0.5:
    // start = (int)(50 + 0.5*300 - 37.5) = 162, end = 237.
    int progressStart = (int)(barStartX + progress*progressOffset-(progressWindow/2f));
    int progressEnd = (int)(progressWindow + progressStart);
    // Clamping keeps the segment inside the bar, so near either end only part of its width shows.
    progressShape.setBounds(Math.max(progressStart,barStartX),barStartY, Math.min(progressEnd, barEndX),barEndY);
    progressShape.getPaint().setColor(progressBarColor);
    progressShape.draw(canvas);

    // Each dot is spacing wide, centred under its image's centre and spanning leftImageHeight to
    // leftImageHeight + spacing, which centres the bar vertically inside it.
    leftOval.setBounds(leftImageWidth/2 - spacing/2,leftImageHeight,leftImageWidth/2 + spacing/2,leftImageHeight + spacing);
    leftOval.getPaint().setColor(leftOvalColor);
    leftOval.draw(canvas);

    rightOval.setBounds(getMeasuredWidth()-rightImageWidth/2 - spacing/2, leftImageHeight,getMeasuredWidth()-rightImageWidth/2 + spacing/2, leftImageHeight+spacing);
    rightOval.getPaint().setColor(rightOvalColor);
    rightOval.draw(canvas);

    crossMarker.drawCross(canvas);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The height leaves room under the images for the cross, whose lowest point is 1.5 spacing
    // below them; leftImageHeight 100 and spacing 30 give 175.
    setMeasuredDimension(widthMeasureSpec, leftImageHeight + spacing/2 + spacing * 2);
  }

  /**
   * Repeating the current state does nothing, so repeated CONNECTING calls do not restart the
   * animation. The state is stored before start or cancel because the cancel listener repaints
   * from it.
   */
  public void setState(final ConnectionResult2.ConnectionState state){
    if(this.state != state){
      this.state = state;
      if(state == ConnectionResult2.ConnectionState.CONNECTING){
        animator.start();
      }else{
        animator.cancel();
      }
      refreshColors();
      invalidate();
    }
  }

  public ObdConnectionAnimatedBar(Context context, @NonNull AttributeSet attrs) {
    super(context,attrs);
    // Attributes are read first because initialize needs both drawables.
    loadAttributes(context,attrs);
    initialize(context);
  }

  public ObdConnectionAnimatedBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context,attrs, defStyleAttr);
    loadAttributes(context,attrs);
    initialize(context);
  }

  @TargetApi(21)
  public ObdConnectionAnimatedBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context,attrs, defStyleAttr,defStyleRes);
    loadAttributes(context,attrs);
    initialize(context);
  }
}
