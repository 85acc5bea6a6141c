/*
 * Maps the editor layout onto its views and routes their clicks to the bound fragment. The
 * constructor fills the view slots through mapBindings, creates one ViewClickListener for each
 * clickable view with an action id equal to that view's slot index, and then calls invalidateAll.
 * invalidateAll sets the dirty bit and requests a rebind, and the next executeBindings attaches
 * the listeners. A tap then reaches onViewClick, which switches on the id and calls the matching
 * fragment method, reading the fragment field at the moment of the click.
 */
package app.canvas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.canvas.click.ViewClickListener;

import com.quarinia.obscura.view.fragment.canvas.EditorFragmentBase;

public class CanvasBinding extends AbstractCanvasBinding implements ViewClickListener.ClickHandler {
  /**
   * There are no included layouts, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps layout ids to binding slots 11–18 for views found by id; slots 0–10 come from views
   * tagged in the layout, and the constructor clears those tags.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.title, 12);
    sViewsWithIds.put(R.id.doneButton, 13);
    sViewsWithIds.put(R.id.textControlPanrl, 14);
    sViewsWithIds.put(R.id.containerOptionPanel, 15);
    sViewsWithIds.put(R.id.textStylePanel, 16);
    sViewsWithIds.put(R.id.stickerEditText, 17);
    sViewsWithIds.put(R.id.stickerText, 18);
  }
  /**
   * Bit 0x2 means the click listeners still have to be attached; the -1 start value is replaced by
   * invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;
  // views
  private final android.widget.FrameLayout frameContainer;
  // listeners
  private final android.view.View.OnClickListener stickerButtonListener;
  private final android.view.View.OnClickListener filterButtonListener;
  private final android.view.View.OnClickListener textButtonListener;
  private final android.view.View.OnClickListener frameContainerListener;
  private final android.view.View.OnClickListener saveButtonListener;
  private final android.view.View.OnClickListener deleteButtonListener;
  private final android.view.View.OnClickListener cropButtonListener;
  private final android.view.View.OnClickListener flipButtonListener;
  private final android.view.View.OnClickListener rotateButtonListener;
  private final android.view.View.OnClickListener backButtonListener;

  public CanvasBinding(DataBindingComponent bindingComponent, View root) {
    // 19 is the slot count, and every view cast in the constructor below sits in one of slots
    // 0–18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private CanvasBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.EditText) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.ImageView) bindings[10]
        );
    // The layout tags only serve to locate views in mapBindings, so they are cleared here;
    // setRootTag then ties this binding to the root view.
    this.backButton.setTag(null);
    this.cropButton.setTag(null);
    this.filterButton.setTag(null);
    this.flipButton.setTag(null);
    this.rotateButton.setTag(null);
    this.textButton.setTag(null);
    this.stickerButton.setTag(null);
    this.frameContainer = (android.widget.FrameLayout) bindings[2];
    this.frameContainer.setTag(null);
    this.deleteButton.setTag(null);
    this.rootLayout.setTag(null);
    this.saveButton.setTag(null);
    setRootTag(root);
    // listeners
    stickerButtonListener = new ViewClickListener(this, 8);
    filterButtonListener = new ViewClickListener(this, 6);
    textButtonListener = new ViewClickListener(this, 4);
    frameContainerListener = new ViewClickListener(this, 2);
    saveButtonListener = new ViewClickListener(this, 10);
    deleteButtonListener = new ViewClickListener(this, 9);
    cropButtonListener = new ViewClickListener(this, 7);
    flipButtonListener = new ViewClickListener(this, 5);
    rotateButtonListener = new ViewClickListener(this, 3);
    backButtonListener = new ViewClickListener(this, 1);
    // Schedules the first pass that attaches these listeners; until that pass runs, the listeners
    // are not on the views.
    invalidateAll();
  }

  /**
   * Sets, rather than adds to, the only dirty bit in use, then asks the framework for a rebind,
   * which later runs executeBindings.
   */
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Sets the fragment that the clicks go to; while it is null, clicks are ignored.
   */
  public void setFragment(EditorFragmentBase fragment) {
    // No rebind is requested because the listeners read this field on every click, so the new
    // fragment takes effect at once.
    this.fragment = fragment;
  }

  // Listener Stub Implementations
  @Override
  public final void onViewClick(int actionId, View sender) {
    // dispatch the click to the fragment, if one is bound
    switch (actionId) {
      case 1: {
        // The field is read once into a local, so the null check and the call see the same
        // fragment even if setFragment runs in between.
        EditorFragmentBase fragment = this.fragment;
        if (fragment != null) {
          fragment.onBackClicked();
        }
        break;
      }
      case 2: {
        EditorFragmentBase fragment = this.fragment;
        if (fragment != null) {
          fragment.onFrameContainerClicked();
        }
        break;
      }
      case 3: {
        EditorFragmentBase fragment = this.fragment;
        if (fragment != null) {
          fragment.onRotateClicked();
        }
        break;
      }
      case 4: {
        EditorFragmentBase fragment = this.fragment;
        if (fragment != null) {
          fragment.onTextClicked();
        }
        break;
      }
      case 5: {
        EditorFragmentBase fragment = this.fragment;
        if (fragment != null) {
          fragment.onFlipClicked();
        }
        break;
      }
      case 6: {
        EditorFragmentBase fragment = this.fragment;
        if (fragment != null) {
          fragment.onFilterClicked();
        }
        break;
      }
      case 7: {
        EditorFragmentBase fragment = this.fragment;
        if (fragment != null) {
          fragment.onCropClicked();
        }
        break;
      }
      case 8: {
        EditorFragmentBase fragment = this.fragment;
        if (fragment != null) {
          fragment.onStickerClicked();
        }
        break;
      }
      case 9: {
        EditorFragmentBase fragment = this.fragment;
        if (fragment != null) {
          fragment.onDeleteClicked();
        }
        break;
      }
      case 10: {
        EditorFragmentBase fragment = this.fragment;
        if (fragment != null) {
          fragment.onSaveClicked();
        }
        break;
      }
      // Ids outside 1–10 are ignored; every listener made in the constructor uses one of 1–10.
      default:
        break;
    }
  }
    
  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. An invalidateAll during this pass
    // therefore schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        EditorFragmentBase fragment = this.fragment;

        // Listeners are attached only on a pass that follows invalidateAll; a later pass with no
        // bits set touches no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(backButtonListener);
            this.cropButton.setOnClickListener(cropButtonListener);
            this.filterButton.setOnClickListener(filterButtonListener);
            this.flipButton.setOnClickListener(flipButtonListener);
            this.rotateButton.setOnClickListener(rotateButtonListener);
            this.textButton.setOnClickListener(textButtonListener);
            this.stickerButton.setOnClickListener(stickerButtonListener);
            this.frameContainer.setOnClickListener(frameContainerListener);
            this.deleteButton.setOnClickListener(deleteButtonListener);
            this.saveButton.setOnClickListener(saveButtonListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags, and again after
        // each invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
