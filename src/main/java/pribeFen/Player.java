package pribeFen;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * State shared by human and computer players: identity, board position, hand and seen cards.
 */
public abstract class Player {
    private String name; //Player's Name
    private Color color; //Player's Color for logistics
    private int row; //Player's Row Position
    private int col; //Player's Column Position
    private BoardCell location;
    private ArrayList<Card> handOfCards;
    private ArrayList<Card> seenCards;
    private boolean suggested; //Used to tell whether this player should get a card or not

    //Constructor
    protected Player (String name, Color color, int row, int col) {
        this.name = name;
        this.color = color;
        this.row = row;
        this.col = col;
        this.handOfCards = new ArrayList<>();
        this.seenCards = new ArrayList<>();
    }

    //Updates Hand of Cards
    public void updateHand (Card card) {
        // The owner's colour is stored on the card so other players' panels can colour it by who
        // held it.
        this.handOfCards.add(card);
        card.setHoldingPlayersColor(getColor());
    }

    //Updates Seen Cards
    public void updateSeen (Card card) {
        // Each card is kept once in the seen list, as judged by Card.equals.
        if (!this.seenCards.contains(card)) {
            this.seenCards.add(card);
        }
    }

    /**
     * Returns a random card from the suggestion that is in this hand, or null if none match.
     */
    public Card disproveSuggestion(Solution suggestion) {
        ArrayList<Card> matches = new ArrayList<>();
        ArrayList<Card> suggestionCards = new ArrayList<>();
        suggestionCards.add(suggestion.getWeapon());
        suggestionCards.add(suggestion.getRoom());
        suggestionCards.add(suggestion.getPerson());
        Collections.shuffle(suggestionCards);
        for (Card c: suggestionCards) {
            if (this.handOfCards.contains(c)) {
                matches.add(c);
            }
        }
        //Return random choice from suggestion that matched any cards
        //Otherwise return null
        if (!matches.isEmpty()) {
            Random random = new Random();
            return matches.get(random.nextInt(matches.size()));
        }
        return null;
    }

    @Override public boolean equals(Object o) {
        //Check that Object in param is non-null and of the same class
        //Check that names are the same and that the colors are the same
        //These are the only thing that should be unique to all players
        if (this == o) return true;
        // Comparing getClass means a HumanPlayer and a ComputerPlayer with the same name and
        // colour are not equal.
        if (o == null || getClass() != o.getClass()) return false;
        Player player = (Player) o;
        return this.name.equals(player.getName()) && this.color.equals(player.getColor());
    }

    // hashCode Method:
    @Override public int hashCode(){
        // Built from the same two fields as equals.
        return Objects.hash(this.name, this.color);
    }

    //Draws Players
    public void draw(Graphics g, int cellWidth, int cellHeight, int playersCellNumber) {
        int x, y;
        x = cellWidth * col;
        y = cellHeight * row;
        int scale = 4;
        g.setColor(Color.BLACK);
        // The token is 3/4 of the cell. Each extra occupant shifts x by a quarter cell. With
        // cellWidth 32, index 0 starts 4 pixels in and index 1 starts 12 pixels in.
        g.drawOval(x+(cellWidth / (2 * scale)) * (1 + (2 * playersCellNumber)), y + cellHeight/(2 * scale), cellWidth - (cellWidth / scale), cellHeight - (cellHeight / scale));
        g.setColor(color);
        g.fillOval(x+(cellWidth / (2 * scale)) * (1 + (2 * playersCellNumber)), y + cellHeight/(2 * scale), cellWidth - (cellWidth / scale), cellHeight - (cellHeight / scale));
    }

    // Getters Sector:
    public List<Card> getHandOfCards() {
        return handOfCards;
    }
    public List<Card> getSeenCards() {
        return seenCards;
    }
    public String getName() {
        return name;
    }
    public Color getColor() {
        return color;
    }
    public int getRow() {
        return row;
    }
    public int getCol() {
        return col;
    }
    public BoardCell getLocation() {
        return location;
    }
    /**
     * Keeps row and col in sync with the cell; location must not be null.
     */
    public void setLocation(BoardCell location) {
        this.row = location.getRow();
        this.col = location.getCol();
        this.location = location;
    }
    public boolean isSuggested() {
        return suggested;
    }
    public void setSuggested(boolean suggested) {
        this.suggested = suggested;
    }
}
