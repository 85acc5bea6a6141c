/*
 * Click handler that reads the entry's name from the adapter when the tap happens, so a later
 * setItem on that position is reflected in what the listener receives.
 */
package app.filter.adapter;

import android.view.View;

class ControlMenuClickListener implements View.OnClickListener
{
    final ControlMenuAdapter adapter;
    final int position;

    ControlMenuClickListener(ControlMenuAdapter menuAdapter, int pos)
    {
        adapter = menuAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onSelect(adapter.names[position]);
    }
}
