package card;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

/** A frame around a card and its background; the frame's padding leaves room for the shadow. */
public final class CardViewHolder extends FrameLayout implements CardDrawable {
    public final CardView cardView;
    public final Drawable drawable;

    public CardViewHolder(CardView cardView, Drawable drawable) {
        super(cardView.getContext());
        this.cardView = cardView;
        this.drawable = drawable;
        addView(cardView);
        setBackground(drawable);
    }
}
