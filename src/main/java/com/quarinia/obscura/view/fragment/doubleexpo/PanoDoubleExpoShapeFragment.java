/*
 * Lets the user clip the second image to a shape and dim it before handing the edited ImageRegion
 * back. newInstance packs the image URI, a grid flag and the model into arguments, and onCreate
 * reads them back. onCreateView binds the views through ButterKnife before setupViews sizes the
 * preview, fills the horizontal shape strip and seeds alpha and shapeName from the model. A
 * thumbnail tap redraws the preview through Picasso and opens a transparency seek bar. The model
 * changes only when the back button's save dialog is answered.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarinia.mural.R;
import app.filter.adapter.ImageThumbnailAdapter;
import app.image.transform.AspectScaleTransformation;
import app.image.transform.CircleTransformation;
import app.image.transform.HeartTransformation;
import app.image.transform.HexagonTransformation;
import app.image.transform.OvalTransformation;
import app.image.transform.ParallelogramTransformation;
import app.image.transform.PieTransformation;
import app.image.transform.PolygonTransformation;
import app.image.transform.RoundedRectTransformation;
import app.image.transform.StarTransformation;
import app.image.transform.TriangleTransformation;
import app.model.ImageRegion;

import com.quarinia.obscura.view.fragment.dialog.FilterSeekBarDialogueFragment;
import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * Clips the second image to a chosen shape and sets its transparency. The shape name is kept in
 * imageModel.label and the alpha (0-255) in imageModel.alpha, and both are written only on save.
 */
public class PanoDoubleExpoShapeFragment extends DoubleExpoBaseFragment implements ImageThumbnailAdapter.ImageThumbnailListener, FilterSeekBarDialogueFragment.FilterSeekListener {

    private Uri imageUri;
    /**
     * Screen width in pixels, set in setupViews. Every shape is built pixelSize by pixelSize,
     * which works because thumbnail taps can only arrive after setupViews has run.
     */
    private int pixelSize;
    /**
     * Filled by the generated binding when onCreateView calls ButterKnife.bind, and nulled again
     * by its unbind.
     */
    CardView mImagecard;
    ImageView mImageSelected;
    ImageView mBackButton;
    RecyclerView mShapeRecycler;
    private ImageThumbnailAdapter shapeAdapter;
    /**
     * Read from the arguments in onCreate; setupViews, the preview and the save dialog all read or
     * write this one object, so it must not be null.
     */
    ImageRegion imageModel;
    /**
     * Pending choices that stay apart from imageModel until ShapeSaveDialogListener copies them in
     * on save.
     */
    String shapeName;
    int alpha;
    DoubleExpoBaseFragment.DoubleExpoListener listener;

    /**
     * imageModel must be non-null, since setupViews reads its target and alpha without a check.
     * The listener is an interface, not a Parcelable, so it goes into a field rather than the
     * Bundle.
     */
    public static PanoDoubleExpoShapeFragment newInstance(DoubleExpoBaseFragment.DoubleExpoListener listener, boolean isFromGrid, Uri imageUri, ImageRegion imageModel) {
        PanoDoubleExpoShapeFragment fragment = new PanoDoubleExpoShapeFragment();
        fragment.listener = listener;
        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate(Bundle).
        args.putParcelable("imageURI", imageUri);
        args.putBoolean("isFromGrid", isFromGrid);
        args.putParcelable("imageModel", imageModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pano_double_expo_shape, container, false);
        ButterKnife.bind(this, view);
        // setupViews reads the bound views, so it has to come after ButterKnife.bind.
        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Both sides come from widthPixels; for example, a 1080-pixel-wide screen gives a 1080 by
        // 1080 card and sets pixelSize to 1080.
        int height = displayMetrics.widthPixels;
        int width = displayMetrics.widthPixels;

        pixelSize = width;

        // Square preview card as wide as the screen, placed below the back button
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        // setMargins takes raw pixels, so these gaps do not scale with screen density.
        params.setMargins(30, 100, 30, 30);
        params.topToBottom = R.id.backButton;
        mImagecard.setLayoutParams(params);

        mShapeRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        shapeAdapter = new ImageThumbnailAdapter(imageModel.target, "dark", getActivity());
        // Taps on a thumbnail come back through onImageSelected with that shape's label.
        shapeAdapter.setListener(this);
        mShapeRecycler.setAdapter(shapeAdapter);

        // Because these are seeded from the model, a save made with no new choice writes the old
        // label and alpha back unchanged.
        alpha = imageModel.alpha;
        shapeName = imageModel.label;

        mBackButton.setOnClickListener(new ShapeBackClickListener(this));
    }

    /**
     * Called by the back button. ShapeSaveDialogListener receives the answer and decides whether
     * shapeName and alpha reach the model.
     */
    final void showSaveDialog() {
        SaveDialogueFargment saveDialogueFargment = new SaveDialogueFargment();
        saveDialogueFargment.setListener(new ShapeSaveDialogListener(this));
        saveDialogueFargment.show(getFragmentManager(), "save");
    }

    /**
     * This fragment receives the dialog's onProgressChanged, onApply and onCancel callbacks.
     */
    private void showSeekBarDialog(String title) {
        FilterSeekBarDialogueFragment filterSeekBarDialogueFragment = new FilterSeekBarDialogueFragment();
        filterSeekBarDialogueFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        filterSeekBarDialogueFragment.setTitle(title);
        filterSeekBarDialogueFragment.setListener(this);
        filterSeekBarDialogueFragment.show(getFragmentManager(), "filter");
    }

    /**
     * shapeName is stored before the dialog opens, so cancelling the transparency dialog resets
     * alpha but keeps the new shape for the next save.
     */
    @Override
    public void onImageSelected(String label) {
        this.shapeName = label;

        createShapeTransformation(label);
        showSeekBarDialog("Transparency");
    }

    /**
     * alpha already holds the last value from onProgressChanged, so applying needs no further
     * step.
     */
    @Override
    public void onApply() {

    }

    @Override
    public void onCancel() {

        // The preview and the alpha that save writes both return to fully opaque.
        alpha = 255;
        mImageSelected.setImageAlpha(alpha);
    }

    @Override
    public void onProgressChanged(int progress) {

        // Seek bar progress runs 0-100, image alpha runs 0-255
        alpha = (progress * 255) / 100;
        // Multiplying before dividing keeps precision in integer math. For example, progress 50
        // gives 12750 / 100 = 127, 100 gives 255, and 0 gives a fully transparent image.
        mImageSelected.setImageAlpha(alpha);
    }

    /**
     * Runs before onCreateView, so imageModel is ready when setupViews reads it. getArguments() is
     * used without a check, so the fragment needs the arguments that newInstance sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUri = getArguments().getParcelable("imageURI");
        imageModel = getArguments().getParcelable("imageModel");
        // A fragment the system recreates has no listener field, so it takes its host again.
        if (listener == null) listener = (DoubleExpoListener) getActivity();
    }

    /**
     * Labels are matched exactly and case-sensitively. "Normal" and any unknown label get
     * AspectScaleTransformation, and a null label throws NullPointerException at the switch. Each
     * PolyN label passes N as the third constructor argument, so "Poly6" gives
     * PolygonTransformation(width, width, 6). The chosen transformation also draws the preview
     * before it is returned.
     */
    protected Transformation createShapeTransformation(String label) {
        int width = pixelSize;
        Transformation transformation;
        switch (label) {
            case "Normal":
                transformation = new AspectScaleTransformation(width, width);
                break;
            case "Circle":
                transformation = new CircleTransformation(width, width);
                break;
            case "RoundRect":
                transformation = new RoundedRectTransformation(width, width);
                break;
            case "Rhombus":
                transformation = new ParallelogramTransformation(width, width);
                break;
            case "Arc":
                transformation = new PieTransformation(width, width);
                break;
            case "Triangle":
                transformation = new TriangleTransformation(width, width);
                break;
            case "Hexagon":
                transformation = new HexagonTransformation(width, width);
                break;
            case "Star":
                transformation = new StarTransformation(width, width);
                break;
            case "Oval":
                transformation = new OvalTransformation(width, width);
                break;
            case "Love":
                transformation = new HeartTransformation(width, width);
                break;
            case "Poly3":
                transformation = new PolygonTransformation(width, width, 3);
                break;
            case "Poly4":
                transformation = new PolygonTransformation(width, width, 4);
                break;
            case "Poly5":
                transformation = new PolygonTransformation(width, width, 5);
                break;
            case "Poly6":
                transformation = new PolygonTransformation(width, width, 6);
                break;
            case "Poly7":
                transformation = new PolygonTransformation(width, width, 7);
                break;
            case "Poly8":
                transformation = new PolygonTransformation(width, width, 8);
                break;
            case "Poly9":
                transformation = new PolygonTransformation(width, width, 9);
                break;
            case "Poly10":
                transformation = new PolygonTransformation(width, width, 10);
                break;
            case "Poly11":
                transformation = new PolygonTransformation(width, width, 11);
                break;
            case "Poly12":
                transformation = new PolygonTransformation(width, width, 12);
                break;
            case "Poly13":
                transformation = new PolygonTransformation(width, width, 13);
                break;
            default:
                transformation = new AspectScaleTransformation(width, width);
        }

        // Show the image in the preview, clipped to the chosen shape
        RequestCreator creator = Picasso.get().load(imageModel.target);
        // Picasso loads asynchronously, so the preview changes after this method returns, and a
        // newer request into the same ImageView replaces one still pending.
        creator.transform(transformation);
        creator.into(mImageSelected);
        return transformation;
    }


}
