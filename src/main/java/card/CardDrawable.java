package card;

/** A card whose corner radius and padding CryptoUtils sets; CardViewHolder is the one kind. */
public interface CardDrawable {
}
