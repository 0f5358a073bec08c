package tests;

import static org.junit.jupiter.api.Assertions.*;

import pribeFen.Board;
import pribeFen.BoardCell;
import pribeFen.Card;
import pribeFen.CardType;
import pribeFen.ComputerPlayer;
import pribeFen.GameControlPanel;
import pribeFen.HumanPlayer;
import pribeFen.Player;
import pribeFen.Solution;
import pribeFen.Sound;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * This class uses the same singleton board as the other tests and overwrites its answer and its
 * players.
 */
class GameSolutionTest {
	
	private static Board board;
	
	private static Card navigationCard;
	private static Card adminCard;
	private static Card oxygenCard;
	private static Card gunsCard;
	private static Card communicationsCard;
	private static Card deflectorsCard;
	private static Card storageCard;
	private static Card reactorCard;
	private static Card cafeteriaCard;
	
	private static Card redCard;
	private static Card blueCard;
	private static Card yellowCard;
	private static Card greenCard;
	private static Card pinkCard;
	private static Card orangeCard;
	
	private static Card gunCard;
	private static Card knifeCard;
	private static Card mouthCard;
	private static Card laserCard;
	private static Card balloonCard;
	private static Card handsCard;
	
	/**
	 * The card objects are built separately from the board, so the checks below depend on Card
	 * equality comparing by type and name.
	 */
	@BeforeAll
	public static void setUp() {
		// Board is singleton, get the only instance
		board = Board.getInstance();
		// set the file names to use my config files
		board.setConfigFiles("ClueLayout.csv", "ClueSetup.txt");		
		// Initialize will load config files and deal cards
		board.initialize();
		
		redCard = new Card(CardType.PERSON, "Red");
		blueCard = new Card(CardType.PERSON, "Blue");
		yellowCard = new Card(CardType.PERSON, "Yellow");
		greenCard = new Card(CardType.PERSON, "Green");
		pinkCard = new Card(CardType.PERSON, "Pink");
		orangeCard = new Card(CardType.PERSON, "Orange");
		
		navigationCard = new Card(CardType.ROOM, "Navigation");
		adminCard = new Card(CardType.ROOM, "Admin");
		oxygenCard = new Card(CardType.ROOM, "Oxygen");
		gunsCard = new Card(CardType.ROOM, "Guns");
		communicationsCard = new Card(CardType.ROOM, "Communications");
		deflectorsCard = new Card(CardType.ROOM, "Deflectors");
		storageCard = new Card(CardType.ROOM, "Storage");
		reactorCard = new Card(CardType.ROOM, "Reactor");
		cafeteriaCard = new Card(CardType.ROOM, "Cafeteria");
		
		gunCard = new Card(CardType.WEAPON, "Gun");
		knifeCard = new Card(CardType.WEAPON, "Knife");
		mouthCard = new Card(CardType.WEAPON, "Mouth");
		laserCard = new Card(CardType.WEAPON, "Laser");
		balloonCard = new Card(CardType.WEAPON, "Balloon");
		handsCard = new Card(CardType.WEAPON, "Hands");
		
	}
	
	/**
	 * setAnswer replaces the dealt solution, which keeps this test independent of the shuffle.
	 */
	@Test
	public void testAccusation() {
		// hard code this solution
		board.setAnswer(laserCard, cafeteriaCard, redCard);
		// Correct Accusation
		assertTrue(board.checkAccusation(new Solution(laserCard, cafeteriaCard, redCard)));
		// wrong person
		assertFalse(board.checkAccusation(new Solution(laserCard, cafeteriaCard, blueCard)));
		// wrong room
		assertFalse(board.checkAccusation(new Solution(laserCard, gunsCard, redCard)));
		// wrong weapon
		assertFalse(board.checkAccusation(new Solution(mouthCard, cafeteriaCard, redCard)));
	}
	
	@Test
	public void testDisprovingSuggestion() {
		Card weapon;
		Card room;
		Card person;
		
		HumanPlayer p = new HumanPlayer("name", Color.BLACK, 0, 0);
		// first giving a player room, person, and weapon cards
		p.updateHand(redCard);
		p.updateHand(navigationCard);
		p.updateHand(balloonCard);
		
		// Only one card that can be disproved
		weapon = p.disproveSuggestion(new Solution(balloonCard, deflectorsCard, pinkCard));
		room = p.disproveSuggestion(new Solution(knifeCard, navigationCard, yellowCard));
		person = p.disproveSuggestion(new Solution(handsCard, reactorCard, redCard));
		assertTrue(balloonCard.equals(weapon));
		assertTrue(navigationCard.equals(room));
		assertTrue(redCard.equals(person));
		
		// Player cannot disprove
		p = new HumanPlayer("name", Color.BLACK, 0, 0);
		// neither card in this hand can disprove
		p.updateHand(greenCard);
		p.updateHand(oxygenCard);
		p.updateHand(laserCard);
		// No card in this hand is named in any of the three suggestions, so null is the only valid
		// return.
		weapon = p.disproveSuggestion(new Solution(balloonCard, deflectorsCard, pinkCard));
		room = p.disproveSuggestion(new Solution(knifeCard, navigationCard, yellowCard));
		person = p.disproveSuggestion(new Solution(handsCard, reactorCard, redCard));
		assertEquals(null, weapon);
		assertEquals(null, room);
		assertEquals(null, person);
		
		// Test for randomness. Each call to disprove only has one seed card to return
		// but taking 30 iterations, we are confident its random if more than 1 of each return.
		// Variables for tracking results
		int countWeaponMatch = 0;
		int countRoomMatch = 0;
		int countPersonMatch = 0;
		p = new HumanPlayer("name", Color.BLACK, 0, 0);
		// every card matches, allows us to test randomness
		p.updateHand(greenCard);
		p.updateHand(oxygenCard);
		p.updateHand(laserCard);
		for (int i = 0; i < 30; i++) {
			// A match always exists here, so returnCard is never null; a null result would throw
			// on equals.
			Card returnCard = p.disproveSuggestion(new Solution(greenCard, oxygenCard, laserCard));
			if (returnCard.equals(greenCard)) {
				countPersonMatch++;
			}
			else if (returnCard.equals(oxygenCard)) {
				countRoomMatch++;
			}
			else if (returnCard.equals(laserCard)) {
				countWeaponMatch++;
			}
		}
		// With 30 calls and an even choice, each card is expected about 10 times, so requiring at
		// least 2 rarely fails by chance.
		assertTrue(countWeaponMatch > 1);
		assertTrue(countRoomMatch > 1);
		assertTrue(countPersonMatch > 1);
	}
	
	@Test 
	public void testHandleSuggestion() {
		ArrayList<Player> players = new ArrayList<Player>();
		// creating four players, only 1 can disprove
		HumanPlayer playerOne = new HumanPlayer("Red", Color.RED, 0, 0);
		playerOne.updateHand(orangeCard);
		playerOne.updateHand(adminCard);
		playerOne.updateHand(balloonCard);
		ComputerPlayer playerTwo = new ComputerPlayer("Blue", Color.BLUE, 0, 0);
		playerTwo.updateHand(yellowCard);
		playerTwo.updateHand(gunsCard);
		playerTwo.updateHand(mouthCard);
		ComputerPlayer playerThree = new ComputerPlayer("Green", Color.GREEN, 0, 0);
		playerThree.updateHand(greenCard);
		playerThree.updateHand(storageCard);
		playerThree.updateHand(handsCard);
		ComputerPlayer playerFour = new ComputerPlayer("Orange", Color.ORANGE, 0, 0);
		playerFour.updateHand(pinkCard);
		playerFour.updateHand(deflectorsCard);
		playerFour.updateHand(gunCard);
		players.add(playerOne);
		players.add(playerTwo);
		players.add(playerThree);
		players.add(playerFour);
		// This replaces the singleton board's players, so later tests in this class see these
		// four.
		board.setPlayers(players);
		GameControlPanel gcp = new GameControlPanel(board);
		board.setControlPanel(gcp);
		
		// solution is not in any hands so nobody should be able to disprove
		Card c = board.handleSuggestion(new Solution(laserCard, communicationsCard, redCard), playerOne);
		assertEquals(null, c);
		// playerOne owns the requesting person so they also cannot disprove
		c = board.handleSuggestion(new Solution(orangeCard, communicationsCard, redCard), playerOne);
		assertEquals(null, c);
		// only playerOne can disprove
		c = board.handleSuggestion(new Solution(orangeCard, communicationsCard, redCard), playerTwo);
		assertTrue(c.equals(orangeCard));
		// multiple players can disprove, make sure it follows whose turn it is  - playerTwo should disprove
		c = board.handleSuggestion(new Solution(handsCard, communicationsCard, yellowCard), playerOne);
		assertTrue(c.equals(yellowCard));
		
	}

	// A computer's turn: it moves to one of the targets of its roll and the control panel names it.
	@Test
	public void testComputerTurn() {
		board.initialize();
		ArrayList<Player> named = new ArrayList<Player>();
		board.setControlPanel(new GameControlPanel(board) {
			@Override public void setTurn(Player player, Integer roll) {
				named.add(player);
				super.setTurn(player, roll);
			}
		});
		board.nextTurn();
		board.nextTurn();
		Player computer = board.getPlayers().get(1);
		assertEquals(computer, named.get(1));
		assertTrue(board.getTargets().contains(computer.getLocation()));
	}

	// The human's turn: its targets are drawn highlighted, and a click on one moves it there.
	@Test
	public void testHumanTurn() {
		board.initialize();
		board.setControlPanel(new GameControlPanel(board));
		board.nextTurn();
		BoardCell target = board.getTargets().iterator().next();
		board.setSize(300, 250);
		BufferedImage image = new BufferedImage(300, 250, BufferedImage.TYPE_INT_RGB);
		board.paint(image.getGraphics());
		int x = target.getCol() * 10 + 5, y = target.getRow() * 10 + 5;
		assertEquals(new Color(0, 200, 0).getRGB(), image.getRGB(x, y));
		board.dispatchEvent(new MouseEvent(board, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
		assertEquals(target, board.getPlayers().get(0).getLocation());
		assertTrue(board.getPlayerMoved());
	}

	@Test
	public void testSoundWithoutClip() {
		// Where no sound device gives a clip, Sound must still build.
		new Sound();
	}
}
