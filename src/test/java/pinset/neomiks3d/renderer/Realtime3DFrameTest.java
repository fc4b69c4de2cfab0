/*
 * Checks that Realtime3DFrame shows what is added to it. Each test adds an element or a structure
 * and then polls the frame's screen image until enough red pixels appear. The frame renders on its
 * own, so the @After step stops the panel and disposes the frame to end that work between tests.
 */
package pinset.neomiks3d.renderer;

import static org.junit.Assert.assertTrue;
import static pinset.TestImages.REDDISH;
import static pinset.TestImages.copy;
import static pinset.TestImages.count;
import static pinset.TestImages.waitFor;

import java.awt.Color;

import org.junit.After;
import org.junit.Test;

import pinset.neomiks3d.structures.RacingMotorCycleStructure3DEG;

public class Realtime3DFrameTest {

	private Realtime3DFrame frame = new Realtime3DFrame();

	@After
	public void close() {
		frame.panel3d.stop();
		frame.dispose();
	}

	@Test
	public void drawsAnAddedElement() throws Exception {
		frame.add( new TriangleElement3DEG( -1, -1, 0, 1, -1, 0, 0, 1, 0, Color.red ) );
		// Drawing isn't immediate, so the test polls until more than 100 reddish pixels appear.
		assertTrue( waitFor( () -> count( copy( frame.getScreenImage() ), REDDISH ) > 100 ) );
	}

	@Test
	public void drawsTheModelsOfAStructure() throws Exception {
		int before = frame.getScreenSystem().getTotalNumberOfPolygon();
		RacingMotorCycleStructure3DEG bike = new RacingMotorCycleStructure3DEG( Color.red );
		// Turned about x before adding, so the bike is seen from an angle the test relies on to
		// show red.
		bike.rotX( -1.2 );
		frame.add( bike );
		// Adding a structure registers its models' polygons right away, before any frame is drawn.
		assertTrue( frame.getScreenSystem().getTotalNumberOfPolygon() > before );
		assertTrue( waitFor( () -> count( copy( frame.getScreenImage() ), REDDISH ) > 100 ) );
	}

}
