/*
 * On tap, calls prepareHome on the home activity passed to its constructor, and does nothing else.
 */
package com.quarinia.obscura.view.activity.startup;

import android.view.View;

class HomeGridClickListener implements View.OnClickListener {

    final ObscuraHomeActivity activity;

    HomeGridClickListener(ObscuraHomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
       activity.prepareHome();
    }
}
