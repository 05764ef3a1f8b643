/*
 * Three-part position and angle arrays, starting at zero, shared by scene objects and the camera.
 */
package ki.graphics3d;

public abstract class Placeable{
	public int[] position=new int[3];
	public int[] angles=new int[3];
}
