/*
 * Supplies a ViewPager with nine onboarding pages. It inflates one layout per position when the
 * pager asks for it and removes the page when the pager drops it. The page object handed back to
 * the pager is the inflated view itself, which is why isViewFromObject compares the two directly.
 */
package app.ui.tutorial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.quarinia.mural.R;

public class OnboardingPagerAdapter extends PagerAdapter {
    /**
     * Positions beyond 8 have no case in instantiateItem, so this count and the switch must change
     * together.
     */
    private static final int CONTENT_LAYOUT_COUNT = 9;

    private LayoutInflater inflater;

    /**
     * Build the onboarding adapter
     *
     * @param inflater The LayoutInflater used to create onboarding screen views
     */
    public OnboardingPagerAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return CONTENT_LAYOUT_COUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflatedView = null;
        switch (position) {
            case 0: // 1
                // Inflated without attaching, so the adapter adds the page itself below and uses
                // the container only for layout params.
                inflatedView = this.inflater.inflate(R.layout.layout_onboarding_1, container, false);
                break;
            case 1: // 2
                inflatedView = this.inflater.inflate(R.layout.layout_onboarding_2, container, false);
                break;
            case 2: // 3
                inflatedView = this.inflater.inflate(R.layout.layout_onboarding_3, container, false);
                break;
            case 3: // 4
                inflatedView = this.inflater.inflate(R.layout.layout_onboarding_4, container, false);
                break;
            case 4: // 5
                inflatedView = this.inflater.inflate(R.layout.layout_onboarding_5, container, false);
                break;
            case 5: // 6
                inflatedView = this.inflater.inflate(R.layout.layout_onboarding_6, container, false);
                break;
            case 6: // 7
                inflatedView = this.inflater.inflate(R.layout.layout_onboarding_7, container, false);
                break;
            case 7: // 8
                inflatedView = this.inflater.inflate(R.layout.layout_onboarding_8, container, false);
                break;
            case 8: // 9
                inflatedView = this.inflater.inflate(R.layout.layout_onboarding_9, container, false);
                break;
        }
        // Adds the page at child index 0, ahead of any pages already in the container.
        container.addView(inflatedView, 0);
        return inflatedView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object any) {
        // The object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) any);
    }

    @Override
    public boolean isViewFromObject(View view, Object any) {
        return view.equals(any);
    }
}
