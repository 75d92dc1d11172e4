/*
 * A RelativeLayout that draws a progress bar and four threshold labels. init looks up the child
 * views by id. The constructors call it before any children are attached, and onFinishInflate
 * calls it again once the inflated children exist, which is the call that fills the fields.
 * setProgress caps progress at 100, sizes the bar in proportion to a fixed width, and colours the
 * labels of the steps reached. setUnreachedColor resets all four labels to the unreached colour.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.droplet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class DropletProgressView extends RelativeLayout {

   private View progressView;
   /**
    * Bar width in pixels at progress 100, read from the droplet_progress_width dimension.
    */
   private int dropletWidth;
   private TextView dropsValue1;
   private TextView dropsValue2;
   private TextView dropsValue3;
   private TextView dropsValue4;

   private View dropletContainer1;
   private View dropletContainer2;
   private View dropletContainer3;
   private View dropletContainer4;
   private View dropletContainer5;

   /**
    * Colour ints, not resource ids. The setters resolve a resource id through ContextCompat and
    * store the result here.
    */
   private int reachedColor = -1;
   private int unreachedColor = -1;

   public DropletProgressView(Context context) {
      super(context);
      init();
   }

   public DropletProgressView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init();
   }

   public DropletProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init();
   }

   public DropletProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      init();
   }

   public void init() {
      progressView = findViewById(R.id.progress);
      dropletWidth = (int) AppContext.getContext().getResources().getDimension(R.dimen.droplet_progress_width);
      dropsValue1 = (TextView) findViewById(R.id.drops_value1);
      dropsValue2 = (TextView) findViewById(R.id.drops_value2);
      dropsValue3 = (TextView) findViewById(R.id.drops_value3);
      dropsValue4 = (TextView) findViewById(R.id.drops_value4);
      dropletContainer1 = findViewById(R.id.droplet_1_container);
      dropletContainer2 = findViewById(R.id.droplet_2_container);
      dropletContainer3 = findViewById(R.id.droplet_3_container);
      dropletContainer4 = findViewById(R.id.droplet_4_container);
      dropletContainer5 = findViewById(R.id.droplet_5_container);
   }

   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();
      init();
   }

   public void setProgress(int progress) {
      ViewGroup.LayoutParams params = progressView.getLayoutParams();
      // Values over 100 are capped, for example 500 drops × 100 / 500 or more from the fragment.
      // Negative values are not clamped.
      if (progress > 100) {
         progress = 100;
      }
      // With progress 46 and a width of 300 px, the bar becomes 300 × 46 / 100 = 138 px.
      params.width = dropletWidth * progress / 100;
      progressView.setLayoutParams(params);
      // This is progress / 20 in integer math, giving 0–5. For example, 46 gives 2, and 100 gives
      // 5, which shares the case-4 branch.
      int dropletMultiplier = progress / 2 / 10;
      // Colour the labels of every threshold reached so far.
      switch (dropletMultiplier) {
         case 5:
         case 4: {
            dropsValue4.setTextColor(reachedColor);
         }
         case 3: {
            dropsValue3.setTextColor(reachedColor);
         }
         case 2: {
            dropsValue2.setTextColor(reachedColor);
         }
         case 1: {
            dropsValue1.setTextColor(reachedColor);
            break;
         }
      }
   }

   public void setReachedColor(int reachedColorRes) {
      // Only affects later setProgress calls. Labels already coloured keep their colour.
      reachedColor = ContextCompat.getColor(AppContext.getContext(), reachedColorRes);
   }

   public void setUnreachedColor(int unreachedColorRes) {
      unreachedColor = ContextCompat.getColor(AppContext.getContext(), unreachedColorRes);
      // Needs the labels found by init after inflation. The fragment calls this from
      // onViewCreated.
      dropsValue4.setTextColor(unreachedColor);
      dropsValue3.setTextColor(unreachedColor);
      dropsValue2.setTextColor(unreachedColor);
      dropsValue1.setTextColor(unreachedColor);
   }


}
