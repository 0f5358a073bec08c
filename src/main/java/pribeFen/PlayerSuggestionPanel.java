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
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Modal suggestion dialog. The room is fixed to the player's current room, so only person and
 * weapon are chosen.
 */
public class PlayerSuggestionPanel extends JDialog{
	
	private String roomName;
	private Solution suggestion;
	private JComboBox<String> personMenu;
	private JComboBox<String> weaponMenu;
	private boolean submittedFlag = false;
	
// Constructor
	/** Creates the suggestion dialog box with each of the possible answers for a guess to be made
	 * @param room The room the player is currently in
	 * @param persons An ArrayList of the cards of possible persons murderer
	 * @param weapons An ArrayList of the cards of possible weapons used
	 */
	public PlayerSuggestionPanel(Room room, ArrayList<Card> persons, ArrayList<Card> weapons){
// Initialize layout
		this.setTitle("Create a suggestion");
		// Set before setVisible(true) so that showing the dialog blocks the constructor until a
		// button hides it.
		this.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        this.setSize(300, 150);
        this.setLayout(new GridLayout(4,2)); 
        this.setLocationRelativeTo(this);
        
// Current Room
		// Label
		JLabel roomLabel = new JLabel("Current Room: ");
        roomLabel.setHorizontalAlignment(SwingConstants.CENTER);
        add(roomLabel);
    	
        // TextField
        this.roomName = room.getName();
        JTextField roomField = new JTextField(roomName);
        // Read-only because a suggestion must name the current room.
        roomField.setEditable(false);
        add(roomField);
        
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
		
        
        // This blocks until Submit or Cancel hides the dialog, which is why every component is
        // added above.
        this.setVisible(true);
	}
	
	// Handles if the suggestion is submitted, creates the objects selected in the suggestion panel
	public class submitButtonListener implements ActionListener{

		@Override
		public void actionPerformed(ActionEvent arg0) {
			Card weapon = new Card(CardType.WEAPON, (String)weaponMenu.getSelectedItem());
			// The room card comes from the stored name, not from a menu.
			Card room = new Card(CardType.ROOM, roomName);
			Card person = new Card(CardType.PERSON, (String)personMenu.getSelectedItem());
			suggestion = new Solution(weapon, room, person);
			
			// Set before hiding, so isSubmitted() is already true when the constructor returns to
			// the caller.
			submittedFlag = true;
			setVisible(false);
		}		
	}
	
	// Cancels the suggestion if the cancel button is pressed
	public class cancelButtonListener implements ActionListener{

		@Override
		public void actionPerformed(ActionEvent arg0) {
			// Leaves suggestion null and submittedFlag false.
			setVisible(false);
		}
		
	}
	
	public boolean isSubmitted(){
		return submittedFlag;
	}
	
	public Solution getSuggestion() {
		return suggestion;
	}
}
