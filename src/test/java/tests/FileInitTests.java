package tests;

import pribeFen.Board;
import pribeFen.BoardCell;
import pribeFen.DoorDirection;
import pribeFen.Room;

import org.junit.Assert;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * This class performs testing on initializing and loading of the Board including the setup and layout files.
 *
 */
public class FileInitTests {
	
	// Constants that I will use to test whether the file was loaded correctly
	public static final int LEGEND_SIZE = 11;
	/**
	 * These must match the grid in ClueLayout.csv.
	 */
	public static final int NUM_ROWS = 25;
	public static final int NUM_COLUMNS = 30;
	
	private static Board board;


	/**
	 * The Board is a singleton shared with the other test classes. The config files must be set
	 * before initialize() so the load reads these files.
	 */
	@BeforeAll
	public static void setUp() {
		board = Board.getInstance();
		board.setConfigFiles("ClueLayout.csv", "ClueSetup.txt");
		board.initialize();
	}
	
	/**
	 * Verify that room names were loaded in correctly.
	 */
	@Test
	public void testRoomLabels() {
		Assert.assertEquals("Navigation", board.getRoom('N').getName());
		Assert.assertEquals("Comms", board.getRoom('C').getName());
		Assert.assertEquals("Cafeteria", board.getRoom('F').getName());
	}
	
	/**
	 * Ensure that board dimensions are correct.
	 */
	@Test
	public void testBoardDimensions() {
		Assert.assertEquals(NUM_ROWS, board.getNumRows());
		Assert.assertEquals(NUM_COLUMNS, board.getNumColumns());
	}
	
	/**
	 * Test a variety of board spaces to ensure the door direction was assigned correctly.
	 */
	@Test
	public void FourDoorDirections() {
		// One doorway is checked for each of the four directions.
		BoardCell cell = board.getCell(9, 10);
		Assert.assertTrue(cell.isDoorway());
		Assert.assertEquals(DoorDirection.UP, cell.getDoorDirection());
		cell = board.getCell(4, 16);
		Assert.assertTrue(cell.isDoorway());
		Assert.assertEquals(DoorDirection.RIGHT, cell.getDoorDirection());
		cell = board.getCell(17, 19);
		Assert.assertTrue(cell.isDoorway());
		Assert.assertEquals(DoorDirection.DOWN, cell.getDoorDirection());
		cell = board.getCell(13, 17);
		Assert.assertTrue(cell.isDoorway());
		Assert.assertEquals(DoorDirection.LEFT, cell.getDoorDirection());
        cell = board.getCell(13, 10);
        // Test that a RoomCell is not a doorway
        Assert.assertFalse(cell.isDoorway());
        cell = board.getCell(12, 26);
        // Test that a Walkway is not a doorway
        Assert.assertFalse(cell.isDoorway());
	}
	
	/**
	 * Test to make sure the correct number of doorways were loaded.
	 */
	@Test
	public void testNumberOfDoorways() {
		int numDoors = 0;
		// Every cell is scanned, so the count covers the whole grid loaded from the layout file.
		for (int row = 0; row < board.getNumRows(); row++)
			for (int col = 0; col < board.getNumColumns(); col++) {
				BoardCell cell = board.getCell(row, col);
				if (cell.isDoorway())
					numDoors++;
			}
		// This must equal the number of doorway cells in ClueLayout.csv.
		Assert.assertEquals(14, numDoors);	
	}
	
	/**
	 * Test that rooms and walkways are read properly.
	 */
	@Test
	public void testRooms() {
		// Test Guns which is a basic room that does not have a secret passage room
		BoardCell cell = board.getCell(4, 19);
		// A cell inside a room, with no label, center or door marker, maps to its Room.
		Room room = board.getRoom(cell);
		Assert.assertTrue(room != null);
		Assert.assertEquals(room.getName(), "Guns");
		Assert.assertEquals(cell.getInitial(), 'G');
		Assert.assertFalse(cell.isWalkway());
		Assert.assertFalse(cell.isLabel());
		Assert.assertFalse(cell.isRoomCenter());
		Assert.assertFalse(cell.isDoorway());
		Assert.assertEquals(room.getSecretPassageRoom(), null);
		// Test Storage which has a secret passage room
		cell = board.getCell(20, 6);
		room = board.getRoom(cell);
		Assert.assertTrue(room != null);
		Assert.assertEquals(room.getName(), "Storage");
		Assert.assertEquals(cell.getInitial(), 'S');
		Assert.assertFalse(cell.isWalkway());
		Assert.assertTrue(cell.isLabel());
		// == checks that the room keeps the same cell object the board grid holds.
		Assert.assertTrue(room.getLabelCell() == cell);
		Assert.assertTrue(room.getSecretPassageRoom() == board.getRoomMap().get('N'));
		// Test the center cell of Cafeteria, which has a secret passage room
		cell = board.getCell(5, 8);
		room = board.getRoom(cell);
		Assert.assertTrue(room != null);
		Assert.assertEquals(room.getName(), "Cafeteria");
		Assert.assertEquals(cell.getInitial(), 'F');
		Assert.assertFalse(cell.isWalkway());
		Assert.assertTrue(cell.isRoomCenter());
		Assert.assertTrue(room.getCenterCell() == cell);
		Assert.assertTrue(room.getSecretPassageRoom() == board.getRoomMap().get('O'));
		// Test a room with secret passage and is a Room space
		cell = board.getCell(12, 28);
		room = board.getRoom(cell);
		Assert.assertTrue(room != null);
		Assert.assertEquals(room.getName(), "Navigation");
		Assert.assertEquals(cell.getInitial(), 'N');
		Assert.assertFalse(cell.isWalkway());
		// The Navigation cell holds the passage marker 'S', and Storage links back to Navigation,
		// so these passages run both ways.
		Assert.assertTrue(cell.getSecretPassage() == 'S');
		Assert.assertTrue(room.getSecretPassageRoom() == board.getRoomMap().get('S'));
		// Test a walkway space
		cell = board.getCell(0, 15);
		room = board.getRoom(cell);
		// Walkway cells have no room, so getRoom returns null.
		Assert.assertTrue(room == null);
		Assert.assertEquals(cell.getInitial(), 'W');
		Assert.assertTrue(cell.isWalkway());
		Assert.assertFalse(cell.isRoomCenter());
		Assert.assertFalse(cell.isLabel());
		// Test a closet space
		cell = board.getCell(24, 29);
		room = board.getRoom(cell);
		// A closet 'X' cell is neither a room nor a walkway.
		Assert.assertTrue(room == null);
		Assert.assertEquals(cell.getInitial(), 'X');
		Assert.assertFalse(cell.isWalkway());
		Assert.assertFalse(cell.isRoomCenter());
		Assert.assertFalse(cell.isLabel());
	}
	
}
