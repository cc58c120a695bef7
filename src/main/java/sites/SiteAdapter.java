/*
 * Shows each HotWordInfo in sites as a bare TextView holding its title. A tap on a row whose url
 * is neither null nor empty opens that address with ACTION_VIEW, and a row without an address does
 * nothing when tapped. getItemCount treats a null list as empty, so the adapter can be shown
 * before any sites are assigned.
 */
package sites;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.model.HotWordInfo;

import java.util.ArrayList;
import java.util.List;

/** The search screen's top sites: one title a site; a tap opens the site's address. */
public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.SiteHolder> {
    public List<HotWordInfo> sites = new ArrayList<>();

    @Override
    public SiteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SiteHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(SiteHolder holder, int position) {
        HotWordInfo site = sites.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(site.title);
        // The listener captures the site bound at this position, and a rebind replaces it.
        view.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(site.url)) {
                // NEW_TASK lets the start succeed when the row's context is not an activity.
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(site.url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    @Override
    public int getItemCount() {
        return sites == null ? 0 : sites.size();
    }

    public static class SiteHolder extends RecyclerView.ViewHolder {
        public SiteHolder(TextView view) {
            super(view);
        }
    }
}
