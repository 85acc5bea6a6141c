/*
 * Turns a view click into a call on ClickHandler that carries a fixed integer action id, so one
 * handler can tell many views apart by that id.
 */
package app.canvas.click;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    final ClickHandler handler;
    final int actionId;

    public ViewClickListener(ClickHandler handler, int actionId) {
        this.handler = handler;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        handler.onViewClick(actionId, view);
    }

    public interface ClickHandler {
        void onViewClick(int actionId, View sender);
    }
}
