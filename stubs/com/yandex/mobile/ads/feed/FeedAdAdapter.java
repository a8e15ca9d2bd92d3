// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.feed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Shows a feed's loaded ads as plain placeholder cards; each card shown reports an impression. */
public final class FeedAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FeedAd feedAd;
    private FeedAdEventListener eventListener;

    public FeedAdAdapter(FeedAd feedAd) {
        this.feedAd = feedAd;
        feedAd.adapters.add(this);
    }

    public void setEventListener(FeedAdEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public int getItemCount() {
        return feedAd.loadedAds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView card = new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        card.setLayoutParams(new RecyclerView.LayoutParams(Math.round(feedAd.appearance.cardWidth * density), Math.round(120 * density)));
        card.setGravity(Gravity.CENTER);
        card.setBackgroundColor(Color.LTGRAY);
        card.setText("Ad");
        return new RecyclerView.ViewHolder(card) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (eventListener != null) eventListener.onAdImpression(null);
    }
}
