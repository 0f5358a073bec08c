package tests;

import pribeFen.Board;
import pribeFen.BoardCell;

import java.util.Set;

import org.junit.Assert;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Adjacency and movement-target tests against the board built from ClueLayout.csv and
 * ClueSetup.txt.
 */
public class BoardAdjTargetTest {
	// Initializing static variable for use in organizing the tests
	private static Board board;
	
	/**
	 * Runs once for the whole class. All tests share the singleton board, so any cell state a test
	 * changes must be restored before it ends.
	 */
	@BeforeAll
	public static void setUp() {
		// Board is singleton, get the only instance
		board = Board.getInstance();
		board.setConfigFiles("ClueLayout.csv", "ClueSetup.txt");	
		// initialize() must come after setConfigFiles() so the board loads these two files.
		board.initialize();
	}
	
	//---------------------ADJACENCY TESTS----------------------//
	// ROOMS
	@Test
	public void testAdjacenciesRooms()
	{
		// ROOM TEST #1
		// lower right doorway and secret passage 
		Set<BoardCell> testList = board.getAdjList(11, 27);
		// assertEquals takes the expected value first. Besides its doorways, this room center is
		// adjacent through the secret passage to another room's center (21, 6).
		Assert.assertEquals(3, testList.size());
		
		Assert.assertTrue(testList.contains(board.getCell(10, 24))); //Safe
		Assert.assertTrue(testList.contains(board.getCell(14, 25))); //staircase
		Assert.assertTrue(testList.contains(board.getCell(21, 6))); //kitchen
	
		// ROOM TEST #2
		// Testing for a room with one door
		testList = board.getAdjList(21, 20); // UNITY
		Assert.assertEquals(1, testList.size());
		Assert.assertTrue(testList.contains(board.getCell(17, 19)));	
		
		// ROOM TEST #3
		// Testing an exit from a "thin" room (MEDBAY)
		testList = board.getAdjList(13, 3);
		Assert.assertEquals(3, testList.size());
		Assert.assertTrue(testList.contains(board.getCell(9, 5)));
		Assert.assertTrue(testList.contains(board.getCell(17, 5)));
		Assert.assertTrue(testList.contains(board.getCell(13, 8)));
		
		// ROOM TEST #4
		// Tests a cell that is inside a room, but not adjacent to a door
		testList = board.getAdjList(2, 10); // CAFETERIA
		// Only a room's center cell has adjacencies; other cells inside a room have none.
		Assert.assertEquals(0, testList.size());
		
	}
	
	// DOORS
	@Test
	public void testAdjacencyDoor()
	{	
		// DOOR TEST #1
		// Testing a doorway that has 4 adjacent tiles - from inside room to outside
		Set<BoardCell> testList = board.getAdjList(18, 10);
		// A doorway is adjacent to its walkway neighbours and to the center of the room it opens
		// into, here (21, 6).
		Assert.assertEquals(4, testList.size());
		Assert.assertTrue(testList.contains(board.getCell(17, 10)));
		Assert.assertTrue(testList.contains(board.getCell(18, 11))); 
		Assert.assertTrue(testList.contains(board.getCell(19, 10))); 
		Assert.assertTrue(testList.contains(board.getCell(21, 6))); 


		// DOOR TEST #2
		// Testing a doorway that has 2 adjacent tiles - from outside to inside room
		testList = board.getAdjList(13, 12);
		// This doorway has one walkway neighbour plus the center of its room, (15, 14).
		Assert.assertEquals(2, testList.size());
		Assert.assertTrue(testList.contains(board.getCell(13, 11))); 
		Assert.assertTrue(testList.contains(board.getCell(15, 14))); 
		
		// DOOR TEST #3
		// Testing a doorway that is only accessible to the walkway from one direction - from hallway to inside room
		testList = board.getAdjList(6, 14);
		Assert.assertEquals(3, testList.size());
		Assert.assertTrue(testList.contains(board.getCell(5, 14)));
		Assert.assertTrue(testList.contains(board.getCell(7, 14))); 
		Assert.assertTrue(testList.contains(board.getCell(5, 8))); 
	}
	
	
	//Test adjacency of doors and walkways
	//Testing walkways to form one walkway between every room
	@Test
	public void testAdjacencyWalkways()
	{
		//Between Reactor and Engine
		Set<BoardCell> testList = board.getAdjList(24, 17);
		// A walkway cell that touches only one other walkway cell.
		Assert.assertEquals(1, testList.size());
		Assert.assertTrue(testList.contains(board.getCell(23, 17)));
		
		//Between Engine and Storage
		testList = board.getAdjList(15, 29);
		Assert.assertEquals(2, testList.size());
		Assert.assertTrue(testList.contains(board.getCell(16, 29)));
		Assert.assertTrue(testList.contains(board.getCell(15, 28)));
		
		//Between Navigation and (MedBay or Communications)
		testList = board.getAdjList(8,0);
		Assert.assertEquals(2, testList.size());
		Assert.assertTrue(testList.contains(board.getCell(8, 1)));
		Assert.assertTrue(testList.contains(board.getCell(7, 0)));
		
		//Between MedBay and Shields
		testList = board.getAdjList(0, 15);
		Assert.assertEquals(1, testList.size());
		Assert.assertTrue(testList.contains(board.getCell(1, 15)));	
		
		//Between Weapons and Communications
		//Adjacent to exactly three walkways
		testList = board.getAdjList(17, 9);
		Assert.assertEquals(3, testList.size());
		Assert.assertTrue(testList.contains(board.getCell(16, 9)));
		Assert.assertTrue(testList.contains(board.getCell(17, 10)));
		Assert.assertTrue(testList.contains(board.getCell(17, 8)));
		
		//Between Weapons and Cafeteria
		//Adjacent to exactly two walkways
		testList = board.getAdjList(14, 8);
		Assert.assertEquals(2, testList.size());
		Assert.assertTrue(testList.contains(board.getCell(13, 8)));
		Assert.assertTrue(testList.contains(board.getCell(14, 9)));
		
		//Between Laboratory and Cafeteria
		//Adjacent to exactly three walkways
		testList = board.getAdjList(11, 11);
		Assert.assertEquals(3, testList.size());
		Assert.assertTrue(testList.contains(board.getCell(10, 11)));
		Assert.assertTrue(testList.contains(board.getCell(12, 11)));
		Assert.assertTrue(testList.contains(board.getCell(11, 10)));		
	}
	
	//Testing Guns target
	@Test
	public void testTargetsInGuns() 
	{
		// test a roll of 1
		board.calcTargets(board.getCell(3, 19), 1);
		// getTargets() returns the result of the most recent calcTargets() call, so each roll is
		// recalculated before it is read.
		Set<BoardCell> targets= board.getTargets();
		Assert.assertEquals(1, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(4, 16)));
		//test a roll of 3
		board.calcTargets(board.getCell(3, 19), 3);
		targets= board.getTargets();
		Assert.assertEquals(4, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(3, 15)));
		Assert.assertTrue(targets.contains(board.getCell(4, 14)));	
		Assert.assertTrue(targets.contains(board.getCell(2, 16)));	
		Assert.assertTrue(targets.contains(board.getCell(6, 16)));
		
		// test a roll of 4
		board.calcTargets(board.getCell(3, 19), 4);
		targets= board.getTargets();
		Assert.assertEquals(6, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(3, 14)));	
		Assert.assertTrue(targets.contains(board.getCell(2, 15)));		
		Assert.assertTrue(targets.contains(board.getCell(6, 17)));	
		Assert.assertTrue(targets.contains(board.getCell(5, 14)));	
		Assert.assertTrue(targets.contains(board.getCell(3, 16)));
		Assert.assertTrue(targets.contains(board.getCell(4, 15)));
		
	}
	
	//Testing reactor target
	@Test
	public void testTargetsInReactor() 
	{
		// test a roll of 1
		board.calcTargets(board.getCell(13, 3), 1);
		Set<BoardCell> targets= board.getTargets();
		Assert.assertEquals(3, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(9, 5))); 
		Assert.assertTrue(targets.contains(board.getCell(13, 8)));
		Assert.assertTrue(targets.contains(board.getCell(17, 5)));

		//test a roll of 3
		
		board.calcTargets(board.getCell(13, 3), 3);
		targets= board.getTargets();
		// Only four of the seven targets are listed; the size check covers the rest.
		Assert.assertEquals(7, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(13, 10))); 
		Assert.assertTrue(targets.contains(board.getCell(9, 7)));
		Assert.assertTrue(targets.contains(board.getCell(17, 7)));
		Assert.assertTrue(targets.contains(board.getCell(12, 9)));

		// test a roll of 4
		board.calcTargets(board.getCell(13, 3), 4);
		targets= board.getTargets();
		Assert.assertEquals(14, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(8, 3))); 
		Assert.assertTrue(targets.contains(board.getCell(15, 9))); 
		Assert.assertTrue(targets.contains(board.getCell(17, 8)));
		Assert.assertTrue(targets.contains(board.getCell(13, 11)));
	}

	//Testing storage target
	@Test
	public void testTargetsAtStorage() 
	{
		// test a roll of 1
		board.calcTargets(board.getCell(21, 6), 1);
		Set<BoardCell> targets= board.getTargets();
		// Because of the secret passage, (11, 27) is a target for every roll from this room.
		Assert.assertEquals(2, targets.size()); 
		Assert.assertTrue(targets.contains(board.getCell(18, 10)));
		Assert.assertTrue(targets.contains(board.getCell(11, 27)));

		
		// test a roll of 3
		board.calcTargets(board.getCell(21, 6), 3);
		targets= board.getTargets();
		Assert.assertEquals(6, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(20, 10))); 
		Assert.assertTrue(targets.contains(board.getCell(19, 11)));
		Assert.assertTrue(targets.contains(board.getCell(18, 12)));
		Assert.assertTrue(targets.contains(board.getCell(16, 10)));
		Assert.assertTrue(targets.contains(board.getCell(11, 27)));
		
		// test a roll of 4
		board.calcTargets(board.getCell(21, 6), 4);
		targets= board.getTargets();
		Assert.assertEquals(9, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(18, 13)));  
		Assert.assertTrue(targets.contains(board.getCell(15, 10)));
		Assert.assertTrue(targets.contains(board.getCell(21, 10)));
		Assert.assertTrue(targets.contains(board.getCell(19, 12)));
		Assert.assertTrue(targets.contains(board.getCell(11, 27)));
		
	}
	@Test
	public void testTargetsInWalkway1() 
	{
		
		// test a roll of 1
		board.calcTargets(board.getCell(15, 19), 1);
		Set<BoardCell> targets= board.getTargets();
		Assert.assertEquals(4, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(14, 19)));  
		Assert.assertTrue(targets.contains(board.getCell(16, 19)));
		Assert.assertTrue(targets.contains(board.getCell(15, 18)));
		Assert.assertTrue(targets.contains(board.getCell(15, 20)));

		// test a roll of 3
		board.calcTargets(board.getCell(15, 19), 3);
		targets= board.getTargets();
		// Exact counts follow from the layout file, so a change to ClueLayout.csv shows up in
		// these sizes first.
		Assert.assertEquals(14, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(21, 20)));  
		Assert.assertTrue(targets.contains(board.getCell(15, 22)));
		Assert.assertTrue(targets.contains(board.getCell(13, 18)));
		
		// test a roll of 6
		board.calcTargets(board.getCell(15, 19), 6);
		targets= board.getTargets();
		Assert.assertEquals(25, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(21, 20)));
		Assert.assertTrue(targets.contains(board.getCell(15, 14)));
		Assert.assertTrue(targets.contains(board.getCell(13, 17)));
		Assert.assertTrue(targets.contains(board.getCell(17, 19)));
		Assert.assertTrue(targets.contains(board.getCell(15, 23)));
		Assert.assertTrue(targets.contains(board.getCell(19, 17)));
		Assert.assertTrue(targets.contains(board.getCell(14, 20)));

	}
	
	//evaluating walkway
	@Test
	public void testTargetsInWalkway2() 
	{
		
		// test a roll of 1
		board.calcTargets(board.getCell(21, 10), 1);
		Set<BoardCell> targets= board.getTargets();
		Assert.assertEquals(2, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(20, 10))); 
		Assert.assertTrue(targets.contains(board.getCell(22, 10)));

		// test a roll of 3
		board.calcTargets(board.getCell(21, 10), 3);
		targets= board.getTargets();
		Assert.assertEquals(3, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(24, 10))); 
		Assert.assertTrue(targets.contains(board.getCell(19, 11)));
		Assert.assertTrue(targets.contains(board.getCell(18, 10)));
		
		// test a roll of 4
		board.calcTargets(board.getCell(21, 10), 4);
		targets= board.getTargets();
		Assert.assertEquals(4, targets.size());
		Assert.assertTrue(targets.contains(board.getCell(21, 6))); 
		Assert.assertTrue(targets.contains(board.getCell(19, 12)));
		Assert.assertTrue(targets.contains(board.getCell(17, 10)));
	}
	
	
	// Tests targets when some are occupied
	@Test
	public void testTargetsOccupied() 
	{
		// Occupy a cell
		board.getCell(16, 10).setOccupied(true);
		
		// Testing occupied cell inside space
		board.calcTargets(board.getCell(14, 10), 4);
		
		// Unoccupying space to test other cordinates. 
		board.getCell(16, 10).setOccupied(false);
		// Occupancy is cleared before reading. This works because calcTargets() already stored the
		// result, and clearing it keeps the shared board unchanged for other tests.
		Set<BoardCell> targets= board.getTargets();
		
		Assert.assertEquals(11,targets.size());
		
		// Ensure can access room (doorways to adjacent rooms have clear passage)
		Assert.assertTrue(targets.contains(board.getCell(15, 14)));
		// Room centers stay reachable through their doorways even with a walkway cell blocked.
		Assert.assertTrue(targets.contains(board.getCell(13, 3)));
		Assert.assertTrue(targets.contains(board.getCell(10, 10)));
		
		// Neither can pass through the occupied cell
		Assert.assertFalse(targets.contains(board.getCell(18, 10)));
		// The occupied cell is excluded, and so is (18, 10), which lies past it.
		Assert.assertFalse(targets.contains(board.getCell(16, 10)));
		
		
		//Walkway test with two cells occupied
		// Occupy the cells
		board.getCell(21, 20).setOccupied(true);
		// Both cells are occupied only while targets are calculated and are cleared right after.
		board.getCell(17, 18).setOccupied(true);
		
		// Calculate targets from the unoccupied walkway cell
		board.calcTargets(board.getCell(17, 19), 1);
		
		// Unoccupy the cells to test targets
		board.getCell(21, 20).setOccupied(false);
		board.getCell(17, 18).setOccupied(false);
		
		targets= board.getTargets();
		Assert.assertEquals(3,targets.size());
		Assert.assertTrue(targets.contains(board.getCell(21, 20)));
		Assert.assertTrue(targets.contains(board.getCell(17, 20)));
		Assert.assertTrue(targets.contains(board.getCell(16, 19)));
		
		
		//Walkway Room exit test
		// Occupy a cell
		board.getCell(20, 15).setOccupied(true);
		
	// Checks with a room exit (reactor), calculate targets
      board.calcTargets(board.getCell(22, 14), 3);
        
      // Unoccupy a cell 
      board.getCell(20, 15).setOccupied(false);
     
        // Get targets
        targets = board.getTargets();
       
        // With (20, 15) occupied, a roll of 3 from (22, 14) is expected to reach no cell. The
        // assertFalse checks below follow from that empty set.
        Assert.assertEquals(0,targets.size());
        Assert.assertFalse(targets.contains(board.getCell(19, 14)));  
        Assert.assertFalse(targets.contains(board.getCell(20, 17)));  
        Assert.assertFalse(targets.contains(board.getCell(18, 15)));  
        
    
     
	}
	
	
	
	
}
