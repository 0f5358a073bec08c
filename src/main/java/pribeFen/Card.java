/*
 * Holds a card's type and name, plus the colour of the player holding it, which is set separately.
 * equals and hashCode use only the type and name, so separate instances with the same values match
 * in lists and sets, and the colour is ignored.
 */
package pribeFen;

import java.awt.Color;
import java.util.Objects;

/**
 * A person, room or weapon card. Two cards are equal when they have the same type and name.
 */
public class Card {
    private CardType type;
    private String name;
    private Color holdingPlayersColor;

    public Card(CardType type, String name) {
        this.type = type;
        this.name = name;
    }

    public CardType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Color getHoldingPlayersColor() {
        return holdingPlayersColor;
    }

    public void setHoldingPlayersColor(Color holdingPlayersColor) {
        this.holdingPlayersColor = holdingPlayersColor;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // The pattern match rejects null and objects of any other class.
        if (!(o instanceof Card card)) return false;
        return type == card.getType() && Objects.equals(name, card.getName());
    }

    @Override public int hashCode() {
        return Objects.hash(type, name);
    }
}
