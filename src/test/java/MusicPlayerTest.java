/*
 * Checks the media player screen: opening it from a location, switching between the two albums,
 * choosing sound effects, playing and controlling an album track, and the spectrum thread that
 * follows playback. The tests write their own WAV files with javax.sound.sampled, so length and
 * content are known. One file holds three minutes of silence, the other one second of a 440 Hz
 * sine.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import javax.sound.sampled.*;

import org.junit.jupiter.api.Test;

class MusicPlayerTest {

	@Test
	void player_opens_on_album_0_and_switches_albums_and_effects() {
		Sketch m = Sketch.loaded();
		assertEquals(2, m.alboms.length);
		assertNotNull(m.cover_images[0]);
		assertNotNull(m.cover_images[1]);
		m.REGIME = "show_location";
		m.current_location = "stol_e";
		m.frame();
		m.click(203);
		assertEquals("show_media_player", m.REGIME);
		m.frame();
		// On entry album 0 is already chosen. Its first track's name labels row 240, and it has
		// three tracks.
		assertTrue(m.albom_choosen);
		assertEquals(m.tracks[0].getName(), m.button_text[240]);
		assertEquals(3, m.tracks.length);
		// Button 239 lists the albums as rows from 261. Choosing 261 loads album 1 with two tracks
		// and its cover.png, so row 241 is shown but 242 is not.
		m.click(239);
		m.frame();
		assertEquals(m.alboms[1].getName(), m.button_text[261]);
		m.click(261);
		m.frame();
		assertTrue(m.albom_choosen);
		assertEquals(2, m.tracks.length);
		assertEquals(new File(m.alboms[1], "cover.png"), m.cover);
		assertTrue(m.button_visibility[241] && !m.button_visibility[242]);
		// Effect buttons 278 and 277 set music_effect, and 282 clears it to the empty string.
		m.click(278);
		assertEquals("время", m.music_effect);
		m.frame();
		m.click(282);
		assertEquals("", m.music_effect);
		m.frame();
		m.click(277);
		assertEquals("фурье", m.music_effect);
		m.frame();
		m.click(38);
		assertEquals("show_location", m.REGIME);
	}

	@Test
	void track_rows_play_the_album_track_and_the_buttons_drive_it() throws Exception {
		Sketch m = Sketch.loaded();
		m.REGIME = "show_location";
		m.current_location = "stol_e";
		m.frame();
		m.press(203);
		m.press(239);
		m.press(261);
		// the sound stand-in plays a second in some 45 ms: the album and location tracks get three minutes of silence
		m.tracks[1] = File.createTempFile("track", ".wav");
		m.tracks[1].deleteOnExit();
		AudioFormat format = new AudioFormat(44100, 16, 1, true, false);
		// The data is 44100 samples per second × 2 bytes × 180 seconds, and the stream length is
		// given in frames, 44100 × 180.
		AudioSystem.write(new AudioInputStream(new java.io.ByteArrayInputStream(new byte[44100 * 2 * 180]), format, 44100 * 180), AudioFileFormat.Type.WAVE, m.tracks[1]);
		m.frame();
		// player2 is started first so the test can show that clicking track row 241 stops it short
		// of its end and plays that file on albom_player.
		m.player2 = m.minim.loadFile(m.tracks[1].getPath());
		m.player2.play();
		m.click(241);
		assertEquals(m.tracks[1].getPath(), m.albom_player.getMetaData().fileName());
		assertTrue(m.albom_player.isPlaying());
		assertFalse(m.player2.isPlaying());
		assertTrue(m.player2.position() < m.player2.length());
		// 268 pauses mid-track, 267 resumes, and 269 stops and rewinds to position 0. 270 mutes
		// the album player together with the location players, and starting another row keeps the
		// mute.
		m.press(268);
		assertFalse(m.albom_player.isPlaying());
		int paused_at = m.albom_player.position();
		assertTrue(paused_at > 0 && paused_at < m.albom_player.length());
		m.press(267);
		assertTrue(m.albom_player.isPlaying());
		m.press(269);
		assertFalse(m.albom_player.isPlaying());
		assertEquals(0, m.albom_player.position());
		m.press(270);
		assertEquals("↑♪↑", m.volume_state);
		assertTrue(m.albom_player.isMuted() && m.player0.isMuted());
		m.press(240);
		assertTrue(m.albom_player.isMuted());
	}

	@Test
	void spectrum_follows_a_playing_tone_and_falls_silent() throws Exception {
		Sketch m = Sketch.loaded();
		File tone = File.createTempFile("tone", ".wav");
		tone.deleteOnExit();
		byte[] pcm = new byte[44100 * 2];
		for (int i = 0; i < 44100; i++) {
			// Each sample is a 440 Hz sine at amplitude 20000, stored little-endian (low byte,
			// then high byte) to match the format's bigEndian false.
			short v = (short) (Math.sin(2 * Math.PI * 440 * i / 44100.0) * 20000);
			pcm[2 * i] = (byte) v;
			pcm[2 * i + 1] = (byte) (v >> 8);
		}
		AudioFormat format = new AudioFormat(44100, 16, 1, true, false);
		AudioSystem.write(new AudioInputStream(new java.io.ByteArrayInputStream(pcm), format, 44100), AudioFileFormat.Type.WAVE, tone);

		// Before anything plays, every band must stay zero after the analysis thread has had 200
		// ms to run.
		m.thread("analize_spectrum");
		Thread.sleep(200);
		for (float band : m.spectrum) assertEquals(0, band);
		m.albom_player = m.minim.loadFile(tone.getPath());
		m.albom_player.loop();
		float sum = 0;
		// Polls every 30 ms, up to 100 times, until any band sum is non-zero.
		for (int i = 0; i < 100 && sum == 0; i++) {
			Thread.sleep(30);
			sum = 0;
			for (float band : m.spectrum) sum += band;
		}
		assertTrue(sum > 0.01f, "sum " + sum);
		// the null device plays the tone through in no time, so a pause can race the loop's restart: pause until it holds
		for (int i = 0; i < 100 && sum != 0; i++) {
			m.albom_player.pause();
			Thread.sleep(30);
			sum = 0;
			for (float band : m.spectrum) sum += band;
		}
		assertFalse(m.albom_player.isPlaying());
		for (float band : m.spectrum) assertEquals(0, band);
		// end() stops the analysis thread's loop.
		m.end();
	}
}
