/*
 * Computer-controlled player that picks moves, suggestions and accusations from what it does not
 * yet know. A card counts as unknown when it is in neither its hand nor its seen list, both tested
 * with contains, so results depend on Card equality. createSuggestion also records, in a flag read
 * through getMakeAccusation, whether the current room's card is still unknown; makeAccusation
 * returns a stored solution when one has been set and otherwise builds one from unknown cards.
 */
package pribeFen;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class ComputerPlayer extends Player {
    private boolean suggestionDisproved;
    private Solution solution;
    private boolean makeAccusation;

    public ComputerPlayer(String name, Color color, int row, int col) {
        super(name, color, row, col);
        suggestionDisproved = false;
        solution = null;
        makeAccusation = false;
    }

    public Solution createSuggestion(BoardCell location, ArrayList<Card> weapons, ArrayList<Card> persons) {
        this.makeAccusation = false;
        Card selectedWeaponCard;
        Card selectedPersonCard;
        Card selectedRoomCard;
        // Shuffles the caller's lists in place, so the first unknown card found below is a random
        // one; a card type with no unknown card stays null.
        Collections.shuffle(weapons);
        Collections.shuffle(persons);
        selectedPersonCard = null;
        selectedWeaponCard = null;
        for (Card c : weapons) {
            if (!this.getHandOfCards().contains(c) && !this.getSeenCards().contains(c)) {
                selectedWeaponCard = c;
                break;
            }
        }
        for (Card c : persons) {
            if (!this.getHandOfCards().contains(c) && !this.getSeenCards().contains(c)) {
                selectedPersonCard = c;
                break;
            }
        }
        // The location must belong to a room; that room's name becomes the suggested room card.
        Room locationRoom = location.getRoom();
        selectedRoomCard = new Card(CardType.ROOM, locationRoom.getName());
        // The flag is cleared at the start of each call and set only when the room card is
        // unknown.
        if (!this.getHandOfCards().contains(selectedRoomCard) && !this.getSeenCards().contains(selectedRoomCard)) {
            this.makeAccusation = true;
        }
        return new Solution(selectedWeaponCard, selectedRoomCard, selectedPersonCard);
    }

    public BoardCell selectTarget(Set<BoardCell> targets) {
        // Room centers whose room card is unknown are preferred, and one of them is chosen at
        // random.
        ArrayList<BoardCell> unseenRoomTargets = new ArrayList<>();
        for (BoardCell bcNext : targets) {
            if (bcNext.isRoomCenter()) {
                Card cardWithThisRoom = new Card(CardType.ROOM, bcNext.getRoom().getName());
                if (!this.getSeenCards().contains(cardWithThisRoom) && !this.getHandOfCards().contains(cardWithThisRoom)) {
                    unseenRoomTargets.add(bcNext);
                }
            }
        }
        if (unseenRoomTargets.size() > 0) {
            Random rand = new Random();
            int random = rand.nextInt(unseenRoomTargets.size()); //Choose between index 0 and unseenRoomTargets.size() -1
            return unseenRoomTargets.get(random);
        } else if (!targets.isEmpty()) {
            Random rand = new Random();
            BoardCell target;
            int random;
            // Otherwise a random index is reached by walking the iterator, e.g. size 4 and index 2
            // skip two cells and return the third; a pick that is a room cell other than a center
            // is redrawn.
            do {
                random = rand.nextInt(targets.size()); //Choose between index 0 and targets.size() -1
                Iterator<BoardCell> iterator = targets.iterator();
                for (int i = 0; i < random; i++) {
                    iterator.next();
                }
                target = iterator.next();
            } while (target.isRoom() && !target.isRoomCenter());
            return target;
        } else {
            // An empty target set gives null.
            return null;
        }
    }

    public Solution makeAccusation(ArrayList<Card> weapons, ArrayList<Card> rooms, ArrayList<Card> persons) {
        if (solution != null) {
            return solution;
        }
        Card selectedWeaponCard = null;
        Card selectedPersonCard = null;
        Card selectedRoomCard = null;
        // No break here, so the last unknown card of each list wins; the lists are not shuffled,
        // so unchanged inputs give the same result.
        for (Card c : weapons) {
            if (!this.getHandOfCards().contains(c) && !this.getSeenCards().contains(c)) {
                selectedWeaponCard = c;
            }
        }
        for (Card c : rooms) {
            if (!this.getHandOfCards().contains(c) && !this.getSeenCards().contains(c)) {
                selectedRoomCard = c;
            }
        }
        for (Card c : persons) {
            if (!this.getHandOfCards().contains(c) && !this.getSeenCards().contains(c)) {
                selectedPersonCard = c;
            }
        }
        return new Solution(selectedWeaponCard, selectedRoomCard, selectedPersonCard);
    }

    public void setSuggestionDisproved(boolean suggestionDisproved) {
        this.suggestionDisproved = suggestionDisproved;
    }

    public boolean getSuggestionDisproved() {
        return suggestionDisproved;
    }

    public Solution getSolution() {
        return solution;
    }

    public void setSolution(Solution solution) {
        this.solution = solution;
    }

    public boolean getMakeAccusation() {
        return makeAccusation;
    }
}
