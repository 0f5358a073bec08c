package pribeFen;

/**
 * The side of a doorway cell that opens into its room.
 */
public enum DoorDirection {
    UP, DOWN, LEFT, RIGHT;
}
