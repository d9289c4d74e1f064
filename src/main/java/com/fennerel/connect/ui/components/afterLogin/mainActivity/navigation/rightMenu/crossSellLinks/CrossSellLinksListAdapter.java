/*
 * Lists cross-sell links in a RecyclerView, each row showing a title, an icon fetched with Glide
 * and an action label. The adapter keeps its own copy of the links, filled at creation and
 * replaced wholesale by setMenuItems, and the inner holder reads the shared endpoint and click
 * listener from the adapter. The action label shows the open or the download string depending on
 * whether the link's target package is installed and enabled, and tapping it rechecks that before
 * passing the link to the listener.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu.crossSellLinks;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennerel.connect.R;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.ui.components.OnItemClickListener;
import com.fennerel.connect.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import uk.co.garrorel.android.networkLayer.keystone.model.menu.CrossSellLink;

public class CrossSellLinksListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Private copy of the links that getItemCount and onBindViewHolder index into, so its contents
     * change only through setMenuItems.
     */
    private List<CrossSellLink> mCrossSellLinks;
    private OnItemClickListener<CrossSellLink> mOnItemClickListener;
    private Endpoints mEndpoints;

    /**
     * The constructor is private, so this factory is the only way to create the adapter from
     * outside the class.
     */
    public static CrossSellLinksListAdapter newInstance(@NonNull Endpoints endpoints,
                                                        @NonNull List<CrossSellLink> crossSellLinks,
                                                        @NonNull OnItemClickListener<CrossSellLink> onItemClickListener) {
        return new CrossSellLinksListAdapter(endpoints, crossSellLinks, onItemClickListener);
    }

    private CrossSellLinksListAdapter(@NonNull Endpoints endpoints, @NonNull List<CrossSellLink> crossSellLinks,
                                      @NonNull OnItemClickListener<CrossSellLink> onItemClickListener) {
        mEndpoints = endpoints;
        mOnItemClickListener = onItemClickListener;
        // Copying means later edits to the caller's list do not reach the adapter until they are
        // passed through setMenuItems.
        mCrossSellLinks = new ArrayList<>(crossSellLinks);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new ViewHolder(layoutInflater.inflate(R.layout.layout_cross_sell_link_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindView(mCrossSellLinks.get(position));
    }

    @Override
    public int getItemCount() {
        return mCrossSellLinks.size();
    }

    /**
     * Replaces the contents in place, so the adapter keeps the same list object; the argument's
     * elements are copied in and the argument itself is not kept.
     */
    public void setMenuItems(@NonNull List<CrossSellLink> crossSellLinks) {
        mCrossSellLinks.clear();
        mCrossSellLinks.addAll(crossSellLinks);
        // A full refresh rebinds every visible row, which also rechecks each row's install state.
        notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView linkIcon;
        private TextView linkLabel;
        private TextView linkActionLabel;

        ViewHolder(View itemView) {
            super(itemView);
            linkIcon = (ImageView) itemView.findViewById(R.id.cross_sell_link_icon_image_view);
            linkLabel = (TextView) itemView.findViewById(R.id.cross_sell_link_label_text_view);
            linkActionLabel = (TextView) itemView.findViewById(R.id.cross_sell_link_action_label_text_view);
        }

        void bindView(@NonNull final CrossSellLink crossSellLink) {
            linkLabel.setText(crossSellLink.getTitle());
            setIcon(crossSellLink.getUriMedium());
            setActionLabel(crossSellLink.getTarget());
            // The listener is set again on every bind because rows are recycled and must point at
            // the link now shown; only the action label reacts to taps, not the whole row.
            linkActionLabel.setOnClickListener(v -> {
                // Refreshing the label first means an app installed or removed since the bind is
                // reflected before the listener runs.
                setActionLabel(crossSellLink.getTarget());
                mOnItemClickListener.onItemClick(crossSellLink);
            });
        }

        private void setIcon(String iconSmallUrl) {
            // The address is the CMS image endpoint joined by plain string concatenation with the
            // link's medium URI, so that URI has to be a path relative to the endpoint.
            Glide.with(linkIcon.getContext()).load(mEndpoints.getEndpointCmsImages() + iconSmallUrl)
                    .asBitmap()
                    .into(linkIcon);
        }

        private void setActionLabel(@NonNull String targetAppPackageName) {
            linkActionLabel.setText(Utils.isAppInstalledAndEnabledOnDevice(linkActionLabel.getContext().getPackageManager(), targetAppPackageName)
                    ? R.string.open
                    : R.string.download);
        }
    }
}
