/*
 * Runs once a row's GL surface is created. It loads the adapter's sample bitmap, resumes the
 * surface, then applies the config for the position captured at bind time, so the preview is drawn
 * only after the surface exists.
 */
package app.filter.adapter;

import org.wysaid.view.ImageGLSurfaceView;

class EffectSurfaceCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback
{
    final EffectAdapter adapter;
    final EffectAdapter.EffectViewHolder holder;
    final int position;

    EffectSurfaceCallback(EffectAdapter effectAdapter,
                          EffectAdapter.EffectViewHolder viewHolder, int pos)
    {
        adapter = effectAdapter;
        holder = viewHolder;
        position = pos;
    }

    @Override
    public void surfaceCreated() {
        holder.surface.setImageBitmap(adapter.sampleBitmap);
        holder.surface.onResume();
        holder.surface.setFilterWithConfig(adapter.configs[position]);
    }

}
