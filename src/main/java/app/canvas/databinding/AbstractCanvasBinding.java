/*
 * Base binding for the editor canvas layout. It holds one public final reference for each view of
 * that screen, such as the tool buttons, the sticker text fields and the panels, plus the fragment
 * that clicks go to. A subclass looks the views up and passes them all to the protected
 * constructor, which stores each one once, so no view reference can be swapped afterwards. The
 * fragment field stays writable, so a subclass can change where clicks go without rebuilding the
 * binding.
 */
package app.canvas.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quarinia.obscura.view.fragment.canvas.EditorFragmentBase;

public abstract class AbstractCanvasBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ImageView cropButton;

  public final LinearLayout containerOptionPanel;

  public final ImageView doneButton;

  public final ImageView filterButton;

  public final ImageView flipButton;

  public final ImageView rotateButton;

  public final ImageView textButton;

  public final ImageView stickerButton;

  public final ImageView deleteButton;

  public final EditText stickerEditText;

  public final TextView stickerText;

  public final LinearLayout textControlPanel;

  public final ConstraintLayout rootLayout;

  public final LinearLayout textStylePanel;

  public final TextView titleText;

  public final LinearLayout toolbarLayout;

  public final ImageView saveButton;

  /**
   * Null until a subclass sets it; CanvasBinding reads it on each click, so while it is null no
   * callback runs.
   */
  protected EditorFragmentBase fragment;

  protected AbstractCanvasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView cropButton, LinearLayout containerOptionPanel,
      ImageView doneButton, ImageView filterButton, ImageView flipButton, ImageView rotateButton,
      ImageView textButton, ImageView stickerButton, ImageView deleteButton,
      EditText stickerEditText, TextView stickerText, LinearLayout textControlPanel,
      ConstraintLayout rootLayout, LinearLayout textStylePanel, TextView titleText,
      LinearLayout toolbarLayout, ImageView saveButton) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; CanvasBinding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cropButton = cropButton;
    this.containerOptionPanel = containerOptionPanel;
    this.doneButton = doneButton;
    this.filterButton = filterButton;
    this.flipButton = flipButton;
    this.rotateButton = rotateButton;
    this.textButton = textButton;
    this.stickerButton = stickerButton;
    this.deleteButton = deleteButton;
    this.stickerEditText = stickerEditText;
    this.stickerText = stickerText;
    this.textControlPanel = textControlPanel;
    this.rootLayout = rootLayout;
    this.textStylePanel = textStylePanel;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.saveButton = saveButton;
  }
}
