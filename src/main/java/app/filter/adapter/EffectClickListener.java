/*
 * Click handler that sends the listener two values: the config at the captured position, and the
 * label text currently shown in the holder. The label comes from the holder because the adapter's
 * labels array is private.
 */
package app.filter.adapter;

import android.view.View;

class EffectClickListener implements View.OnClickListener
{
    final EffectAdapter adapter;
    final int position;
    final EffectAdapter.EffectViewHolder holder;

    EffectClickListener(EffectAdapter effectAdapter, int pos, EffectAdapter.EffectViewHolder viewHolder)
    {
        adapter = effectAdapter;
        position = pos;
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onEffectSelected(adapter.configs[position], holder.label.getText().toString());
    }

}
