/*
 * Shows one player's known cards as a Swing panel with three stacked sections for people, rooms
 * and weapons. Each section is rebuilt from the player's hand and seen lists whenever
 * createCardPanel runs, so the display is a snapshot: after the player's cards change,
 * refreshCards must be called to show them, and setSelectedPlayer only takes effect on that next
 * refresh.
 */
package pribeFen;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class CardOverviewPanel extends JPanel{

    /**
     * Player whose lists are read on each rebuild.
     */
    private Player selectedPlayer;

    public CardOverviewPanel(Player selectedPlayer) {
        super();
        this.selectedPlayer = selectedPlayer;
        // Three rows, filled in the add order below: people, rooms, weapons.
        setLayout(new GridLayout(3,1));
        TitledBorder border = new TitledBorder("Known Cards");
        border.setTitleJustification(TitledBorder.CENTER);
        this.setBorder(border);
        add(createCardPanel(CardType.PERSON));
        add(createCardPanel(CardType.ROOM));
        add(createCardPanel(CardType.WEAPON));
    }

    private JPanel createCardPanel(CardType type) {
        int numFound = 0;
        String cardName = "default";
        switch (type) {
            case PERSON -> cardName = "People";
            case WEAPON -> cardName = "Weapons";
            case ROOM -> cardName = "Rooms";
        }
        JPanel panel = new JPanel();
        // Zero rows with one column lets the section grow by one row per added component.
        panel.setLayout(new GridLayout(0, 1));
        panel.setBorder(new TitledBorder(cardName));
        panel.add(new JLabel("In Hand: "));
        // Hand cards are tinted with the selected player's own colour.
        for (Card nextCard : selectedPlayer.getHandOfCards()) {
            if (nextCard.getType() == type) {
                JTextField field = new JTextField(nextCard.getName());
                field.setBackground(selectedPlayer.getColor());
                field.setEditable(false);
                panel.add(field);
                numFound++;
            }
        }
        // A "None" field keeps the subsection from looking empty when no card of this type
        // matched.
        if (numFound == 0) {
            JTextField field = new JTextField("None");
            field.setEditable(false);
            panel.add(field);
        }
        panel.add(new JLabel("Seen: "));
        int numSeenFound = 0;
        for (Card nextCard : selectedPlayer.getSeenCards()) {
            if (nextCard.getType() == type) {
                JTextField field = new JTextField(nextCard.getName());
                // Seen cards take the colour stored on the card itself, which updateHand sets to
                // the colour of the player who holds it.
                field.setBackground(nextCard.getHoldingPlayersColor());
                field.setEditable(false);
                panel.add(field);
                numSeenFound++;
            }
        }
        if (numSeenFound == 0) {
            JTextField field = new JTextField("None");
            field.setEditable(false);
            panel.add(field);
        }
        return panel;
    }

    public void refreshCards() {
        // Drops the old sections and rebuilds all three; revalidate makes the layout recompute for
        // the new components, and repaint redraws the area.
        this.removeAll();
        add(createCardPanel(CardType.PERSON));
        add(createCardPanel(CardType.ROOM));
        add(createCardPanel(CardType.WEAPON));
        this.revalidate();
        this.repaint();
    }

    public void setSelectedPlayer(Player p) {
        selectedPlayer = p;
    }

    public static void main(String[] args) {
        // Stand-alone demo: three hand cards first, then seen cards added after the frame is
        // visible, followed by refreshCards so they appear.
        HumanPlayer player = new HumanPlayer("Alex", Color.BLUE, 10, 15);
        player.updateHand(new Card(CardType.PERSON, "Green"));
        player.updateHand(new Card(CardType.PERSON, "Red"));
        player.updateHand(new Card(CardType.WEAPON, "Laser"));
        CardOverviewPanel overview = new CardOverviewPanel(player);
        JFrame frame = new JFrame();
        frame.setContentPane(overview);
        frame.setSize(200, 720);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        player.updateSeen(new Card(CardType.PERSON, "Blue"));
        player.updateSeen(new Card(CardType.PERSON, "Orange"));
        player.updateSeen(new Card(CardType.PERSON, "Pink"));
        player.updateSeen(new Card(CardType.ROOM, "Navigation"));
        player.updateSeen(new Card(CardType.ROOM, "Guns"));
        player.updateSeen(new Card(CardType.ROOM, "Cafeteria"));
        player.updateSeen(new Card(CardType.ROOM, "Storage"));
        player.updateSeen(new Card(CardType.ROOM, "Admin"));
        player.updateSeen(new Card(CardType.ROOM, "Oxygen"));
        player.updateSeen(new Card(CardType.ROOM, "Deflectors"));
        player.updateSeen(new Card(CardType.WEAPON, "Mouth"));
        player.updateSeen(new Card(CardType.WEAPON, "Knife"));
        player.updateSeen(new Card(CardType.WEAPON, "Gun"));
        player.updateSeen(new Card(CardType.WEAPON, "Balloon"));
        overview.refreshCards();
        frame.revalidate();
    }
}
