/*
 * Backs a RecyclerView list of promotions. Each row loads the promotion's medium image with Glide,
 * and a tap reports the Promotion bound to that row through OnItemClickListener. The first
 * position inflates a header layout and every later position a plain item layout, and both share
 * one view holder type. setBenefits replaces the whole list, and the caller must then notify the
 * adapter itself.
 */
package com.fennerel.connect.ui.components.afterLogin.benefits;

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

import java.util.ArrayList;
import java.util.List;

import uk.co.garrorel.android.networkLayer.keystone.model.Promotion;

public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitsViewHolder> {
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_SIMPLE = 1;

    private final Endpoints mEndpoints;
    private List<Promotion> mBenefits;

    private OnItemClickListener mOnItemClickListener;

    BenefitsAdapter(OnItemClickListener onItemClickListener, Endpoints endpoints) {
        mOnItemClickListener = onItemClickListener;
        mEndpoints = endpoints;
    }

    @Override
    public BenefitsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        int layoutId;
        if (viewType == ITEM_TYPE_HEADER) {
            layoutId = R.layout.list_item_with_header_benefits;
        } else {
            layoutId = R.layout.benefits_item;
        }
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new BenefitsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BenefitsViewHolder holder, int position) {
        // Storing the Promotion as a tag under key_benefits_tag lets the click listener read it
        // back from the clicked view.
        Promotion benefit = mBenefits.get(position);
        holder.itemView.setTag(R.id.key_benefits_tag, benefit);
        // The image URL is the CMS image endpoint string with the promotion's medium URI appended.
        // The same background colour shows while the image loads and if loading fails, and the
        // image fades in over 500 ms.
        Glide.with(holder.itemView.getContext())
                .load(mEndpoints.getEndpointCmsImages() + benefit.getUriMedium())
                .placeholder(R.color.default_offers_background_color)
                .error(R.color.default_offers_background_color)
                .crossFade(500)
                .into(holder.personPhoto);

        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                Promotion benefitTag = (Promotion) v.getTag(R.id.key_benefits_tag);
                mOnItemClickListener.onItemClick(benefitTag);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There are zero rows until setBenefits has been called at least once.
        return mBenefits != null ? mBenefits.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // For a list of three promotions, position 0 gets ITEM_TYPE_HEADER and positions 1 and 2
        // get ITEM_TYPE_SIMPLE.
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_SIMPLE;
    }

    public void setBenefits(@NonNull List<Promotion> benefits) {
        // Copies the given list, so later changes to the caller's list do not alter the rows. It
        // does not notify the RecyclerView, so notifyDataSetChanged must follow.
        mBenefits = new ArrayList<>(benefits);
    }

    public interface OnItemClickListener {
        void onItemClick(Promotion promotion);
    }

    static class BenefitsViewHolder extends RecyclerView.ViewHolder {
        TextView personName;
        TextView personAge;
        ImageView personPhoto;

        /**
         * Both the header and the plain item layout must contain these ids for the lookups to find
         * their views.
         */
        BenefitsViewHolder(View itemView) {
            super(itemView);
            personName = (TextView) itemView.findViewById(R.id.person_name);
            personAge = (TextView) itemView.findViewById(R.id.person_age);
            personPhoto = (ImageView) itemView.findViewById(R.id.person_photo);
        }
    }
}
