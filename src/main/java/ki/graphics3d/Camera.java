/*
 * A placeable whose position and angles the renderer subtracts from each object's own.
 */
package ki.graphics3d;

public class Camera extends Placeable{
	public Camera(){
		super();
	}
}
