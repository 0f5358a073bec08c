package pribeFen;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public class Sound {
    private Clip soundClip;
    File audioFile;

    /**
     * Loads the clip and starts it looping as soon as the object is built.
     */
    public Sound(){
        // The path is resolved against the working directory.
        loadFile("data/ClueMusic.wav");
        loopSound();
    }

    private void loadFile(String name){
        // Open an audio input stream; it is closed once the clip has read its samples.
        audioFile = new File(name);
        try (AudioInputStream audioIn = AudioSystem.getAudioInputStream(audioFile)) {

            // Get a sound clip resource.
            soundClip = AudioSystem.getClip();

            // Open audio clip and load samples from the audio input stream.
            soundClip.open(audioIn);

        }catch(Exception e){
            // Failures are printed, not rethrown, so construction carries on without a clip.
            System.out.println(e.getMessage());
        }
    }
    
    private void loopSound() {
    	// Repeats until the clip is stopped. Without a clip (loading failed) there is nothing to play.
    	if (soundClip == null) return;
    	soundClip.loop(Clip.LOOP_CONTINUOUSLY);
        soundClip.start();
    }
}
