/*
 * Shows the double exposure source image on a GL surface and lets the user pick a blend mode from
 * a horizontal strip of thumbnails. Picking a mode opens an intensity dialog, whose slider and
 * cancel callbacks set the surface's filter intensity, and builds a blend config that blends the
 * overlay image, imageModel.target, onto the surface. Saving asks the surface for its result
 * bitmap through a callback. The ImageRegion is read from the arguments in onCreate, before
 * onCreateView builds the views, and showProgress must run before dismissProgress because only it
 * creates the dialog.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarinia.mural.R;
import app.model.ImageRegion;
import app.filter.adapter.BlendFilterAdapter;
import app.shape.FilterPresets;
import app.shape.ShapeRenderer;

import com.quarinia.obscura.view.fragment.dialog.FilterSeekBarDialogueFragment;
import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

//this fragment applies blend filters to the double exposure image
public class PanoDoubleExpoFilterFragment extends DoubleExpoBaseFragment implements BlendFilterAdapter.BlendFilterListener, FilterSeekBarDialogueFragment.FilterSeekListener
{

    ImageView mBackButton;

    ImageGLSurfaceView mExpoImage;

    CardView mImageCard;

    RecyclerView mFilterRecyclerView;

    /**
     * Built in setupViews from the blend mode names; it reports a pick through onFilterSelected.
     */
    private BlendFilterAdapter filterAdapter;

    private Uri imageUri;
    private int screenWidth;
    /**
     * Created only in showProgress; dismissProgress dereferences it, so it must follow a
     * showProgress call.
     */
    private ProgressDialog progressDialog;

    /**
     * Set by newInstance, or taken from the host activity in onCreate when the system recreates
     * the fragment.
     */
    DoubleExpoListener listener;

    ImageRegion imageModel;



    public PanoDoubleExpoFilterFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pano_double_expo_filter, container, false);
        // Binding must come first because setupViews reads the bound views.
        ButterKnife.bind(this,view);
        setupViews();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so imageModel is set before setupViews reads it.
        imageUri = getArguments().getParcelable("imageURI");
        imageModel = getArguments().getParcelable("imageModel");
        // A fragment the system recreates has no listener field, so it takes its host again.
        if (listener == null) listener = (DoubleExpoListener) getActivity();
    }


    private void setupViews()
    {
        //get the screen width
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        //set the image card to square form
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(screenWidth, screenWidth);
        params.setMargins(30,100,30,30);
        params.topToBottom = R.id.backButton;
        mImageCard.setLayoutParams(params);

        mExpoImage.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
        try {
            Bitmap bitmap = null;
            // A shaped image is cropped to its label at screenWidth square on its background
            // colour. An unshaped one is used as loaded, at full size.
            if (imageModel.label != null)
            {
                bitmap = ShapeRenderer.cropBitmapToShape(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageModel.source),
                        imageModel.label, screenWidth, screenWidth, imageModel.backgroundColor);
            }
            else {
                 bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageModel.source);
            }
            // The bitmap goes to a FilterSurfaceListener that is registered as the surface-created
            // callback.
            mExpoImage.setSurfaceCreatedCallback(new FilterSurfaceListener(this, bitmap));

            // Thumbnails are a quarter of the screen width and square, e.g. 1080 / 4 = 270 by 270,
            // so the source aspect is not kept.
            Bitmap filterBitmap = Bitmap.createScaledBitmap(bitmap, screenWidth/4, screenWidth/4, true);


            filterAdapter = new BlendFilterAdapter( FilterPresets.getBlendModeNames(), screenWidth,
                    filterBitmap, imageModel.source);
            filterAdapter.setListener(this);
            mFilterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
            mFilterRecyclerView.setAdapter(filterAdapter);

        } catch (IOException e) {
            // On a read failure no adapter is set and the strip stays empty, but the back button
            // is still wired below.
            e.printStackTrace();
            Toast.makeText(getActivity(),"Something went wrong", Toast.LENGTH_SHORT).show();
        }
        mBackButton.setOnClickListener(new FilterBackClickListener(this));
    }

    //applies filter image to gl surface
    private void applyFilter(String filter, ImageGLSurfaceView expoImage)
    {
        // The adapter's mode name maps to an index, and the index maps to a short blend code,
        // giving "@blend <code> <target uri> 80". For example, "Multiply" gives 5, which gives
        // "@blend mp <target uri> 80".
        Log.e("expoError", "filterchange");
        String config = "";
        int index;
        String finalImagePath = imageModel.target.toString();
        // The same strength, after a space, ends the path for every mode.
        String strength = " 80";
        finalImagePath += strength;
        // A String switch compares with equals, so names are case-sensitive and must match the
        // adapter's names exactly.
        switch (filter)
        {



            case "Add":
                index = 0;
                break;

            case "Darken":
                index = 1;
                break;

            case "Difference":
                index = 2;
                break;


            case "Divide":
                index = 3;
                break;

            case "Lighten":
                index = 4;
                break;

            case "Multiply":
                index = 5;
                break;

            case "Dissolve":
                index = 6;
                break;


            case "Overlay":
                index = 7;
                break;

            case "Screen":
                index = 8;
                break;

            case "Subtract":
                index = 9;
                break;

            default:
                index = -1;
                break;


        }
        switch (index)
        {
            case 0:
                config = "@blend " + "add " + finalImagePath;
                break;

            case 1:
                config = "@blend " + "dk " + finalImagePath;
                break;

            case 2:
                config = "@blend " + "dif " + finalImagePath;
                break;

            case 3:
                config = "@blend " + "div " + finalImagePath;
                break;

            case 4:
                config = "@blend " + "lt " + finalImagePath;
                break;



            case 5:
                config = "@blend " + "mp " + finalImagePath;
                break;


            case 6:
                config = "@blend " + "dsv " + finalImagePath;
                break;



            case 7:
                config = "@blend " + "ol " + finalImagePath;
                break;


            case 8:
                config = "@blend " + "sr " + finalImagePath;
                break;


            case 9:
                config = "@blend " + "sub " + finalImagePath;
                break;

            // An unknown name gives index -1, and the config is just the path and strength, with
            // no @blend prefix.
            default:
                config = finalImagePath;
                break;

        }
        // Only the mode and overlay are set here; intensity changes come later from the seek
        // dialog callbacks.
        expoImage.setFilterWithConfig(config);

    }

    //requests the filtered bitmap from the gl surface for saving
    final void setupGlSurface()
    {
        // The filtered result is not returned here; it arrives at FilterBitmapSaveCallback, which
        // holds this fragment.
        mExpoImage.getResultBitmap(new FilterBitmapSaveCallback(this));
    }

    //this is used to dismiss the progress
    final void dismissProgress()
    {
        progressDialog.dismiss();
    }

    //shows saving dialogue
    final void showSaveDialog()
    {
        SaveDialogueFargment save_dlg = new SaveDialogueFargment();
        save_dlg.setListener(new FilterSaveDialogListener(this));
        save_dlg.show(getFragmentManager(), "save");
    }


    //shows progress when saving operation is active in the background
    final void showProgress()
    {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Saving...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    /**
     * Applying changes nothing, so the intensity last set by the slider stays.
     */
    @Override
    public void onApply() {

    }

    @Override
    public void onCancel() {
        // Cancelling sets the intensity to 0 and does not restore an earlier value.
        mExpoImage.setFilterIntensity(0f);

    }

    @Override
    public void onProgressChanged(int progress) {
        // Casting before dividing keeps the fraction, e.g. 80 becomes 0.8f; integer division would
        // give 0 for any value under 100.
        mExpoImage.setFilterIntensity((float)progress/100);

    }

    @Override
    public void onFilterSelected(String name) {
        //show the intensity dialog and apply the blend filter
        showFilterDialog(name);

        // The slider in the dialog then adjusts the filter applied here.
        applyFilter(name,mExpoImage);

    }


    private void showFilterDialog(String name)
    {
        FilterSeekBarDialogueFragment bar_fragment = new FilterSeekBarDialogueFragment();
        // The style is set before show so the dialog opens with it.
        bar_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        bar_fragment.setTitle(name);
        bar_fragment.setListener(this);
        bar_fragment.show(getFragmentManager(), "filter");

    }

    public static PanoDoubleExpoFilterFragment newInstance(DoubleExpoListener listener, ImageRegion imageRegion)
    {
        PanoDoubleExpoFilterFragment f = new PanoDoubleExpoFilterFragment();
        f.listener = listener;
        Bundle bundle = new Bundle();
        // Only the ImageRegion goes into the arguments; the listener is a plain field, which
        // onCreate refills from the host after recreation.
        bundle.putParcelable("imageModel", imageRegion);

        f.setArguments(bundle);
        return f;

    }
}
