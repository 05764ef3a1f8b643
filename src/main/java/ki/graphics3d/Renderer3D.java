/*
 * Draws scene objects into an image as filled polygons. setTarget must run first to supply the
 * graphics context, the size and the focal length. Each render then clears the image and
 * transforms each model by its offset and angles relative to the camera. It skips faces by the
 * direction of their normals and projects the rest with a perspective divide. The method is
 * synchronized because the canvas renders both from its constructor and from its thread.
 */
package ki.graphics3d;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Renderer3D {
	public SceneObject[] objects;
	public Camera camera;
	
	public Graphics g;
	public int width;
	public int height;
	public int focal;
	
	public synchronized void render(){
		int color=g.getColor();
		g.setColor(0x00ffffff);
		g.fillRect(0, 0, width, height);
		g.setColor(color);
		for(int z=0;z<objects.length;z++){
			Model model=objects[z].model;
			int[] offset={objects[z].position[0]-camera.position[0],
					objects[z].position[1]-camera.position[1],
					objects[z].position[2]-camera.position[2]};
			int[] angles={objects[z].angles[0]-camera.angles[0],
					objects[z].angles[1]-camera.angles[1],
					objects[z].angles[2]-camera.angles[2]};
			model.transform(offset, angles);
			for(int i=0;i<model.faces.length;i++){
				// Only faces whose rotated normal has a negative z are filled; all other faces are
				// skipped.
				if(model.normalsView.points[i][2]<0){
					int[] x=new int[model.faces[i].length];
					int[] y=new int[model.faces[i].length];
					
					for(int k=0;k<x.length;k++){
						// A vertex at depth 0 is divided by 1 instead, to avoid division by zero.
						// With a 128x160 image, focal 160 and a vertex at (20,20,120), x comes out
						// as 64+20*160/120 = 90.
						int depth=model.verticesView.points[model.faces[i][k]][2]==0?1:model.verticesView.points[model.faces[i][k]][2];
						x[k]=width/2+ (model.verticesView.points[model.faces[i][k]][0]*focal/depth);
						y[k]=height/2+ (model.verticesView.points[model.faces[i][k]][1]*focal/depth);
					}
					DirectGraphics dg=DirectUtils.getDirectGraphics(g);
					dg.fillPolygon(x, 0, y, 0, x.length, model.colors[i]);
				}
			}
			// Drops the view arrays; the next render builds them again from the base data.
			model.reset();
		}
	}
	public void setTarget(Image buffer){
		g=buffer.getGraphics();
		width=buffer.getWidth();
		height=buffer.getHeight();
		focal=Math.max(width, height);
	}

}
