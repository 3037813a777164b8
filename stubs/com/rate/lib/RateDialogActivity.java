// Stand-in for the rating prompt library's RateDialogActivity (com.rate.lib, not served): a rating bar and a close
// button; the rating is sent nowhere.
package com.rate.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class RateDialogActivity extends Activity {
   public static int requestCode = 1001;
   public static int p;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LinearLayout layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.setGravity(Gravity.CENTER);
      RatingBar ratingBar = new RatingBar(this);
      ratingBar.setNumStars(5);
      ratingBar.setStepSize(1f);
      layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      Button close = new Button(this);
      close.setText(android.R.string.cancel);
      close.setOnClickListener(v -> finish());
      layout.addView(close);
      setContentView(layout);
   }
}
