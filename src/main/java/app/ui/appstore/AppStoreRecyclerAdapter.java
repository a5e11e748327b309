/*
 * RecyclerView adapter that shows each AppItem as a card with its name and a Glide-loaded icon,
 * and opens the item's link with an ACTION_VIEW intent when the card is tapped. onCreateViewHolder
 * inflates the card layout, and the holder wires the click handler once. onBindViewHolder only
 * sets the text and image. The click handler therefore finds the item from the holder's adapter
 * position at tap time rather than capturing it at bind time.
 */
package app.ui.appstore;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gartavik.mitronguidefree.R;

import java.util.ArrayList;

import app.model.AppItem;

public class AppStoreRecyclerAdapter extends RecyclerView.Adapter<AppStoreRecyclerAdapter.AppItemViewHolder> {
	/**
	 * Holds only the most recently inflated view, since each onCreateViewHolder call overwrites
	 * it.
	 */
	public View itemView;
	public Context context;
	public ArrayList<AppItem> apps = new ArrayList<AppItem>();
	public LayoutInflater inflater;
	public AppStoreRecyclerAdapter(Context context, ArrayList<AppItem> apps) {
		this.context = context;
		this.apps = apps;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public void onBindViewHolder(AppItemViewHolder holder, int position) {
		holder.nameView.setText(apps.get(position).getName());
		// The icon falls back to the launcher icon when loading fails.
		Glide.with(context).load(apps.get(position).getIconLink()).error(R.mipmap.ic_launcher).into(holder.logoView);
	}

	@Override
	public int getItemCount() {
		return apps.size();
	}

	@Override
	public AppItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		itemView = inflater.inflate(R.layout.list_appstore_main, parent, false);
		return new AppItemViewHolder(itemView);
	}

	/**
	 * A non-static inner class, so the click listener can read the adapter's context and apps
	 * list.
	 */
	public class AppItemViewHolder extends RecyclerView.ViewHolder {
		public TextView nameView;
		public ImageView logoView;
		public CardView cardView;
		public LinearLayout container;

		public AppItemViewHolder(View itemView) {
			super(itemView);
			nameView = itemView.findViewById(R.id.txtName);
			logoView = itemView.findViewById(R.id.imgLogo);
			cardView = itemView.findViewById(R.id.card_view);

			cardView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The link string is parsed as a Uri, and the system chooses which
						// installed app handles the view intent.
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(getAdapterPosition()).getLink())));
					} catch (ActivityNotFoundException anfe) {
						Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
					}
				}
			});
		}

	}

}
