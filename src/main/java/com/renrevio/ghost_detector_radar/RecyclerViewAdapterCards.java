/*
 * Binds a list of ModelClass cards to ImageView rows inflated from item_card, whose root must
 * itself be an ImageView because onCreateViewHolder casts it. Each bind installs a new click
 * listener that captures that position's card, so the listener passed to setOnItemClickListener
 * receives the card object rather than a position.
 */
package com.renrevio.ghost_detector_radar;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows each card's image; a tap on an item hands that item to the click listener.
 */
public class RecyclerViewAdapterCards extends RecyclerView.Adapter<RecyclerViewAdapterCards.CardViewHolder> {
    private final List<ModelClass> cardList;
    private ClickListenerCard<ModelClass> clickListener;

    public RecyclerViewAdapterCards(List<ModelClass> cardList) {
        this.cardList = cardList;
    }

    public void setOnItemClickListener(ClickListenerCard<ModelClass> clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder((ImageView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        ModelClass card = cardList.get(position);
        holder.image.setImageResource(card.getImage());
        // The lambda reads clickListener at tap time, not at bind time, so a listener set after
        // binding still applies to rows already on screen.
        holder.image.setOnClickListener(view -> clickListener.onItemClick(card));
    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        CardViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
