/**
 * Builds a cube model from eight corners that sit 20 units from the origin on each axis, with six
 * four-corner faces given by corner index and one color for each face.
 */
public class CubeObject extends ki.graphics3d.SceneObject{
	public CubeObject(){
		super();
		int[][] p={{20,20,20},
				{-20,20,20},
				{-20,-20,20},
				{20,-20,20},
		
				{20,20,-20},
				{-20,20,-20},
				{-20,-20,-20},
				{20,-20,-20}};
		ki.graphics3d.PointArray pa=new ki.graphics3d.PointArray(p);
		int[][] f={{0,1,2,3},
				{4,5,6,7},
				{0,1,5,4},
				{2,3,7,6},
				{1,2,6,5},
				{0,3,7,4}};
		int[] c={0xffff0000, 
				0xffff0000, 
				0xffffff00, 
				0xffffff00, 
				0xff0000ff, 
				0xff0000ff};
		model=new ki.graphics3d.Model(pa, f, c);
	}
}
