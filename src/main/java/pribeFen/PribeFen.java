/*
 * Builds the main game window around the shared board, with the board in the center, the control
 * panel below and the card panel on the right. The board is given its layout and setup files
 * before initialize, and is handed both panels through its setters. The first player in the
 * board's list is shown in the card panel and named in the welcome message. main shows the window,
 * creates a Sound, waits on the modal welcome dialog, then starts play with nextTurn.
 */
package pribeFen;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class PribeFen extends JFrame {

    private Board board;
    private GameControlPanel gameControlPanel;
    private CardOverviewPanel cardOverviewPanel;
    private String startupMessage;
    private String startupPanelName;

    public PribeFen() {
        board = Board.getInstance();
        board.setConfigFiles("ClueLayout.csv", "ClueSetup.txt");
        board.initialize();
        setSize(1300, 800);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        gameControlPanel = new GameControlPanel(board);
        board.setControlPanel(gameControlPanel);
        Player p = board.getPlayers().get(0);
        cardOverviewPanel = new CardOverviewPanel(p);
        cardOverviewPanel.setPreferredSize(new Dimension(150, 900));
        board.setCardPanel(cardOverviewPanel);
        startupMessage = "You are " + board.getPlayers().get(0).getName() + ".\nCan you find the solution\nbefore the computer players?";
        startupPanelName = "Welcome to Clue";
        add(board, BorderLayout.CENTER);
        add(gameControlPanel, BorderLayout.SOUTH);
        add(cardOverviewPanel, BorderLayout.EAST);
    }

    public String getStartupMessage() {
        return startupMessage;
    }

    public String getStartupPanelName() {
        return startupPanelName;
    }

    public Board getBoard() {
        return board;
    }

    public GameControlPanel getGameControlPanel() {
        return gameControlPanel;
    }

    public CardOverviewPanel getCardOverviewPanel() {
        return cardOverviewPanel;
    }

    public static void main(String[] args) {
        PribeFen game = new PribeFen();
        game.setVisible(true);
        new Sound();
        JOptionPane.showMessageDialog(game, game.getStartupMessage(), game.getStartupPanelName(), JOptionPane.INFORMATION_MESSAGE);
        game.getBoard().nextTurn();
    }
}
