/*
 * Click handler whose onClick does nothing, so tapping a result cell triggers no action.
 */
package app.ui.imagegrid;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {


    final ResultGridAdapter adapter;

    EmptyClickListener(ResultGridAdapter resultGridAdapter){
        this.adapter = resultGridAdapter;

    }

    @Override
    public void onClick(View v) {




    }
}
