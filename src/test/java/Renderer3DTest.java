import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import ki.graphics3d.Camera;
import ki.graphics3d.Model;
import ki.graphics3d.Renderer3D;
import ki.graphics3d.SceneObject;
import ki.graphics3d.SineTable;

import org.junit.Test;

public class Renderer3DTest {
	/**
	 * Draws one cube at the given position and angles with an unturned camera, as CubeCanvas does.
	 */
	static Image render(int[] position, int[] angles) throws Exception {
		// Starting the MIDlet sets up MicroEmulator, which Image.createImage relies on.
		MyMIDletTest.start();
		Image image=Image.createImage(176, 220);
		Renderer3D renderer=new Renderer3D();
		renderer.setTarget(image);
		renderer.camera=new Camera();
		SceneObject cube=new CubeObject();
		cube.position=position;
		cube.angles=angles;
		renderer.objects=new SceneObject[]{cube};
		renderer.render();
		return image;
	}

	static boolean shows(Image image, int rgb){
		int[] p=MyMIDletTest.pixels(image);
		for(int i=0;i<p.length;i++)
			if((p[i]&0xffffff)==rgb)return true;
		return false;
	}

	@Test
	public void drawsOnlyTheFacesTurnedToTheCamera() throws Exception {
		Image image=render(new int[]{0, 0, 100}, new int[]{0, 0, 0});
		// The near face lies at depth 80 and the focal length is 220: 20*220/80 is 55.
		int[] b=MyMIDletTest.box(image);
		// The screen centre of 176 × 220 is (88, 110). One pixel of rounding is allowed.
		assertEquals(88-55, b[0], 1);
		assertEquals(110-55, b[1], 1);
		assertEquals(88+55, b[2], 1);
		assertEquals(110+55, b[3], 1);
		int[] p=MyMIDletTest.pixels(image);
		// Every pixel inside the box must be red and all others white, so only the near face is
		// drawn.
		for(int i=0;i<p.length;i++){
			boolean inside=i%176>=b[0]&&i%176<=b[2]&&i/176>=b[1]&&i/176<=b[3];
			assertEquals(inside?0xff0000:0xffffff, p[i]&0xffffff);
		}

		// Turned 90 degrees, only the blue face looks toward the camera.
		image=render(new int[]{0, 0, 100}, new int[]{0, 90, 0});
		assertTrue(shows(image, 0x0000ff));
		assertFalse(shows(image, 0xff0000));
		assertFalse(shows(image, 0xffff00));
	}

	@Test
	public void sineAndCosineInEachQuadrant(){
		// Angles are in degrees and results are scaled by 1000. Negative angles and angles past
		// 360 must wrap.
		int[][] sin={{0, 0}, {30, 500}, {90, 1000}, {150, 500}, {210, -500}, {270, -1000}, {330, -500},
				{-30, -500}, {-90, -1000}, {390, 500}};
		for(int i=0;i<sin.length;i++)
			assertEquals("sin "+sin[i][0], sin[i][1], SineTable.sin(sin[i][0]));
		int[][] cos={{0, 1000}, {60, 500}, {120, -500}, {180, -1000}, {240, -500}, {300, 500},
				{-60, 500}, {-180, -1000}};
		for(int i=0;i<cos.length;i++)
			assertEquals("cos "+cos[i][0], cos[i][1], SineTable.cos(cos[i][0]));
	}

	@Test
	public void cubeNormalsPointOutward(){
		Model model=new CubeObject().model;
		for(int i=0;i<model.faces.length;i++){
			int[] n=model.normals.points[i];
			int[] c=model.centers.points[i];
			// The cube is centred on its origin, so an outward normal points the way its face's centre lies.
			assertTrue("face "+i, n[0]*c[0]+n[1]*c[1]+n[2]*c[2]>0);
		}
	}

	@Test
	public void transformLeavesTheBaseVerticesAsTheyWere(){
		Model model=new CubeObject().model;
		int[][] base=new int[model.baseVertices.points.length][];
		// Clones each point, so the comparison below is not against the same arrays the transform
		// could change.
		for(int i=0;i<base.length;i++)base[i]=(int[])model.baseVertices.points[i].clone();
		model.transform(new int[]{5, 6, 7}, new int[]{30, 45, 60});
		for(int i=0;i<base.length;i++){
			assertArrayEquals(base[i], model.baseVertices.points[i]);
			assertFalse(java.util.Arrays.equals(base[i], model.verticesView.points[i]));
		}
	}

	@Test
	public void vertexAtDepthZeroIsDrawn() throws Exception {
		// The near face lies at depth zero and is projected far past every edge of the image.
		Image image=render(new int[]{0, 0, 20}, new int[]{0, 0, 0});
		int[] p=MyMIDletTest.pixels(image);
		// The top-left corner and the centre pixel, at 110 × 176 + 88, both lie inside the near
		// face.
		assertEquals(0xff0000, p[0]&0xffffff);
		assertEquals(0xff0000, p[110*176+88]&0xffffff);
	}
}
