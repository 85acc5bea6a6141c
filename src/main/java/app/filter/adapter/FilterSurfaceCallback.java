/*
 * Runs once a blend row's GL surface is created. It loads the adapter's sample bitmap, resumes the
 * surface, then lets applyBlendFilter build and set the config from that row's name.
 */
package app.filter.adapter;

import org.wysaid.view.ImageGLSurfaceView;

class FilterSurfaceCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback
{
    final BlendFilterAdapter adapter;
    final BlendFilterAdapter.BlendFilterViewHolder holder;
    final int position;

    FilterSurfaceCallback(final BlendFilterAdapter filterAdapter,
     final BlendFilterAdapter.BlendFilterViewHolder viewHolder, int pos)
    {
        adapter = filterAdapter;
        holder = viewHolder;
        position = pos;
    }

    @Override
    public void surfaceCreated() {
        holder.surface.setImageBitmap(adapter.sampleBitmap);
        holder.surface.onResume();
        adapter.applyBlendFilter(adapter.names[position], holder.surface);
    }

}
