package card;

public final class RoundRectHelper {
    // A quarter circle of size s comes within s * (1 - cos 45°) of its corner on the diagonal.
    public static final double CORNER_FACTOR = Math.cos(Math.toRadians(45));

    // Top and bottom padding, reckoned like the left and right ones.
    public static float verticalPadding(float radius, float shadowSize, boolean preventCornerOverlap) {
        return preventCornerOverlap ? (float) ((1.0d - CORNER_FACTOR) * shadowSize + radius) : radius;
    }
}
