/*
 * A board room: its name, its initial letter, the set of cells it covers, and optional center,
 * label and secret-passage links that are filled in through setters after construction. drawLabel
 * paints the name at the label cell, scaling the font to the cell size. drawLabel throws
 * NullPointerException if setLabelCell was never called.
 */
package pribeFen;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.util.HashSet;
import java.util.Set;

public class Room {

	private String name;
	private BoardCell centerCell;
	private BoardCell labelCell;
	private Room secretPassageRoom;
	private char initial;
	private Set<BoardCell> cells;
	
	public Room(String name, char initial) {
		this.name = name;
		this.initial = initial;
		
		cells = new HashSet<>();
	}
	public void drawLabel(Graphics g, int cellWidth, int cellHeight) {
		// The pixel origin is the label cell's column times the cell width and its row times the
		// cell height.
		int y = labelCell.getRow() * cellHeight;
		int x = labelCell.getCol() * cellWidth;
		
	    g.setColor(new Color(215, 215, 215));
	    Font font = new Font("TimesRoman", Font.BOLD,  20);
		g.setFont(font);

	    // The ratios scale the font against a 38×18 cell. For example, a 38×18 cell gives ratios
	    // of 1, tx = (38 − 38) / 2 = 0 and ty = (18 + 18) / 2 = 18. For any size, tx works out to
	    // about 0 and ty to about cellHeight, so the text baseline drops one cell below y.
	    int xConst = 38; int yConst = 18; // default values to compare with
		double xRatio = (double)cellWidth / xConst;
		double yRatio = (double)cellHeight / yConst;
		
		double tx = (cellWidth - (xConst * xRatio)) / 2;
		double ty = (cellHeight + (yConst * yRatio)) / 2;
		
		AffineTransform at1 = AffineTransform.getTranslateInstance(tx, ty);
		at1.scale(xRatio, yRatio);
		font = font.deriveFont(at1);
		g.setFont(font);
		
	    g.drawString(name, x, y);
	}
	
	public String getName() {
		return name;
	}
	public BoardCell getLabelCell() {
		return labelCell;
	}
	public BoardCell getCenterCell() {
		return centerCell;
	}
	/**
	 * Returns the live set itself, so cells that callers add become part of this room.
	 */
	public Set<BoardCell> getCells() {
		return cells;
	}
	public void setLabelCell(BoardCell labelCell) {
		this.labelCell = labelCell;
	}
	public void setCenterCell(BoardCell centerCell) {
		this.centerCell = centerCell;
	}
	/**
	 * Returns null until setSecretPassageRoom assigns a room.
	 */
	public Room getSecretPassageRoom() {
		return secretPassageRoom;
	}
	public void setSecretPassageRoom(Room secretPassageRoom) {
		this.secretPassageRoom = secretPassageRoom;
	}
}
