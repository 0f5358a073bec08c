package tests;

import static org.junit.jupiter.api.Assertions.*;

import pribeFen.Board;
import pribeFen.Card;
import pribeFen.CardType;
import pribeFen.ComputerPlayer;
import pribeFen.HumanPlayer;
import pribeFen.Player;
import pribeFen.Solution;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Board is a singleton, so every test here shares one loaded and dealt board; setUp runs once
 * for the whole class.
 */
class GameSetupTests {
	
	private static Board board;
	
	@BeforeAll
	public static void setUp() {
		// Board is singleton, get the only instance
		board = Board.getInstance();
		// set the file names to use my config files
		board.setConfigFiles("ClueLayout.csv", "ClueSetup.txt");		
		// Initialize will load config files 
		board.initialize();
	}
	
	@Test
	void testCorrectCardTypes() {
		ArrayList<Card> weapons = board.getWeapons();
		ArrayList<Card> players = board.getPeople();
		ArrayList<Card> rooms = board.getRooms();
		
		//make sure they loaded the correct number of cards
		assertEquals(6,weapons.size());
		assertEquals(6,players.size());
		// These counts come from the setup file: 6 weapons, 6 people and 9 rooms, 21 cards in all.
		assertEquals(9,rooms.size());
		//make sure all weapon cards are actually weapon cards
		for (Card weapon : weapons) {
			assertEquals(CardType.WEAPON, weapon.getType());
		}
		//make sure all player cards are actually player cards
		for (Card player : players) {
			assertEquals(CardType.PERSON, player.getType());
		}
		//make sure all room cards are actually room cards
		for (Card room : rooms) {
			assertEquals(CardType.ROOM, room.getType());
		}
		
	}

	
	@Test 
	void testSolutionAndDeck() {
		//retrieve solution and card deck
		Solution solution = board.getSolution();
		// The deck is read after dealing, so it should hold every card except the three held back
		// for the solution.
		ArrayList<Card> deck = board.getCardDeck();
		
		// check solution is a weapon, person, and room
		assertTrue(solution.getWeapon() != null);
		assertTrue(solution.getWeapon().getType() == CardType.WEAPON);
		assertTrue(solution.getPerson() != null);
		assertTrue(solution.getPerson().getType() == CardType.PERSON);
		assertTrue(solution.getRoom() != null);
		assertTrue(solution.getRoom().getType() == CardType.ROOM);
		// check solution isn't actually in deck
		assertFalse(deck.contains(solution.getWeapon()));
		assertFalse(deck.contains(solution.getRoom()));
		assertFalse(deck.contains(solution.getPerson()));
		
		// make sure deck is correct size (weapons + players + rooms - 3)
		assertEquals(18, deck.size());
		
		// clever use of a set
		Set<Card> noDuplicates = new HashSet<Card>();
		// A HashSet drops equal cards, so a smaller set than the deck means a card was repeated.
		for (Card c : deck) {
			noDuplicates.add(c);
		}
		// if there were duplicates in the deck, the set will not be as large as the deck
		assertEquals(18, noDuplicates.size());
		
	}
	
	@Test 
	void testPlayerCreation() {
		ArrayList<Player> players = board.getPlayers();
		// The order of players follows the setup file, with only the first one built as a
		// HumanPlayer.
		assertEquals(6, players.size()); //check we have the correct number of players
		
		//check player info loaded correctly - assuming first player is player and everyone else is computer
		//check first player
		assertEquals(players.get(0).getName(), "Red");
		assertEquals(players.get(0).getColor(), Color.RED);
		assertEquals(players.get(0).getRow(), 16);
		assertEquals(players.get(0).getCol(), 29);
		assertTrue(players.get(0) instanceof HumanPlayer);
		//check random cpu
		assertEquals(players.get(3).getName(), "Green");
		assertEquals(players.get(3).getColor(), Color.GREEN);
		assertEquals(players.get(3).getRow(), 19);
		assertEquals(players.get(3).getCol(), 0);
		assertTrue(players.get(3) instanceof ComputerPlayer);
		//check last cpu
		assertEquals(players.get(5).getName(), "Orange");
		assertEquals(players.get(5).getColor(), Color.ORANGE);
		assertEquals(players.get(5).getRow(), 24);
		assertEquals(players.get(5).getCol(), 10);
		assertTrue(players.get(5) instanceof ComputerPlayer);
			
	}
	@Test
	void testDeal() {
		// Each flag records that its card has already been seen once, in the solution or in a
		// hand.
		boolean laserCheck = false; boolean redCheck = false; boolean cafeteriaCheck = false;
		ArrayList<Player> players = board.getPlayers();
		// These are new Card objects, so the contains and equals checks below only find a match if
		// Card compares by value rather than by identity.
		Card laser = new Card(CardType.WEAPON, "Laser");
		Card red = new Card(CardType.PERSON, "Red");
		Card cafeteria =new Card(CardType.ROOM, "Cafeteria");
		
		//make sure players have correct number of cards
		assertEquals(3, players.get(0).getHandOfCards().size());
		assertEquals(3, players.get(1).getHandOfCards().size());
		assertEquals(3, players.get(2).getHandOfCards().size());
		assertEquals(3, players.get(3).getHandOfCards().size());
		assertEquals(3, players.get(4).getHandOfCards().size());
		assertEquals(3, players.get(5).getHandOfCards().size());
		
		//check the solution isn't mixed up with the player cards; should be only one instance of each solution type
		//important for checking we didn't deal a card to the solution
		if (board.getSolution().getWeapon().equals(laser)) laserCheck = true;
		if (board.getSolution().getPerson().equals(red)) redCheck = true;
		if (board.getSolution().getRoom().equals(cafeteria)) cafeteriaCheck = true;
		for (Player p : players) {
			if (p.getHandOfCards().contains(laser) && laserCheck) {
				fail("Laser card is in more than one hand/solution");
			}
			else if (p.getHandOfCards().contains(laser)) laserCheck = true;
			if (p.getHandOfCards().contains(red) && redCheck) {
				fail("Red card is in more than one hand/solution");
			}
			else if (p.getHandOfCards().contains(red)) redCheck = true;
			if (p.getHandOfCards().contains(cafeteria) && cafeteriaCheck) {
				fail("Cafeteria card is in more than one hand/solution");
			}
			else if (p.getHandOfCards().contains(cafeteria)) cafeteriaCheck = true;
		}
		
		
	}
}
