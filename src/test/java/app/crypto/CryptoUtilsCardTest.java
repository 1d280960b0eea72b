/*
 * Checks that CryptoUtils.setCardRadius installs the drawable as the holder's background, copies
 * the radius and the card's two padding flags onto it, and sets the holder's padding from them. It
 * also checks that updateCardPadding alone clears that padding once compat padding is off.
 */
package app.crypto;

import static org.junit.Assert.*;

import androidx.cardview.widget.CardView;
import card.CardViewHolder;
import card.RoundRectDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsCardTest {
    @Test
    public void cardRadiusAndPadding() {
        CardView card = new CardView(RuntimeEnvironment.getApplication());
        RoundRectDrawable drawable = new RoundRectDrawable(0, 0, 4);
        CardViewHolder holder = new CardViewHolder(card, drawable);
        card.setUseCompatPadding(true);
        card.setPreventCornerOverlap(false);
        CryptoUtils.INSTANCE.setCardRadius(holder, 4.2F);
        assertTrue(card.getParent() == holder && holder.getBackground() == drawable);
        assertTrue(drawable.radius == 4.2F && drawable.compatPadding && !drawable.preventCornerOverlap);
        // Padding comes out in whole pixels, here 5 for a radius of 4.2 with corner overlap
        // allowed.
        assertEquals(5, holder.getPaddingLeft());
        // A flag alone changes: 4.2 + (1 - cos 45°) * 4 = 5.37 rounds up to 6.
        card.setPreventCornerOverlap(true);
        CryptoUtils.INSTANCE.setCardRadius(holder, 4.2F);
        assertTrue(drawable.preventCornerOverlap);
        assertEquals(6, holder.getPaddingRight());
        assertEquals(6, holder.getPaddingBottom());
        card.setUseCompatPadding(false);
        // Only the padding is recomputed here, from the card's current compat flag.
        CryptoUtils.INSTANCE.updateCardPadding(holder);
        assertEquals(0, holder.getPaddingTop());
    }
}
