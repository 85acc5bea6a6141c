/*
 * Click handler that reports the blend name at the captured position to the adapter's listener,
 * which must already be set.
 */
package app.filter.adapter;

import android.view.View;

class FilterClickListener implements View.OnClickListener
{
    final BlendFilterAdapter adapter;
    final int position;

    FilterClickListener(BlendFilterAdapter filterAdapter, int pos)
    {
        adapter = filterAdapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onFilterSelected(adapter.names[position]);
    }

}
