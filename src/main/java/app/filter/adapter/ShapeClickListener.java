/*
 * Click handler that reports the shape name at the position captured when the row was bound.
 */
package app.filter.adapter;

import android.view.View;

class ShapeClickListener implements View.OnClickListener
{
    final ShapeAdapter adapter;
    final int position;

    ShapeClickListener(ShapeAdapter shapeAdapter, int pos)
    {
        adapter = shapeAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onShapeSelected(adapter.names[position]);
    }

}
