/*
 * Animates a cube object on a full-screen canvas. The constructor places the cube at depth 100,
 * renders it once into an off-screen image and starts a thread. Every 30 ms or so, that thread
 * rotates and moves the cube, renders it again into the image and asks for a repaint. Paint only
 * copies the image to the screen, and key presses move the camera, which the next render reads.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CubeCanvas extends FullCanvas implements Runnable {
	public Image buffer=Image.createImage(getWidth(), getHeight());
	public ki.graphics3d.Renderer3D renderer=new ki.graphics3d.Renderer3D();
	public ki.graphics3d.SceneObject[] obs=new ki.graphics3d.SceneObject[]{new CubeObject()};
	public CubeCanvas(){
		super();
		obs[0].position[2]=100;
		renderer.setTarget(buffer);
		renderer.camera=new ki.graphics3d.Camera();
		renderer.objects=obs;
		renderer.render();
		
		new Thread(this).start();
	}
	
	/**
	 * Digit keys move the camera by 10 units: 6 and 4 along x, 2 and 8 along y, 3 and 9 along z.
	 * Other keys do nothing.
	 */
	public void keyPressed(int key) {
		int dv;
		switch(key){
		case KEY_NUM6:
			dv=10;
			renderer.camera.position[0]+=dv;
			break;
		case KEY_NUM4:
			dv=-10;
			renderer.camera.position[0]+=dv;
			break;
		case KEY_NUM8:
			dv=-10;
			renderer.camera.position[1]+=dv;
			break;
		case KEY_NUM2:
			dv=10;
			renderer.camera.position[1]+=dv;
			break;
		case KEY_NUM3:
			dv=10;
			renderer.camera.position[2]+=dv;
			break;
		case KEY_NUM9:
			dv=-10;
			renderer.camera.position[2]+=dv;
			break;
		}
	}

	public void paint(Graphics g) {
		g.drawImage(buffer, 0, 0, Graphics.TOP|Graphics.LEFT);
	}

	public void run(){
		int i=0;
		while(true){
			try{
				i++;
				for(int k=0;k<obs.length;k++){
					obs[k].angles[2]+=(k+1);
					obs[k].angles[1]+=5-k;
					obs[k].angles[0]+=1;
					// Depth grows by 1 on every 5th frame, and x shrinks by 1 on every 20th frame,
					// so at i=20 both happen. Any exception is caught, so the loop keeps running.
					obs[k].position[2]+=(i%5==0?1:0);
					obs[k].position[0]-=(i%20==0?1:0);
				}
				renderer.render();
				repaint();
				Thread.sleep(30);
			}catch (Exception e) {

			}
		}
	}

}
