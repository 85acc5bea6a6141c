/*
 * Click handler that passes the shape name at the captured position to the adapter's listener;
 * setListener must have been called first.
 */
package app.filter.adapter;

import android.view.View;

class ImageThumbnailClickListener implements View.OnClickListener
{
    final ImageThumbnailAdapter adapter;
    final int position;

    ImageThumbnailClickListener(ImageThumbnailAdapter thumbnailAdapter, int pos)
    {
        adapter = thumbnailAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onImageSelected(adapter.names[position]);
    }

}
