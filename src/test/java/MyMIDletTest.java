import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;

public class MyMIDletTest {
	static CubeCanvas canvas;

	/**
	 * Starts MyMIDlet once in MicroEmulator's headless host and returns the canvas it shows.
	 */
	static synchronized CubeCanvas start() throws Exception {
		// The MIDlet starts once per JVM, and every test shares its canvas. If no canvas ever
		// appears, a later call runs Headless.main again.
		if(canvas==null){
			Headless.main(new String[]{"--usesystemclassloader", "MyMIDlet"});
			// Waits at most 200 × 50 ms, about 10 s, for the MIDlet to show its display.
			for(int i=0;i<200&&canvas==null;i++){
				Thread.sleep(50);
				if(MIDletBridge.getCurrentMIDlet()!=null)
					canvas=(CubeCanvas)Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
			}
		}
		return canvas;
	}

	static int[] pixels(Image image){
		int[] p=new int[image.getWidth()*image.getHeight()];
		image.getRGB(p, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		return p;
	}

	/**
	 * Bounds of what is not white, as left, top, right, bottom.
	 */
	static int[] box(Image image){
		int[] p=pixels(image);
		int w=image.getWidth();
		// These start values stay when every pixel is white, leaving right below left and bottom
		// below top.
		int[] b={w, p.length, -1, -1};
		for(int i=0;i<p.length;i++){
			// The mask drops alpha, so only the colour decides.
			if((p[i]&0xffffff)!=0xffffff){
				b[0]=Math.min(b[0], i%w);
				b[1]=Math.min(b[1], i/w);
				b[2]=Math.max(b[2], i%w);
				b[3]=Math.max(b[3], i/w);
			}
		}
		return b;
	}

	/**
	 * A whole frame of the buffer, read while the renderer draws none.
	 */
	static int[] frame(CubeCanvas c){
		synchronized(c.renderer){
			return pixels(c.buffer);
		}
	}

	@Test
	public void startShowsTheSpinningCubeFullScreen() throws Exception {
		CubeCanvas c=start();
		assertNotNull("MyMIDlet shows no CubeCanvas", c);
		DeviceDisplay display=DeviceFactory.getDevice().getDeviceDisplay();
		assertEquals(display.getFullWidth(), c.getWidth());
		assertEquals(display.getFullHeight(), c.getHeight());

		int[] first=frame(c);
		int white=0, cube=0;
		for(int i=0;i<first.length;i++){
			int rgb=first[i]&0xffffff;
			if(rgb==0xffffff)white++;
			else if(rgb==0xff0000||rgb==0xffff00||rgb==0x0000ff)cube++;
			else fail("unexpected colour "+Integer.toHexString(rgb));
		}
		// The cube covers less than half the screen. Every pixel outside it must be white.
		assertTrue(white>first.length/2);
		assertTrue(cube>100);

		// The animation must draw a different frame within 300 ms.
		Thread.sleep(300);
		assertFalse("the animation stands still", java.util.Arrays.equals(first, frame(c)));
	}

	@Test
	public void numberKeysMoveTheCamera() throws Exception {
		CubeCanvas c=start();
		// key, axis, change of the camera's position
		int[][] keys={{Canvas.KEY_NUM4, 0, -10}, {Canvas.KEY_NUM6, 0, 10},
				{Canvas.KEY_NUM2, 1, 10}, {Canvas.KEY_NUM8, 1, -10},
				{Canvas.KEY_NUM3, 2, 10}, {Canvas.KEY_NUM9, 2, -10}};
		for(int k=0;k<keys.length;k++){
			// Holding the renderer stops the animation thread at its next frame, so that both frames
			// show the cube turned alike.
			synchronized(c.renderer){
				Thread.sleep(50);
				int[] before=c.renderer.camera.position;
				// Copies the values so that changes made through the camera's array don't also
				// change before.
				before=new int[]{before[0], before[1], before[2]};
				c.renderer.render();
				int[] b0=box(c.buffer);
				MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keys[k][0]);
				// Waits up to 100 × 20 ms for the key to move the camera along this axis.
				for(int i=0;i<100&&c.renderer.camera.position[keys[k][1]]==before[keys[k][1]];i++)
					Thread.sleep(20);
				before[keys[k][1]]+=keys[k][2];
				assertArrayEquals("key "+(char)keys[k][0], before, c.renderer.camera.position);
				c.renderer.render();
				int[] b1=box(c.buffer);
				// Sums of both edges give twice the shift of the box's centre, which avoids
				// rounding from halving.
				int dx=(b1[0]+b1[2])-(b0[0]+b0[2]);
				int dy=(b1[1]+b1[3])-(b0[1]+b0[3]);
				// The change in the box's width, which grows as the camera comes nearer.
				int grow=(b1[2]-b1[0])-(b0[2]-b0[0]);
				String key="key "+(char)keys[k][0]+": "+dx+" "+dy+" "+grow;
				// The cube moves against the camera on screen; its y runs down the screen.
				if(keys[k][1]==0)assertTrue(key, dx*keys[k][2]<0&&dy==0);
				if(keys[k][1]==1)assertTrue(key, dy*keys[k][2]<0&&dx==0);
				if(keys[k][1]==2)assertTrue(key, grow*keys[k][2]>0);
			}
		}
	}

	@Test
	public void pauseAndResumeKeepOneAnimation() throws Exception {
		CubeCanvas c=start();
		// As MicroEmulator's window does when it is minimised and restored.
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		Thread.sleep(200);
		int running=0;
		// Counts threads running CubeCanvas.run. A second thread started by startApp would make
		// this 2.
		for(StackTraceElement[] stack: Thread.getAllStackTraces().values())
			for(int i=0;i<stack.length;i++)
				if(stack[i].getClassName().equals("CubeCanvas")&&stack[i].getMethodName().equals("run"))running++;
		assertEquals("animation threads", 1, running);
		assertSame(c, Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent());
	}
}
