/*
 * A dialog fragment holding two label fields that its view binding fills.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.widget.TextView;

public class SaveGridExitDialogue extends androidx.fragment.app.DialogFragment {

  TextView mStayTV;
  TextView mNavigateTV;

}
