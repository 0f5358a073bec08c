/*
 * A modal dialog that lets the player pick a room, a person and a weapon from card names, then
 * hands the choice back as a Solution. The constructor fills three combo boxes and finally shows
 * the dialog. Because the dialog is modal, the constructor does not return until the player
 * presses a button. Submit builds the accusation and raises the submitted flag. Cancel only hides
 * the dialog. Callers should check isSubmitted before calling getAccusation.
 */
package pribeFen;

import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class PlayerAccusationPanel extends JDialog{
	
	private Solution accusation;
	private JComboBox<String> personMenu;
	private JComboBox<String> weaponMenu;
	private JComboBox<String> roomMenu;
	private boolean submittedFlag = false;
	
// Constructor
	/** Creates the accusation dialog box with each of the possible answers for a guess to be made
	 */
	public PlayerAccusationPanel(ArrayList<Card> rooms, ArrayList<Card> persons, ArrayList<Card> weapons){
// Initialize layout
		this.setTitle("Create a suggestion");
		// APPLICATION_MODAL makes the setVisible(true) call at the end of the constructor block
		// until a listener hides the dialog, so the caller can read the result right after
		// construction.
		this.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        this.setSize(300, 150);
        // The grid fills left to right and then top to bottom, so the order of the add calls pairs
        // each label with its combo box, giving three rows plus a final row of buttons.
        this.setLayout(new GridLayout(4,2)); 
        this.setLocationRelativeTo(null);
        
// Room Selection
		// Label
		JLabel roomLabel = new JLabel("Current Room: ");
        roomLabel.setHorizontalAlignment(SwingConstants.CENTER);
        add(roomLabel);
    	
        // Dropdown
    	roomMenu = new JComboBox<>();
    	// Names are added in list order, and a JComboBox selects its first added item. If the list
    	// is empty, getSelectedItem returns null and the submitted card's name is null.
    	for(Card c : rooms){
    		roomMenu.addItem(c.getName());
    	}
        add(roomMenu);
        
// Person Selection
		// Label
		JLabel personLabel = new JLabel("Person: ");
        personLabel.setHorizontalAlignment(SwingConstants.CENTER);
        add(personLabel);
    	
        // Dropdown
	    personMenu = new JComboBox<>();
    	for(Card c : persons){
    		personMenu.addItem(c.getName());
    	}
        add(personMenu);
        
// Weapon Selection
		// Label
		JLabel weaponLabel = new JLabel("Weapon: ");
        weaponLabel.setHorizontalAlignment(SwingConstants.CENTER);
        add(weaponLabel);
        
        // Dropdown
        weaponMenu = new JComboBox<>();
    	for(Card c : weapons){
    		weaponMenu.addItem(c.getName());
    	}
        add(weaponMenu);
        
// Submit Button
        JButton submitButton = new JButton("Submit");
        submitButton.setHorizontalTextPosition(SwingConstants.CENTER);
        submitButton.addActionListener(new submitButtonListener());
        add(submitButton);
        
// Cancel Button
        JButton cancelButton = new JButton("Cancel");
        submitButton.setHorizontalTextPosition(SwingConstants.CENTER);
        cancelButton.addActionListener(new cancelButtonListener());
        add(cancelButton);
		
        
        this.setVisible(true);
	}
	
	// Handles if the accusation is submitted, creates the objects selected in the accusation panel
	public class submitButtonListener implements ActionListener{

		@Override
		public void actionPerformed(ActionEvent arg0) {
			// New cards are built from the selected names alone, and Solution receives them in
			// weapon, room, person order.
			Card weapon = new Card(CardType.WEAPON, (String)weaponMenu.getSelectedItem());
			Card room = new Card(CardType.ROOM, (String)roomMenu.getSelectedItem());
			Card person = new Card(CardType.PERSON, (String)personMenu.getSelectedItem());
			accusation = new Solution(weapon, room, person);
			
			// The flag is set before hiding, so when the modal block ends the caller already sees
			// true.
			submittedFlag = true;
			setVisible(false);
		}		
	}
	// Cancels the accusation if cancel button pressed
	public class cancelButtonListener implements ActionListener{

		@Override
		public void actionPerformed(ActionEvent arg0) {
			// Hiding without setting the flag leaves isSubmitted false and the accusation null.
			setVisible(false);
		}
		
	}
	
	/**
	 * This is false until Submit is pressed, and it stays true once set.
	 */
	public boolean isSubmitted(){
		return submittedFlag;
	}
	
	public Solution getAccusation() {
		return accusation;
	}
}
