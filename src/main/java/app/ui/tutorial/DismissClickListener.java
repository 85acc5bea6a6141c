package app.ui.tutorial;

import android.view.View;

/**
 * Closes the tutorial dialog
 */
class DismissClickListener implements View.OnClickListener {

   /**
    * Each click calls dismiss on this same fragment instance.
    */
   final TutorialDialogFragment fragment;

   DismissClickListener(TutorialDialogFragment dialog) {
      this.fragment = dialog;
   }

   @Override
   public void onClick(View view) {
      this.fragment.dismiss();
   }
}
