/*
 * Feeds a grid of images. Each string in the list is a relative path appended to the image host's
 * base address, and the universal image loader fetches it into the cell with memory and disk
 * caching. It shows a stub while loading and the ic_launcher drawable on failure. getView reuses
 * recycled cells through a ViewHolder tag and slides each cell in, choosing the direction by
 * comparing its position with the previously drawn one kept in mLastPosition. The static selection
 * members are shared across instances and are read through getPosition and setButtonNull.
 */
package com.dorrolor.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorrolor.bestmehandidesignfree.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class EventAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater li;
    RadioGroup rgp;
    ArrayList<String> eventlist;
    DisplayImageOptions options;
    /**
     * Static, so shared by every adapter instance; nothing in the app changes it from -1.
     */
    private static int mSelectedPosition = -1;

    /**
     * Position of the last cell handed out by getView. It starts at 0, so the first cells slide up
     * from below.
     */
    private int mLastPosition;
    /**
     * Static and never assigned in the app, so setButtonNull has nothing to uncheck
     * until something sets it.
     */
    private static RadioButton mSelectedRB;

    public EventAdapter(Context c, ArrayList<String> arrayList) {
        mContext = c;
        li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rgp = new RadioGroup(mContext);
        this.eventlist = arrayList;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory()
                .showStubImage(R.drawable.stub_image)
                .showImageOnFail(R.drawable.ic_launcher)
                .cacheOnDisc()
                .build();

    }

    @Override
    public int getCount() {
        return eventlist.size();

    }

    public Object getItem(int position) {
        return eventlist.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = li.inflate(R.layout.grid_view_cell, null);

            holder.imageView = (ImageView) convertView.findViewById(R.id.grid_cell_img);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
            // Clears any background left on a recycled cell before the new image is loaded into
            // it.
            holder.imageView.setBackgroundResource(0);
        }
        try {
            // For example, an entry "uploads/a.jpg" becomes the host address followed by
            // mehndi/uploads/a.jpg.
            String url = "http://www.designs-host.example/mehndi/" + eventlist.get(position);
            ImageLoader.getInstance().displayImage(url, holder.imageView, options);
        } catch (Exception e) {

        }
        // Slide the cell in from below when scrolling down, from above when scrolling up
        convertView.setTranslationY(mLastPosition <= position ? 500
                : -500);
        convertView.animate().setInterpolator(new DecelerateInterpolator(1.0f))
                .translationY(0).setDuration(300).setListener(null);
        // Stored after the animation is set up, so the next call compares against this position.
        mLastPosition = position;

        return convertView;
    }

    class ViewHolder {

        ImageView imageView;
    }
    public static int getPosition() {
        return mSelectedPosition;
    }

    public static void setButtonNull() {
        // Unchecks whichever radio button is held statically, if one was ever stored.
        if (mSelectedRB != null) {
            mSelectedRB.setChecked(false);
        }

    }

}
