/*
 * Supplies ViewPager pages that each show one local picture, taken by position from a list of file
 * paths the caller passes in. instantiateItem inflates a page holding a PhotoView and a
 * SubsamplingScaleImageView and reads only the picture's bounds. It shows the file through Glide
 * in the PhotoView when the picture is within the size limits, and through the subsampling view
 * otherwise. destroyItem detaches the page and clears its Glide request. Because every page
 * reports POSITION_NONE, a data-set change rebuilds all pages from the current list.
 */
package emmo.smiletodo.app.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.util.Utils;

import java.io.File;
import java.util.List;

/**
 * View pager adapter showing pictures from local file paths.
 */
public class PictPagerAdapter extends PagerAdapter {
    /**
     * Limit on height divided by width, using integer division; a 1000x9000 picture gives 9, which
     * is over the limit.
     */
    private static final int MAX_SCALE = 8;
    /**
     * Height limit of 6144 pixels; a picture must be strictly shorter than this to go to Glide.
     */
    private static final int MAX_SIZE = 1024 * 6;
    /**
     * Held by reference, so later getCount and instantiateItem calls read whatever the caller's
     * list holds at that moment.
     */
    private List<String> mDataList;
    private LayoutInflater mInflater;
    private RequestManager mRequestManager;

    public PictPagerAdapter(Context context, List<String> dataList) {
        mInflater = LayoutInflater.from(context);
        // Glide.with(context) ties the loads made through this manager to that context's
        // lifecycle.
        mRequestManager = Glide.with(context);
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every existing page as gone after
        // notifyDataSetChanged, so all pages are destroyed and built again from the list.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned as its key.
        View view = (View) object;
        container.removeView(view);
        // Cancels any Glide load still aimed at this page's photo view and releases what it holds.
        mRequestManager.clear(view.<View>findViewById(R.id.photoView));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View view = mInflater.inflate(R.layout.pict_pager_item_view, null);
        PhotoView photoView = view.findViewById(R.id.photoView);
        SubsamplingScaleImageView subImageView = view.findViewById(R.id.sub_imageview);

        // The PhotoView is shown by default.
        photoView.setVisibility(View.VISIBLE);
        subImageView.setVisibility(View.GONE);

        // Caps zoom at 2x for the subsampling view only; no limit is set on the PhotoView here.
        subImageView.setMaxScale(2f);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inj ustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels, so the size check below costs no bitmap memory.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(mDataList.get(position), options);
        int width = options.outWidth;
        int height = options.outHeight;

        File destPictFile = new File(mDataList.get(position));

        // Glide is used only when height is under 6144 and height / width is at most 8; for
        // example 1080x1920 gives 1 and passes, while 500x7000 fails on height.
        boolean tooHugePicturesvaluesCheck = (height < MAX_SIZE) && (height / width <= MAX_SCALE);
        if (tooHugePicturesvaluesCheck) {
            // Pictures within the limits are loaded by Glide into the PhotoView.
            mRequestManager.load(Uri.fromFile(destPictFile)).into(photoView);
        } else {
            photoView.setVisibility(View.GONE);
            subImageView.setVisibility(View.VISIBLE);
            // The scale from Utils.getImageScale becomes the initial state below, together with
            // centre point (0, 0) and orientation 0.
            float imageScale = Utils.getImageScale(context, destPictFile.getAbsolutePath());
            subImageView.setImage(ImageSource.uri(destPictFile.getAbsolutePath()),
                    new ImageViewState(imageScale, new PointF(0, 0), 0));
        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a reference comparison is
        // enough.
        return view == object;
    }
}
