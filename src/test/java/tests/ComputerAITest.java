package tests;

import pribeFen.Board;
import pribeFen.BoardCell;
import pribeFen.Card;
import pribeFen.CardType;
import pribeFen.ComputerPlayer;
import pribeFen.Solution;

import java.awt.Color;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Tests how ComputerPlayer builds suggestions and picks move targets. It uses the shared Board
 * singleton loaded from ClueLayout.csv and ClueSetup.txt.
 */
class ComputerAITest {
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
	 * Runs once for the class. The cards are new objects, not the ones the board loaded, so every
	 * equals check here depends on Card.equals comparing type and name rather than identity.
	 */
	@BeforeAll
	public static void setUp() {
		board = Board.getInstance();
		board.setConfigFiles("ClueLayout.csv", "ClueSetup.txt");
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

	@Test
	void testCreateSuggestion() {
		// Test 1:
		// Calling createSuggestion() on a computer player who has seen all but one weapon
		// expect that the computer player makes the suggestion with the remaining weapon
		ComputerPlayer p1 = new ComputerPlayer("name", Color.BLACK,13, 3);
		BoardCell cell = board.getCell(13,3);
		Solution s;
		Card w;
		// Five of the six weapons are seen, which leaves Laser as the only weapon the suggestion
		// can contain.
		p1.updateSeen(balloonCard);
		p1.updateSeen(mouthCard);
		p1.updateSeen(handsCard);
		p1.updateSeen(gunCard);
		p1.updateSeen(knifeCard);
		s = p1.createSuggestion(cell, board.getWeapons(), board.getPeople());
		w = s.getWeapon();
		assertTrue(w.equals(laserCard));
		
		// Test 2:
		// Calling createSuggestion() on a computer player who has seen all but one person
		// expect that the computer player makes the suggestion with the remaining person
		p1.updateSeen(redCard);
		p1.updateSeen(pinkCard);
		p1.updateSeen(blueCard);
		p1.updateSeen(greenCard);
		p1.updateSeen(yellowCard);
		s = p1.createSuggestion(cell, board.getWeapons(), board.getPeople());
		w = s.getPerson();
		assertTrue(w.equals(orangeCard));
		
		//Test 3:
		// Calling createSuggestion() on a computer player with multiple cards they haven't seen
		// expect that the computer player will randomly choose a weapon and player card
		int laserCount = 0;
		int yellowCount = 0;
		// A new player is used so the seen cards from Tests 1 and 2 do not carry over into the
		// random test.
		ComputerPlayer p = new ComputerPlayer("name", Color.black, 13,3);
		cell = board.getCell(13,3);
		p.updateHand(redCard);
		p.updateHand(navigationCard);
		p.updateHand(balloonCard);
		p.updateSeen(greenCard);
		p.updateSeen(adminCard);
		p.updateSeen(gunCard);
		p.updateSeen(reactorCard);
		// There are 4 unseen weapons (Knife, Mouth, Laser, Hands) and 4 unseen people (Blue,
		// Yellow, Pink, Orange), so 84 calls should pick Laser and Yellow about 84 / 4 = 21 times
		// each.
		for(int i = 0; i < 84; i++) {
			s = p.createSuggestion(cell, board.getWeapons(), board.getPeople());
			Card weapon = s.getWeapon();
			Card person = s.getPerson();
			//checks if the suggestion does not contain a card from the players hand
			for(Card c: p.getHandOfCards()) {
				assertFalse(weapon.equals(c));
				assertFalse(person.equals(c));
			}
			//checks if the suggestion does not contain a card that the player has seen
			for(Card c: p.getSeenCards()) {
				assertFalse(weapon.equals(c));
				assertFalse(person.equals(c));
			}
			//checks if the suggestion is random over multiple calls
			if(s.getWeapon().equals(laserCard))
				laserCount++;
			if(s.getPerson().equals(yellowCard))
				yellowCount++;
		}
		//expected that count will be greater than 1 and less than 30
		assertTrue(laserCount < 30 && laserCount > 1);
		assertTrue(yellowCount < 30 && yellowCount > 1);
		
		//Test 4:
		// Calling createSuggestion() on a computer player that is inside a room
		// expect that the suggestion is made from the room the player is in
		s = p.createSuggestion(cell, board.getWeapons(), board.getPeople());
		assertTrue(cell.isRoom());
		assertTrue(cell.getRow() == p.getRow());
		assertTrue(cell.getCol() == p.getCol());
		// p has seen Reactor, so it does not accuse.
		assertFalse(p.getMakeAccusation());
	}
	
	@Test
	void testSelectTargets() {
		// Test 1:
		//expect that the computerplayer chooses randomly among targets when no room is in reach
		ComputerPlayer player = new ComputerPlayer("Blue",Color.BLUE,14,10);
		BoardCell targetSelected = null;
		int target1 = 0;
		int target2 = 0;
		// A roll of 1 from (14,10) reaches walkway cells only, so the selection has to be random.
		board.calcTargets(board.getCell(14, 10), 1);
		Set<BoardCell> targets = board.getTargets(); 
		for(int i = 0; i < 20; i++) {
			targetSelected = player.selectTarget(targets);
			assertTrue(targets.contains(targetSelected));
			//random selection
			if(targetSelected.equals(board.getCell(15, 10)))
				target1++;
			if(targetSelected.equals(board.getCell(13, 10)))
				target2++;
		}
		// The upper bound of 20 fails if every pick lands on the same cell.
		assertTrue(target1 > 1 && target1 < 20);
		assertTrue(target2 > 1 && target2 < 20);
		
		// Test 2: 
		//expect that the computerplayer should always pick targets that are rooms
		int adminCount = 0;
		int reactorCount = 0;
		// A roll of 4 reaches room cells. Whenever a room is in the targets, every pick must be a
		// room.
		board.calcTargets(board.getCell(14, 10), 4);
		targets = board.getTargets();
		//chose target 20 times and expect that every chosen target is a room
		for(int i = 0; i < 20; i++) {
			targetSelected = player.selectTarget(targets);
			assertTrue(targets.contains(targetSelected));
			//assert that every target chosen is a room
			assertTrue(targetSelected.getInitial() == 'R' || targetSelected.getInitial() == 'A');
		}
		
		//Test 3:
		//expect that the computerplayer chooses each of the room targets over many calls
		board.calcTargets(board.getCell(14, 10), 4);
		targets = board.getTargets();
		//chose target 160 times
		//expect to choose both targets
		for(int i = 0; i < 160; i++) {
			targetSelected = player.selectTarget(targets);
			assertTrue(targets.contains(targetSelected));
			if(targetSelected.equals(board.getCell(15, 14)))
				adminCount++;
			else if(targetSelected.equals(board.getCell(13,3)))
				reactorCount++;
		}
		//expect to pick each room more than 2 times in 160 times
		assertTrue(adminCount > 2 && adminCount < 160);
		assertTrue(reactorCount > 2 && reactorCount < 160);
	}
	

}
