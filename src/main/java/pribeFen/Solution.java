package pribeFen;

/**
 * One weapon, room and person: the answer of the game, a suggestion or an accusation.
 */
public class Solution {
    private Card weapon;
    private Card room;
    private Card person;

    public Solution(Card weapon, Card room, Card person) {
        this.weapon = weapon;
        this.room = room;
        this.person = person;
    }

    public Card getWeapon() {
        return weapon;
    }

    public Card getRoom() {
        return room;
    }

    public Card getPerson() {
        return person;
    }
}
