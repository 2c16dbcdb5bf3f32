/*
 * Shows the spec layout; its only step is inflating R.layout.spec.
 */
package com.zalnonia.cbr600rr;

import android.app.Activity;
import android.os.Bundle;

public class Spec extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spec);
    }

}
