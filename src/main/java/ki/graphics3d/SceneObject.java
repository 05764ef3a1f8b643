/*
 * A placeable that holds the model the renderer projects and draws.
 */
package ki.graphics3d;

public class SceneObject extends Placeable{
	public Model model;
}
