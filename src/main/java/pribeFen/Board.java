/*
 * Holds the whole game state in one shared instance: the setup and layout text files become a grid
 * of cells and rooms, walkway and door links, players and a shuffled deck. initialize reads setup
 * before layout, because layout looks up rooms by initial, and then links the cells, places the
 * players and deals. On each turn nextTurn rolls a die and finds the targets by depth-first
 * search. A computer's turn is then played at once, while the human's turn waits for a click on a
 * highlighted target. Suggestions go round the other players in seat order. The targets set, the
 * current player index and the moved flag are shared by the turn logic, the click handler and
 * painting.
 */
package pribeFen;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The game board, a singleton: loads the layout and setup files from data/, works out where a
 * player may move, deals the cards, runs the turns and draws itself.
 */
public class Board extends JPanel {

    /**
     * Created eagerly when the class loads; the constructor is private, so getInstance always
     * hands back this one object and every caller shares its state.
     */
    private static Board theInstance = new Board();

    /**
     * Indexed [row][col]; null until the layout file is loaded, which paintComponent checks before
     * drawing.
     */
    private BoardCell[][] grid;
    private int numRows;
    private int numColumns;
    private String layoutConfigFile;
    private String setupConfigFile;
    private Map<Character, Room> roomMap;
    /**
     * Cells the current player may move to; calcTargets replaces the set rather than clearing it,
     * and initialize empties it.
     */
    private Set<BoardCell> targets = new HashSet<>();
    /**
     * Cells on the path findAllTargets is now exploring, so no route revisits a cell.
     */
    private Set<BoardCell> visited;
    /**
     * Seat order; the first Person line in the setup file becomes the human player and every later
     * one a computer.
     */
    private ArrayList<Player> players;
    private ArrayList<Card> weapons;
    private ArrayList<Card> people;
    private ArrayList<Card> rooms;
    /**
     * Every card except the three solution cards, in dealt order.
     */
    private ArrayList<Card> cardDeck;
    private Solution solution;
    private GameControlPanel controlPanel;
    private CardOverviewPanel cardPanel;
    /**
     * Index into players of whose turn it is; -1 before the first turn, so the first increment in
     * nextTurn gives 0.
     */
    private int currentPlayer;
    /**
     * True once the current player has moved this turn; it blocks further clicks and hides the
     * target highlights.
     */
    private boolean playerMoved;
    private Random random = new Random();

    private Board() {
        super();
        // The listener is an inner class, so it reads the board's turn state directly.
        addMouseListener(new BoardClickListener());
    }

    public static Board getInstance() {
        return theInstance;
    }

    // File names are looked up in data/ under the working directory.
    public void setConfigFiles(String layoutConfigFile, String setupConfigFile) {
        // For example "layout.csv" becomes "data/layout.csv"; the files are read only when
        // initialize runs.
        this.layoutConfigFile = "data/" + layoutConfigFile;
        this.setupConfigFile = "data/" + setupConfigFile;
    }

    /**
     * Loads both files and deals the cards. Each call starts a new game.
     */
    public void initialize() {
        try {
            // Setup must come first: the layout loader finds each cell's room through roomMap,
            // which setup fills.
            loadSetupConfig();
            loadLayoutConfig();
        } catch (IOException e) {
            // Wrapped so callers need not declare IOException; a missing file or a bad setup line
            // stops initialization here.
            throw new UncheckedIOException(e);
        }
        calcAdjacencies();
        // Start positions come from the setup file, but the cells exist only once the layout is
        // loaded.
        for (Player p : players) {
            p.setLocation(grid[p.getRow()][p.getCol()]);
        }
        deal();
        targets = new HashSet<>();
        currentPlayer = -1;
        playerMoved = false;
    }

    // Lines are "Room, name, initial", "Space, name, initial", "Person, name, #RRGGBB, row, col"
    // or "Weapon, name"; lines starting with // are comments.
    private void loadSetupConfig() throws IOException {
        roomMap = new HashMap<>();
        players = new ArrayList<>();
        weapons = new ArrayList<>();
        people = new ArrayList<>();
        rooms = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(setupConfigFile))) {
            if (line.isBlank() || line.startsWith("//")) continue;
            // Splits on a comma plus any whitespace after it, so "Person, Name, #FF0000, 5, 3"
            // gives five parts.
            String[] parts = line.split(",\\s*");
            switch (parts[0]) {
                // Both kinds become rooms keyed by the first character of the initial field, but
                // only a Room line adds a room card, so a Space never enters the deck or the
                // solution.
                case "Room", "Space" -> {
                    roomMap.put(parts[2].charAt(0), new Room(parts[1], parts[2].charAt(0)));
                    if (parts[0].equals("Room")) rooms.add(new Card(CardType.ROOM, parts[1]));
                }
                case "Person" -> {
                    // Color.decode reads the hex value, so #FF0000 gives pure red.
                    Color color = Color.decode(parts[2]);
                    int row = Integer.parseInt(parts[3]);
                    int col = Integer.parseInt(parts[4]);
                    // Order matters: whoever is listed first becomes the human.
                    players.add(players.isEmpty() ? new HumanPlayer(parts[1], color, row, col) : new ComputerPlayer(parts[1], color, row, col));
                    people.add(new Card(CardType.PERSON, parts[1]));
                }
                case "Weapon" -> weapons.add(new Card(CardType.WEAPON, parts[1]));
                // Any other first field fails the whole load, which initialize reports as an
                // UncheckedIOException.
                default -> throw new IOException("Bad line in " + setupConfigFile + ": " + line);
            }
        }
    }

    // Each cell is a room initial, optionally followed by a door direction (^ v < >), a label
    // mark (#), a centre mark (*) or the initial of the room its secret passage leads to.
    private void loadLayoutConfig() throws IOException {
        List<String> lines = Files.readAllLines(Path.of(layoutConfigFile));
        numRows = lines.size();
        // The column count comes from the first line, and every later row is read with that width.
        numColumns = lines.get(0).split(",").length;
        grid = new BoardCell[numRows][numColumns];
        for (int row = 0; row < numRows; row++) {
            String[] codes = lines.get(row).split(",");
            for (int col = 0; col < numColumns; col++) {
                // The first character picks the room and an optional second character is the mark,
                // so "W>" is a walkway door whose room lies to the right, and "KB" is a cell of K
                // with a passage to B.
                String code = codes[col].trim();
                char initial = code.charAt(0);
                char mark = code.length() > 1 ? code.charAt(1) : ' ';
                boolean isWalkway = initial == 'W';
                // W marks walkways and X marks cells outside play; any other initial counts as a
                // room cell.
                boolean isRoom = !isWalkway && initial != 'X';
                DoorDirection direction = switch (mark) {
                    case '^' -> DoorDirection.UP;
                    case 'v' -> DoorDirection.DOWN;
                    case '<' -> DoorDirection.LEFT;
                    case '>' -> DoorDirection.RIGHT;
                    default -> null;
                };
                boolean label = mark == '#';
                boolean center = mark == '*';
                // Any mark that is not a direction, # or * is taken as the initial of the
                // passage's room; a lone initial leaves the space mark, which means no passage.
                char passage = (direction == null && !label && !center) ? mark : ' ';
                // Walkway and X cells get no Room, so the bookkeeping below runs only for room
                // cells.
                Room room = isRoom ? roomMap.get(initial) : null;
                BoardCell cell = new BoardCell(row, col, initial, isWalkway, direction != null, direction, label, center, passage, room, isRoom);
                grid[row][col] = cell;
                if (room != null) {
                    room.getCells().add(cell);
                    if (label) room.setLabelCell(cell);
                    if (center) room.setCenterCell(cell);
                    // The passage is stored on the room, not the cell, and calcAdjacencies later
                    // links the two rooms' centres.
                    if (passage != ' ') room.setSecretPassageRoom(roomMap.get(passage));
                }
            }
        }
    }

    // Walkways join the walkways beside them; a door also joins its room's centre both ways; a
    // centre joins the centre of the room its secret passage leads to.
    private void calcAdjacencies() {
        // Runs after the whole grid exists, because a door links to a centre cell that may lie
        // later in the scan.
        for (int row = 0; row < numRows; row++) {
            for (int col = 0; col < numColumns; col++) {
                BoardCell cell = grid[row][col];
                // Each side adds its own link when the scan reaches it, so walkway links end up
                // two-way.
                if (cell.isWalkway()) {
                    addIfWalkway(cell, row - 1, col);
                    addIfWalkway(cell, row + 1, col);
                    addIfWalkway(cell, row, col - 1);
                    addIfWalkway(cell, row, col + 1);
                }
                if (cell.isDoorway()) {
                    // The direction points at the room cell beside the door, but that cell's room
                    // centre becomes the neighbour, so a move into a room always lands on its
                    // centre.
                    BoardCell roomCell = switch (cell.getDoorDirection()) {
                        case UP -> grid[row - 1][col];
                        case DOWN -> grid[row + 1][col];
                        case LEFT -> grid[row][col - 1];
                        case RIGHT -> grid[row][col + 1];
                    };
                    BoardCell center = roomCell.getRoom().getCenterCell();
                    cell.addAdjacency(center);
                    center.addAdjacency(cell);
                }
                if (cell.isRoomCenter() && cell.getRoom().getSecretPassageRoom() != null) {
                    // Only this direction is added here; the other room gets the reverse link when
                    // its own centre is scanned, if its passage points back.
                    cell.addAdjacency(cell.getRoom().getSecretPassageRoom().getCenterCell());
                }
            }
        }
    }

    private void addIfWalkway(BoardCell cell, int row, int col) {
        // Bounds are checked here, so edge cells simply get fewer neighbours.
        if (row >= 0 && row < numRows && col >= 0 && col < numColumns && grid[row][col].isWalkway()) {
            cell.addAdjacency(grid[row][col]);
        }
    }

    // One card of each type becomes the solution; the rest are shuffled and dealt in turn.
    private void deal() {
        // Each category must be non-empty, since nextInt rejects a bound of zero.
        Card weapon = weapons.get(random.nextInt(weapons.size()));
        Card room = rooms.get(random.nextInt(rooms.size()));
        Card person = people.get(random.nextInt(people.size()));
        solution = new Solution(weapon, room, person);
        cardDeck = new ArrayList<>();
        cardDeck.addAll(weapons);
        cardDeck.addAll(rooms);
        cardDeck.addAll(people);
        // remove relies on Card.equals by type and name and takes out one matching card per call.
        cardDeck.remove(weapon);
        cardDeck.remove(room);
        cardDeck.remove(person);
        Collections.shuffle(cardDeck);
        // Dealt round-robin from player 0: with 18 cards and 6 players each gets 3, and any
        // remainder goes to the earliest seats.
        for (int i = 0; i < cardDeck.size(); i++) {
            players.get(i % players.size()).updateHand(cardDeck.get(i));
        }
    }

    /**
     * Cells reachable in exactly pathLength steps without visiting a cell twice or passing an
     * occupied cell; a room centre may be entered at any step and ends the move.
     */
    public void calcTargets(BoardCell startCell, int pathLength) {
        // New sets, so a set returned earlier by getTargets keeps its old contents.
        targets = new HashSet<>();
        visited = new HashSet<>();
        // The start counts as visited, so no path returns to it.
        visited.add(startCell);
        findAllTargets(startCell, pathLength);
    }

    /**
     * Depth-first search with backtracking: a cell is marked visited while the paths through it
     * are explored and unmarked afterwards, so other routes can still use it. For example, with 2
     * steps from a walkway, each free neighbour is marked, its free unvisited neighbours become
     * targets, and then the mark is removed.
     */
    private void findAllTargets(BoardCell cell, int stepsLeft) {
        for (BoardCell adjCell : cell.getAdjList()) {
            if (visited.contains(adjCell)) continue;
            // A room centre is a target whatever the steps left and is never passed through; this
            // check comes before the occupancy check, so an occupied room can still be entered.
            if (adjCell.isRoomCenter()) {
                targets.add(adjCell);
                continue;
            }
            if (adjCell.isOccupied()) continue;
            visited.add(adjCell);
            // Only cells reached with the last step are targets; cells passed on the way are not.
            if (stepsLeft == 1) {
                targets.add(adjCell);
            } else {
                findAllTargets(adjCell, stepsLeft - 1);
            }
            visited.remove(adjCell);
        }
    }

    public boolean checkAccusation(Solution accusation) {
        // Each card must match by type and name; a null accusation is simply false.
        return accusation != null
                && solution.getWeapon().equals(accusation.getWeapon())
                && solution.getRoom().equals(accusation.getRoom())
                && solution.getPerson().equals(accusation.getPerson());
    }

    /**
     * Asks the players after the suggester, in turn order, to disprove the suggestion. The first
     * card shown joins the suggester's seen cards and is returned; null if nobody can disprove.
     */
    public Card handleSuggestion(Solution suggestion, Player suggester) {
        Card shown = null;
        Player holder = null;
        // Starting at i = 1 skips the suggester, and the modulo wraps past the last seat; the loop
        // stops at the first player who returns a card.
        int start = players.indexOf(suggester);
        for (int i = 1; i < players.size() && shown == null; i++) {
            holder = players.get((start + i) % players.size());
            shown = holder.disproveSuggestion(suggestion);
        }
        if (shown != null) {
            // The holder's own card carries its colour for the Known Cards panel.
            shown = holder.getHandOfCards().get(holder.getHandOfCards().indexOf(shown));
            suggester.updateSeen(shown);
        }
        // The control panel is optional here, so suggestions also work before one is attached.
        if (controlPanel != null) {
            controlPanel.setGuess(suggestion, suggester.getColor());
            if (shown == null) {
                controlPanel.setGuessResult("No new clue", Color.WHITE);
            } else if (suggester instanceof HumanPlayer) {
                controlPanel.setGuessResult(shown.getName(), holder.getColor());
            } else {
                controlPanel.setGuessResult("Suggestion disproven!", holder.getColor());
            }
        }
        return shown;
    }

    /**
     * Gives the next player its turn: a roll, its targets, and for a computer the whole move.
     */
    public void nextTurn() {
        // With 6 players, currentPlayer goes from 5 to 0, so turns wrap around.
        currentPlayer = (currentPlayer + 1) % players.size();
        Player player = players.get(currentPlayer);
        // A roll from 1 to 6 becomes the path length for calcTargets.
        int roll = random.nextInt(6) + 1;
        // Unlike handleSuggestion, this needs a control panel to be set first.
        controlPanel.setTurn(player, roll);
        calcTargets(player.getLocation(), roll);
        // A computer counts as moved at once, so clicks and target highlights apply only on the
        // human's turn.
        playerMoved = player instanceof ComputerPlayer;
        if (player instanceof ComputerPlayer computer) {
            computerTurn(computer);
        }
        repaint();
    }

    // A computer whose last suggestion nobody disproved accuses instead of moving.
    private void computerTurn(ComputerPlayer computer) {
        // The stored solution is a suggestion from an earlier turn that nobody could disprove,
        // kept only when the computer was willing to accuse.
        if (!computer.getSuggestionDisproved() && computer.getSolution() != null) {
            Solution accusation = computer.makeAccusation(weapons, rooms, people);
            // Cleared before the check, so a wrong accusation is not made again next turn.
            computer.setSolution(null);
            String answer = accusation.getPerson().getName() + " in " + accusation.getRoom().getName() + " with the " + accusation.getWeapon().getName();
            if (checkAccusation(accusation)) {
                JOptionPane.showMessageDialog(null, computer.getName() + " wins! The correct solution was " + answer + ".", "Good Game", JOptionPane.PLAIN_MESSAGE);
                // A correct accusation ends the program.
                System.exit(0);
            }
            JOptionPane.showMessageDialog(null, computer.getName() + " accused " + answer + ", and was wrong.", "Wrong Accusation", JOptionPane.PLAIN_MESSAGE);
            return;
        }
        BoardCell target = computer.selectTarget(targets);
        // No target means the computer stays where it is.
        if (target == null) return;
        movePlayer(computer, target);
        if (target.isRoomCenter()) {
            Solution suggestion = computer.createSuggestion(target, weapons, people);
            Card shown = handleSuggestion(suggestion, computer);
            // This flag and the stored solution together decide whether the next turn is an
            // accusation.
            computer.setSuggestionDisproved(shown != null);
            if (shown == null && computer.getMakeAccusation()) {
                computer.setSolution(suggestion);
            }
        }
    }

    private void movePlayer(Player player, BoardCell target) {
        // These occupied flags are what findAllTargets uses to block paths.
        player.getLocation().setOccupied(false);
        player.setLocation(target);
        target.setOccupied(true);
    }

    public Solution createHumanAccusation() {
        // The panel is built from the board's card lists and returns the accusation chosen in it.
        return new PlayerAccusationPanel(rooms, people, weapons).getAccusation();
    }

    // On the human's turn, before it moves, a click on a target moves it there.
    private class BoardClickListener extends MouseAdapter {
        @Override public void mouseClicked(MouseEvent e) {
            // Ignored unless it is the human's turn and the human has not moved yet.
            if (!getHumanPlayerTurn() || playerMoved) return;
            // Pixels become cells by integer division; a 600-pixel-high panel with 25 rows has
            // 24-pixel cells, so y = 100 is row 4.
            int row = e.getY() / (getHeight() / numRows);
            int col = e.getX() / (getWidth() / numColumns);
            // Clicks in the leftover strip past the last full cell map to no cell and are rejected
            // as non-targets.
            BoardCell clicked = row < numRows && col < numColumns ? grid[row][col] : null;
            if (!targets.contains(clicked)) {
                JOptionPane.showMessageDialog(null, "That is not a target", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            Player human = players.get(currentPlayer);
            movePlayer(human, clicked);
            playerMoved = true;
            repaint();
            // Entering a room offers a suggestion about that room; the card panel is refreshed
            // because handleSuggestion may have added a seen card.
            if (clicked.isRoomCenter()) {
                PlayerSuggestionPanel suggestionPanel = new PlayerSuggestionPanel(clicked.getRoom(), people, weapons);
                if (suggestionPanel.isSubmitted()) {
                    handleSuggestion(suggestionPanel.getSuggestion(), human);
                    cardPanel.refreshCards();
                }
            }
        }
    }

    /**
     * Drawn in layers: cells, then the human's targets, then borders and doors, then room labels,
     * then players, so each later layer sits on top.
     */
    @Override protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (grid == null) return;
        int cellWidth = getWidth() / numColumns;
        int cellHeight = getHeight() / numRows;
        for (BoardCell[] row : grid) {
            for (BoardCell cell : row) cell.drawCells(g, cellWidth, cellHeight);
        }
        if (getHumanPlayerTurn() && !playerMoved) {
            for (BoardCell cell : targets) cell.drawTargets(g, cellWidth, cellHeight);
        }
        for (BoardCell[] row : grid) {
            for (BoardCell cell : row) {
                cell.drawBorders(g, cellWidth, cellHeight);
                cell.drawDoorways(g, cellWidth, cellHeight);
            }
        }
        for (Room room : roomMap.values()) {
            if (room.getLabelCell() != null) room.drawLabel(g, cellWidth, cellHeight);
        }
        Map<BoardCell, Integer> playersInCell = new HashMap<>();
        for (Player p : players) {
            // merge counts the players already drawn in each cell, so the value passed is 0 for
            // the first player in a cell, 1 for the second, and so on.
            p.draw(g, cellWidth, cellHeight, playersInCell.merge(p.getLocation(), 1, Integer::sum) - 1);
        }
    }

    public boolean getHumanPlayerTurn() {
        // False before the first turn, while currentPlayer is -1.
        return currentPlayer >= 0 && players.get(currentPlayer) instanceof HumanPlayer;
    }

    public boolean getPlayerMoved() {
        return playerMoved;
    }

    /**
     * Replaces the dealt solution; the hands stay as they were dealt.
     */
    public void setAnswer(Card weapon, Card room, Card person) {
        solution = new Solution(weapon, room, person);
    }

    public void setControlPanel(GameControlPanel controlPanel) {
        this.controlPanel = controlPanel;
    }

    public void setCardPanel(CardOverviewPanel cardPanel) {
        this.cardPanel = cardPanel;
    }

    /**
     * Replaces the list loaded from the setup file; nothing is dealt again.
     */
    public void setPlayers(ArrayList<Player> players) {
        this.players = players;
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<BoardCell> getTargets() {
        return targets;
    }

    public Set<BoardCell> getAdjList(int row, int col) {
        return grid[row][col].getAdjList();
    }

    public BoardCell getCell(int row, int col) {
        return grid[row][col];
    }

    public Room getRoom(char initial) {
        return roomMap.get(initial);
    }

    public Room getRoom(BoardCell cell) {
        return cell.getRoom();
    }

    public Map<Character, Room> getRoomMap() {
        return roomMap;
    }

    public int getNumRows() {
        return numRows;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public ArrayList<Player> getPlayers() {
        return players;
    }

    public ArrayList<Card> getWeapons() {
        return weapons;
    }

    public ArrayList<Card> getPeople() {
        return people;
    }

    public ArrayList<Card> getRooms() {
        return rooms;
    }

    public ArrayList<Card> getCardDeck() {
        return cardDeck;
    }

    public Solution getSolution() {
        return solution;
    }
}
