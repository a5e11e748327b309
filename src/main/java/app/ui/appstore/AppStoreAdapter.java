/*
 * Adapter for an AdapterView that shows each AppItem as a tile one third of the screen wide, with
 * its name and an icon loaded by Glide. The icon falls back to the launcher icon on error. getView
 * inflates a tile only when no recycled view is offered, caching its child views in an
 * AppStoreViewHolder kept in the view's tag. It then rebinds the text, image and a zoom animation
 * on every call. The list is held by reference, so changes to it show only after the caller
 * notifies the adapter.
 */
package app.ui.appstore;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.gartavik.mitronguidefree.R;

import java.util.ArrayList;

import app.model.AppItem;

public class AppStoreAdapter extends BaseAdapter {
	public int screenWidth;
	public Activity activity;
	public LayoutInflater inflater;

	public ArrayList<AppItem> apps = new ArrayList<AppItem>();



	public AppStoreAdapter(Activity activity, ArrayList<AppItem> apps) {
		this.activity = activity;

		this.apps = apps;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return apps.size();
	}

	/**
	 * Returns the position itself rather than the AppItem, so callers must index apps themselves.
	 */
	public Object getItem(final int position) {

		return position;
	}

	public long getItemId(final int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		AppStoreViewHolder holder = null;
		View vi = convertView;
		// Read on every call, but only newly inflated tiles use it; for example, a 1080 px wide
		// screen gives 360 px tiles.
		screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

		if (vi == null) {

			vi = LayoutInflater.from(activity).inflate(
					R.layout.list_appstore_back, parent, false);
			vi.setLayoutParams(new ViewGroup.LayoutParams(
					(screenWidth / 3), ViewGroup.LayoutParams.WRAP_CONTENT));

			holder = new AppStoreViewHolder();

			holder.container = vi.findViewById(R.id.llApp);
			holder.logo = vi.findViewById(R.id.imgLogo);
			holder.title = vi.findViewById(R.id.txtName);


			vi.setTag(holder);
		} else {
			// A recycled view always carries a holder, because the tag is set whenever a tile is
			// inflated above.
			holder = (AppStoreViewHolder) vi.getTag();
		}



		holder.title.setText(apps.get(position).getName());
		Glide
				.with(activity)
				.load(apps.get(position).getIconLink())
				.error(R.mipmap.ic_launcher)
				.into(holder.logo);
		// The animation restarts on every bind, including when a recycled tile scrolls back into
		// view.
		holder.container.startAnimation(AnimationUtils
				.loadAnimation(activity, R.anim.zoominout));


		System.gc();

		return vi;
	}

	public static class AppStoreViewHolder {


		public LinearLayout container;
		public ImageView logo;
		public TextView title;
	}

}
