/*
 * Turns a View click into a call on an ActionHandler, passing the fixed action id given at
 * construction and the clicked view, so one handler can serve several views.
 */
package app.ui.listener;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    final ActionHandler handler;

    final int actionId;

    public ActionClickListener(ActionHandler actionHandler, int actionId) {
        this.handler = actionHandler;
        this.actionId = actionId;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.handler.onAction(this.actionId, view);
    }

    public interface ActionHandler {
        void onAction(int actionId, View view);
    }
}
