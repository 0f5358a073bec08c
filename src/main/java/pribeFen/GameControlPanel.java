/*
 * Swing control strip that shows whose turn it is, the roll, the latest guess and its result, and
 * hosts the two buttons that drive the game. It keeps a reference to the board and forwards button
 * presses to it: the next button calls board.nextTurn when the turn may end, and the accusation
 * button asks the board to build and check a human accusation, then ends the program. Callers
 * update the text fields through setTurn, setGuess and setGuessResult, which also store the shown
 * values in the matching fields.
 */
package pribeFen;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class GameControlPanel extends JPanel {

    /**
     * Last values shown; they seed the text fields when the panel is built.
     */
    private String currPlayer = "Unset";
    private String currGuess = "Unset";
    private String currGuessResult = "Unset";
    private Integer currRoll = 0;
    /**
     * Read-only fields; only the setters below change their text.
     */
    private JTextField displayCurrentPlayer, displayRoll, displayGuess, displayGuessResult;
    private Board board;

    public GameControlPanel(Board board) {
        super();
        // Two rows: turn info and buttons on top, guess and result below.
        setLayout(new GridLayout(2, 0));
        this.board = board;
        JPanel topPanel = new JPanel();
        JPanel turnPanel = new JPanel();
        JPanel rollPanel = new JPanel();
        JButton makeAccusation = new JButton("Make Accusation");
        JButton nextButton = new JButton("NEXT!");
        makeAccusation.addActionListener(new AccusationButtonListener());
        nextButton.addActionListener(new NextButtonListener());
        topPanel.setLayout(new GridLayout(1, 4));
        turnPanel.add(new JLabel("Whose turn?"));
        displayCurrentPlayer = new JTextField(currPlayer, 5);
        displayCurrentPlayer.setEditable(false);
        turnPanel.add(displayCurrentPlayer);
        rollPanel.add(new JLabel("Roll: "));
        displayRoll = new JTextField(currRoll.toString(), 5);
        displayRoll.setEditable(false);
        rollPanel.add(displayRoll);
        topPanel.add(rollPanel);
        topPanel.add(turnPanel);
        topPanel.add(rollPanel);
        topPanel.add(makeAccusation);
        topPanel.add(nextButton);
        add(topPanel);
        JPanel suggestionPanel = new JPanel();
        JPanel guessPanel = new JPanel();
        JPanel resultPanel = new JPanel();
        suggestionPanel.setLayout(new GridLayout(0, 2));
        guessPanel.setLayout(new GridLayout(1, 0));
        displayGuess = new JTextField(currGuess);
        displayGuess.setEditable(false);
        guessPanel.add(displayGuess);
        guessPanel.setBorder(new TitledBorder("Guess"));
        resultPanel.setLayout(new GridLayout(1, 0));
        displayGuessResult = new JTextField(currGuessResult);
        displayGuessResult.setEditable(false);
        resultPanel.add(displayGuessResult);
        resultPanel.setBorder(new TitledBorder("Guess Result"));
        suggestionPanel.add(guessPanel);
        suggestionPanel.add(resultPanel);
        add(topPanel);
        add(suggestionPanel);
    }

    //Listener for the next button
    private class NextButtonListener implements ActionListener {
        @Override public void actionPerformed(ActionEvent e) {
            // On the human's turn the turn ends only once the player has moved or has no targets;
            // on other turns every press advances.
            if (board.getHumanPlayerTurn()) {
                //If player has moved, enable nextTurn() BUT if they have not moved and there's a target they can move to, do not enable
                if (board.getPlayerMoved()) {
                    board.nextTurn();
                } else {
                    // An empty target set means there is nowhere to move, so ending the turn is
                    // allowed.
                    if (board.getTargets().size() == 0) {
                        board.nextTurn();
                    } else {
                        //Throw Up Error Message
                        JOptionPane.showMessageDialog(null, "Please finish your turn", "Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
            } else {
                board.nextTurn();
            }
        }
    }

    //Listener for the accusation button
    private class AccusationButtonListener implements ActionListener {
        @Override public void actionPerformed(ActionEvent event) {
            // The accusation is handled only while getPlayerMoved is false; otherwise an error
            // dialog is shown instead.
            if (!board.getPlayerMoved()) { //Make sure that the turn can be handled
                Solution accusation = board.createHumanAccusation();
                // Either outcome shows the board's solution and then exits with status 0, so the
                // game ends after one accusation.
                if (board.checkAccusation(accusation)) {
                    //Throw Up Win Message
                    JOptionPane.showMessageDialog(null, "YOU WIN! The correct solution was " + board.getSolution().getPerson().getName() + " in " + board.getSolution().getRoom().getName() + " with the " + board.getSolution().getWeapon().getName() + ".", "Good Game", JOptionPane.PLAIN_MESSAGE);
                } else {
                    //Throw Up Lose Message
                    JOptionPane.showMessageDialog(null, "You Lose!, The correct solution was " + board.getSolution().getPerson().getName() + " in " + board.getSolution().getRoom().getName() + " with the " + board.getSolution().getWeapon().getName() + ".", "Good Game", JOptionPane.PLAIN_MESSAGE);
                }
                //Exit Game
                System.exit(0);
            } else {
                //Throw Up Error Message
                JOptionPane.showMessageDialog(null, "It's not your turn!", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    //Setter to setText for guess
    public void setGuess(Solution guess, Color color) {
        // All three cards of the guess must be non-null, since each name is read.
        currGuess = guess.getPerson().getName() + ", " + guess.getRoom().getName() + ", " + guess.getWeapon().getName();
        displayGuess.setText(currGuess);
        displayGuess.setBackground(color);
    }

    //Setter to setText for guessResult
    public void setGuessResult(String currGuessResult, Color color) {
        // The result text is stored and shown as given, with the colour tinting its field.
        this.currGuessResult = currGuessResult;
        displayGuessResult.setText(currGuessResult);
        displayGuessResult.setBackground(color);
    }

    //Setter to setText for current player
    public void setTurn(Player player, Integer roll) {
        // Stores the roll and player name, then shows them, tinting the name field with the
        // player's colour.
        currRoll = roll;
        currPlayer = player.getName();
        displayCurrentPlayer.setText(currPlayer);
        displayCurrentPlayer.setBackground(player.getColor());
        displayRoll.setText(currRoll.toString());
    }

    public static void main(String[] args) {
        // Stand-alone demo wired to the shared board instance, showing sample turn, guess and
        // result values.
        GameControlPanel panel = new GameControlPanel(Board.getInstance());
        JFrame frame = new JFrame();
        frame.setContentPane(panel);
        frame.setSize(750, 180);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        panel.setTurn(new ComputerPlayer("Pink", Color.PINK, 0, 0), 5);
        panel.setGuess(new Solution(new Card(CardType.WEAPON, "Knife"), new Card(CardType.ROOM, "Admin"), new Card(CardType.PERSON, "Green")), Color.PINK);
        panel.setGuessResult("Suggestion disproven!", Color.ORANGE);
    }
}
