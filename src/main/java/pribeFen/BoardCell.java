/*
 * Models one square of the game grid and paints it with AWT. Each cell holds its grid position,
 * its layout attributes (walkway, doorway and its direction, room initial, label, center, secret
 * passage, owning room) and a set of neighbouring cells filled through addAdjacency. Every drawing
 * method turns row and column into the pixel origin x = col·cellWidth, y = row·cellHeight, so one
 * cell size must be used for every call in a repaint. Equality and hashing use position and layout
 * attributes, leaving out adjacency, occupancy and room.
 */
package pribeFen;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class BoardCell {

        // Fields
    private int row;
    private int col;
    private boolean isDoorway;
    private char initial;
    private boolean isWalkway;
    private DoorDirection doorDirection;
    private boolean roomLabel;
    private boolean roomCenter;
    private char secretPassage;
    private boolean isRoom;
    /**
     * Set only through setOccupied and left out of equals and hashCode, so toggling it does not
     * change where a cell hashes inside a set.
     */
    private boolean isOccupied;
    /**
     * Neighbours reached in one step; being a HashSet, adding the same cell twice keeps one entry
     * by the equals and hashCode below.
     */
    private Set<BoardCell> adjList;

    /**
     * Owning room; stays null when the position-only constructor is used.
     */
    private Room room;


    // Constructors:
    // Position only:
    public BoardCell(int row, int col) {
        this.adjList = new HashSet<>();
        this.row = row;
        this.col = col;
    }

    // All arguments:
    public BoardCell(int row, int col, char initial, boolean isWalkway, boolean isDoorway, DoorDirection doorDirection, boolean roomLabel, boolean roomCenter, char secretPassage, Room room, boolean isRoom) {
        this.adjList = new HashSet<>();
        this.initial = initial;
        this.row = row;
        this.col = col;
        this.isWalkway = isWalkway;
        this.doorDirection = doorDirection;
        this.isDoorway = isDoorway;
        this.roomLabel = roomLabel;
        this.roomCenter = roomCenter;
        this.secretPassage = secretPassage;
        this.room = room;
        this.isRoom = isRoom;
    }

    // Methods:

    // addAdjacency Method:
    public void addAdjacency(BoardCell cell){
        adjList.add(cell);
    }

    // drawCells Method: Draws walkways and rooms
    public void drawCells(Graphics g, int cellWidth, int cellHeight) {
        // Picks one fill by a fixed priority: walkway first, then initial 'X', then a secret
        // passage, else the room colour; a cell meeting several conditions takes the first match.
        int x, y;
        x = cellWidth * col;
        y = cellHeight * row;
        if (isWalkway) {
            g.setColor(Color.LIGHT_GRAY);
            g.drawRect(x,y,cellWidth,cellHeight);
            g.fillRect(x,y,cellWidth,cellHeight);
        } else if (initial == 'X') {
            g.setColor(Color.darkGray);
            g.drawRect(x,y,cellWidth,cellHeight);
            g.fillRect(x,y,cellWidth,cellHeight);
        } else if (secretPassage != ' ') {
            g.setColor(new Color(145,0,0));
            g.drawRect(x,y,cellWidth,cellHeight);
            g.fillRect(x,y,cellWidth,cellHeight);
            g.setColor(new Color(215, 215, 215));
            int fontSize = 20;
            Font font = new Font("TimesRoman", Font.BOLD, fontSize);
            g.setFont(font);
            // With scaleX = cellWidth/38 and scaleY = cellHeight/23, centerTextX works out to 0
            // and centerTextY to cellHeight, so glyphs shift by (10·scaleX, cellHeight −
            // 5·scaleY); a 38×23 cell gives scale 1 and shift (10, 18), placing the letter inside
            // a cell whose top-left is the baseline point (x, y).
            double actualWidth = 38.0;
            double actualHeight = 23.0;
            double scaleX = cellWidth / actualWidth;
            double scaleY = cellHeight / actualHeight;
            double centerTextX = (cellWidth - scaleX * actualWidth) / 2;
            double centerTextY = (cellHeight + scaleY * actualHeight) / 2;
            AffineTransform affineTransform = AffineTransform.getTranslateInstance(centerTextX + 10 * scaleX, centerTextY - 5 * scaleY);
            affineTransform.scale(scaleX, scaleY);
            // The derived font carries the translate-and-scale transform, so the text grows with
            // the cell rather than staying at a fixed 20-point size.
            Font scaledFont = font.deriveFont(affineTransform);
            g.setFont(scaledFont);
            g.drawString(String.valueOf(secretPassage), x, y);
        } else {
            g.setColor(new Color(0, 0, 100));
            g.drawRect(x,y,cellWidth,cellHeight);
            g.fillRect(x,y,cellWidth,cellHeight);
        }
    }

    // drawDoorways Method: Function to draw doorways, based off of drawCells
    public void drawDoorways(Graphics g, int cellWidth, int cellHeight){
        // Draws nothing unless the cell is a doorway; otherwise paints a green strip just outside
        // the cell on the door's side, so it overlaps the neighbouring cell and is covered if that
        // neighbour is painted afterwards.
        int x, y;
        x = cellWidth * col;
        y = cellHeight * row;
        // Integer division sets the strip thickness: a 30-pixel cell gives a 5-pixel strip, and a
        // cell under 6 pixels gives a zero-thick strip.
        int doorStripDivisor = 6;
        if (isDoorway) {
            // Draw on the side given by the direction of the doorway
            if (doorDirection == DoorDirection.UP) {
                g.setColor(Color.BLACK);
                g.drawRect(x,(y-cellHeight/doorStripDivisor),cellWidth,cellHeight/doorStripDivisor);
                g.setColor(Color.GREEN);
                g.fillRect(x,(y-cellHeight/doorStripDivisor),cellWidth,cellHeight/doorStripDivisor);
            }
            else if (doorDirection == DoorDirection.DOWN) {
                g.setColor(Color.BLACK);
                g.drawRect(x,(y+cellHeight),cellWidth,cellHeight/doorStripDivisor);
                g.setColor(Color.GREEN);
                g.fillRect(x,(y+cellHeight),cellWidth,cellHeight/doorStripDivisor);
            }
            else if (doorDirection == DoorDirection.LEFT) {
                g.setColor(Color.BLACK);
                g.drawRect((x-cellWidth/doorStripDivisor),y,cellWidth/doorStripDivisor,cellHeight);
                g.setColor(Color.GREEN);
                g.fillRect((x-cellWidth/doorStripDivisor),y,cellWidth/doorStripDivisor,cellHeight);
            }
            else {
                // Any other direction, including null, draws on the right edge at x + cellWidth.
                g.setColor(Color.BLACK);
                g.drawRect(x+cellWidth,y,cellWidth/doorStripDivisor,cellHeight);
                g.setColor(Color.GREEN);
                g.fillRect(x+cellWidth,y,cellWidth/doorStripDivisor,cellHeight);
            }
        }
    }

    // drawTargets Method:
    public void drawTargets(Graphics g, int cellWidth, int cellHeight){
        // Fills the whole cell in green whatever its type, covering what drawCells painted there
        // when called after it.
        int x, y;
        x = cellWidth * col;
        y = cellHeight * row;
        g.setColor(new Color(0, 200, 0));
        g.drawRect(x,y,cellWidth,cellHeight);
        g.fillRect(x,y,cellWidth,cellHeight);
    }

    // drawBorders Method: Draws borders
    public void drawBorders(Graphics g, int cellWidth, int cellHeight) {
        // Outlines only walkway cells; other cells get no outline.
        int x, y;
        x = cellWidth * col;
        y = cellHeight * row;
        if (isWalkway) {
            g.setColor(Color.BLACK);
            g.drawRect(x,y,cellWidth,cellHeight);
        }
    }

    // Getters:

    // getInitial Getter:
    public char getInitial() {
        return initial;
    }

    // isWalkway Getter:
    public boolean isWalkway(){
        return isWalkway;
    }

    // isDoorway Getter:
    public boolean isDoorway(){
        return isDoorway;
    }

    // isLabel Getter:
    public boolean isLabel() {
        return roomLabel;
    }

    // isRoomCenter Getter:
    public boolean isRoomCenter(){
        return roomCenter;
    }

    // getSecretPassage Getter:
    public char getSecretPassage(){
        return secretPassage;
    }

    // getDoorDirection Getter:
    public DoorDirection getDoorDirection() {
        return doorDirection;
    }

    // getAdjList Getter:
    public Set<BoardCell> getAdjList() {
        // Returns the live set, not a copy, so changes made by callers alter this cell's
        // neighbours.
        return adjList;
    }

    // setOccupied Setter:
    public void setOccupied(boolean occupied) {
        isOccupied = occupied;
    }

    // isOccupied Getter:
    public boolean isOccupied() {
        return isOccupied;
    }

    // isRoom Getter
    public boolean isRoom() {
        return isRoom;
    }

    // getRow Getter:
    public int getRow() {
        return row;
    }

    // getCol Getter:
    public int getCol() {
        return col;
    }

    public Room getRoom() {
        return room;
    }

    // EqualsHashCode Methods

    // Equals to compare:
    @Override public boolean equals(Object o) {
        // Two cells are equal when position and every layout attribute match; adjacency, occupancy
        // and room are not compared, in step with hashCode below.
        if (this == o) return true;
        if (!(o instanceof BoardCell boardCell)) return false;
        return row == boardCell.getRow() &&
                col == boardCell.getCol() &&
                isDoorway == boardCell.isDoorway() &&
                doorDirection == boardCell.getDoorDirection() &&
                initial == boardCell.getInitial() &&
                isWalkway == boardCell.isWalkway() &&
                roomLabel == boardCell.isLabel() &&
                roomCenter == boardCell.isRoomCenter() &&
                secretPassage == boardCell.getSecretPassage() &&
                isRoom == boardCell.isRoom();
    }

    // Hashcode
    @Override public int hashCode(){
        return Objects.hash(row, col, isDoorway, doorDirection, initial, isWalkway, roomLabel, roomCenter, secretPassage, isRoom);
    }

}
