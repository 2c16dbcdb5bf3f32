/*
 * Builds the help screen from the help layout, then inserts an ImageView at index 0 with zero
 * height and weight 1, so it takes the layout's spare space ahead of the texts.
 */
package com.zalnonia.cbr600rr;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * Shows the bike picture above the help layout's texts.
 */
public class Help extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.help, null);
        layout.addView(new ImageView(this), 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }

}
