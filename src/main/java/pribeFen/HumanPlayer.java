/*
 * Player subtype adding nothing beyond passing its arguments to Player.
 */
package pribeFen;

import java.awt.Color;

public class HumanPlayer extends Player {
    public HumanPlayer(String name, Color color, int row, int col) {
        super(name, color, row, col);
    }
}
