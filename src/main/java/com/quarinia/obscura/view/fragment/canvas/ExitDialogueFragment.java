/*
 * Shows a titleless yes/no dialog on a transparent window and forwards each button press to its
 * own click listener built around this fragment. Callers attach an ExitDialogueListener through
 * setListener() before showing it; onCreateDialog() prepares the window and onCreateView() builds
 * and wires the content.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.quarinia.mural.R;

public class ExitDialogueFragment extends DialogFragment {

	TextView mYesTV;

	TextView mNoTV;

	/**
	 * Only set through setListener(); nothing here writes it to arguments or saved state, so a
	 * caller sets it again on each new instance.
	 */
	ExitDialogueListener listener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialogu_exit_home,null);
		// Binding fills mYesTV and mNoTV, so it has to come before the two lines that call methods
		// on them.
		ButterKnife.bind(this,rootView);
		mYesTV.setOnClickListener(new ExitConfirmListener(this));
		mNoTV.setOnClickListener(new ExitCancelListener(this));
		return rootView;
	}

	/**
	 * Listener that provides callbacks on user input within dialogue
	 */
	public interface ExitDialogueListener {
		void onYes();
		void onNo();
	}

	public void setListener(ExitDialogueListener listener) {
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The title feature is requested here, before the dialog gets any content, which Android
		// requires for window features.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets the inflated layout's own background and shape show
		// as the dialog's visible frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return dialog;
	}

}
