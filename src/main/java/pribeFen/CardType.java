package pribeFen;

/**
 * Enum of the different type of cards
 */
public enum CardType {
    /**
     * The three card categories; each one becomes a section in CardOverviewPanel.
     */
    WEAPON, ROOM, PERSON;
}
